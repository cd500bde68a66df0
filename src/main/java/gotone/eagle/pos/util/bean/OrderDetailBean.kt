/*
 * Holds one order's detail and derives the status text, amount strings and button conditions shown
 * for it. Status text is looked up in OrderStatusEnum, using deliveryStatus when it is nonzero and
 * orderStatus otherwise. Amounts stay strings, with sums and differences done by PriceUtils. The
 * print and refund checks consult a UserApp permission first, then order type, then status or
 * refund flag.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.UserApp

data class OrderDetailBean(
    val cashBackList: List<String>,
    val clientTyp: String,
    val clientTypeName: String,
    /** 折扣金额 */
    val discountAmount: String,
    /** 门店折扣（元） */
    val storeDiscountAmount: String,
    /** 门店订单金额（元） */
    val storeOrderAmount: String,
    /** 门店实付款（元） */
    val storePayAmount: String,
    /** 门店应付款（元） */
    val storePayableAmount: String,
    val donationList: List<String>,
    val mchName: String,
    /** 主订单号 */
    val masterOrderCode: String,
    /** 主单id */
    val masterOrderId: String,
    val orderAccountDetailResponse: OrderAccountDetailResponse,
    val orderActivitiesResponse: List<OrderActivitiesResponse>,
    val orderAmount: String,
    /** 分单号 */
    val orderCode: String,
    val orderGoodsDetailResponse: OrderGoodsDetailResponse,
    val orderGoodsStoreDetailResponse: List<OrderGoodsDetailResponse>,
    /** 分单id */
    val orderId: String,
    val orderMemberDetailResponse: OrderMemberDetailResponse,
    val orderRefundDetailResponse: OrderRefundDetailResponse,
    val orderRefundDetailResponses: List<OrderRefundDetailResponse>,
    val orderStatus: Int,
    val deliveryStatus: Int,
    val orderStatusName: String,
    val orderTime: String,
    val refundTotalAmount: String,
    val orderType: Int,
    val payAmount: String,
    val rechargeGiftAmount: String,
    val payTime: String,
    val payableAmount: String,
    val rechargeArrivedAmount: String,
    val refundFlag: Int,
    val payChannelNames: String,
    val payChannelName: List<String>,
    val payMethod: String,
    val compositePay: Boolean,
    val consumeIntegral: String,
    val payMethodName: List<String>,
    /*会员折扣金额*/
    val placeOrderActivityResponse: List<PlaceOrderActivityResponse>,
    /*支付折扣金额*/
    val placeOrderDiscountResponse: List<PlaceOrderDiscountResponse>,
    /*拆分单店铺折扣*/
    val orderGoodsDiscountList: List<OrderGoodsStoreDiscountList>, //没有拆分单返回的字段是这个
    /*拆分单店铺折扣*/
    val orderGoodsStoreDiscountList: List<OrderGoodsStoreDiscountList> //有拆分单返回的字段是这个
) {

    /**
     * 订单状态细分
     */
    fun getorderStateName(): String {
        if (deliveryStatus != 0) {
            // A nonzero deliveryStatus with no matching enum entry yields an empty string; it does
            // not fall back to orderStatus.
            return OrderStatusEnum.values().find { it.code == deliveryStatus }?.desc ?: ""
        }

        return OrderStatusEnum.values().find { it.code == orderStatus }?.desc ?: ""
    }

    fun getHasPaidAmountStr(): String {
        // The amount paid so far counts the discount as paid: payAmount plus discountAmount.
        return PriceUtils.addDoubleString(payAmount, discountAmount)
    }

    /**
     * 是否可以支付
     */
    fun canPay(): Boolean {
        // All three must hold: a composite payment, a status of paying or unpaid, and the
        // SAAS_MP_POS client type.
        return compositePay && (
                orderStatus == OrderStatusEnum.PAYING.code || orderStatus == OrderStatusEnum.UNPAID.code) && clientTyp == ProductClientTypeEnum.SAAS_MP_POS.code
    }

    fun getNeedPayAmountStr(): String {
        // The remaining amount is orderAmount minus payAmount plus discountAmount. For example, an
        // order of 100 with 60 paid and 10 discount passes 100 and 70 to PriceUtils.
        return PriceUtils.subtractBalance(orderAmount, getHasPaidAmountStr())
    }

    // Uses the payAmount of the first entry whose pay status is SUCCESS and ignores any later
    // successful entries. It is "0" when none succeeded.
    val hasRealPaidAmountStr: String
        get() = placeOrderDiscountResponse.find { it.payStatus == PayStatusEnum.SUCCESS.code }?.payAmount
            ?: "0"

    fun getPayChannelNameStr(): String {
        return payChannelNames
    }

    fun getPayMethodStr(): String {
        return payMethod.toString()
    }

    fun getOrderMoneyStr(): String {
        // Only FINISH shows the paid amount. Every other status, including unpaid and cancel,
        // shows the payable amount.
        return if (orderStatus == OrderStatusEnum.UNPAID.code
            || orderStatus == OrderStatusEnum.CANCEL.code
        ) "应付款：￥$payableAmount" else if (orderStatus == OrderStatusEnum.FINISH.code)
            "实付款：￥$payAmount"
        else "应付款：￥$payableAmount"
    }

    fun getOrderMoneyText(): String {
        // The statuses split differently than in getOrderMoneyStr. Any status other than unpaid or
        // cancel is labelled as paid, even though getOrderMoneyStr shows the payable amount for
        // it.
        return if (orderStatus == OrderStatusEnum.UNPAID.code
            || orderStatus == OrderStatusEnum.CANCEL.code
        ) "应付" else "实付"
    }

    fun getOrderAmountStr(): String {
        return "￥$orderAmount"
    }


    /**
     * 小票打印
     */
    fun canPrint(): Boolean {
        //权限 && 小票打印按钮显示条件
        if (!UserApp.checkPermissions("mp_pos_order_reprint")) return false
        //积分商城不支持
        if (orderType == OrderTypeOption.INTEGRAL_MALL.typeId) {
            return false
        }
        // orderType 40 is excluded in the same way as the integral mall type.
        if (orderType == 40) {
            return false
        }
        // Printing is offered only for finished orders.
        if (orderStatus == OrderStatusEnum.FINISH.code) {
            return true
        }
        return false
    }

    fun canRefund(): Boolean {
        //权限 && 退款按钮显示条件
        if (!UserApp.checkPermissions("mp_pos_order_refund")) return false
        //积分商城不支持
        if (OrderTypeOption.INTEGRAL_MALL.typeId == orderType) {
            return false
        }
        if (orderType == 40) {
            return false
        }
        // Once permission and type pass, refundability rests on refundFlag alone, not on
        // orderStatus.
        if (refundFlag == 1) {
            //可单独退款
            return true
        }
        return false
    }
}
