/*
 * Runs a point-of-sale shift handover and shift receipt reprints as a chain of HttpViewModel
 * requests, where each step continues in its success callback and stops at an error dialog in its
 * failure callback. A handover runs the minute check, the already-handed-over check and the
 * unpaid-order count, then fetches the handover times, waits for the user to confirm in a dialog,
 * and only then submits the handover. Subclasses supply the binding and set currentWorkCycleId
 * before these calls, since every request is keyed by it, and may override turnOverSuccessRefresh
 * to reload their data.
 */
package gotone.eagle.pos.ui.shift

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.ui.vm.HttpViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.bean.ConfirmHandOverBean
import gotone.eagle.pos.util.bean.HandOverBean
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain

abstract class BaseShiftFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * Created by the fragment's viewModels delegate, so it is scoped to this fragment and survives
     * configuration changes.
     */
    val httpViewModel: HttpViewModel by viewModels()
    /**
     * Shift id sent with every handover request; it stays empty until a subclass sets it.
     * currentWorkCycleName is used only to label the success dialog.
     */
    var currentWorkCycleId: String = ""
    var currentWorkCycleName: String = ""

    override fun initViewModelLoading() {
        // Connects the view model's request loading state to the base fragment's loading
        // indicator.
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    //交班动作
    fun clickTurnOver() {
        // Each check runs only after the previous request succeeded, so the next step lives inside
        // the nested callbacks; any request failure shows showHttpError and the chain ends there.
        whetherShiftAgainInMin { //一分钟不能多次交班
            if (it) {
                whetherHasTurnOvered { //判断是否已交班
                    whetherHasWaitPayOrder { unpaidSize -> //判断是否有待支付订单
                        if (unpaidSize <= 0)
                            confirmHandoverTime() //进行下一步 确认交班时间
                        else
                            showExistUnPayOrder(unpaidSize)
                    }
                }
            } else {
                showMinDialog()
            }
        }
    }

    //判断是否有未付款订单
    private fun whetherHasWaitPayOrder(call: (unpaidSize: Int) -> Unit) =
        httpViewModel.getShiftExistUnpaid(
            currentWorkCycleId,
            { call(it.orderCount) },
            { showHttpError(apiException = it) }
        )

    //是否一分钟内多次交班
    private fun whetherShiftAgainInMin(call: (whetherCanShiftAgain: Boolean) -> Unit) =
        httpViewModel.getShiftExistUnpaid(
            currentWorkCycleId,
            { call(true) },
            { showHttpError(apiException = it) }
        )

    //是否已交班，已交班则更新页面
    private fun whetherHasTurnOvered(call: () -> Unit) =
        httpViewModel.confirmHandoverTime(
            currentWorkCycleId,
            {
                // Status 2 means the shift was already handed over, and the dialog names the user
                // and the new shift code; any other status lets the chain continue.
                if (it.workCycleStatus == 2) {
                    showHasTurnOver(it)
                } else {
                    call()
                }
            },
            { showHttpError(apiException = it) }
        )

    //若一分钟内多次提交交班请求，弹窗提醒
    private fun showMinDialog() {
        CommonAlertDialog.newInstance(
            title = "系统提示",
            confirm = "确认",
            desc = "一分钟内禁止多次交班，请稍候重试"
        ).show(childFragmentManager, "CommonAlertDialog")
    }

    //当前存在待支付订单，确认交班
    private fun showExistUnPayOrder(unpaidSize: Int) {
        CommonAlertDialog.newInstance(
            "确认交班",
            "当前存在${unpaidSize}笔待支付订单，是否强制交班？",
            "继续交班",
            "再等等"
        ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                // Forcing the handover still goes through the time confirmation rather than
                // submitting directly.
                confirmHandoverTime()
                dialog.dismiss()
            }
        }).show(childFragmentManager, "CommonAlertDialog")
    }

    //确认交班时间
    private fun confirmHandoverTime() =
        httpViewModel.confirmHandoverTime(
            currentWorkCycleId, {
                with(it) {
                    // Only statuses 1 and 2 are handled; for any other status no dialog appears
                    // and the flow stops silently.
                    if (workCycleStatus == 1) {
                        showConfirmTime(it)
                    } //显示下一步 真正交班
                    if (workCycleStatus == 2) {
                        showHasTurnOver(it)
                    }
                }
            },
            { showHttpError(apiException = it) }
        )

    //显示交班时间
    private fun showConfirmTime(it: ConfirmHandOverBean) {
        CommonAlertDialog.newInstance(
            "确认交班",
            """
                班次：${it.workCycleCode}
                接班：${it.startTime}
                交班：${it.nowDateTime}
                本班实收金额：${it.actualAmount}元
            """.trimIndent(),
            "确认",
            "取消"
        ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                // The handover is submitted only from this confirm button; cancelling leaves the
                // shift open.
                realHandover()
                dialog.dismiss()
            }
        }).show(childFragmentManager, "CommonAlertDialog")
    }

    //显示已交班提醒
    private fun showHasTurnOver(it: ConfirmHandOverBean) {
        CommonAlertDialog.newInstance(
            title = "交班重复！",
            confirm = "确定",
            desc = """
                [${it.workCycleCode}]班次已经被[${it.headUserName}]交班
                当前进行中的班次为[${it.newWorkCycleCode}]
                请您刷新数据后重试！
            """.trimIndent()
        ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                // Confirming the duplicate-handover notice reloads the page through the subclass
                // hook, so the page shows the newer shift.
                turnOverSuccessRefresh()
                dialog.dismiss()
            }

        }).show(childFragmentManager, "CommonAlertDialog")
    }

    //交班
    private fun realHandover() {
        // On success the page is refreshed first, then the receipt print request starts, then the
        // success dialog is shown. The print request runs on its own, and its failure opens a
        // separate "打印失败！" error dialog. handOverPrintShift takes currentWorkCycleId as its id
        // when called and passes a fourth callback that runs excPrintShift in an IO coroutine.
        httpViewModel.realHandover(currentWorkCycleId, {
            //交班成功后刷新页面
            turnOverSuccessRefresh()
            //接着调用打印机 自动打印
            handOverPrintShift()
            showSuccessTurnOver(it)
        }, {
            // A failed handover shows the server message in its own dialog instead of
            // showHttpError; both of its buttons only dismiss it.
            CommonAlertDialog.newInstance(
                title = "系统提示",
                confirm = "确定",
                desc = """
                交班失败：${it.msg()}
            """.trimIndent()
            ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                }
            })
                .show(childFragmentManager, "CommonAlertDialog")
        })
    }

    //交班成功后刷新页面
    open fun turnOverSuccessRefresh() {

    }

    //弹窗，已交班
    private fun showSuccessTurnOver(it: HandOverBean) {
        CommonAlertDialog.newInstance(
            title = "交班成功",
            confirm = "确定",
            desc = """
                    [$currentWorkCycleName]班次已经被[${it.oldMwc.headUserName}]交班成功！
                    已更新当前班次号为[${it.newMwc.workCycleCode}]
                """.trimIndent()
        ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                // After dismissal, the LOGOUT_FATER_SHIFT common parameter is read in a
                // main-thread coroutine; when it is checked the app restarts, otherwise the user
                // stays on this page.
                dialog.dismiss()
                //班结后退出
                launchMain { if (SwitchDataBase.getCommonParam(SwitchDataBase.LOGOUT_FATER_SHIFT).mChecked) AppUtils.reStartApp() }
            }
        })
            .show(childFragmentManager, "CommonAlertDialog")
    }

    //交班之后 打印小票
    private fun handOverPrintShift(workCycleId: String = currentWorkCycleId) =
        httpViewModel.handOverPrintShift(
            workCycleId,
            {},
            { showHttpError(apiException = it, title = "打印失败！") },
            { launchIo { httpViewModel.excPrintShift(workCycleId) } }
        )

    //请求网络错误弹窗
    private fun showHttpError(
        apiException: ExceptionHandle.MyResponseThrowable,
        title: String = "系统提示"
    ) {
        // Every dialog here is shown on childFragmentManager under the same tag,
        // "CommonAlertDialog".
        CommonAlertDialog.newInstance(
            desc = "请求失败：${apiException.msg()}",
            title = title,
            confirm = "确定"
        ).show(childFragmentManager, "CommonAlertDialog")
    }

    //补打小票
    fun clickReprint(id: String) {
        //判断是不是需要重新计算
        httpViewModel.needRecalculateShift(id, {
            // true means the shift needs recalculating, so the user is asked to choose; false
            // prints the saved data at once. A failure of this check goes to the empty callback,
            // so nothing is shown.
            if (it) showPrintOrRecalculate(id)
            else
                httpViewModel.excPrintShift(id) //不需要重新计算 直接调打印机
        }, {})
    }

    //补打原数据还是重新计算 弹窗
    private fun showPrintOrRecalculate(id: String) {
        CommonAlertDialog.newInstance(
            "补打小票",
            "补打小票的班次，首次打印时存在待支付订单，是否重新计算并打印？",
            "补打原记录",
            "重新计算补打"
        ).setCustomOnCancelORConfirmListener(
            object : OnCancelORConfirmListener {
                // In this dialog the cancel callback starts recalculatePrintShift and refreshes
                // the page on success, while the confirm callback prints the original record.
                override fun onCancel(dialog: DialogFragment) {
                    //重新计算
                    httpViewModel.recalculatePrintShift(
                        id,
                        { turnOverSuccessRefresh() }
                    )
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    httpViewModel.excPrintShift(id)
                    dialog.dismiss()
                }
            })
            .show(childFragmentManager, "CommonAlertDialog")
    }

}
