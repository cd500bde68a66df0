/*
 * Gathers the point-of-sale app's server calls into one view model: gun binding, shift handover
 * and printing, orders and refunds, coupons, the home summary and barcode lookup. Each method
 * starts one request by building closure objects from its arguments and passing them to
 * httpRequest or httpRequestNull as onRequest, onError and success. Every call passes true as the
 * first argument, and some pass a progress text as the second. The class holds no fields, so
 * methods share no state here and impose no order on each other; any sequence, such as checking
 * unpaid orders before a handover, is up to the caller.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject

import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.database.RefundDetailBean
import gotone.eagle.pos.database.ScanCoupon
import gotone.eagle.pos.http.BaseListDataPage
import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.http.httpRequestNull
import gotone.eagle.pos.util.TimeHelp
import gotone.eagle.pos.util.bean.BindGuns
import gotone.eagle.pos.util.bean.CommonRefund
import gotone.eagle.pos.util.bean.ConfirmHandOverBean
import gotone.eagle.pos.util.bean.ExistUnPayOrderBean
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.util.bean.GunBindPost
import gotone.eagle.pos.util.bean.HandOverBean
import gotone.eagle.pos.util.bean.HomeDataSummary
import gotone.eagle.pos.util.bean.OrderDetailBean
import gotone.eagle.pos.util.bean.OrderListBean
import gotone.eagle.pos.util.bean.PostOrderList
import gotone.eagle.pos.util.bean.PostRefund
import gotone.eagle.pos.util.bean.ShiftCurrentBean
import gotone.eagle.pos.util.bean.ShiftResJsonArray

/**
 * Has no constructor parameters and no properties. Every public method returns Unit, so its
 * outcome reaches the caller only through the callbacks it is given.
 */
class HttpViewModel : BaseViewModel() {

    /**
     * 加载油枪配置
     */
    fun getLoginBindGuns(
        success: (List<BindGuns>) -> Unit = HttpViewModelGetLoginBindGunsClosure,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // The success default is a shared closure object, so callers may omit it, but error has no
        // default and must be supplied. The request closure takes no arguments, so the request
        // depends on nothing passed to this method.
        httpRequest(
            true, "加载油枪配置...",
            onRequest = HttpViewModelGetLoginBindGunsClosure2(),
            onError = HttpViewModelGetLoginBindGunsClosure3(error),
            success = HttpViewModelGetLoginBindGunsClosure4(success)
        )
    }

    /**
     * 提交油枪绑定信息
     */
    fun postBindGun(
        post: GunBindPost,
        success: () -> Unit = HttpViewModelPostBindGunClosure
    ) {
        // This is the only method here that passes showSuccessToast = true. Its onError is a fixed
        // object rather than one built from a caller callback, so callers get no failure callback;
        // only success is wrapped.
        httpRequest(
            true, "加载油枪配置...",
            onRequest = HttpViewModelPostBindGunClosure2(post),
            onError = HttpViewModelPostBindGunClosure3,
            success = HttpViewModelPostBindGunClosure4(success),
            showSuccessToast = true
        )
    }

    /**
     * 流水交接详情头数据(班次汇总数据)
     */
    fun getShiftDetailHeader(
        workCycleId: String,
        success: (List<ShiftResJsonArray>) -> Unit
    ) {
        // This method takes no error callback, because onError is a fixed object. workCycleId goes
        // only into the request closure, and nothing here checks it for an empty value.
        httpRequest(
            true, onRequest = HttpViewModelGetShiftDetailHeaderClosure(workCycleId),
            onError = HttpViewModelGetShiftDetailHeaderClosure2,
            success = HttpViewModelGetShiftDetailHeaderClosure3(success)
        )
    }

    /**
     * 获取交接班历史列表
     */
    fun getListShift(
        pageNo: Int,
        success: (BaseListDataPage<ShiftCurrentBean>) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // Reads the clock once so both formatted times below derive from the same instant.
        val s1 = System.currentTimeMillis()
        // beginDate is the current instant formatted by TimeHelp.ms2Yymmdd_HHmmss.
        val beginDate = TimeHelp.ms2Yymmdd_HHmmss(s1)
        // The offset is 1000×60×60×24×30 = 2,592,000,000 ms (30 days) plus 1,000 ms, so endDate
        // falls 30 days and one second before beginDate. The L suffixes keep the product a Long,
        // because 2,592,000,000 exceeds Int's maximum of 2,147,483,647 and would overflow as an
        // Int.
        val endDate = TimeHelp.ms2Yymmdd_HHmmss(s1 - 1000L * 60L * 60L * 24L * 30L - 1000L)
        // pageNo is the only value handed to the request closure. The paged
        // BaseListDataPage<ShiftCurrentBean> result reaches the caller through the wrapped success
        // callback.
        httpRequest(
            true,
            onRequest = HttpViewModelGetListShiftClosure(pageNo),
            onError = HttpViewModelGetListShiftClosure2(error),
            success = HttpViewModelGetListShiftClosure3(success)
        )
    }

    /**
     * 班次详情充值卡统计
     */
    fun getShiftDetailStaticRechargeCard(
        workCycleId: String, mType: Int,
        success: (List<ShiftResJsonArray>) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // workCycleId and mType go together into one request closure. mType is a plain Int, and no
        // range check happens in this method.
        httpRequest(
            true, onRequest = HttpViewModelGetShiftDetailStaticRechargeCardClosure(workCycleId, mType),
            onError = HttpViewModelGetShiftDetailStaticRechargeCardClosure2(error),
            success = HttpViewModelGetShiftDetailStaticRechargeCardClosure3(success)
        )
    }

    /**
     * 根据workCycleId查询存在未支付的订单
     */
    fun getShiftExistUnpaid(
        workCycleId: String,
        success: (ExistUnPayOrderBean) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // Follows the pattern the shift methods below share: the id goes only into the request
        // closure, and the caller's success and error are each wrapped in their own closure.
        httpRequest(
            true, onRequest = HttpViewModelGetShiftExistUnpaidClosure(workCycleId),
            onError = HttpViewModelGetShiftExistUnpaidClosure2(error),
            success = HttpViewModelGetShiftExistUnpaidClosure3(success)
        )
    }

    /**
     * 确认交接时间
     */
    fun confirmHandoverTime(
        workCycleId: String,
        success: (ConfirmHandOverBean) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // The ConfirmHandOverBean result type differs from the HandOverBean returned by
        // realHandover below, although both methods take only workCycleId.
        httpRequest(
            true, onRequest = HttpViewModelConfirmHandoverTimeClosure(workCycleId),
            onError = HttpViewModelConfirmHandoverTimeClosure2(error),
            success = HttpViewModelConfirmHandoverTimeClosure3(success)
        )
    }

    /**
     * 执行交接班
     */
    fun realHandover(
        workCycleId: String,
        success: (HandOverBean) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // Uses the same wrapping as confirmHandoverTime. Calling one of these methods does not
        // call the other.
        httpRequest(
            true, onRequest = HttpViewModelRealHandoverClosure(workCycleId),
            onError = HttpViewModelRealHandoverClosure2(error),
            success = HttpViewModelRealHandoverClosure3(success)
        )
    }

    /**
     * 获取交接班打印数据
     */
    fun handOverPrintShift(
        workCycleId: String,
        success: (JsonObject) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit,
        onOriginal: () -> Unit
    ) {
        // This is the only method that passes onOriginal, and the caller's no-argument callback
        // gets its own closure next to success and error. success receives a raw Gson JsonObject
        // rather than a typed bean, so reading the print fields is left to the caller.
        httpRequest(
            true, onRequest = HttpViewModelHandOverPrintShiftClosure(workCycleId),
            onError = HttpViewModelHandOverPrintShiftClosure2(error),
            success = HttpViewModelHandOverPrintShiftClosure3(success),
            onOriginal = HttpViewModelHandOverPrintShiftClosure4(onOriginal)
        )
    }

    /**
     * 查询班次是否需要重新计算
     */
    fun needRecalculateShift(
        workCycleId: String,
        success: (Boolean) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // The Boolean is passed on to the caller as it is. This method makes no decision from it
        // and does not call recalculatePrintShift itself.
        httpRequest(
            true, onRequest = HttpViewModelNeedRecalculateShiftClosure(workCycleId),
            onError = HttpViewModelNeedRecalculateShiftClosure2(error),
            success = HttpViewModelNeedRecalculateShiftClosure3(success)
        )
    }

    /**
     * 请求重新计算并打印交接班小票
     */
    fun recalculatePrintShift(
        workCycleId: String,
        success: () -> Unit = HttpViewModelRecalculatePrintShiftClosure
    ) {
        // Its success default is a shared closure object, and onError is fixed, so this method
        // offers callers no failure callback.
        httpRequest(
            true, onRequest = HttpViewModelRecalculatePrintShiftClosure2(workCycleId),
            onError = HttpViewModelRecalculatePrintShiftClosure3,
            success = HttpViewModelRecalculatePrintShiftClosure4(success)
        )
    }

    /**
     *  交接班打印请求，结果不回调给调用方
     */
    fun excPrintShift(workCycleId: String) {
        // Both onError and success are fixed objects built from nothing. That is why the method
        // accepts only workCycleId.
        httpRequest(
            true, onRequest = HttpViewModelExcPrintShiftClosure(workCycleId),
            onError = HttpViewModelExcPrintShiftClosure2,
            success = HttpViewModelExcPrintShiftClosure3
        )
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(
        postBean: PostOrderList,
        success: (BaseListDataPage<OrderListBean>) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // The whole PostOrderList bean goes into the request closure, so any filters and paging it
        // carries are set by the caller.
        httpRequest(
            true,
            onRequest = HttpViewModelGetOrderListClosure(postBean),
            onError = HttpViewModelGetOrderListClosure2(error),
            success = HttpViewModelGetOrderListClosure3(success)
        )
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(
        orderId: String,
        success: (OrderDetailBean) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // orderId goes to the request closure. The OrderDetailBean result type is the same one
        // getScanCouponDetail returns.
        httpRequest(
            true, onRequest = HttpViewModelGetOrderDetailClosure(orderId),
            onError = HttpViewModelGetOrderDetailClosure2(error),
            success = HttpViewModelGetOrderDetailClosure3(success)
        )
    }

    /**
     * 获取退款单详情
     */
    fun getRefundDetail(
        orderId: String,
        success: (RefundDetailBean) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // Although named orderId, the parameter is the key for a refund lookup, and the result is
        // a RefundDetailBean from the database package.
        httpRequest(
            true, onRequest = HttpViewModelGetRefundDetailClosure(orderId),
            onError = HttpViewModelGetRefundDetailClosure2(error),
            success = HttpViewModelGetRefundDetailClosure3(success)
        )
    }

    /**
     * 扫描卷，根据券码获取卷的详情
     */
    fun getScanCouponDetail(
        couponCode: String,
        success: (OrderDetailBean) -> Unit = HttpViewModelGetScanCouponDetailClosure,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit = HttpViewModelGetScanCouponDetailClosure2
    ) {
        // Both callbacks have closure-object defaults, so a caller may pass only couponCode. A
        // coupon scan yields an OrderDetailBean, the same type as an order detail.
        httpRequest(
            true, "查询券详情...",
            onRequest = HttpViewModelGetScanCouponDetailClosure3(couponCode),
            onError = HttpViewModelGetScanCouponDetailClosure4(error),
            success = HttpViewModelGetScanCouponDetailClosure5(success)
        )
    }

    /**
     * 获取首页数据汇总
     */
    fun getHomeDataSummary(
        success: (HomeDataSummary) -> Unit,
    ) {
        // The request closure takes no arguments, and onError is a fixed object, so only the
        // success callback is the caller's.
        httpRequest(
            true,
            onRequest = HttpViewModelGetHomeDataSummaryClosure(),
            onError = HttpViewModelGetHomeDataSummaryClosure2,
            success = HttpViewModelGetHomeDataSummaryClosure3(success)
        )
    }

    /**
     * 请求验证密码功能的公共方法
     */
    fun checkPosOperationPassWord(
        psw: String,
        success: () -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit = HttpViewModelCheckPosOperationPassWordClosure
    ) {
        // Uses httpRequestNull, and success takes no value. Four methods here call
        // httpRequestNull, and each of them has a no-argument success.
        httpRequestNull(
            true,
            onRequest = HttpViewModelCheckPosOperationPassWordClosure2(psw),
            onError = HttpViewModelCheckPosOperationPassWordClosure3(error),
            success = HttpViewModelCheckPosOperationPassWordClosure4(success)
        )
    }

    /**
     * 根据订单ID及订单商品ID查询已退款记录
     */
    fun findRefundBill(
        orderId: String,
        orderGoodsId: String,
        success: (List<CommonRefund>) -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // Both ids go together into one request closure. The result is a list of CommonRefund
        // records.
        httpRequest(
            true,
            onRequest = HttpViewModelFindRefundBillClosure(orderId, orderGoodsId),
            onError = HttpViewModelFindRefundBillClosure2(error),
            success = HttpViewModelFindRefundBillClosure3(success)
        )
    }

    /**
     *  调用真正的退款订单
     */
    fun realOrderRefund(
        bean: PostRefund,
        success: () -> Unit,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit
    ) {
        // The PostRefund bean is passed whole to the request closure. Like password checking, this
        // uses httpRequestNull with a no-argument success.
        httpRequestNull(
            true,
            onRequest = HttpViewModelRealOrderRefundClosure(bean),
            onError = HttpViewModelRealOrderRefundClosure2(error),
            success = HttpViewModelRealOrderRefundClosure3(success)
        )
    }

    /*
        卷码检查
     */
    fun checkMemberCoupon(
        couponCode: String,
        success: (ScanCoupon) -> Unit = {},
        error: (ExceptionHandle.MyResponseThrowable) -> Unit = HttpViewModelCheckMemberCouponClosure2
    ) {
        // Its success default is an inline empty lambda, unlike the other defaults here, which are
        // closure objects. The error default is a closure object.
        httpRequest(
            true,
            "查询券详情...",
            onRequest = HttpViewModelCheckMemberCouponClosure3(couponCode),
            onError = HttpViewModelCheckMemberCouponClosure4(error),
            success = HttpViewModelCheckMemberCouponClosure5(success)
        )
    }

    /*
       卷码核销
    */
    fun verifyCoupon(
        couponCode: String,
        success: () -> Unit = HttpViewModelVerifyCouponClosure,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit = HttpViewModelVerifyCouponClosure2
    ) {
        // Has the same shape and progress text as verifyExchangeCoupon. The two differ only in the
        // closure classes they build around couponCode.
        httpRequestNull(
            true,
            "券核销...",
            onRequest = HttpViewModelVerifyCouponClosure3(couponCode),
            onError = HttpViewModelVerifyCouponClosure4(error),
            success = HttpViewModelVerifyCouponClosure5(success)
        )
    }

    /*
        兑换券卷码核销
     */
    fun verifyExchangeCoupon(
        couponCode: String,
        success: () -> Unit = HttpViewModelVerifyExchangeCouponClosure,
        error: (ExceptionHandle.MyResponseThrowable) -> Unit = HttpViewModelVerifyExchangeCouponClosure2
    ) {
        // Works like verifyCoupon, but it uses its own request closure class for exchange coupons.
        httpRequestNull(
            true,
            "券核销...",
            onRequest = HttpViewModelVerifyExchangeCouponClosure3(couponCode),
            onError = HttpViewModelVerifyExchangeCouponClosure4(error),
            success = HttpViewModelVerifyExchangeCouponClosure5(success)
        )
    }

    /*
        打开访客模式
     */
    fun openVisitorMode(
        success: (Boolean) -> Unit = HttpViewModelOpenVisitorModeClosure
    ) {
        // The request closure takes no arguments, and onError is fixed. success receives a Boolean
        // and defaults to a shared closure object.
        httpRequest(
            true,
            "打开访客模式...",
            onRequest = HttpViewModelOpenVisitorModeClosure2(),
            onError = HttpViewModelOpenVisitorModeClosure3,
            success = HttpViewModelOpenVisitorModeClosure4(success)
        )
    }

    /*
        是否显示导出按钮
     */

    fun whetherShowExportButton(
        success: (Boolean) -> Unit = HttpViewModelWhetherShowExportButtonClosure
    ) {
        // Has the same structure as openVisitorMode, with its own progress text and closure
        // classes.
        httpRequest(
            true,
            "获取数据权限配置...",
            onRequest = HttpViewModelWhetherShowExportButtonClosure2(),
            onError = HttpViewModelWhetherShowExportButtonClosure3,
            success = HttpViewModelWhetherShowExportButtonClosure4(success)
        )
    }

    /**
     *  通过条码值查询商品信息
     */
    fun getGoodsDetailByBarCode(
        barCode: String,
        success: (GoodsDetailBean?) -> Unit = HttpViewModelGetGoodsDetailByBarCodeClosure
    ) {
        // Both the error closure and the success closure are built from the same success callback,
        // since this method has no separate error handler. The callback's parameter type,
        // GoodsDetailBean?, accepts null.
        httpRequest(
            true,
            "查询商品详情...",
            onRequest = HttpViewModelGetGoodsDetailByBarCodeClosure2(barCode),
            onError = HttpViewModelGetGoodsDetailByBarCodeClosure3(success),
            success = HttpViewModelGetGoodsDetailByBarCodeClosure4(success)
        )
    }
}
