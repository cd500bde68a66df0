/*
 * Reads the saved phone number and remembered password from preferences, then passes both to the
 * login fragment on the main thread to fill its fields.
 */
package gotone.eagle.pos.ui.login

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitDataLoadCredentials(private val fragment: LoginFragment) {

    suspend operator fun invoke() {
        // Falls back to an empty string when nothing was saved, and toString makes the value a
        // String.
        val phoneNumber = SPUtil.getParam(AppUtils.context, "INPUT_LOGIN_PHONE", "").toString()
        val password = SPUtil.getParam(AppUtils.context, "SP_REMEMBER_PASSWORD", "").toString()
        
        // The preference reads can run off the main thread, but the fields are filled only on
        // Main.
        withContext(Dispatchers.Main) {
            fragment.fillLoginFields(phoneNumber, password)
        }
    }
}
