/*
 * Success callback that ignores the nullable string result and only runs the success action.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelVerifyCouponClosure5(success: () -> Unit) : Function1<String?, Unit> {
    private val success = success
    override fun invoke(it: String?){
        this.success()
    }
}
