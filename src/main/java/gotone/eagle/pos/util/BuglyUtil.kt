/*
 * Writes each key and value as one AppLog info line under the tag Bugly; a null value is printed
 * as key=null.
 */
package gotone.eagle.pos.util

import android.content.Context
import com.selnovel.liblog.AppLog

/**
 * 崩溃上报的附加信息：本版本不接入 Bugly，写入日志
 */
object BuglyUtil {
    @JvmStatic
    fun putUserData(context: Context, key: String, value: String?) {
        AppLog.i("Bugly", "$key=$value")
    }
}
