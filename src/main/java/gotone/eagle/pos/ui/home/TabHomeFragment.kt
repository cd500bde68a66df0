/*
 * Runs the home tab of the POS app. It shows a four-column grid of permitted menu channels, a
 * summary of sales figures, a list of finished and refunded orders, and an icon for the MQTT
 * connection state. initView builds the lists and fills the menu off the main thread. initData
 * installs the refresh header and observes the MQTT status and the print-button flag.
 * refreshOrLoadMore reloads the orders and the summary together, and jump2Page turns a tapped
 * channel into the matching screen or a toast.
 */
package gotone.eagle.pos.ui.home

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.scwang.smart.refresh.header.ClassicsHeader
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.databinding.FragmentTabHomeBinding
import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.ui.MainFragment
import gotone.eagle.pos.ui.card.bind.BindCardActivity
import gotone.eagle.pos.ui.card.loss.LossCardActivity
import gotone.eagle.pos.ui.card.open.OpenCardActivity
import gotone.eagle.pos.ui.card.recharge.RechargeActivity
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.ui.shift.TabShiftFragment
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.PostOrderList
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.util.mqtt.ConnectStatus
import gotone.eagle.pos.util.mqtt.PushApiMqttImpl
import gotone.eagle.pos.view.channel.HomeChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext

/**
 * 功能：主页Tab
 *
 */
class TabHomeFragment : BaseListFragment<FragmentTabHomeBinding>() {

    /**
     * Adapter for the channel grid; intTabData fills it and the click listener in initRecyclerView
     * reads its items.
     */
    internal val menuAdapter: TabMenuAdapter by lazy(TabHomeFragmentMenuAdapterClosure2)

    private val orderAdapter: OrderHomeListAdapter by lazy(TabHomeFragmentOrderAdapterClosure2)
    /**
     * The `!!` makes the first access throw if the vector resource cannot be built. The instance
     * is reused, so every later tint changes this same object.
     */
    val mqttDrawableCompat: VectorDrawableCompat by lazy {
        VectorDrawableCompat.create(
            resources, R.drawable.ic_station, requireContext().theme
        )!!
    }
    /**
     * Alternative icon that comHTTPImg picks when UserApp.isShowPrintBtn is false; it is tinted
     * the same way as mqttDrawableCompat.
     */
    val mqttDrawableCompatP: VectorDrawableCompat by lazy {
        VectorDrawableCompat.create(
            resources, R.drawable.svg_permission, requireContext().theme
        )!!
    }

    override fun initView() {
        super.initView()
        refreshLayout.setFooterHeight(200f)
        initRecyclerView()
        // intTabData starts an IO coroutine, so the menu grid fills after initView returns.
        intTabData()
    }
    private val mqttVm: MqttViewModel by lazy(TabHomeFragmentMqttVmClosure2)

    override fun initData() {
        super.initData()
        val refreshHeader = ClassicsHeader(requireActivity())
        refreshHeader.setAccentColorId(R.color.white)
        refreshHeader.setPrimaryColorId(R.color.bg_13345F)
        refreshLayout.setRefreshHeader(refreshHeader)
        // Each connection-status change is handed to an IO coroutine rather than handled inline.
        PushApiMqttImpl.getInstance().connectStatus.observe(this) {
            launchIo(TabHomeFragmentInitDataClosure2x1(this, it))
        }

        UserApp.isShowPrintBtnLive.observe(this) {
            launchIo(TabHomeFragmentInitDataClosure3x1(this, it))
            // A change of the print flag also reloads orders and summary, because the flag decides
            // which drawable comPatImg returns.
            refreshRequest()
        }
        launchMain {
            // debounce(1000) drops any value followed by another within one second, and
            // collectLatest cancels unfinished handling when a newer value arrives.
            mqttImg.debounce(1000).collectLatest(TabHomeFragmentInitDataClosure4x1(this@TabHomeFragment))
        }
        binding.textView13.text = UserApp.saveUser?.loginMerchantName
    }

    /**
     * No replay and no buffer: emit suspends until the active collector takes the value, and a
     * value emitted before collection starts is lost.
     */
    val mqttImg = MutableSharedFlow<String>()
    internal fun setMqqtImg(it: ConnectStatus?) {
        val current = comPatImg.current
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to the minimum
        // size first; without them the icon would draw at zero size.
        current.setBounds(0, 0, current.minimumWidth, current.minimumHeight)


        // CONNECTED tints c_48C672, DISCONNECT tints c_f02017, and null or any other state tints
        // white.
        when (it) {
            ConnectStatus.CONNECTED -> {
                comPatImg.setTint(ContextCompat.getColor(requireContext(), R.color.c_48C672))

            }

            ConnectStatus.DISCONNECT -> {
                comPatImg.setTint(ContextCompat.getColor(requireContext(), R.color.c_f02017))
            }

            else -> {
                comPatImg.setTint(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }

        binding.imgMqtt.setCompoundDrawables(comPatImg.current, null, null, null)
    }

    /**
     * Chosen on every read, so switching UserApp.isShowPrintBtn changes which shared drawable the
     * next setMqqtImg call tints and shows.
     */
    private val comPatImg: VectorDrawableCompat
        get() {
            return if (UserApp.isShowPrintBtn) {
                mqttDrawableCompat
            } else {
                mqttDrawableCompatP
            }
        }

    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (noMoreData: Boolean) -> Unit) {
        // Load-more never pages. It reports that more data exists, then switches the parent
        // MainFragment to index 2 when mp_pos_tab_order is granted. The cast throws if the parent
        // is another fragment type.
        if (isLoadMore) {
            noMoreDataCallBack(false)
            if (!UserApp.checkPermissions("mp_pos_tab_order")) {
                return
            }
            (parentFragment as MainFragment).changeIndex(2)
            return
        }
        val postParam = PostOrderList()
        // Only FINISH and REFUNDED orders are requested.
        postParam.orderStatus = arrayListOf(OrderStatusEnum.FINISH.code,OrderStatusEnum.REFUNDED.code)
        httpViewModel.getOrderList(postParam, {
            orderAdapter.submitList(it.list)
            if (it.list == null || it.list!!.isEmpty()) {
                setErrorText("暂无数据")
            }
            // A short page ends paging: 3 items with a pageSize of 10 reports no more data. A null
            // list counts as 0.
            noMoreDataCallBack((it.list?.size ?: 0) < pageSize)
        }, TabHomeFragmentRefreshOrLoadMoreClosure3(isLoadMore, this, noMoreDataCallBack))

        httpViewModel.getHomeDataSummary {
            // A non-numeric amount counts as 0.0 and is shown raw. Above 10000, for example 25000,
            // the text becomes the amount divided by 10000 and the unit label textView19 is shown.
            if ((it.amount.toDoubleOrNull() ?: 0.0) > 10000.0) {
                binding.tvTotalMoney.text = PriceUtils.divide(it.amount, "10000.0").toString()
                binding.textView19.visible()
            } else {
                binding.tvTotalMoney.text = it.amount
                binding.textView19.gone()
            }
            if ((it.sales.toDoubleOrNull() ?: 0.0) > 10000.0) {
                binding.textView16.text = PriceUtils.divide(it.sales, "10000.0").toString()
                binding.textView17.visible()
            } else {
                binding.textView16.text = it.sales
                binding.textView17.gone()
            }
            binding.tvTotalOrder.text = it.count
        }
    }

    /**
     * 数据处理
     */
    fun intTabData() {
        // The whole body runs in one coroutine. Its final collectLatest suspends for as long as
        // that coroutine lives, so nothing can follow it.
        launchIo {
            //对通道数据进行权限校验
            val showMore = UserApp.checkPermissions("mp_pos_menu_more")
            // Keeps the grid to two rows of four: 7 channels plus MORE when MORE is allowed,
            // otherwise 8 channels.
            val dataSize = if (showMore) 7 else 8
            val channel = UserApp.channelList
            UserApp.filterPermission(channel)
            //顶部最多显示dataSize个
            val result = channel.subList(0, if (channel.size <= dataSize) channel.size else dataSize)
            // If filtering leaves no channel, recharge, open card and shift are offered instead,
            // each only with its own permission.
            if (result.isEmpty()) {
                if (UserApp.checkPermissions("mp_pos_menu_card_recharge")) {
                    result.add(HomeChannel.RECHARGE)
                }
                if (UserApp.checkPermissions("mp_pos_menu_card_open")) {
                    result.add(HomeChannel.OPEN_CARD)
                }
                if (UserApp.checkPermissions("mp_pos_menu_shift")) {
                    result.add(HomeChannel.TURN_OVER)
                }
            }
            if (showMore) {
                result.add(HomeChannel.MORE)
            }
            // The adapter is updated on the main thread before the order-success collection
            // starts.
            withContext(Dispatchers.Main, TabHomeFragmentIntTabDataClosure1x1(this@TabHomeFragment, result))
            //设置mqtt的刷新，延迟刷新
            mqttVm.mqttOrderSuccess.debounce(2000)
                .collectLatest(TabHomeFragmentIntTabDataClosure1x2(this@TabHomeFragment))
        }
    }


    /**
     * 初始化recyclerList
     */
    private fun initRecyclerView() {

        //*********Menu
        binding.recyclerHome.layoutManager = GridLayoutManager(context, 4)
        // Clicks need the host activity to be a MainActivity; the cast throws otherwise.
        binding.recyclerHome.adapter = menuAdapter
        //点击事件
        menuAdapter.setOnItemClickListener { _, _, position ->
            jump2Page(requireActivity() as MainActivity, menuAdapter.getItem(position))
        }
        //*********OrderList
        binding.recyclerListBase.adapter = orderAdapter
        // The shared errorView is the empty view, and setErrorText writes its message.
        orderAdapter.isEmptyViewEnable = true
        orderAdapter.emptyView = errorView
        // Rows whose item is null are ignored; other rows open the order detail by orderId.
        orderAdapter.setOnItemClickListener { _, _, position ->
            orderAdapter.getItem(position)?.let {
                OrderDetailRootActivity.startAc(requireActivity(), it.orderId)
            }
        }
    }

    /**
     * Does nothing when no empty view is set or it has no error_text child.
     */
    override fun setErrorText(msg: String) {
        orderAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.text = msg
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tab_home
    }

    companion object {

        fun newInstance(): TabHomeFragment {
            // The arguments bundle is empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = TabHomeFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Channels are matched by equality in order. A null channel, or one matching no branch,
         * ends in the "coming soon" toast.
         */
        fun jump2Page(parent: MainActivity, channel: Channel?) {
            if (channel == HomeChannel.RECHARGE) {
                //充值
                parent.startActivity(Intent(parent, RechargeActivity::class.java))
            } else if (channel == HomeChannel.OPEN_CARD) {
                //开卡
                parent.startActivity(Intent(parent, OpenCardActivity::class.java))
            } else if (channel == HomeChannel.TURN_OVER) {
                //交班
                parent.start(TabShiftFragment.newInstance())
            } else if (channel == HomeChannel.SCAN) {
                //扫一扫
                parent.openCapture()
            } else if (channel == HomeChannel.REPLACEMENT_CARD) {
                //换卡
                LossCardActivity.startAc(parent, 4)
            } else if (channel == HomeChannel.BIND_CARD) {
                //绑定会员卡
                parent.startActivity(Intent(parent, BindCardActivity::class.java))
            } else if (channel == HomeChannel.LOSS_CARD) {
                // LossCardActivity takes a mode number: 0 here, 4 for replacement, 3 for unfreeze
                // and 2 for freeze.
                LossCardActivity.startAc(parent, 0)
            } else if (channel == HomeChannel.UN_FREEZE_CARD) {
                //解冻
                LossCardActivity.startAc(parent, 3)
            } else if (channel == HomeChannel.FREEZE_CARD) {
                //冻结
                LossCardActivity.startAc(parent, 2)
            } else if (channel == HomeChannel.STORE) {
                // The store channel first needs the store business enabled, then the camera
                // permission, before its action runs.
                if (UserApp.isContainStore()) {
                    parent.checkCameraPermission(TabHomeFragmentCompanionJump2PageClosure(parent))
                } else {
                    ToastUtil.showToast("暂未开通便利店业务")
                }
            } else if (channel == HomeChannel.MORE) {
                //更多
                parent.start(EditMenuFragment())
            } else {
                //敬请期待
                ToastUtil.showToast("暂未开通，敬请期待")
            }
        }
    }
}
