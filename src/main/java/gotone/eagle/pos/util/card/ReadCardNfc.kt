/*
 * Reads cards through Android's built-in NFC stack as a lazily created singleton. startRead turns
 * on foreground dispatch for NfcA tags, aimed at the calling activity. readTag then takes a
 * discovered Tag, authenticates sector 1 with the shared key, and reads it. It always reports the
 * uuid and data, possibly empty, to the callback. readTag ignores tags until connectNfc has run
 * once. stopRead and destroyRead turn dispatch off, and destroyRead also drops the callback.
 */
package gotone.eagle.pos.util.card

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.NfcA

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil

class ReadCardNfc private constructor() : ReadCardEmpty() {

    companion object {
        val getInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReadCardNfc()
        }
    }

    private val TAG = "ReadCardNfc"

    private val mNfcAdapter by lazy {
        NfcAdapter.getDefaultAdapter(AppUtils.getContext())
    }
    /**
     * Set only by connectNfc and left set by destroyRead, so the gate in readTag stays open after
     * the first connection.
     */
    private var hasConnectNfc = false
    private var readCardCallback: ((String, String) -> Unit)? = null

    override fun connectNfc(callBack: (String, String) -> Unit) {
        hasConnectNfc = true
        readCardCallback = callBack
    }

    /**
     * NFC 已开启时启用前台分发
     */
    private fun checkCard(mActivity: Activity) {
        try {
            // When NFC is switched off nothing is enabled and no message is shown; exceptions are
            // only printed.
            if (mNfcAdapter.isEnabled) {
                // SINGLE_TOP makes the tag intent go to the existing activity instance instead of
                // starting a new one.
                val intent = Intent(mActivity, mActivity.javaClass)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val pendingIntent =
                    PendingIntent.getActivity(
                        mActivity,
                        0,
                        intent,
                        AppUtils.pendingIntentFlags
                    )

                mNfcAdapter.enableForegroundDispatch(
                    mActivity,
                    pendingIntent,
                    null, // 接收哪些intent,null表示 全部接受
                    arrayOf(
                        arrayOf(NfcA::class.java.name)
                    )  // 指定Tag类型，null表示全部
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun readTag(uuid: String?, tag: Tag) {
        if (!hasConnectNfc) {
            AppLog.d("还未开始连接NFC")
            return
        }
        val reader = MCReader.get(tag)
        if (reader != null) {
            try {
                // A failed connect closes the reader and shows a toast only when it is not
                // connected. Execution still continues, and the authenticate call below then runs
                // inside the try.
                reader.connect()
            } catch (e: Exception) {
                if (!reader.isConnected) {
                    reader.close()
                    ToastUtil.showToast("卡片已经断开链接")
                }
            }
        }

        var data = ""
        try {
            // Authentication failure or a null reader leaves data as an empty string.
            if (reader != null && reader.authenticate(
                    1, ByteUtil.hexStr2Bytes(
                        ReadM1Util.key
                    ), false
                )
            ) {
                reader.readSectorAllBlock(1, ByteUtil.hexStr2Bytes(ReadM1Util.key), false)
                data = reader.readBlockDataWithoutAuthNew(
                    uuid
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "读取新卡:\t数据:$e")
        }

        // Reached on every path past the gate, so the callback fires even on failure, with "" for
        // a null uuid or for unread data.
        readCardCallback?.invoke(uuid ?: "", data)
    }

    /**
     * 停止读卡
     */
    private fun readCardStop(mActivity: Activity) {
        try {
            if (mNfcAdapter.isEnabled) {
                // Dispatch is disabled only while the adapter is enabled, avoiding the call when
                // NFC is off.
                mNfcAdapter.disableForegroundDispatch(mActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun startRead(mActivity: Activity) {
        checkCard(mActivity)
    }

    override fun stopRead(mActivity: Activity) {
        readCardStop(mActivity)
    }

    override fun destroyRead(mActivity: Activity) {
        readCardStop(mActivity)
        // After this, readTag still runs once a tag arrives, but reports nothing because the
        // callback is null.
        readCardCallback = null
    }
}
