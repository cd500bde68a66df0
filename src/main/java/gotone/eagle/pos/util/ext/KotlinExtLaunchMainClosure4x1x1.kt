/*
 * Adapts a no-argument suspend block into a suspend function that takes a CoroutineScope.
 */
package gotone.eagle.pos.util.ext

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given block.
 */
internal class KotlinExtLaunchMainClosure4x1x1(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused, and any exception from block reaches the caller.
        block()
    }
}
