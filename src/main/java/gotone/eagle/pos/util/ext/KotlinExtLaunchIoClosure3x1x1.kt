package gotone.eagle.pos.util.ext

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given block and returns its result.
 */
internal class KotlinExtLaunchIoClosure3x1x1<T>(private val block: suspend () -> T) : suspend (CoroutineScope) -> T {
    /**
     * The scope is unused; block runs in the caller's coroutine, and its exceptions propagate.
     */
    override suspend fun invoke(scope: CoroutineScope): T {
        return block()
    }
}
