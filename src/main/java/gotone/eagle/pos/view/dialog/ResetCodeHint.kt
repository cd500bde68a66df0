/*
 * Sets the code button hint of CheckSmsCodeVipDialog to its retry text.
 */
package gotone.eagle.pos.view.dialog

internal fun CheckSmsCodeVipDialog.resetCodeHint() {
    binding.btnCode.hint = "重新获取"
}
