/*
 * When run as a coroutine block, hands the captured channel list to the fragment's menu adapter,
 * replacing the items it shows.
 */
package gotone.eagle.pos.ui.home

import gotone.eagle.pos.database.Channel

import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
internal class TabHomeFragmentIntTabDataClosure1x1(private val fragment: TabHomeFragment, private val data: List<Channel>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.menuAdapter.submitList(data)
    }
}
