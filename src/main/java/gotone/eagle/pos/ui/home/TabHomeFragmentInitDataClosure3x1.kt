/*
 * Emits the nullable flag plus a millisecond timestamp into mqttImg; a null flag yields text
 * starting "null-".
 */
package gotone.eagle.pos.ui.home

@Suppress("unused")
internal class TabHomeFragmentInitDataClosure3x1(private val fragment: TabHomeFragment, private val flag: Boolean?) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.mqttImg.emit("$flag-${System.currentTimeMillis()}")
    }
}
