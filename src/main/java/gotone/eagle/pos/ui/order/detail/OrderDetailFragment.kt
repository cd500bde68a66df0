/*
 * Shows one order's details as a multi-type list plus a row of action buttons. newInstance puts
 * the order id in the arguments, and initView reads it back, registers the list item types and
 * subscribes to MQTT order-id pushes. requestData runs whenever the fragment becomes visible, when
 * a matching push arrives and when the refresh button is tapped. setViewData binds an
 * OrderDetailBean, wires the copy, reprint, refund, pay and navigation actions, and calls
 * setTopView to rebuild the list. Refunds first pass through the password dialog in checkPsw, and
 * leaving the fragment finishes the host activity.
 */
package gotone.eagle.pos.ui.order.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.DashLine
import gotone.eagle.pos.database.OrderBottom
import gotone.eagle.pos.database.OrderRechargeActivity
import gotone.eagle.pos.database.OrderRoundEnd
import gotone.eagle.pos.database.OrderRoundTop
import gotone.eagle.pos.database.OrderTop
import gotone.eagle.pos.database.OrderTopShop
import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.databinding.FragmentOrderDetailBinding
import gotone.eagle.pos.ui.cashier.mix.CashierMixPayRootActivity
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.order.RefundDetailFragment
import gotone.eagle.pos.ui.vm.HttpViewModel
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.CopyUtils
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.bean.CommonItemText
import gotone.eagle.pos.util.bean.OrderDetailBean
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.bean.PromotionsActivityTypeEnum
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.PayPasswordDialog
import gotone.eagle.pos.view.dialog.SingleMidSelectDialog
import java.util.Objects

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>() {

    /**
     * Scoped to the host activity, so this instance is shared with the other fragments of that
     * activity.
     */
    val httpViewModel by activityViewModels<HttpViewModel>()
    /**
     * Resolved lazily on first use, which happens in initView, from the application-wide provider,
     * so every screen sees the same MqttViewModel instance. If the application context is not an
     * EagleApplication, requireNonNull throws with the given message.
     */
    private val mqttVm by lazy {
        val application =
            requireActivity().applicationContext.applicationContext as? EagleApplication
        Objects.requireNonNull<EagleApplication>(application, "用法不对")
            .appViewModelProvider.get(MqttViewModel::class.java)
    }

    /**
     * Set only in initView; calling requestData before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    companion object {
        /**
         * Stores the id under the key "id", the same key initView reads back.
         */
        fun newInstance(orderId: String): OrderDetailFragment {
            val args = Bundle()
            val fragment = OrderDetailFragment()
            args.putString("id", orderId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_order_detail
    }

    override fun initView() {
        // A missing argument gives an empty string, and an empty id turns off the MQTT match
        // below.
        orderId = arguments?.getString("id", "") ?: ""
        binding.include.commonTitle.text = "订单详情"
        binding.include.commonBack.setOnClickListener {
            requireActivity().finish()
        }
        // Each model class is bound to its own item layout. Every object that setTopView adds to
        // the list must be one of these eight registered types.
        binding.recyclerOrderDetailTop.linear().setup {
            addType<OrderRoundTop>(R.layout.multi_item_round_top)
            addType<OrderRoundEnd>(R.layout.multi_item_round_end)
            addType<OrderTop>(R.layout.multi_item_order_detail_top)
            addType<OrderTopShop>(R.layout.multi_item_order_detail_top_shop)
            addType<OrderBottom>(R.layout.item_common_text_right4)
            addType<DashLine>(R.layout.item_dash_view)
            addType<CommonItemText>(R.layout.item_order_detail_activity)
            addType<OrderRechargeActivity>(R.layout.item_order_detail_recharge_activity)
            // Clicks on the tv_refund view inside list items go to
            // OrderDetailFragmentInitViewClosure1x2x1, which holds a reference to this fragment.
            onClick(
                R.id.tv_refund,
                block = OrderDetailFragmentInitViewClosure1x2x1(this@OrderDetailFragment),
            )
        }
        // Tied to the view lifecycle. Only a pushed id equal to this order's id reloads the data.
        // For example, a push of "A1" while "A1" is shown calls requestData, while any other id is
        // only logged.
        mqttVm.mqttOrderId.observe(viewLifecycleOwner) {
            doggerE("mqtt  observe orderId=#$orderId  obse=$it")
            if (orderId.isNotEmpty() && it == orderId) {
                requestData()
            }
        }
    }

    /**
     * Reloads on every visibility change, for example when coming back from the refund detail
     * screen, so the order state shown stays current after actions taken elsewhere.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        requestData()
    }

    /**
     * Runs on the main dispatcher and passes the order id together with a success closure bound to
     * this fragment and a separate failure closure object.
     */
    private fun requestData() {
        launchMain {
            httpViewModel.getOrderDetail(
                orderId,
                OrderDetailFragmentRequestDataClosure1x1(this@OrderDetailFragment),
                OrderDetailFragmentRequestDataClosure1x2,
            )
        }
    }

    /**
     * 设置订单信息顶部
     */
    private fun setTopView(item: OrderDetailBean) {
        // Built from scratch on every call and assigned to the adapter at the end, so repeated
        // refreshes replace the rows rather than appending to them.
        val models = ArrayList<Any>()
        /**
         * 包含系统商品时先添加商户名称
         */
        if (item.orderGoodsDetailResponse != null) {
            // Opens the rounded card for the main goods. The matching OrderRoundEnd is added
            // further down under the same null check.
            models.add(
                OrderRoundTop(item.mchName)
            )
        }
        item.orderGoodsDetailResponse?.let { list ->
            if (item.orderType == OrderTypeOption.RECHARGE.typeId) {
                models.add(
                    OrderTop(
                        list.coverImageUrl ?: "",
                        R.drawable.iv_header_order,
                        "卡号：${item.orderAccountDetailResponse?.getCarsNoShow()}",
                        item.orderAccountDetailResponse?.cardName.toString(),
                    ),
                )
                models.add(DashLine())
                if (item.cashBackList.isNotEmpty()) {
                    models.add(OrderRechargeActivity("充值返现", item.cashBackList))
                }
                if (item.donationList.isNotEmpty()) {
                    models.add(OrderRechargeActivity("充值赠送", item.donationList))
                }
                // A single separator closes both activity blocks, and it is added only when at
                // least one of the two lists has entries.
                if (item.cashBackList.isNotEmpty() || item.donationList.isNotEmpty()) {
                    models.add(DashLine())
                }
                models.add(
                    OrderBottom(
                        "实付：¥",
                        item.payAmount,
                        "充值后到账：¥",
                        item.rechargeArrivedAmount,
                    ),
                )
            } else if (item.orderType == OrderTypeOption.INTEGRAL_MALL.typeId) {
                models.add(
                    OrderTop(
                        list.coverImageUrl ?: "",
                        R.drawable.iv_header_order,
                        list.mchGoodsName.toString(),
                        "${list.integral}积分 * ${
                            PriceUtils.formatPrice(list.quantity)
                        }",
                    ),
                )
                models.add(DashLine())
                // The left label and value are null, so only the integral total is given to the
                // bottom row.
                models.add(
                    OrderBottom(
                        null,
                        null,
                        "实付：",
                        "${item.orderGoodsDetailResponse.consumeIntegral}积分",
                    ),
                )
            } else {
                models.add(
                    OrderTop(
                        list.coverImageUrl ?: "",
                        R.drawable.svg_oil_header,
                        if (list.shelfNo.isNullOrBlank()) {
                            "${list.mchGoodsName}"
                        } else {
                            "${list.shelfNo} / ${list.mchGoodsName}"
                        },
                        "${
                            PriceUtils.formatPrice(list.quantity)
                        }${list.unit} * ${list.price}元/${list.unit}",
                        "总计：¥${list.goodsAmount}",
                    ),
                )
                models.add(DashLine())
                // For composite payments, each entry in placeOrderDiscountResponse gets its own
                // discount rows and bottom line. Each uses that entry's channel name, and its
                // amount comes from getShowOrderAmount with the order status. Otherwise the
                // goods-level discounts and the order-level channel names are used.
                if (item.compositePay) {
                    item.placeOrderDiscountResponse?.forEach {
                        it.orderDiscountList?.forEach { disc ->
                            models.add(
                                CommonItemText().apply {
                                    text1 = disc.discountDesc
                                    text3 = "- ¥${disc.discountAmount}"
                                },
                            )
                        }
                        // The separator follows only an entry that actually listed discounts, so
                        // an entry without discounts goes straight to its bottom line.
                        if (it.orderDiscountList.isNullOrEmpty().not()) {
                            models.add(DashLine())
                        }
                        models.add(
                            OrderBottom(
                                "已优惠：-¥ ",
                                it.hqtDiscountAmount,
                                "[${it.payChannelName}]${item.getOrderMoneyText()}：¥ ",
                                it.getShowOrderAmount(item.orderStatus),
                            ),
                        )
                    }
                } else {
                    list.goodsDiscountList?.forEach {
                        models.add(
                            CommonItemText().apply {
                                text1 = it.discountDesc
                                text3 = "- ¥${it.discountAmount}"
                            },
                        )
                    }
                    if (list.goodsDiscountList.isNullOrEmpty().not()) {
                        models.add(DashLine())
                    }
                    models.add(
                        OrderBottom(
                            "已优惠：-¥ ",
                            list.discountAmount,
                            "[${item.payChannelNames}]${item.getOrderMoneyText()}：¥ ",
                            list.actualAmount,
                        ),
                    )
                }
            }
        }
        // Promotion activity rows are skipped for recharge orders, which show cash-back and
        // donation rows instead.
        if (item.orderType != OrderTypeOption.RECHARGE.typeId) {
            item.orderActivitiesResponse?.forEach {
                models.add(
                    CommonItemText().apply {
                        // An activity type that getActivityName cannot map gives null, which is
                        // shown as an empty label.
                        text1 =
                            PromotionsActivityTypeEnum.getActivityName(it.activityType)
                                ?: ""
                        text2 = it.activityDesc
                    },
                )
            }
        }
        // Closes the card opened above, so the top and end rows always come in pairs.
        if (item.orderGoodsDetailResponse != null) {
            models.add(OrderRoundEnd())
        }
        // The store section appears for STORE orders or whenever store goods exist. A STORE order
        // with no store goods still gets the bottom summary, but without the rounded top and end
        // rows.
        if (item.orderType == OrderTypeOption.STORE.typeId ||
            item.orderGoodsStoreDetailResponse.isNullOrEmpty().not()
        ) {
            if (item.orderGoodsStoreDetailResponse.isNullOrEmpty().not()) {
                // The card title is a fixed label when a main goods card already precedes it, and
                // the merchant name when store goods are the only goods.
                models.add(
                    OrderRoundTop(
                        if (item.orderGoodsDetailResponse != null) {
                            "随手购"
                        } else {
                            item.mchName
                        },
                    ),
                )
            }
            // One OrderTopShop per store item, with the shelf number prefixed when it is not
            // blank. The per-item status text is computed from the order type, order status and
            // refund flag.
            item.orderGoodsStoreDetailResponse?.forEach {
                models.add(
                    OrderTopShop(
                        it.coverImageUrl ?: "",
                        R.drawable.svg_oil_header,
                        if (it.shelfNo.isNullOrBlank()) {
                            "${it.mchGoodsName}"
                        } else {
                            "${it.shelfNo} / ${it.mchGoodsName}"
                        },
                        "${
                            PriceUtils.formatPrice(it.quantity)
                        }${it.unit} * ${it.price}元/${it.unit}",
                        "¥${it.goodsAmount}",
                        it.shelfId,
                        it.getShopOrderStatusStr(
                            item.orderType == 40,
                            item.orderStatus,
                            item.refundFlag != 1,
                        ),
                    ),
                )
            }
            // Discount rows are framed by separators above and below, and both separators appear
            // only when the store discount list has entries.
            if (item.orderGoodsStoreDiscountList.isNullOrEmpty().not()) {
                models.add(DashLine())
            }
            item.orderGoodsStoreDiscountList?.forEach {
                models.add(
                    CommonItemText().apply {
                        text1 = it.discountDesc
                        text3 = "- ¥${it.discountAmount}"
                    },
                )
            }
            if (item.orderGoodsStoreDiscountList.isNullOrEmpty().not()) {
                models.add(DashLine())
            }
            models.add(
                OrderBottom(
                    "已优惠：-¥ ",
                    item.storeDiscountAmount,
                    "[${item.payChannelNames}]${item.getOrderMoneyText()}：¥ ",
                    item.storePayAmount,
                ),
            )
            if (item.orderGoodsStoreDetailResponse.isNullOrEmpty().not()) {
                models.add(OrderRoundEnd())
            }
        }
        // Replaces the adapter's whole data set with the rows built above.
        binding.recyclerOrderDetailTop.bindingAdapter.models = models
    }

    /**
     * 选择小票联重新打印
     */
    private fun clickReprint(item: OrderDetailBean) {
        val context = requireContext()
        // Offers the three receipt copies with the first one preselected. Cancelling does nothing.
        SingleMidSelectDialog.Builder(context)
            .setTitle("选择小票联")
            .setList(
                PrintCouplet.CUSTOMER.valueCode,
                PrintCouplet.MERCHANT.valueCode,
                PrintCouplet.BOTH_TWO.valueCode,
            )
            .setSingleSelect()
            .setSelect(0)
            .setListener(object : SingleMidSelectDialog.OnListener<String> {
                override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
                    // The selection map is handed to a closure run on the IO dispatcher, together
                    // with this fragment and the order being shown.
                    launchIo(
                        OrderDetailFragmentClickReprintOnSelectedClosure1x1(
                            data,
                            this@OrderDetailFragment,
                            item,
                        ),
                    )
                }

                override fun onCancel(dialog: BaseDialog?) {
                }
            })
            .show()
    }

    /**
     * 弹出操作密码验证框
     */
    internal fun checkPsw(orderId: String, orderGoodsId: String = "") {
        // orderGoodsId defaults to an empty string when the whole order is refunded from the
        // button. The entered password is checked by the server before anything else happens.
        PayPasswordDialog.Builder(requireActivity()).setTitle("验证操作密码")
            .setSubTitle("")
            .setMoney("￥")
            .setListener(object : PayPasswordDialog.OnListener {
                override fun onCompleted(dialog: BaseDialog?, password: String) {
                    // On success, the closure receives the ids, the password and the dialog.
                    // Failures go to a separate closure object.
                    httpViewModel.checkPosOperationPassWord(
                        password,
                        OrderDetailFragmentCheckPswOnCompletedClosure1x1(
                            this@OrderDetailFragment,
                            orderId,
                            orderGoodsId,
                            password,
                            dialog,
                        ),
                        OrderDetailFragmentCheckPswOnCompletedClosure1x2,
                    )
                }

                override fun onCancel(dialog: BaseDialog?) {
                }
            })
            .show()
    }

    /**
     * 获取订单数据后显示内容
     */
    internal fun setViewData(item: OrderDetailBean) {
        // The bean is bound first so layout expressions can read it. executePendingBindings at the
        // end applies them right away instead of on the next frame.
        binding.data = item
        // Debug builds only: a long press on the copy icon opens the payment success screen for
        // this order.
        if (AppUtils.runDebug()) {
            // Listeners are set again on every refresh, so each one captures the latest bean.
            binding.imgCopy.setOnLongClickListener {
                PaySuccessActivity.startAc(requireActivity(), item.orderId)
                true
            }
        }
        setTopView(item)
        binding.imgCopy.setOnClickListener { CopyUtils.copy(requireContext(), item.orderCode) }
        binding.imgCopy1.setOnClickListener {
            CopyUtils.copy(
                requireContext(),
                item.masterOrderCode,
            )
        }
        binding.layoutCopyPhone.setOnClickListener {
            CopyUtils.copy(requireContext(), item.orderMemberDetailResponse.phone)
        }
        // 重新打印
        binding.btnReprint.VisGone(item.canPrint())
        binding.btnReprint.singleClick {
            clickReprint(item)
        }
        //查看退款详情
        binding.clickRefundDetail.VisGone(
            (OrderStatusEnum.REFUNDED.code == item.orderStatus ||
                OrderStatusEnum.PART_REFUNDED.code == item.orderStatus) &&
                OrderTypeOption.INTEGRAL_MALL.typeId != item.orderType,
        )
        binding.clickRefundDetail.setOnClickListener {
            start(
                RefundDetailFragment.newInstance(item.orderId),
            )
        }
        //退款按钮
        binding.btnRefund.VisGone(item.canRefund())
        binding.btnRefund.singleClick {
            checkPsw(item.orderId)
        }
        // 刷新按钮
        if (item.orderStatus == OrderStatusEnum.FINISH.code ||
            item.orderStatus == OrderStatusEnum.CANCEL.code ||
            item.orderStatus == OrderStatusEnum.PART_REFUNDED.code ||
            item.orderStatus == OrderStatusEnum.FAILURE.code ||
            item.orderStatus == OrderStatusEnum.REFUNDED.code
        ) {
            binding.btnRefresh.visibility = View.GONE
        } else {
            binding.btnRefresh.visibility = View.VISIBLE
        }
        binding.btnRefresh.singleClick {
            requestData()
        }
        binding.btnGoOnPay.VisGone(item.canPay())
        binding.btnGoOnPay.singleClick {
            // Continues payment using this fragment's orderId field, then closes the detail
            // screen.
            CashierMixPayRootActivity.startAc(requireActivity(), orderId)
            requireActivity().finish()
        }
        binding.tvMasterOrderCode.singleClick {
            // Opens the master order in a new detail activity and closes this one.
            OrderDetailRootActivity.startAc(requireActivity(), item.masterOrderId)
            requireActivity().finish()
        }
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        // Removes the MQTT observer before the view is torn down, so no push can call requestData
        // on a destroyed binding.
        mqttVm.mqttOrderId.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun pop() {
        // Closing the host activity is done before the base pop logic runs.
        requireActivity().finish()
        super.pop()
    }
}
