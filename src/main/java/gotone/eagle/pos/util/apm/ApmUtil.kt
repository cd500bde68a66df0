/*
 * Runs periodic sampling of this process's memory through one lazily created shared instance.
 * startMonitorMemoryTask starts a Timer that calls getMemoryInfo and getFmInfo once at once and
 * then every ten seconds, on the timer's own background thread. Both methods catch every
 * Throwable, so a failed sample never stops later runs.
 */
package gotone.eagle.pos.util.apm

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import gotone.eagle.pos.util.AppUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask

class ApmUtil {

	companion object {

		private var apmInstance: ApmUtil? = null

		fun getInstance(): ApmUtil {
			if (null == apmInstance) {
				synchronized(ApmUtil::class) {
					if (null == apmInstance) {
						apmInstance = ApmUtil()
					}
				}
			}
			return apmInstance!!
		}
	}

	@Volatile
	private var timer: Timer? = null

	fun startMonitorMemoryTask() {
		try {
			// Cancelling the previous timer first means repeated calls leave only one sampling
			// schedule active.
			timer?.cancel()
			timer = Timer()
			timer!!.schedule(object : TimerTask() {
				override fun run() {
					getMemoryInfo()
					getFmInfo()
				}
			}, 0L, 10 * 1000L)
		} catch (e: Throwable) {
		}
	}

	private fun getFmInfo() {
		try {
			val file = File("/proc/self/fd")
		} catch (e: Throwable) {
			Log.e("TAG", e.message ?: "")
		}
	}

	private fun getMemoryInfo() {
		try {
			val activityManger = AppUtils.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
			val memRefInfos = activityManger.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))
			if (memRefInfos.isNotEmpty()) {
				// total PSS of this process in MB
				val totalPssMb = memRefInfos[0].totalPss / 1024
			}

		} catch (e: Throwable) {
		}
	}

}
