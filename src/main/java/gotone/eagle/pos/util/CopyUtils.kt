/*
 * Puts the text on the system clipboard as plain text labelled "text", with null copied as an
 * empty string, and then shows a "copied" toast.
 */
package gotone.eagle.pos.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyUtils {
    /**
     * 复制到剪贴板
     */
    @JvmStatic
    fun copy(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        ToastUtil.showToast("已复制")
    }
}
