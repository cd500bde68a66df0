package gotone.eagle.pos.util.ext

import gotone.eagle.pos.util.ToastUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Shows an error toast that names the given block.
 */
internal class KotlinExtLaunchIoClosure7x3x1<T>(private val block: suspend () -> T) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The toast names block by its toString; block itself is never invoked here.
        ToastUtil.showToast(" 出错了： $block  详见Log日志输出 ")
    }
}
