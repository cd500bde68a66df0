/*
 * Waits for the millisecond delay that time holds when invoke runs, so a change made to the
 * reference before that still applies, then fires executeChangeCall.
 */
package gotone.eagle.pos.util.ext

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SingleClickCheckDataChangeValueOnStateRestorationPolicyChangedClosure1x1(
    private val time: AtomicReference<Long?>,
    private val executeChangeCall: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(time.get()!!)
        executeChangeCall()
    }
}
