/*
 * Reads cards through a terminal's RF card service as a lazily created singleton. connectNfc
 * fetches the reader and stores the callback; startRead then powers the card on, authenticates,
 * reads one block, and AES-decrypts it. Results go to the stored callback only after successful
 * authentication. stopRead powers the reader off, and destroyRead also drops the callback, so
 * connectNfc must be called again before reads can report anything.
 */
package gotone.eagle.pos.util.card

import android.app.Activity

import com.selnovel.liblog.AppLog
import com.newland.aidl.rfcard.AidlRFCard
import com.newland.aidl.rfcard.PowerOnRFResult

import gotone.eagle.pos.util.aes.AESCBCUtil
import gotone.eagle.pos.util.print.newland.DeviceService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadCardNewLand private constructor() : ReadCardEmpty() {

    companion object {
        val getInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReadCardNewLand()
        }
    }

    private val TAG = "ReadCardNewLand"

    private var readCardCallback: ((String, String) -> Unit)? = null

    private var irfCardReader: AidlRFCard? = null


    override fun connectNfc(callBack: (String, String) -> Unit) {
        // The reader is fetched only here, so calling startRead before connectNfc finds no reader
        // and ends at the null-result branch.
        irfCardReader = DeviceService.getRFCardReader()
        AppLog.v(TAG, "[链接]: connectNfc")
        readCardCallback = callBack
    }

    /**
     * 寻卡并读取卡片数据
     */
    private suspend fun checkCardP2Pro() = let {
        AppLog.d(TAG, "[寻卡]：start")
        val icModule = intArrayOf(4)
        val result: PowerOnRFResult? = try {
            // A thrown exception is logged and treated like a null result, ending the attempt
            // quietly.
            irfCardReader?.powerOn(icModule, 180)
        } catch (e: java.lang.Exception) {
            AppLog.e(TAG, "[寻卡失败]：Exception = $e")
            null
        }
        if (result == null) {
            AppLog.e(TAG, "[寻卡失败]：null")
            return@let
        }
        val cardGb = result.cardSerialNo
        if (cardGb == null) {
            AppLog.e(TAG, "[寻卡失败]：cardSerialNo=null")
        }
        // The serial number is hex-encoded and passed as the first callback argument.
        val customerNum = ByteUtil.bytes2HexStr(cardGb)
        AppLog.e(TAG, "[寻卡]：cardSerialNo=$customerNum")
        // 验证密匙
        val authKey =
            irfCardReader?.authenticate(0, cardGb, 4, ByteUtil.hexStr2Bytes(ReadM1Util.key))
        AppLog.e(TAG, "[鉴权]：$authKey")
        // authKey is null when there is no reader, so only a true result reaches the read step.
        if (authKey == true) {
            val data = irfCardReader?.readData(5)
            AppLog.e(TAG, "[读数据]：$data")
            val dataStr = ByteUtil.bytes2HexStr(data)
            AppLog.e(TAG, "[读明文数据]：$dataStr")
            // The block is hex-encoded first because decrypt takes a hex string.
            val decryptData = AESCBCUtil.decrypt(dataStr) //解密后的数据
            AppLog.e(TAG, "[数据解密]：$decryptData")
            // 在 IO 线程中回调读卡结果
            withContext(Dispatchers.IO) {
                readCardCallback?.invoke(customerNum, decryptData)
            }
        }
    }

    /**
     * 停止读卡
     */
    private fun readCardStop() {
        irfCardReader?.powerOff()
    }


    override suspend fun startRead(mActivity: Activity) {
        checkCardP2Pro()
    }

    override fun stopRead(mActivity: Activity) {
        readCardStop()

    }

    override fun destroyRead(mActivity: Activity) {
        readCardStop()
        // Clearing the callback means later reads report nothing until connectNfc is called again.
        readCardCallback = null
    }
}
