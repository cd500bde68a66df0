/*
 * Lifecycle of a card reader: connectNfc stores the callback that later gets the card identifier
 * and the card data, startRead and stopRead follow the page, readTag handles a discovered NFC tag,
 * and destroyRead clears state.
 */
package gotone.eagle.pos.util.card

import android.app.Activity
import android.nfc.Tag

interface ReadCardInterface {
    /**
     * 初始化链接
     */
    fun connectNfc(callBack: (String, String) -> Unit)


    /**
     * 开始读卡
     */
    suspend fun startRead(mActivity: Activity)

    /**
     * 停止读卡
     */
    fun stopRead(mActivity: Activity)

    /**
     * 读取标签数据
     */
    fun readTag(uuid: String?, tag: Tag)

    /**
     * 页面销毁后的一些操作判断处理
     */
    fun destroyRead(mActivity: Activity)
}
