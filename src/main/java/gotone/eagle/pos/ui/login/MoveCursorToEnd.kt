/*
 * Puts the caret after the last character of textView3, e.g. selection 5 for a five-character
 * text.
 */
package gotone.eagle.pos.ui.login

class MoveCursorToEnd(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        fragment.binding.textView3.setSelection(fragment.binding.textView3.text.length)
    }
}
