/*
 * Wraps the ToastUtils library. init installs the app's custom toast layout and records the
 * Application. The show methods display text, and the string overload also logs it.
 */
package gotone.eagle.pos.util

import android.app.Application
import com.selnovel.liblog.AppLog
import com.hjq.toast.ToastUtils
import gotone.eagle.pos.R
import gotone.eagle.pos.http.ExceptionHandle

class ToastUtil {
    companion object {
        private var mApplication: Application? = null
        @JvmStatic
        fun init(application: Application?) {
            ToastUtils.init(application)
            ToastUtils.setView(R.layout.view_toast)
            mApplication = application
        }

        @JvmStatic
        fun showToast(content: String?) {
            ToastUtils.show(content)
            AppLog.d("showToast", "[$content]")
        }

        @JvmStatic
        fun showToastDebug(content: String?) {
            // Shown only in non-release builds, with a debug prefix.
            if (!AppUtils.runRelease()) showToast("[Debug才弹出]：$content")
        }

        @JvmStatic
        fun showToast(apiException: ExceptionHandle.MyResponseThrowable) {
            // mApplication serves only as the initialized flag; the string overloads skip this
            // check.
            if (mApplication == null) throw RuntimeException("Must be initialized mApplication first")
            ToastUtils.show(apiException.msg())
        }
    }
}
