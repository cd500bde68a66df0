/*
 * Shows a failed-login alert whose description is the error's message, attached to the fragment's
 * parent fragment manager.
 */
package gotone.eagle.pos.ui.login

import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.http.ExceptionHandle

class LoginErrorHandler(private val fragment: LoginFragment) : (ExceptionHandle.MyResponseThrowable) -> Unit {

    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        val errorDialog = CommonAlertDialog.newInstance(
            title = "登录失败",
            desc = it.msg(),
            confirm = "确定"
        )
        // The tag lets the dialog be looked up again through that fragment manager.
        errorDialog.show(fragment.parentFragmentManager, "CommonAlertDialog")
    }
}
