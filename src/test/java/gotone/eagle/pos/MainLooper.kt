package gotone.eagle.pos

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; work on other threads posts back to it. */
fun idleMainUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
