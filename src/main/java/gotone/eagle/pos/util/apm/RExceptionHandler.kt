/*
 * Logs uncaught exceptions with the process name and then chooses between restarting the app and
 * handing the crash on. For stack traces that mention SQLite, the log also records the external
 * storage state and whether storage read and write permissions are granted.
 */
package gotone.eagle.pos.util.apm

import android.Manifest
import android.app.Application
import android.os.Environment
import android.util.Log
import com.selnovel.liblog.AppLog
import com.hjq.permissions.XXPermissions
import gotone.eagle.pos.util.AppUtils

class RExceptionHandler(
	var application: Application,
	var processToName: String? = "",
) : Thread.UncaughtExceptionHandler {
	private val tag = "RExceptionHandler"

	private val packageName = application.packageName

	/**
	 * Read when this object is built, so it keeps whichever handler was the default before this
	 * one is installed.
	 */
	private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
		Thread.getDefaultUncaughtExceptionHandler()

	override fun uncaughtException(t: Thread, ex: Throwable) {
		val stackTrace = Log.getStackTraceString(ex)
		var msg = ""
		if (stackTrace.contains("SQLite")) {
			val checkStoragePermission = XXPermissions.isGranted(
				application,
				listOf(
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE
				)
			)
			val externalStorageState = Environment.getExternalStorageState()
			msg = "Process：${processToName} 异常捕获：-->externalStorageState=$externalStorageState;checkStoragePermission=$checkStoragePermission;${stackTrace}"
		} else {
			msg = "Process：${processToName} 异常捕获：--->$stackTrace"
		}
		AppLog.e(msg)
		restartApp(t, ex)
	}

	private fun restartApp(t: Thread, e: Throwable) {
		// A restart happens only in the main process, whose name equals the package name, and only
		// when AppUtils.hasAddMain is set. In all other cases the crash goes to the earlier
		// handler, or is dropped if there was none.
		if (processToName == packageName) {
			if (AppUtils.hasAddMain) {
				restartApp(application, t, e)
			} else {
				defaultUncaughtExceptionHandler?.uncaughtException(t, e)
			}
		} else {
			defaultUncaughtExceptionHandler?.uncaughtException(t, e)
		}
	}


}
