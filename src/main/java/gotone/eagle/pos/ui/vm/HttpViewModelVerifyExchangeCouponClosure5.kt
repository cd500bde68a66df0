/*
 * Success callback that discards the String result and runs the stored no-argument handler.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelVerifyExchangeCouponClosure5(
    private val success: () -> Unit
) : (String) -> Unit {
    override fun invoke(s: String) = success.invoke()
}
