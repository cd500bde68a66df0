/*
 * Restores the saved server base URL into the shared Url.baseUrl, then moves the cursor of the
 * login field to its end on the main thread.
 */
package gotone.eagle.pos.ui.login

import gotone.eagle.pos.http.Url
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBaseUrl(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        // With nothing stored under BASEURL, urlList[0] is used, so urlList must hold at least one
        // entry.
        Url.baseUrl = SPUtil.getParam(AppUtils.context, "BASEURL", Url.urlList[0]).toString()
        withContext(Dispatchers.Main) {
            MoveCursorToEnd(fragment)()
        }
    }
}
