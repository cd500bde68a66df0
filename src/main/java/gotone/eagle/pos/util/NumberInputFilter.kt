/*
 * Integer input filter. The text after the edit must parse as a Long that is not above max, or the
 * edit is dropped. Clearing the field is always allowed.
 */
package gotone.eagle.pos.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 整数输入：不超过 max
 */
class NumberInputFilter(private val max: Long) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        val value = result.toLongOrNull() ?: return ""
        return if (value > max) "" else null
    }
}
