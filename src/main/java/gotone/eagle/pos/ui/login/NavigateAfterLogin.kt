/*
 * Opens the main screen, or the gun filter screen on a first login, then finishes the current
 * activity so back does not return to it.
 */
package gotone.eagle.pos.ui.login

import android.content.Intent
import gotone.eagle.pos.ui.MainActivity

class NavigateAfterLogin(private val isFirst: Any?, private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        // Only a Boolean true counts as a first login, and null or any other value goes to
        // MainActivity.
        if (isFirst != true) {
            fragment.startActivity(Intent(fragment.requireActivity(), MainActivity::class.java))
        } else {
            fragment.startActivity(Intent(fragment.requireActivity(), LoginGunFilterActivity::class.java))
        }
        fragment.requireActivity().finish()
    }
}
