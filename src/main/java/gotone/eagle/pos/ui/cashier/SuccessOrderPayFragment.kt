/*
 * Shows a paid order's result. The fragment reads an order id from its arguments, fetches that
 * order's detail over HTTP and fills data-bound header fields and a multi-type RecyclerView from
 * it. initData stores the id and makes one request. It then watches an order id fed through MQTT
 * in an application-scoped view model and asks again whenever that id matches, marking those calls
 * as polling. setViewData fills the views and, for some order types, hands list building to
 * setTopView; both append rows to one list in display order, and the finished list replaces the
 * adapter's models. The mbool flag lets a background job start at most once per fragment instance,
 * when the order is first seen finished or refunded.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import com.selnovel.liblog.AppLog
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.database.CommonMultiBean
import gotone.eagle.pos.database.DashLine
import gotone.eagle.pos.database.OrderBottom
import gotone.eagle.pos.database.OrderRechargeActivity
import gotone.eagle.pos.database.OrderRoundEnd
import gotone.eagle.pos.database.OrderRoundTop
import gotone.eagle.pos.database.OrderTop
import gotone.eagle.pos.database.OrderTopShop
import gotone.eagle.pos.databinding.FragmentSuccessOrderPayBinding
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.CopyUtils
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.bean.CommonItemText
import gotone.eagle.pos.util.bean.OrderDetailBean
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.bean.PayStatusEnum
import gotone.eagle.pos.util.bean.PromotionsActivityTypeEnum
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.visible

class SuccessOrderPayFragment : BaseHttpFragment<FragmentSuccessOrderPayBinding>() {
    companion object {

        /**
         * Stores the order id under the "id" argument key, which initData reads back. A fragment
         * created without this factory ends up with an empty orderId.
         */
        fun newInstance(orderId: String): SuccessOrderPayFragment {
            val fragment = SuccessOrderPayFragment()
            val args = Bundle()
            args.putString("id", orderId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_success_order_pay
    }

    /**
     * Resolved lazily on first use from the application's view model provider, so the instance is
     * shared at application scope rather than tied to this activity. If the application object is
     * not an EagleApplication, access throws NullPointerException.
     */
    val mqttVm: MqttViewModel by lazy {
        requireActivity().applicationContext.applicationContext.let {
            val application = it as? EagleApplication ?: throw NullPointerException("用法不对")
            application.appViewModelProvider.get(MqttViewModel::class.java)
        }
    }

    /**
     * Assigned in initData. Any read before that, from a request or a click listener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    override fun initView() {
        // The host activity is finished right after the detail screen starts, so going back from
        // the detail screen does not return here.
        binding.tvOrderDetail.setOnClickListener {
            OrderDetailRootActivity.startAc(requireActivity(), orderId)
            requireActivity().finish()
        }
        // This listener only finishes the activity; nothing in it prints.
        binding.tvPrint.setOnClickListener {
            requireActivity().finish()
        }
        // The closure object sets up the adapter's item types. setViewData later replaces the
        // whole model list on every refresh.
        binding.recyclerOrderDetailTop.linear().setup(SuccessOrderPayFragmentInitViewClosure1x3)
    }

    override fun initData() {
        // A missing argument gives an empty id. The first request below still runs with it, while
        // the MQTT path skips empty ids.
        orderId = arguments?.getString("id", "") ?: ""
        requestOrderDetailData()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. An MQTT id for
        // another order is ignored. A match refreshes with isCycle true, so the first-load-only
        // work in requestOrderDetailData is not repeated.
        mqttVm.mqttOrderId.observe(viewLifecycleOwner, { it ->
            if (it == orderId) {
                // The equality check has already passed, so an empty orderId here means the
                // incoming id was empty as well; that case is dropped.
                if (orderId.isNotEmpty()) {
                    requestOrderDetailData(true)
                }
            }
        })
    }

    /**
     * isCycle 是否是轮询
     */
    private fun requestOrderDetailData(isCycle: Boolean = false) {
        // Each successful response redraws the whole view. A failure only writes a log line and
        // leaves the last shown data in place.
        httpViewModel.getOrderDetail(orderId, { item ->
            setViewData(item)
            if (!isCycle) {
                // Runs only on the first, non-polling load. The fetched item and this fragment are
                // passed to the closure, which is launched through commonSettingViewModel's
                // launchIo.
                commonSettingViewModel.launchIo(SuccessOrderPayFragmentRequestOrderDetailDataClosure1x1(item, this))
            }
        }, {
            AppLog.e("[语音播报打印]", "订单详情获取失败 orderId=${orderId} error=${it}")
        })
    }


    /**
     * 加油的订单详情头部部分
     */
    private fun setTopView(
        item: OrderDetailBean,
        multiList: ArrayList<CommonMultiBean>
    ) {
        // OrderRoundTop and OrderRoundEnd frame the goods block. Both depend on the same null
        // check, so a frame that is opened is always closed.
        if (item.orderGoodsDetailResponse != null) {
            multiList.add(OrderRoundTop(item.mchName))
        }
        item.orderGoodsDetailResponse?.let { orderGoodsDetailResponse ->
            if (item.orderType == OrderTypeOption.RECHARGE.typeId) {
                // For a recharge, the header shows the masked card number and card name, and the
                // footer pairs the paid amount with the amount credited after recharge.
                multiList.add(
                    OrderTop(
                        orderGoodsDetailResponse.coverImageUrl ?: "",
                        R.drawable.iv_header_order,
                        "卡号：${item.orderAccountDetailResponse?.getCarsNoShow()}",
                        "${item.orderAccountDetailResponse?.cardName}",
                    )
                )
                multiList.add(DashLine())
                if (item.cashBackList.isNotEmpty()) {
                    multiList.add(OrderRechargeActivity("充值返现", item.cashBackList))
                }
                if (item.donationList.isNotEmpty()) {
                    multiList.add(OrderRechargeActivity("充值赠送", item.donationList))
                }
                // A single separator follows both activity lists. For example, two cash-back
                // entries and no donations give one OrderRechargeActivity row, then one DashLine.
                if (item.cashBackList.isNotEmpty() || item.donationList.isNotEmpty()) {
                    multiList.add(DashLine())
                }
                multiList.add(
                    OrderBottom(
                        "实付：¥",
                        item.payAmount,
                        "充值后到账：¥",
                        item.rechargeArrivedAmount,
                    )
                )
            } else if (item.orderType == OrderTypeOption.INTEGRAL_MALL.typeId) {
                // For an integral mall order, the subtitle is the per-unit integral times the
                // formatted quantity, and the footer shows only the consumed integral, with no
                // amount pair.
                multiList.add(
                    OrderTop(
                        orderGoodsDetailResponse.coverImageUrl ?: "",
                        R.drawable.iv_header_order,
                        "${orderGoodsDetailResponse.mchGoodsName}",
                        "${orderGoodsDetailResponse.integral}积分 * ${PriceUtils.formatPrice(orderGoodsDetailResponse.quantity)}",
                    )
                )
                multiList.add(DashLine())
                multiList.add(
                    OrderBottom(
                        null, null, "实付：",
                        "${item.orderGoodsDetailResponse.consumeIntegral}积分"
                    )
                )
            } else {
                // The title is "shelfNo / name" when shelfNo is not blank, otherwise just the
                // name. With shelfNo "3", unit "L", price 7.5 and formatPrice giving "30", the
                // subtitle reads "30L * 7.5元/L".
                multiList.add(
                    OrderTop(
                        orderGoodsDetailResponse.coverImageUrl ?: "",
                        R.drawable.svg_oil_header,
                        orderGoodsDetailResponse.shelfNo?.takeIf { it.isNotBlank() }
                            ?.let { "" + orderGoodsDetailResponse.shelfNo + " / " + orderGoodsDetailResponse.mchGoodsName }
                            ?: "${orderGoodsDetailResponse.mchGoodsName}",
                        "${
                            PriceUtils.formatPrice(
                                orderGoodsDetailResponse.quantity
                            )
                        }${orderGoodsDetailResponse.unit} * " +
                                "${orderGoodsDetailResponse.price}元/${orderGoodsDetailResponse.unit}",
                        "总计：¥${orderGoodsDetailResponse.goodsAmount}",
                    )
                )
                multiList.add(DashLine())
                // A composite payment gets its own discount rows and footer for each
                // placeOrderDiscountResponse entry, each footer carrying that entry's channel
                // name. Otherwise one footer covers the whole goods line and uses the joined
                // payChannelNames.
                if (item.compositePay) {
                    item.placeOrderDiscountResponse?.forEach { it ->
                        it.orderDiscountList?.forEach { itt ->
                            multiList.add(
                                CommonItemText().apply {
                                    text1 = itt.discountDesc
                                    text3 = "- ¥${itt.discountAmount}"
                                }
                            )
                        }
                        // The separator is added only after a non-empty discount list, so an entry
                        // without discounts goes straight to its footer.
                        if (it.orderDiscountList?.isNotEmpty() == true) {
                            multiList.add(DashLine())
                        }
                        multiList.add(
                            OrderBottom(
                                "已优惠：-¥ ",
                                it.hqtDiscountAmount,
                                "[${it.payChannelName}]实付：¥ ",
                                it.payAmount,
                            )
                        )
                    }
                } else {
                    // A null goodsDiscountList adds no rows and, through the check below, no
                    // separator either.
                    item.orderGoodsDetailResponse?.goodsDiscountList?.forEach {
                        multiList.add(
                            CommonItemText().apply {
                                text1 = it.discountDesc
                                text3 = "- ¥${it.discountAmount}"
                            }
                        )
                    }
                    if (item.orderGoodsDetailResponse?.goodsDiscountList?.isNotEmpty() == true) {
                        multiList.add(DashLine())
                    }
                    multiList.add(
                        OrderBottom(
                            "已优惠：-¥ ",
                            orderGoodsDetailResponse.discountAmount,
                            "[${item.payChannelNames}]实付：¥ ",
                            orderGoodsDetailResponse.actualAmount,
                        )
                    )
                }
            }
        }
        if (item.orderGoodsDetailResponse != null) {
            multiList.add(OrderRoundEnd())
        }
        // The store section appears for STORE orders or whenever store goods exist. A STORE order
        // with a null or empty store goods list still gets the store totals footer, but without
        // the rounded frame.
        if (item.orderType == OrderTypeOption.STORE.typeId || item.orderGoodsStoreDetailResponse?.isNotEmpty() == true) {
            //随手购
            if (item.orderGoodsStoreDetailResponse?.isNotEmpty() == true) {
                // If a goods block is already shown above, this block is titled with the store
                // label so the merchant name is not repeated.
                multiList.add(OrderRoundTop(if (item.orderGoodsDetailResponse != null) "随手购" else item.mchName))
            }
            item.orderGoodsStoreDetailResponse?.forEach {
                multiList.add(
                    OrderTopShop(
                        it.coverImageUrl ?: "",
                        R.drawable.svg_oil_header,
                        it.shelfNo?.takeIf { e -> e.isNotBlank() }
                            ?.let { e -> "$e / ${it.mchGoodsName}" } ?: "${it.mchGoodsName}",
                        "${
                            PriceUtils.formatPrice(
                                it.quantity
                            )
                        }${it.unit} * ${it.price}元/${it.unit}",
                        "¥${it.goodsAmount}",
                    )
                )
            }
            //随手购的订单详情底部整体优惠
            item.orderGoodsStoreDiscountList?.let {
                // The discount rows sit between two separators. A null or empty discount list adds
                // neither separator nor rows.
                if (it.isNotEmpty()) {
                    multiList.add(DashLine())
                }
            }
            item.orderGoodsStoreDiscountList?.forEach {
                multiList.add(
                    CommonItemText().apply {
                        text1 = it.discountDesc
                        text3 = "- ¥${it.discountAmount}"
                    }
                )
            }
            item.orderGoodsStoreDiscountList?.let {
                if (it.isNotEmpty()) {
                    multiList.add(DashLine())
                }
            }
            // This footer is always added in the store section, even with zero store goods, using
            // the order-level store discount and store pay amounts.
            multiList.add(
                OrderBottom(
                    "已优惠：-¥ ",
                    item.storeDiscountAmount,
                    "[${item.payChannelNames}]实付：¥ ",
                    item.storePayAmount,
                )
            )
            if (item.orderGoodsStoreDetailResponse?.isNotEmpty() == true) {
                multiList.add(OrderRoundEnd())
            }
        }
    }

    /**
     * 赋值到ui
     */
    private fun setViewData(item: OrderDetailBean) {
        binding.setData(item)
        // The listener is replaced on every refresh, so it always copies the latest item's
        // orderCode.
        binding.imgCopy.setOnClickListener {
            CopyUtils.copy(requireContext(), item.orderCode)
        }
        // Only a finished or refunded status can start the one-time job. Later polling refreshes
        // that see the same status skip it because mbool is already false.
        if (item.orderStatus == OrderStatusEnum.FINISH.code || item.orderStatus == OrderStatusEnum.REFUNDED.code) {
            if (mbool) {
                mbool = false
                // mbool is cleared before the launch, so a second refresh arriving during the
                // launch cannot start the job twice on this thread.
                launchIo(SuccessOrderPayFragmentSetViewDataClosure1x2(5, binding, this))
            }
        }
        val multiList = arrayListOf<CommonMultiBean>()
        // Order type 40 and STORE orders get the full list from setTopView and hide llOld. Every
        // other type shows llOld and builds a shorter list here, without the round frames.
        if (item.orderType == 40 || item.orderType == OrderTypeOption.STORE.typeId) {
            setTopView(item, multiList)
            binding.llOld.gone()
        } else {
            binding.llOld.visible()
            item.orderGoodsDetailResponse?.let {
                if (item.orderType == OrderTypeOption.RECHARGE.typeId) {
                    if (item.cashBackList.isNotEmpty()) {
                        multiList.add(OrderRechargeActivity("充值返现", item.cashBackList))
                    }
                    if (item.donationList.isNotEmpty()) {
                        multiList.add(OrderRechargeActivity("充值赠送", item.donationList))
                    }
                    if (item.cashBackList.isNotEmpty() || item.donationList.isNotEmpty()) {
                        multiList.add(DashLine())
                    }
                    multiList.add(
                        OrderBottom(
                            null, null, "实付：¥", item.payAmount
                        )
                    )
                    multiList.add(
                        OrderBottom(
                            null, null, "充值后到账：¥", item.rechargeArrivedAmount
                        )
                    )
                } else if (item.orderType == OrderTypeOption.INTEGRAL_MALL.typeId) {
                    multiList.add(
                        OrderBottom(
                            null, null, "实付：","${item.orderGoodsDetailResponse.consumeIntegral}积分"
                        )
                    )
                } else {
                    // Under llOld, the order amount is listed first. Payment entries follow, and
                    // only those whose payStatus equals the SUCCESS code add discount rows and a
                    // footer.
                    multiList.add(
                        OrderBottom(
                            null, null, "加油金额：¥ ", item.orderAmount
                        )
                    )
                    item.placeOrderDiscountResponse?.forEach { it ->
                        if (PayStatusEnum.SUCCESS.code == it.payStatus) {
                            it.orderDiscountList?.forEach { itt ->
                                multiList.add(
                                    CommonItemText().apply {
                                        text1 = itt.discountDesc
                                        text3 = "- ¥${itt.discountAmount}"
                                    }
                                )
                            }
                            if (it.orderDiscountList?.isNotEmpty() == true) {
                                multiList.add(DashLine())
                            }
                            multiList.add(
                                OrderBottom(
                                    "已优惠：-¥ ",
                                    it.hqtDiscountAmount,
                                    "${it.payChannelName}实付：¥ ",
                                    it.payAmount)
                            )
                        }
                    }
                }
            }
            // Fills the llOld text views. Recharge shows card details; other types show the
            // nzlStr/name/unit price line and the quantity total.
            item.orderGoodsDetailResponse?.let { orderGoodsDetailResponse ->
                if (item.orderType == OrderTypeOption.RECHARGE.typeId) {

                    binding.tvDesc.text = "卡号：${item.orderAccountDetailResponse?.getCarsNoShow()}"
                    binding.tvLitres.text = "卡名称：${item.orderAccountDetailResponse?.cardName}"


                } else {
                    binding.tvDesc.text =
                        "${orderGoodsDetailResponse.nzlStr}\t${orderGoodsDetailResponse.mchGoodsName}\t" +
                                "${orderGoodsDetailResponse.price}元/${orderGoodsDetailResponse.unit}"
                    binding.tvLitres.text =
                        "共计：${orderGoodsDetailResponse.quantity}${orderGoodsDetailResponse.unit}"

                }
            }
        }

        // If no OrderStatusEnum code matches, firstOrNull returns null and the text is set to
        // null.
        binding.textView10.text =
            OrderStatusEnum.values().firstOrNull { it.code == item.orderStatus }?.desc
        //金额
        binding.textView41.text = item.getOrderMoneyStr()
        //收款方式
        binding.tvPayType.text =
            "收款方式：${item.getPayChannelNameStr()}"
        //时间
        binding.payTime.text = "收款时间：${item.payTime ?: ""}"
        binding.tvOrderCode.text = "订单编号：${item.orderCode}"

        // Activity rows go after all section rows, for every order type except recharge. An
        // activity type with no name gives an empty first text.
        if (item.orderType != OrderTypeOption.RECHARGE.typeId) {
            item.orderActivitiesResponse
                ?.forEach {
                    multiList.add(
                        CommonItemText().apply {
                            text1 = (
                                PromotionsActivityTypeEnum.getActivityName(it.activityType) ?: ""
                            )
                            text2 = it.activityDesc
                        }
                    )
                }
        }
        // Replacing the models swaps the whole list each time. executePendingBindings applies
        // setData right away instead of on the next frame.
        binding.recyclerOrderDetailTop.bindingAdapter.models = multiList
        binding.executePendingBindings()
    }

    /**
     * Starts true per fragment instance and is cleared the first time a finished or refunded order
     * is shown.
     */
    @Volatile
    private var mbool = true

    /**
     * The host activity is finished, and the parent's result is still returned.
     */
    override fun onBackPressedSupport(): Boolean {
        requireActivity().finish()
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        // Drops the MQTT observers registered for this view's lifecycle owner before the view is
        // torn down, so no refresh can reach the binding after that.
        mqttVm.mqttOrderId.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
