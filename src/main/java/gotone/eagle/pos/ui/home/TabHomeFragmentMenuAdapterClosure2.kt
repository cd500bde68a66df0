/*
 * Singleton factory that builds a new, empty TabMenuAdapter each time it is invoked.
 */
package gotone.eagle.pos.ui.home

@Suppress("unused")
internal object TabHomeFragmentMenuAdapterClosure2 : Function0<TabMenuAdapter> {
    override fun invoke(): TabMenuAdapter {
        return TabMenuAdapter()
    }
}
