/*
 * Runs the steps that follow fetching one order's print content, in a fixed order, and each gate
 * except the voice one returns early. First it skips content identical to what was last stored for
 * the order, then skips recharge orders from other devices, then announces finished orders by
 * voice. After that it applies the print gates: orders from other devices need the remote-pay
 * switch and an allowed gun number, and local orders need the self-pay switch and no matched
 * payment method with printing off. Finally, the couplet setting for the style must not be NONE
 * before printing. The view model's mutex serializes the duplicate check across invocations
 * sharing that model.
 */
package gotone.eagle.pos.util.print

import android.content.ContentValues

import com.selnovel.liblog.AppLog
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import gotone.eagle.pos.database.OrderPrintRecord
import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.util.SpeakHelper
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.bean.PrintBeanOrderDetail
import gotone.eagle.pos.util.ext.gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.litepal.LitePal

/**
 * 打印交易详情--限制打印
 */
internal class CommonSettingViewModelGetOrderDetailPrintClosure1x4x1(
    private val model: CommonSettingViewModel,
    private val otherPos: Boolean,
    private val orderType: Int,
    private val orderStatus: Int,
    private val jsonObject: JsonObject,
    private val isRefund: Boolean,
    private val printStyle: PrintSettingType,
    private val logInfo: String,
    private val shelfNo: String,
    private val orderId: String,
    private val paymentModeId: JsonArray,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // 重复内容过滤
        model.mutex.withLock {
            val dbRecord = LitePal.where("orderId=?", orderId).findFirst(OrderPrintRecord::class.java)
            // With no stored record, nothing is compared or written, and the flow goes on to
            // speaking and printing.
            if (dbRecord == null) {
                AppLog.e(model.TAG, "限制打印：内容去重失败 null 未记录")
            }
            dbRecord?.let { record ->
                val temp = gson.toJson(jsonObject)
                if (temp == record.json) {
                    AppLog.e(model.TAG, "限制打印：return 内容重复 $logInfo")
                    /**
                     * withLock is inline, so this return leaves invoke itself, and the lock is
                     * still released on the way out.
                     */
                    return
                } else {
                    if (record.json.isNotEmpty()) {
                        AppLog.e(model.TAG, "内容去重失败 1 $temp")
                        AppLog.e(model.TAG, "内容去重失败 2 ${record.json}")
                    }
                }
                val values = ContentValues()
                values.put("json", temp)
                // Storing the new JSON makes a later identical payload for this order count as a
                // duplicate.
                LitePal.updateAll(OrderPrintRecord::class.java, values, "orderId = ?", orderId)
            }
        }

        // 充值单，非pos设备不播报不打印
        if (otherPos && orderType == OrderTypeOption.RECHARGE.typeId) {
            AppLog.e(model.TAG, "非pos设备, 充值单 不播报不打印 $orderType")
            ToastUtil.showToastDebug("非pos设备, 充值单 不播报不打印")
            return
        }

        // 播报
        val remoteSpeakSwitch = SwitchDataBase.getCommonParam("CODE_SWITCH_SPEAK")
        // Speaking needs both the speak switch on and a finished status. Otherwise only a log and
        // a debug toast follow, and the print checks still run.
        if (!remoteSpeakSwitch.mChecked || orderStatus != OrderStatusEnum.FINISH.code) {
            AppLog.e(
                model.TAG,
                "限制打印：播报开关=${remoteSpeakSwitch.mChecked} 是否退款=${isRefund} 是否本机=${!otherPos}"
            )
            ToastUtil.showToastDebug("限制打印：播报开关=${remoteSpeakSwitch.mChecked} 是否退款=${isRefund} 是否本机=${!otherPos}")
        } else {
            val printBeanOrderDetail = gson.fromJson(jsonObject.toString(), PrintBeanOrderDetail::class.java)
            // The announcement runs on the main dispatcher, and invoke continues after it returns.
            withContext(Dispatchers.Main) {
                SpeakHelper.speakJson(printBeanOrderDetail)
            }
        }

        // This is looked up before the branches so the final print call can use it.
        val shiftPrintSettingBean = PrintUtil.getPrintSetting(printStyle.code)
        if (otherPos) {
            // 限制打印 - 远程支付开关
            val remoteSwitch = SwitchDataBase.getCommonParam("REMOTE_PAY_PRINT_SWITCH")
            if (!remoteSwitch.mChecked) {
                AppLog.e(model.TAG, "限制打印：远程支付关闭 $logInfo")
                ToastUtil.showToastDebug("限制打印：return 远程支付关闭")
                return
            }
            // 检查打印枪号
            val canList = UserApp.canPrintGunList
            // An empty shelf number skips the gun check, and a non-empty one must be in the
            // allowed gun list.
            if (shelfNo.isNotEmpty() && !canList.contains(shelfNo)) {
                AppLog.e(model.TAG, "限制打印：当前【$shelfNo】枪号 不可打印  $canList $logInfo")
                ToastUtil.showToastDebug("限制打印：return 当前【$shelfNo】枪号 不可打印  $canList")
                return
            }
        } else {
            // 限制打印 - 本机支付开关
            val selfPaySwitch = SwitchDataBase.getCommonParam("SELF_PAY_PRINT_SWITCH")
            if (!selfPaySwitch.mChecked) {
                AppLog.e(model.TAG, "限制打印：return 本机支付关闭 $logInfo")
                ToastUtil.showToastDebug("限制打印：return 本机支付关闭")
                return
            }
            // 检查支付方式是否可以打印：支付方式号|支付编码
            val myPayWayList = UserApp.getPayTypeList()
            // Each incoming id is checked against each pay way, by mode id first and otherwise by
            // code. Only a match with switchPrint off stops printing, and continue just moves to
            // the next id. For example, ids ["A"] and a pay way with code "A" and printing off
            // lead to return. Ids that match no pay way, or an empty array, do not block printing.
            for (payWay in myPayWayList) {
                for (it in paymentModeId) {
                    if (payWay.paymentModeId == it.asString) {
                        AppLog.e(model.TAG, "限制打印：return ${payWay.paymentModeId}  == ? ${it.asString}")
                        if (payWay.switchPrint) continue
                        else {
                            AppLog.e(model.TAG, "限制打印：return 【${payWay.paymentName}】 不可打印 $logInfo")
                            ToastUtil.showToastDebug("限制打印：return 【${payWay.paymentName}】 不可打印")
                            return
                        }
                    } else if (payWay.paymentCode == it.asString) {
                        AppLog.e(model.TAG, "限制打印：return ${payWay.paymentCode}  == ? ${it.asString}")
                        if (payWay.switchPrint) continue
                        else {
                            AppLog.e(model.TAG, "限制打印：return 【${payWay.paymentName}】 不可打印 $logInfo")
                            ToastUtil.showToastDebug("限制打印：return 【${payWay.paymentName}】 不可打印")
                            return
                        }
                    }
                }
            }

        }
        // 检查联数设置的合法性
        val localSwitch = SwitchDataBase.getCommonParam(printStyle.code)
        // A NONE selection for this style means nothing is printed. Any other selection string
        // goes to printByCouplet.
        if (localSwitch.mSelectString == PrintCouplet.NONE.name) {
            AppLog.e(model.TAG, "限制打印：联数 ${localSwitch.mSelectString} 样式 ${printStyle.dec} $logInfo")
            return
        }
        AppLog.e(model.TAG, "[执行打印]： 样式 ${printStyle.dec} \n $logInfo")
        PrintUtil.printByCouplet(localSwitch.mSelectString, shiftPrintSettingBean, jsonObject)
    }
}
