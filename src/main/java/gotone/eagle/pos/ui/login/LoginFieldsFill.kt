/*
 * Refills the login form from saved values, ticking remember only when a saved password is
 * non-empty.
 */
package gotone.eagle.pos.ui.login

/**
 * 回显上次登录账号、密码。
 */
fun LoginFragment.fillLoginFields(spPhone: String?, rememberPsw: String?) {
    binding.textView3.setText(spPhone ?: "")
    binding.textView3.setSelection(binding.textView3.text.length)
    binding.checkTv.isChecked = !rememberPsw.isNullOrEmpty()
    binding.textView7.setText(rememberPsw)
}
