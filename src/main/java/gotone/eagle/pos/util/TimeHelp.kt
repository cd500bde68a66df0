/*
 * Converts between epoch timestamps, seconds and text dates using the fixed patterns in the
 * companion object. Every SimpleDateFormat here is pinned to GMT+08:00, so its output does not
 * depend on the device zone. The Calendar-based helpers for next-morning and same-day timestamps
 * use the device's default zone instead. Each call builds a new formatter, so no formatter is
 * shared between threads.
 */
package gotone.eagle.pos.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TimeHelp {
    companion object {
        const val yymmdd = "yyyy-MM-dd"
        const val hhmmss = "HH:mm:ss"
        const val yymmdd_HH = "yyyy.MM.dd HH"
        const val yymmdd_HHmmss = "yyyy-MM-dd HH:mm:ss"
        @JvmStatic
        fun ms2Hms(_ms: Long): String {
            // Zero or negative input yields an empty string rather than a clock time.
            if (_ms <= 0) return ""
            val format = SimpleDateFormat(hhmmss)
            format.timeZone = TimeZone.getTimeZone("GMT+08:00")
            return format.format(_ms)
        }

        @JvmStatic
        fun ss2Hms(_ss: Long): String {
            if (_ss <= 0) return ""
            val format = SimpleDateFormat(hhmmss)
            format.timeZone = TimeZone.getTimeZone("GMT+08:00")
            // Input is in seconds; e.g. 3600 becomes 3,600,000 ms, which reads "09:00:00" at
            // GMT+08:00.
            return format.format(_ss * 1000)
        }

        @JvmStatic
        fun ms2Hms(time: String): String {
            // Parses the text as a number, throwing NumberFormatException on non-digits, then
            // scales it by 1000 as ss2Hms does.
            val _ms = time.toLong()
            if (_ms <= 0) return ""
            val format = SimpleDateFormat(hhmmss)
            format.timeZone = TimeZone.getTimeZone("GMT+08:00")
            return format.format(_ms * 1000)
        }

        /**
         * @return yyyy-MM-dd HH:mm:ss
         */
        fun ms2Yymmdd_HHmmss(_ms: Long): String {
            val date = Date(_ms)
            val sdf = SimpleDateFormat(yymmdd_HHmmss).apply { timeZone = TimeZone.getTimeZone("GMT+08:00")}
            return sdf.format(date)
        }

        /**
         * @param time yyyy-MM-dd HH:mm:ss
         */
        @Throws(ParseException::class)
        fun date2Ms(time: String): Long {
            // Throws ParseException when the text does not begin with the yyyy-MM-dd HH:mm:ss
            // layout.
            return SimpleDateFormat(yymmdd_HHmmss).apply { timeZone = TimeZone.getTimeZone("GMT+08:00")}.parse(time).time
        }

        /**
         * @param time yyyy-MM-dd
         */
        fun date_yymmdd2Ms(time: String): Long {
            return SimpleDateFormat(yymmdd).apply { timeZone = TimeZone.getTimeZone("GMT+08:00")}.parse(time).time
        }

        /**
         * 毫秒转时间 yyyy-MM-dd
         * @param _ms 毫秒
         */
        fun ms2YMD(_ms: Long): String {
            val date = Date(_ms)
            val sdf = SimpleDateFormat(yymmdd).apply { timeZone = TimeZone.getTimeZone("GMT+08:00")}
            return sdf.format(date)
        }

        /**
         * 毫秒转时间
         * @param millisecond 毫秒
         * @param targetPattern yyyy-MM-dd
         */
        fun ms2Date(millisecond: Long, targetPattern: String): String {
            if (millisecond <= 0 || targetPattern.isEmpty()) return ""
            val date = Date(millisecond)
            val sdf = SimpleDateFormat(targetPattern).apply { timeZone = TimeZone.getTimeZone("GMT+08:00")}
            return sdf.format(date)
        }

        /**
         * 时间戳转换(10位转13位)
         *
         */
        @JvmStatic
        fun timestampConvert(timestamp: Long): Long {
            // Decides by digit count: 1700000000 has ten digits and becomes 1700000000000, while a
            // 13-digit millisecond value is returned as is.
            return if (timestamp.toString().length <= 10) timestamp * 1000 else timestamp
        }

        /**
         * @description:判断当前时间是否在指定的时间段内;
         * @param now：当前时间，格式为：12:12:12
         * @param start：开始时间，格式为：12:12:12
         * @param end：结束时间，格式为：12:12:12
         * @return boolean
         */
        @Throws(ParseException::class)
        fun isEffectiveDate(now: String, start: String, end: String): Boolean {
            var nowDate =
                SimpleDateFormat(hhmmss).apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }.parse(
                    now
                )
            val startDate =
                SimpleDateFormat(hhmmss).apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }.parse(
                    start
                )
            val endDate =
                SimpleDateFormat(hhmmss).apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }.parse(
                    end
                )
            // Both bounds count as inside, so the range is inclusive at each end; all three values
            // land on the same epoch day because only a time of day is parsed.
            if (nowDate.time == startDate.time || nowDate.time == endDate.time) {
                return true
            }
            val date = Calendar.getInstance()
            date.time = nowDate
            val begin = Calendar.getInstance()
            begin.time = startDate
            val endCalendar = Calendar.getInstance()
            endCalendar.time = endDate
            // A window whose start is later than its end, such as 22:00:00 to 06:00:00, never
            // passes both tests, so only its exact bounds match.
            return date.after(begin) && date.before(endCalendar)
        }

        /**
         * 获取明天凌晨时间戳
         * @param timestamp
         */
        fun getTomorrowMorningTimestamp(timestamp: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.setTime(Date(timestamp))
            // Calendar.getInstance() uses the device default zone, so midnight here is local to
            // the device rather than GMT+08:00.
            calendar.add(Calendar.DATE, 1) //加一天
            calendar.set(Calendar.HOUR_OF_DAY, 0) //凌晨
            calendar.set(Calendar.MINUTE, 0)
            // The result is 00:00:01 on the next day; the millisecond field is not reset and
            // carries over from the input.
            calendar[Calendar.SECOND] = 1
            return calendar.timeInMillis
        }

        /**
         * 获取指定时间的 某个固定时间
         * @param timestamp 源时间
         * @param hour 小时
         * @param min 分钟
         * @param sec 秒
         */
        fun getThatDayFixedTimestamp(timestamp: Long, hour: Int, min: Int, sec: Int):Long{
            // Calendar is lenient by default, so out-of-range values roll over, e.g. hour 24 lands
            // at midnight of the following day.
            return Calendar.getInstance().apply {
                time = Date(timestamp)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, min)
                set(Calendar.SECOND, sec)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }

        /**
         * 根据year,month获取天数
         * @param year
         * @param month
         */
        fun getDayByYearAndMonth(year: Int, month: Int): Int {
            // Gregorian leap rule: 2000 is a leap year and 1900 is not, so year 1900 with month 2
            // returns 28.
            if (year.rem(4) == 0 && year.rem(100) != 0 || year.rem(400) == 0) {
                // 闰年
                if (month == 2) {
                    return 29
                } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                    return 30
                }
            } else {
                // 平年
                if (month == 2) {
                    return 28
                } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                    return 30
                }
            }
            // Every month other than 2, 4, 6, 9 and 11 reaches this line, including values outside
            // 1 to 12.
            return 31
        }

        /**
         * 获取当前时间的字符串
         */
        fun getCurrentTimeString() {
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
    }
}
