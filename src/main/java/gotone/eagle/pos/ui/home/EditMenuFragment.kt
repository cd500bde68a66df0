/*
 * Shows an editable grid of channel shortcuts, grouped into sections, and saves the user's chosen
 * home channels. The menu data is built on an IO coroutine and handed to the adapter on the main
 * thread. The button switches the channel view between edit and default modes. Confirming ends
 * editing, removes duplicates from the user's channel list, saves it through UserApp, and makes
 * the home tab reload its tabs.
 */
package gotone.eagle.pos.ui.home

import android.util.Log
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.databinding.FragmentEditChannelBinding
import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.ui.MainFragment
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.view.channel.HomeChannel
import gotone.eagle.pos.view.channel.adapter.ChannelListenerAdapter
import gotone.eagle.pos.view.channel.adapter.StyleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.base.SupportActivity
import me.yokeyword.fragmentation.base.SupportFragment

class EditMenuFragment : BaseFragment<FragmentEditChannelBinding>() {
    private val TAG = "EditMenuFragment"
    override fun layoutId(): Int = R.layout.fragment_edit_channel

    override fun initData() {
        super.initData()
        binding.apply {
            includeTitle.commonTitle.text = "应用中心"
            button.singleClick {
                // The mode is read from the button's own text, so the literals set here, below and
                // in saveMenu must stay identical.
                if (button.text == "编辑") {//编辑模式
                    button.text = "确认"
                    channelView.openEdit()
                } else {//默认模式
                    channelView.finishEdit()
                    button.text = "编辑"
                    saveMenu()
                }
            }
            val adapter = EditMenuAdapter()
            //表示我的频道中默认常用频道个数
            channelView.setChannelFixedCount(UserApp.mixChannelCount)
            // setData must run before setStyleAdapter so that the view receives an adapter that
            // already holds the grouped lists.
            launchIo {//IO线程构建数据，主线程刷新界面
                val initData = initMenuData()
                withContext(Dispatchers.Main) {
                    adapter.setData(initData)
                    channelView.setStyleAdapter(adapter as StyleAdapter)
                }

            }
            channelView.setOnChannelListener(object : ChannelListenerAdapter() {
                override fun channelItemClick(position: Int, channel: Channel) {
                    // Opens the page for the tapped channel. The host activity is cast to
                    // MainActivity for this call.
                    TabHomeFragment.jump2Page(requireActivity() as MainActivity, channel)

                }

                override fun channelEditStateItemClick(position: Int, channel: Channel) {
                    Log.i(TAG + "EditState:", "position=$position $channel")
                }

                // Only logs. Saving happens in saveMenu when the button is confirmed.
                override fun channelEditFinish(channelList: List<Channel?>) {//channelList是修改后的我的频道列表
                    Log.i(TAG, channelList.toString())
                    Log.i(TAG, "channelEditFinish   ${channelView.isChange}")
                    Log.i(TAG, channelView.otherChannel.toString())
                }

                override fun channelEditStart() {
                    Log.i(TAG, "channelEditStart")
                }
            })
        }

    }

    /*
    * 去重后保存我的频道，并刷新首页频道
    * */
    fun saveMenu() {
        // Keeps the first copy of each channel and keeps the order, using Channel equality. For
        // example, [A, B, A] becomes [A, B].
        launchIo {
            val myChannelDup = ArrayList<Channel>()
            binding.channelView.myChannel.forEach {
                if (!myChannelDup.contains(it)) {
                    myChannelDup.add(it)
                }
            }
            withContext(Dispatchers.Main) {
                binding.button.text = "编辑"
                // Saves the list, then finds TabHomeFragment as a child of MainFragment so the
                // home tabs reload from the saved list.
                UserApp.saveChannelList(myChannelDup)
                ((requireActivity() as SupportActivity).findFragment(MainFragment::class.java) as SupportFragment).findChildFragment(
                    TabHomeFragment::class.java
                ).intTabData()
            }
        }

    }

    /*
    * 构建各分组的菜单数据
    * */
    private suspend fun initMenuData(): LinkedHashMap<String, List<Channel>> {
        // A LinkedHashMap keeps insertion order, so the sections come out as home, card
        // management, store, other, then redemption, not in the order the lists are built.
        val mTabDataInfoMap = LinkedHashMap<String, List<Channel>>()

        val pageDataHome = arrayListOf<Channel>()
        val pageHexiao = arrayListOf<Channel>()
        val pageCardMange = arrayListOf<Channel>()
        val pagePbd = arrayListOf<Channel>()
        val pageOther = arrayListOf<Channel>()
        val pageAllList = UserApp.getChannelList()
        // With a saved list, the home section is that list and each other section is its fixed set
        // minus channels already on home. For example, a saved list of [RECHARGE, STORE] leaves
        // the store section as [ADD_GOODS, PAN_DIAN, RU_KU].
        if (!pageAllList.isNullOrEmpty()) {
            pageAllList.forEach {
                doggerE(it.toString() + " -- ")
                pageDataHome.add(it)
            }

            pageHexiao.addAll(arrayListOf(HomeChannel.SCAN))
            // This section matches channels by channelName, while the later sections use contains,
            // which relies on Channel equality.
            pageHexiao.removeAll { current ->
                pageDataHome.any { it.channelName == current.channelName }
            }
            pageCardMange.addAll(
                arrayListOf(
                    HomeChannel.REPLACEMENT_CARD, HomeChannel.BIND_CARD,
                    HomeChannel.LOSS_CARD, HomeChannel.UN_FREEZE_CARD, HomeChannel.FREEZE_CARD
                )
            )
            pageCardMange.removeAll { pageDataHome.contains(it) }
            pagePbd.addAll(
                arrayListOf(
                    HomeChannel.STORE,
                    HomeChannel.ADD_GOODS, HomeChannel.PAN_DIAN, HomeChannel.RU_KU
                )
            )
            pagePbd.removeAll { pageDataHome.contains(it) }
            pageOther.addAll(arrayListOf(HomeChannel.CASHIER_MANAGER, HomeChannel.XUN_JAN))
            pageOther.removeAll { pageDataHome.contains(it) }
        } else {
            // With no saved list, home falls back to three default channels and every other
            // section gets its full fixed set.
            pageDataHome.addAll(
                arrayListOf(
                    HomeChannel.RECHARGE, HomeChannel.OPEN_CARD,
                    HomeChannel.TURN_OVER
                )
            )
            pageHexiao.addAll(arrayListOf(HomeChannel.SCAN))
            pageCardMange.addAll(
                arrayListOf(
                    HomeChannel.REPLACEMENT_CARD, HomeChannel.BIND_CARD,
                    HomeChannel.LOSS_CARD, HomeChannel.UN_FREEZE_CARD, HomeChannel.FREEZE_CARD
                )
            )
            pagePbd.addAll(
                arrayListOf(
                    HomeChannel.STORE, HomeChannel.ADD_GOODS,
                    HomeChannel.PAN_DIAN, HomeChannel.RU_KU
                )
            )
            pageOther.addAll(arrayListOf(HomeChannel.CASHIER_MANAGER, HomeChannel.XUN_JAN))

        }
        mTabDataInfoMap["首页常用功能"] = pageDataHome
        mTabDataInfoMap["卡管理"] = pageCardMange
        mTabDataInfoMap["便利店"] = pagePbd
        mTabDataInfoMap["其他"] = pageOther
        mTabDataInfoMap["核销"] = pageHexiao

        // Filtering runs after the lists are put into the map. The map holds these same list
        // objects, so any in-place change that filterPermission makes is also seen through the
        // map.
        UserApp.filterPermission(pageDataHome)
        UserApp.filterPermission(pageHexiao)
        UserApp.filterPermission(pageCardMange)
        UserApp.filterPermission(pagePbd)
        UserApp.filterPermission(pageOther)
        return mTabDataInfoMap
    }


}
