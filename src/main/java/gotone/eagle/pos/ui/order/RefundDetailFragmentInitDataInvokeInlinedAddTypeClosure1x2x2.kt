package gotone.eagle.pos.ui.order

/** Returns the same layout for every item, whatever its position. */
class RefundDetailFragmentInitDataInvokeInlinedAddTypeClosure1x2x2(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Item and position are both ignored, so every item gets this one layout.
     */
    override fun invoke(item: Any, position: Int): Int = layout
}
