package gotone.eagle.pos.util.print

import android.content.ContentValues
import com.selnovel.liblog.AppLog
import com.google.gson.JsonObject
import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.database.OrderPrintRecord
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.ShiftPrintSettingBean
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.ext.doggerE
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.litepal.LitePal

open class CommonSettingViewModel : BaseViewModel() {
    val mutex = Mutex()
    internal open val TAG = "[PrintTAG] ---> "

    fun initPrintSetting() {
        launchIo(CommonSettingViewModelInitPrintSettingClosure())
        // These three blocks are launched separately, so none of them waits for another.
        launchIo {
            initHttpSetting()
        }
        launchIo {
            // One request is sent for each PrintSettingType, so adding an enum value adds a
            // request.
            PrintSettingType.values().forEach {
                requestHttpPrintSetting(it)
            }
        }
    }

    fun requestHttpPrintSetting(settingType: PrintSettingType) {
        httpRequest(false, "请求打印样式-${settingType.dec}",
            getData = CommonSettingViewModelRequestHttpPrintSettingClosure(settingType),
            onError = CommonSettingViewModelRequestHttpPrintSettingClosure2,
            onSuccess = CommonSettingViewModelRequestHttpPrintSettingClosure3(settingType)
        )
    }

    private suspend fun initHttpSetting() {
        //-------- 基础设置 --------

        //初始化收银设置配置
        httpRequest(false,
            getData = CommonSettingViewModelInitHttpSettingClosure2(),
            onError = {
                ToastUtil.showToast(it.msg())
                getPayTypeList()
            },
            onSuccess = {
                UserApp.saveCashierConfig(it)
                getPayTypeList()
            }
        )
        httpRequest(false,
            getData = CommonSettingViewModelInitHttpSettingClosure5(),
            onError = CommonSettingViewModelInitHttpSettingClosure6,
            onSuccess = CommonSettingViewModelInitHttpSettingClosure7
        )
        requestOilNzl()

        httpRequest(false,
            getData = CommonSettingViewModelInitHttpSettingClosure8(),
            onError = CommonSettingViewModelInitHttpSettingClosure9,
            onSuccess = CommonSettingViewModelInitHttpSettingClosure10
        )

        httpRequest(false,
            getData = CommonSettingViewModelInitHttpSettingClosure11(),
            onError = CommonSettingViewModelInitHttpSettingClosure12,
            onSuccess = CommonSettingViewModelInitHttpSettingClosure13
        )

        httpRequest(false,
            getData = CommonSettingViewModelInitHttpSettingClosure14(),
            onError = CommonSettingViewModelInitHttpSettingClosure15,
            onSuccess = CommonSettingViewModelInitHttpSettingClosure16
        )
        //加载油枪配置
        httpRequest(true, "加载油枪配置...",
            getData = CommonSettingViewModelInitHttpSettingClosure17(),
            onError = CommonSettingViewModelInitHttpSettingClosure18,
            onSuccess = CommonSettingViewModelInitHttpSettingClosure19
        )
        httpRequest(true, "获取数据权限配置...",
            getData = CommonSettingViewModelInitHttpSettingClosure20(),
            onError = CommonSettingViewModelInitHttpSettingClosure21,
            onSuccess = CommonSettingViewModelInitHttpSettingClosure22
        )
    }

    fun requestOilNzl() {
        httpRequest(false,
            getData = CommonSettingViewModelRequestOilNzlClosure(),
            onError = CommonSettingViewModelRequestOilNzlClosure2,
            onSuccess = CommonSettingViewModelRequestOilNzlClosure3
        )
    }

    fun getPayTypeList(
        isShowLoading: Boolean = false,
        success: (MutableList<PayTypeBean>) -> Unit = CommonSettingViewModelGetPayTypeListClosure
    ) {
        httpRequest(isShowLoading, "加载支付方式配置...",
            getData = CommonSettingViewModelGetPayTypeListClosure2(),
            onError = CommonSettingViewModelGetPayTypeListClosure3,
            onSuccess = CommonSettingViewModelGetPayTypeListClosure4(success, this)
        )
    }

    fun getPayTypeList(
        localList: MutableList<PayTypeBean>,
        netList: MutableList<PayTypeBean>
    ): MutableList<PayTypeBean> {
        // The result keeps the server order. Local entries with no name match on the server are
        // dropped, except MIX.
        val tempList = ArrayList<PayTypeBean>()
        //将本地选中打印的配置装路到
        netList.forEach {
            // Per-device settings are matched by paymentName and copied onto the server entries,
            // which are changed in place. If several local entries share a name, the first one
            // wins. Server entries with no local match get false or 0.
            it.switchPrint = localList.firstOrNull { lbean ->
                lbean.paymentName == it.paymentName
            }?.switchPrint ?: false
            it.sortNo = localList.firstOrNull { lbean ->
                lbean.paymentName == it.paymentName
            }?.sortNo ?: 0
            it.mSortNo = localList.firstOrNull { lbean ->
                lbean.paymentName == it.paymentName
            }?.mSortNo ?: 0
            it.switchConsumePay = localList.firstOrNull { lbean ->
                lbean.paymentName == it.paymentName
            }?.switchConsumePay ?: false
            tempList.add(it)
        }
        // The local MIX entry is added after all server entries, whatever netList holds.
        localList.firstOrNull { it.paymentCode == PayTypeEnum.MIX.paymentcode }?.let {
            tempList.add(it)
        }
        return tempList
    }

    /**
     * 根据打印类型打印或者播报小票
     * @param type String 打印类型
     * @param orderId String 订单id
     */
    fun getOrderDetailPrint(
        type: String,
        orderId: String,
        otherPos: Boolean = false,
        orderRefundIds: List<String> = emptyList()
    ) {
        launchIo {
            AppLog.e("$TAG 打印和播报执行[${type}]：orderId=$orderId")
            // The lock covers the whole read-check-write on OrderPrintRecord, so two triggers for
            // the same order cannot both pass the 1-second check. The Mutex belongs to this
            // instance, so calls through another instance are not covered by it.
            mutex.withLock {
                val record = LitePal.where("orderId=?", orderId).findFirst(OrderPrintRecord::class.java)
                doggerE("$TAG 限制打印：find bean = $record")
                record?.apply {
                    val intervalTime = System.currentTimeMillis() - timeSys
                    doggerE("$TAG 限制打印：find bean 时间差= $intervalTime")
                    // 同一订单1秒内重复触发则不再打印
                    if (intervalTime < 1000) {
                        doggerE("$TAG 限制打印：return 频率去重")
                        // Returning from inside withLock still releases the lock. No print request
                        // is sent for a rejected trigger.
                        return@launchIo
                    }
                    // Only an accepted print moves timeSys forward, so the 1-second window counts
                    // from the last print that went through. For example, triggers at 0 ms, 600 ms
                    // and 1100 ms print at 0 and 1100 only.
                    ContentValues().apply {
                        put("timeSys", System.currentTimeMillis())
                    }.also { c ->
                        LitePal.updateAll(OrderPrintRecord::class.java, c, "orderId = ?", orderId)
                    }
                } ?: OrderPrintRecord().apply {
                    this.orderId = orderId
                    this.timeSys = System.currentTimeMillis()
                }.also {
                    it.save()
                }
            }
            httpRequest(true, "打印小票...",
                getData = CommonSettingViewModelGetOrderDetailPrintClosure1x2(orderId, orderRefundIds),
                onError = CommonSettingViewModelGetOrderDetailPrintClosure1x3(this@CommonSettingViewModel, orderId),
                onSuccess = CommonSettingViewModelGetOrderDetailPrintClosure1x4(
                    this@CommonSettingViewModel,
                    orderId,
                    otherPos
                )
            )
        }
    }

    /**
     * 补打订单小票
     * @param orderId String 订单id
     */
    fun getOrderDetailPrintAgain(orderId: String, printCustomer: String) {
        httpRequest(true, "补打小票...",
            getData = CommonSettingViewModelGetOrderDetailPrintAgainClosure(orderId),
            onError = CommonSettingViewModelGetOrderDetailPrintAgainClosure2,
            onSuccess = { jsonObject ->
                launchIo(
                    CommonSettingViewModelGetOrderDetailPrintAgainClosure3x1(
                        jsonObject,
                        printCustomer,
                        this
                    )
                )
            }
        )
    }

    internal suspend fun parseStyle(jsonObject: JsonObject): Pair<PrintSettingType, ShiftPrintSettingBean> {
        val orderType = jsonObject["orderType"].asInt
        // Any status code above FINISH counts as a refund. A missing orderType or orderStatus
        // makes these reads throw.
        val isRefund = jsonObject["orderStatus"].asInt > OrderStatusEnum.FINISH.code
        val settingType = when {
            orderType == OrderTypeOption.OIL.typeId ->
                if (isRefund) PrintSettingType.REFUND_OIL_ORDER_TICKET_CONFIG
                else PrintSettingType.OIL_ORDER_TICKET_CONFIG

            orderType == OrderTypeOption.RECHARGE.typeId ->
                if (isRefund) PrintSettingType.REFUND_RECHARGE_VALUE_CARD
                else PrintSettingType.RECHARGE_VALUE_CARD

            orderType == OrderTypeOption.STORE.typeId ->
                if (isRefund) PrintSettingType.REFUND_STORE_ORDER
                else PrintSettingType.STORE_ORDER

            orderType == OrderTypeOption.LNG.typeId ->
                if (isRefund) PrintSettingType.REFUND_GAS_ORDER_TICKET_CONFIG
                else PrintSettingType.GAS_ORDER_TICKET_CONFIG

            // Any order type not listed above falls back to the oil ticket configs.
            isRefund -> PrintSettingType.REFUND_OIL_ORDER_TICKET_CONFIG
            else -> PrintSettingType.OIL_ORDER_TICKET_CONFIG
        }
        val bean = PrintUtil.getPrintSetting(settingType.code)
        return settingType to bean
    }

}
