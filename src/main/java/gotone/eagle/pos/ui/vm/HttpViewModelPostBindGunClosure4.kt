/*
 * Success callback that ignores the returned string and only runs the given success action.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelPostBindGunClosure4(success: () -> Unit) : Function1<String, Unit> {
    private val success = success
    override fun invoke(it: String){
        success()
    }
}
