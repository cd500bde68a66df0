/*
 * Card reader that does nothing, used when the device has no supported reader. It is open so that
 * concrete readers extend it and override only what they need.
 */
package gotone.eagle.pos.util.card

import android.app.Activity
import android.nfc.Tag

import gotone.eagle.pos.util.ToastUtil

/**
 * 当前设备不支持读卡的处理逻辑
 */
open class ReadCardEmpty : ReadCardInterface {

    override suspend fun startRead(mActivity: Activity) {
    }

    override fun stopRead(mActivity: Activity) {
    }

    override fun destroyRead(mActivity: Activity) {
    }

    override fun readTag(uuid: String?, tag: Tag) {
    }

    override fun connectNfc(callBack: (String, String) -> Unit) {
        // Connecting is the only call that reports anything, via a toast.
        ToastUtil.showToast("当前设备不支持读卡！")
    }

}
