package gotone.eagle.pos

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds. The looper's clock moves with the wall clock, so delayed main-thread
 * work (coroutine delays, debounces) runs when its time comes; work on other threads posts back to it.
 */
fun idleMainUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // If done already holds, this returns without running the looper at all.
    while (!done()) {
        // Past timeoutMs this throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
        Thread.sleep(5)
        // 5 ms of real time, then 5 ms of looper time, so the looper clock keeps pace with other
        // threads posting back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
    }
}
