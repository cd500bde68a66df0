/*
 * Back action that does something only when AppUtils.runDebug() is true. A back-stack count of 1,
 * taken at construction, finishes the activity; any other count pops the fragment.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.util.AppUtils

class PopBackAction(private val backStackEntryCount: Int,
                    private val fragment: MixPayFragment,
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.runDebug()) {
            if (backStackEntryCount == 1)
                fragment.requireActivity().finish()
            else
                fragment.pop()
        }
    }

}
