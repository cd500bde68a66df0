/*
 * Stores or clears the remembered password according to the checkbox, reads the first-login flag,
 * and on the main thread lets NavigateAfterLogin pick the next screen.
 */
package gotone.eagle.pos.ui.login

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePassword(
    private val remember: Boolean,
    private val strPsw: String,
    private val fragment: LoginFragment
) {
    suspend operator fun invoke() {
        if (remember) {
            SPUtil.setParam(AppUtils.context, "SP_REMEMBER_PASSWORD", strPsw)
        } else {
            // An empty string overwrites any earlier password, so InitDataLoadCredentials finds
            // nothing to prefill.
            SPUtil.setParam(AppUtils.context, "SP_REMEMBER_PASSWORD", "")
        }
        
        // Defaults to true when the flag was never written.
        val isFirst = SPUtil.getParam(fragment.requireActivity(), "is_first_login", true)
        withContext(Dispatchers.Main) {
            NavigateAfterLogin(isFirst, fragment)()
        }
    }
}
