/*
 * Decides whether an order fetched for printing may be printed, and with which settings. Only
 * finished, refunded or partly refunded orders pass, except integral-mall orders and type 40. The
 * order type and the refund flag pick a PrintSettingType, and the model's launchIo then runs
 * CommonSettingViewModelGetOrderDetailPrintClosure1x4x1 with the values read here. Every other
 * case only logs, and shows a debug toast for pending refunds or empty input.
 */
package gotone.eagle.pos.util.print

import com.selnovel.liblog.AppLog
import com.google.gson.JsonObject
import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.OrderTypeOption

class CommonSettingViewModelGetOrderDetailPrintClosure1x4(
    private val model: CommonSettingViewModel,
    private val orderId: String,
    private val otherPos: Boolean,
) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        // A JSON null or an object with no members is rejected up front and only logged.
        if (!it.isJsonNull && !it.isEmpty) {
            // Each field read below must be present and non-null. A missing key makes the read
            // throw, so malformed detail aborts the whole callback.
            val orderInfo = it["orderInfo"].asJsonObject
            val payTime = orderInfo["payTime"].asString
            val refundTime = orderInfo["refundTime"].asString
            val currentOrderCode = orderInfo["orderCode"].asString
            val shelfNo = it.getAsJsonObject("consumDetails")
                .get("shelfNo").asString
            val jsonObject = it.getAsJsonObject("paymentInfo")
            val payAmount = jsonObject.get("amount").asString
            val oilCardTypeId = it["paymentModeId"].asJsonArray
            val orderType = it["orderType"].asInt
            val orderStatus = it["orderStatus"].asInt
            // Shared log suffix for every outcome, with the status shown by name rather than by
            // code.
            var orderLog =
                "[orderCode]=$currentOrderCode  [orderId]=$orderId  [shelfNo]=$shelfNo  [orderStatus]=${
                    OrderStatusEnum.getOrderStatusName(
                        orderStatus
                    )
                }  [money]=$payAmount  "
            when (orderStatus) {
                OrderStatusEnum.REFUNDED.code, OrderStatusEnum.PART_REFUNDED.code, OrderStatusEnum.FINISH.code -> {
                    if (orderType == OrderTypeOption.INTEGRAL_MALL.typeId) {
                        AppLog.e(model.TAG, "限制打印：积分不打印不播报 $orderLog")
                        return
                    }
                    // order type 40 is a main order: neither printed nor announced
                    if (orderType == 40) {
                        AppLog.e(model.TAG, "限制打印：主单 不打印不播报 $orderLog")
                        return
                    }
                    // Within the three statuses admitted above, any code greater than FINISH's
                    // counts as a refund. The refund codes must therefore be numbered above
                    // FINISH.
                    val isRefund = orderStatus > OrderStatusEnum.FINISH.code
                    val printSettingType = when (orderType) {
                        OrderTypeOption.OIL.typeId -> {
                            if (isRefund) PrintSettingType.REFUND_OIL_ORDER_TICKET_CONFIG else PrintSettingType.OIL_ORDER_TICKET_CONFIG
                        }
                        OrderTypeOption.RECHARGE.typeId -> {
                            if (isRefund) PrintSettingType.REFUND_RECHARGE_VALUE_CARD else PrintSettingType.RECHARGE_VALUE_CARD
                        }
                        OrderTypeOption.STORE.typeId -> {
                            if (isRefund) PrintSettingType.REFUND_STORE_ORDER else PrintSettingType.STORE_ORDER
                        }
                        OrderTypeOption.LNG.typeId -> {
                            if (isRefund) PrintSettingType.REFUND_GAS_ORDER_TICKET_CONFIG else PrintSettingType.GAS_ORDER_TICKET_CONFIG
                        }
                        else -> {
                            if (isRefund) PrintSettingType.REFUND_OIL_ORDER_TICKET_CONFIG else PrintSettingType.OIL_ORDER_TICKET_CONFIG
                        }
                    }
                    // Printing continues in CommonSettingViewModelGetOrderDetailPrintClosure1x4x1
                    // via launchIo, which receives the raw JSON alongside every value derived
                    // here.
                    model.launchIo(
                        CommonSettingViewModelGetOrderDetailPrintClosure1x4x1(
                            model, otherPos, orderType, orderStatus, it,
                            isRefund, printSettingType, orderLog, shelfNo, orderId, oilCardTypeId
                        )
                    )
                }
                else -> {
                    // Any other status, such as an order still being refunded, is not printed
                    // here; the log expects a later push to trigger printing.
                    AppLog.e(model.TAG, "限制打印：退款中，等待推送再次打印 $orderLog")
                    ToastUtil.showToastDebug("限制打印：return 退款中，需要推送打印")
                    return
                }
            }
        } else {
            AppLog.e(model.TAG, "限制打印：[orderId]=$orderId jsonObject.isJsonNull")
            ToastUtil.showToastDebug("限制打印：return 啥也没有")
        }
    }
}
