/*
 * Calls the fragment's refreshRequest for each non-empty string received; an empty string does
 * nothing.
 */
package gotone.eagle.pos.ui.home

@Suppress("unused")
internal class TabHomeFragmentIntTabDataClosure1x2(private val fragment: TabHomeFragment) : suspend (String) -> Unit {
    override suspend fun invoke(it: String) {
        if (it.isNotEmpty()) {
            fragment.refreshRequest()
        }
    }
}
