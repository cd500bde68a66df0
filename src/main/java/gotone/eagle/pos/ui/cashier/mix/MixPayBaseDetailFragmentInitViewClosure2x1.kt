/*
 * Handles a loaded discount list by capping the amount field at the first entry's payAmount, which
 * is kept in fragment.maxInput.
 */
package gotone.eagle.pos.ui.cashier.mix

import android.text.InputFilter
import gotone.eagle.pos.database.DiscountListBean
import gotone.eagle.pos.util.DoubleInputFilter
import gotone.eagle.pos.util.PriceUtils

internal class MixPayBaseDetailFragmentInitViewClosure2x1(
    private val fragment: MixPayBaseDetailFragment
) : Function1<List<DiscountListBean>, Unit> {
    override fun invoke(list: List<DiscountListBean>) {
        fragment.maxInput = list.firstOrNull()?.payAmount.toString()
        // The cap goes to DoubleInputFilter as a double, and LengthFilter also limits the field to
        // 10 characters.
        fragment.binding.tvInputMoney.filters = arrayOf(
            DoubleInputFilter(PriceUtils.getDoubleValue(fragment.maxInput)),
            InputFilter.LengthFilter(10)
        )
        // When compareValue1 returns true for the new cap and the current input, the typed amount
        // is cleared.
        if (PriceUtils.compareValue1(fragment.maxInput, fragment.mixPayInput1.value)) {
            fragment.binding.tvInputMoney.setText("")
        }
    }
}
