/*
 * When a payment code arrives, this submits orderPayV1 with the entered amount, or an empty string
 * if none is set, and pops the fragment on success.
 */
package gotone.eagle.pos.ui.cashier.mix

internal class MixPayBaseDetailFragmentOnViewClickOnGrantedClosure1x1(
    private val fragment: MixPayBaseDetailFragment
) : Function1<String, Unit> {
    override fun invoke(code: String) {
        fragment.mViewModel.orderPayV1(
            fragment.mixPayInput1.value ?: "",
            code,
            success = { fragment.pop() }
        )
    }
}
