/*
 * Returns the stored layout id; the item and position play no part.
 */
package gotone.eagle.pos.ui.order.detail

class OrderDetailFragmentInitViewInvokeInlinedAddTypeClosure1x2x9(private val layout: Int) : (Any, Int) -> Int? {
    override fun invoke(p1: Any, p2: Int) = layout
}
