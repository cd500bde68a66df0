/*
 * Singleton factory that returns a new OrderHomeListAdapter each time it is invoked.
 */
package gotone.eagle.pos.ui.home

@Suppress("unused")
internal object TabHomeFragmentOrderAdapterClosure2 : Function0<OrderHomeListAdapter> {
    override fun invoke(): OrderHomeListAdapter {
        return OrderHomeListAdapter()
    }
}
