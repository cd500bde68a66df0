/*
 * Saves the entered phone number under the key that InitDataLoadCredentials reads back to prefill
 * the form.
 */
package gotone.eagle.pos.ui.login

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil

class SavePhoneNumber(private val strName: String) {
    suspend operator fun invoke() {
        SPUtil.setParam(AppUtils.context, "INPUT_LOGIN_PHONE", strName)
    }
}
