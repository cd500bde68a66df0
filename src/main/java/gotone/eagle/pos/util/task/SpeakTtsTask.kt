/*
 * Startup task whose run reads the CPU ABI from SystemInfo and checks it for an arm prefix,
 * skipping the check when the value is null; needWait reports false.
 */
package gotone.eagle.pos.util.task

import com.selnovel.mylib.task.Task

import gotone.eagle.pos.util.SystemInfo

/**
 * 语音播报相关
 */
class SpeakTtsTask : Task() {
    override fun run() {

        val cpuabi: String? = SystemInfo.getCPUABI()
        if (cpuabi != null) {
            if (cpuabi.startsWith("arm")) {
                // armeabi 架构的机型
            }
        }

    }

    override fun needWait(): Boolean {
        return false
    }
}
