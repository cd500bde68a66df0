/*
 * Builds the text as it would be after the edit. Returning null keeps the edit, and returning ""
 * drops it.
 */
package gotone.eagle.pos.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入：不超过 max，最多两位小数
 */
class DoubleInputFilter(max: Number) : InputFilter {
    private val max = max.toDouble()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        // For example, after 12.3, typing 4 gives 12.34, which is kept. Typing 5 next gives
        // 12.345, which fails the regex and is dropped. A lone "." counts as 0.
        if (!Regex("\\d*(\\.\\d{0,2})?").matches(result)) return ""
        val value = if (result == ".") 0.0 else result.toDouble()
        return if (value > max) "" else null
    }
}
