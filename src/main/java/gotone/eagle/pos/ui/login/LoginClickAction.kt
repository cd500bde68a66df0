/*
 * Handles a login press: one password value opens the set-password screen, and any other saves the
 * password in an IO coroutine that then navigates.
 */
package gotone.eagle.pos.ui.login

import gotone.eagle.pos.ui.setting.psw.SetForgetPswFragment
import gotone.eagle.pos.util.ext.launchIo

class LoginClickAction(
    private val strPsw: String,
    private val fragment: LoginFragment
) : () -> Unit {

    override fun invoke() {
        // This password opens the set-password screen instead of continuing the login
        if (strPsw == "hqt123456") {
            fragment.start(SetForgetPswFragment.newInstance(true))
            return
        }
        
        // The checkbox is read here, before the IO launch, so the coroutine never reads the view.
        val remember = fragment.binding.checkTv.isChecked
        fragment.launchIo { 
            SavePassword(remember, strPsw, fragment)() 
        }
    }
}
