/*
 * Fills the settings tab with the user's name, login name and a version label, and routes clicks
 * from the data-bound layout to onViewClick. onViewClick opens sub-screens on the parent
 * fragment's stack or runs app-level actions. The logo's background follows
 * UserApp.isShowPrintBtnLive. While that flag is true, four quick taps on the logo call
 * openVisitorMode, then whetherShowExportButton, and save the result with
 * UserApp.saveIsShowPrintBtn.
 */
package gotone.eagle.pos.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentTabSettingBinding
import gotone.eagle.pos.ui.setting.psw.SetChangePswFragment
import gotone.eagle.pos.ui.vm.HttpViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SpeakHelper
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.print.base.BasePrintManager
import me.yokeyword.fragmentation.base.SupportFragment

class TabSettingFragment : BaseFragment<FragmentTabSettingBinding>() {
    /**
     * Tab 设置
     */
    companion object {
        fun newInstance(): TabSettingFragment {
            val fragment = TabSettingFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
    /*
    * 初始化数据 + 事件
    * */
    override fun initData() {
        super.initData()
        // Giving the layout this fragment lets its click expressions call onViewClick, and
        // executePendingBindings applies the binding right away.
        binding.ff = this
        binding.tvUsername.text=UserApp.saveUser?.name
        binding.tvPhoneTitle.text=UserApp.saveUser?.username
        binding.executePendingBindings()
        // Release builds show the version name and device SN, and other builds show a fixed label.
        if (AppUtils.runRelease()) {
            binding.tvVersion.text ="V:${AppUtils.appVersionName}\nSN:${AppUtils.localSN}"
        }else{
            binding.tvVersion.text ="231027003002"
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; true clears
        // the background, while false or null shows the red shape.
        UserApp.isShowPrintBtnLive.observe(viewLifecycleOwner) { showPrintBtn ->
            binding.ivLogo.setBackgroundResource(if(showPrintBtn==true) 0 else R.drawable.shape_round_red)
        }
    }

    fun onViewClick(view: View) {
        // The cast throws if there is no parent fragment or it is not a SupportFragment, because
        // the screens below are pushed onto the parent's stack.
        val fragment = parentFragment as SupportFragment

        when (view.id) {
            R.id.click_system -> fragment.start(SettingSystemFragment())
            R.id.click_speak -> fragment.start(SettingSpeakListFragment())
            R.id.click_print -> fragment.start(SettingPrintFragment())
            R.id.click_pay_type -> fragment.start(SettingPayTypeDragFragment())
            R.id.click_psw -> fragment.start(SetChangePswFragment())
            R.id.click_other -> fragment.start(SettingOtherFragment())
            R.id.click_restart -> AppUtils.reStartApp()
            R.id.click_update -> AppUtils.startAppStore(requireActivity())//应用商店
            R.id.iv_logo -> onVersionClick()
            R.id.tv_version -> {
                SpeakHelper.speak("点击测试语音和打印功能")
                launchIo {
                    BasePrintManager.mPrinter.printDemo()//测试打印
                }
            }
        }
    }

    private var clickCount = 0
    private var lastClickTime = 0L

    fun onVersionClick() {
        if(UserApp.isShowPrintBtnLive.value!=true) return
        // Taps at 0, 300, 700 and 1000 ms count 1 to 4 and trigger; a gap over 500 ms restarts the
        // count at 1.
        val currentTime = System.currentTimeMillis()

        // 如果上次点击时间到现在超过 500ms，则重置计数
        if (currentTime - lastClickTime > 500) {
            clickCount = 0
        }

        lastClickTime = currentTime
        clickCount++

        if (clickCount >= 4) {
            // 连续点击4次，触发隐藏按钮
            clickCount = 0

            // The second request is only made from the first one's callback, so it waits for
            // visitor mode to be opened.
            httpViewModel.openVisitorMode{
                httpViewModel.whetherShowExportButton{
                    UserApp.saveIsShowPrintBtn(it)
                }
            }
        }
    }


    override fun layoutId(): Int { return R.layout.fragment_tab_setting}
    /**
     * The view model is created lazily on first use and scoped to this fragment.
     */
    private val httpViewModel: HttpViewModel by viewModels()
}
