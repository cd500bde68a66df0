/*
 * Handles a failed home order request by rolling back the page counter only for load-more, showing
 * the error text, and then passing false to the no-more-data callback.
 */
package gotone.eagle.pos.ui.home

import gotone.eagle.pos.http.ExceptionHandle

@Suppress("unused")
internal class TabHomeFragmentRefreshOrLoadMoreClosure3(
    private val isLoadMore: Boolean,
    private val fragment: TabHomeFragment,
    private val noMoreDataCallBack: (Boolean) -> Unit
) : Function1<ExceptionHandle.MyResponseThrowable, Unit> {

    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        if (isLoadMore){
            // For example, pageNo 3 becomes 2; a failed plain refresh leaves pageNo unchanged.
            fragment.pageNo--  //错误情况，页码减一
        }
        fragment.setErrorText(it.msg())
        noMoreDataCallBack(false)
    }

}
