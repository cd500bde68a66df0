/*
 * Success handler that passes the home data summary straight to the callback given at
 * construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.HomeDataSummary

internal class HttpViewModelGetHomeDataSummaryClosure3(private val success: (HomeDataSummary) -> Unit) :
    (HomeDataSummary) -> Unit {
    override fun invoke(it: HomeDataSummary) {
        success(it)
    }
}
