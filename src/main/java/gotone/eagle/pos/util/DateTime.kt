/*
 * Formats the current time and checks coupon start times in the Chinese locale. compareCoupon
 * returns true only if the parsed start lies after now.
 */
package gotone.eagle.pos.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTime {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * 当前时间
     */
    @JvmStatic
    fun getTimeString(): String = SimpleDateFormat(PATTERN, Locale.CHINA).format(Date())

    /**
     * 优惠券是否未到开始时间
     */
    @JvmStatic
    fun compareCoupon(beginDate: String?): Boolean {
        if (beginDate.isNullOrEmpty()) return false
        // Strings longer than ten characters are read with the time part; a ten-character date
        // uses the date-only pattern. Empty or unparseable input gives false.
        val format = if (beginDate.length > 10) PATTERN else "yyyy-MM-dd"
        val begin = runCatching { SimpleDateFormat(format, Locale.CHINA).parse(beginDate) }.getOrNull() ?: return false
        return begin.after(Date())
    }
}
