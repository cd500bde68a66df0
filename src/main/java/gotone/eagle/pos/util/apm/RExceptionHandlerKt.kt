/*
 * Restarts the app after a crash. It schedules LoginActivity to open in a new task about 100 ms
 * later through AlarmManager, then kills all app processes through AppUtils.
 */
@file:JvmName("RExceptionHandlerKt")

package gotone.eagle.pos.util.apm

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.ui.login.LoginActivity
import gotone.eagle.pos.util.AppUtils

fun restartApp(application: Application, t: Thread, e: Throwable) {
	AppLog.e("UncaughtExceptionHandler", "restartAppProcess----------->")
	val mgr: AlarmManager =
		application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
	val restartIntent = Intent(application, LoginActivity::class.java)
	restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
	val pi = PendingIntent.getActivity(
		application,
		0,
		restartIntent,
		AppUtils.pendingIntentFlags
	)             //重启应用，得使用PendingIntent
	// The RTC alarm does not wake the device, so if the device is asleep the relaunch waits until
	// it next wakes.
	mgr.set(
		AlarmManager.RTC,
		System.currentTimeMillis() + 100,
		pi
	)
	//退出程序
	AppUtils.killAllProcess(application)
}
