/*
 * Builds styled text one piece at a time. append records where the new piece starts, and each
 * style call spans from that start to the current end. A style therefore applies only to the text
 * appended just before it. create hands back the builder itself, so later appends still change
 * text already returned.
 */
package gotone.eagle.pos.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * 富文本拼接：append 之后的设置作用于刚追加的一段
 */
class SpanUtils(context: Context) {
    private val builder = SpannableStringBuilder()
    /**
     * Start offset of the last appended piece; before any append it is 0, so a style then covers
     * 0..0 on the empty builder.
     */
    private var start = 0

    fun append(text: CharSequence): SpanUtils = apply {
        start = builder.length
        builder.append(text)
    }

    fun setForegroundColor(color: Int): SpanUtils = apply {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setBold(): SpanUtils = apply {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun create(): SpannableStringBuilder = builder
}
