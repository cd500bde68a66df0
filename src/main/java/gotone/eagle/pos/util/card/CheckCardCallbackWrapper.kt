/*
 * Default callback for card search: every event is only logged, and subclasses override the events
 * they care about. As an AIDL Stub, an instance can be passed across process boundaries as a
 * binder.
 */
package gotone.eagle.pos.util.card

import com.selnovel.liblog.AppLog
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2

/**
 * 商米寻卡回调的默认实现：只记录日志，按需重写
 */
open class CheckCardCallbackWrapper : CheckCardCallbackV2.Stub() {

    private val TAG = "CheckCardCallback"

    /**
     * 寻到非接触卡（M1 卡）
     */
    override fun findRFCard(uuid: String) {
        AppLog.d(TAG, "[寻到非接卡]：uuid:$uuid")
    }

    /**
     * 寻卡失败（含超时）
     */
    override fun onError(code: Int, message: String?) {
        AppLog.e(TAG, "[寻卡失败]：code:$code  msg:$message")
    }
}
