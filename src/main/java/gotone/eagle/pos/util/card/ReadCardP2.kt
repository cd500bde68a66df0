/*
 * Reads a card number from a MIFARE card through the Sunmi pay SDK as a lazily created singleton.
 * Construction connects to the SDK, and the card reader handle is stored only once the connect
 * callback fires; until then every reader call silently does nothing. connectNfc must be called
 * before startRead so that the callback is set. startRead runs a 60-second card search, and a
 * found card is authenticated, read, decrypted and passed to that callback. stopRead cancels the
 * search and powers the card off.
 */
package gotone.eagle.pos.util.card

import android.app.Activity
import android.os.RemoteException

import com.selnovel.liblog.AppLog
import com.sunmi.pay.hardware.aidl.AidlConstants
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.aes.AESCBCUtil

import sunmi.paylib.SunmiPayKernel

import kotlin.LazyThreadSafetyMode

class ReadCardP2 private constructor() : ReadCardEmpty() {

    private val TAG = "ReadCardP2"

    /**
     * 调用SUNMI SDK
     */
    private val mSMPayKernel by lazy {
        SunmiPayKernel.getInstance()
    }

    /**
     * 非接触模块接口对象。
     */
    private var mReadCardOptV2: ReadCardOptV2? = null
    /**
     * 读卡回调
     */
    private var readCardCallback: ((uuId: String, cardNo: String) -> Unit)? = null

    companion object {
        /**
         * SYNCHRONIZED lazy init means one instance, so the pay SDK is initialised once per
         * process.
         */
        val getInstance: ReadCardP2 by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            ReadCardP2()
        }
    }

    init {
        // The reader handle arrives asynchronously, so a search started right after first access
        // may find it still null.
        mSMPayKernel.initPaySDK(AppUtils.getContext(), object :
            SunmiPayKernel.ConnectCallback {
            override fun onConnectPaySDK() {
                AppLog.e(TAG, "[链接商米服务]: Success onConnectPaySDK")
                mReadCardOptV2 = mSMPayKernel.mReadCardOptV2
            }

            override fun onDisconnectPaySDK() {
                AppLog.e(TAG, "[链接商米服务]: error onDisconnectPaySDK")
            }
        })
    }

    override fun connectNfc(callBack: (uuId: String, cardNo: String) -> Unit) {
        AppLog.v(TAG, "[链接]: connectNfc")
        // Only the most recently registered callback receives results.
        this.readCardCallback = callBack
    }

    /**
     * 搜寻附近M1卡。等待时间 ：60s
     */
    fun checkCardP2Pro() {
        // With no connected reader, no search starts and no error is reported.
        mReadCardOptV2?.let {
            it.checkCard(
                AidlConstants.CardType.MIFARE.value,
                object : CheckCardCallbackWrapper() {
                    override fun findRFCard(uuid: String) {
                        super.findRFCard(uuid)
                        // The returned card number is discarded here; results reach the caller
                        // only through readCardCallback.
                        readCardNo(uuid)
                    }

                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        AppLog.e(TAG, "[寻卡失败]：code:${code}  msg:${message}")
                        //重新寻卡
                        if (code == -30005) {
                            checkCardP2Pro()
                        }
                    }
                },
                60
            )
        }
    }

    private fun authCardP2Pro(keyType: Int, block: Int, keyData: ByteArray): Boolean {
        var isSuccess = false
        try {
            val keyHex: String = ByteUtil.bytes2HexStr(keyData)
            // A null result from a missing reader counts as failure just like a nonzero status.
            val ret = mReadCardOptV2?.mifareAuth(keyType, block, keyData)
            if (ret != null && ret == 0) {
                isSuccess = true
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
            AppLog.e(TAG, "[鉴权失败]：e:${e.message}")
        }
        return isSuccess
    }

    private fun readBlockM1p2Pro(block: Int, blockData: ByteArray): Int {
        var ret: Int = -1
        try {
            // This yields -1 when the reader is absent or the call throws, which makes the copyOf
            // in readCardNo fail.
            ret = mReadCardOptV2?.mifareReadBlock(block, blockData) ?: -1
        } catch (e: RemoteException) {
            e.printStackTrace()
            AppLog.e(TAG, "[读取块数据失败]：e:${e.message}")
        }
        return ret
    }

    /**
     * 需要自行根据业务规则扇区、块数、密钥A或B以及M1卡和业务的数据加密扩展操作
     */
    fun readCardNo(uuid: String): String {
        try {
            val keyA: ByteArray = ByteUtil.hexStr2Bytes(ReadM1Util.key)
            // Key type 0 with the key A bytes authenticates block 4 before block 5 is read.
            val cardNumberKeyA = authCardP2Pro(0, 4, keyA)
            if (cardNumberKeyA) {
                val data = ByteArray(128)
                // 返回值为读取到的字节数，负数时 copyOf 抛异常，按读卡失败处理
                val ret = readBlockM1p2Pro(5, data)
                // The bytes actually read are hex-encoded and then AES-CBC decrypted to get the
                // card number.
                val tr: String = AESCBCUtil.decrypt(ByteUtil.bytes2HexStr(data.copyOf(ret)))
                readCardCallback?.invoke(uuid, tr)
                return tr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Failed authentication and any exception both land here, so the callback still fires,
        // with an empty card number.
        readCardCallback?.invoke(uuid, "")
        return ""
    }

    /**
     * 结束刷卡
     */
    private fun readCardStop() {
        mReadCardOptV2?.cancelCheckCard()
        mReadCardOptV2?.cardOff(AidlConstants.CardType.MIFARE.value)
    }

    /**
     * 注销SUNMI支付SDK环境
     */
    private fun sunMiDestroy() {
        mSMPayKernel.destroyPaySDK()
    }

    override suspend fun startRead(mActivity: Activity) {
        checkCardP2Pro()
    }

    override fun stopRead(mActivity: Activity) {
        readCardStop()
    }

    override fun destroyRead(mActivity: Activity) {
        readCardStop()
        // Clearing the callback stops any late search result from reaching a destroyed caller.
        readCardCallback = null
    }
}
