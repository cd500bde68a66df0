/*
 * Money arithmetic and formatting helpers, exposed as static functions on a companion object. Most
 * helpers build BigDecimal values from each number's decimal text and return a zero-like default
 * instead of throwing when parsing or arithmetic fails. Several helpers convert integer amounts in
 * hundredths into two-decimal text, and textToLong goes the other way. The full formatPrice
 * overload writes its options into one shared DecimalFormat, so any option passed as null keeps
 * the value left by the previous call. parseFenToYuan and the String overload of longToUnitText
 * let parse errors escape to the caller.
 */
package gotone.eagle.pos.util

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

class PriceUtils{

    companion object {

        /**
         * Shared by every call of the full formatPrice overload, which changes it in place;
         * nothing resets it between calls.
         */
        private val formater = DecimalFormat()


        @JvmStatic
        fun add(a: Double, b: Double): Double {
            return try {
                BigDecimal(a.toString()).add(BigDecimal(b.toString())).toDouble()
            } catch (e: Exception) {
                0.0
            }
        }

        /**
         * Null or empty operands count as "0.0", and unparseable text returns "0.0". The result
         * scale is the larger operand scale: "1.5" + "2.25" gives "3.75", and "1" + null gives
         * "1.0".
         */
        @JvmStatic
        fun addDoubleString(s: String?, double2: String?): String {
            return try {
                val s1 = if (s.isNullOrEmpty()) {
                    "0.0"
                } else {
                    s
                }
                val s2 = if (double2.isNullOrEmpty()) {
                    "0.0"
                } else {
                    double2
                }
                BigDecimal(s1).add(BigDecimal(s2)).toString()
            } catch (e: Exception) {
                "0.0"
            }

        }

        /**
         * Returns true when str1 <= str2. Null or unparseable text counts as 0.0, so null and
         * "abc" compare equal.
         */
        @JvmStatic
        fun compareValue(str1: String?, str2: String?): Boolean {
            return try {
                val a = str1?.toDoubleOrNull() ?: 0.0
                val b = str2?.toDoubleOrNull() ?: 0.0
                a <= b
            } catch (e: Exception) {
                false
            }
        }

        /**
         * This is the strict form of compareValue: it returns true only when str1 < str2.
         */
        @JvmStatic
        fun compareValue1(str1: String?, str2: String?): Boolean {
            return try {
                val a = str1?.toDoubleOrNull() ?: 0.0
                val b = str2?.toDoubleOrNull() ?: 0.0
                a < b
            } catch (e: Exception) {
                false
            }
        }

        /**
         * divide has no scale here, so a non-terminating quotient such as 1/3 throws
         * ArithmeticException, as does a zero divisor; both cases return 0.0.
         */
        @JvmStatic
        fun divide(a: Double, b: Double): Double {
            return try {
                BigDecimal(a.toString()).divide(BigDecimal(b.toString())).toDouble()
            } catch (e: Exception) {
                0.0
            }
        }

        /**
         * The quotient is truncated toward zero at two places: "10"/"3" gives "3.33" and "-10"/"3"
         * gives "-3.33". Empty input returns "0.00", but a zero divisor or bad text returns "0.0".
         */
        @JvmStatic
        fun divide(s: String?, double2: String?): String {
            if (s.isNullOrEmpty()) {
                return "0.00"
            }
            if (double2.isNullOrEmpty()) {
                return "0.00"
            }
            return try {
                BigDecimal(s).divide(BigDecimal(double2), 2, RoundingMode.DOWN).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "0.0"
            }
        }


        /**
         * Dividing by 100 always terminates, so divide(Double) does not fail here. For example,
         * 1234.0 becomes 12.34 and is formatted as "12.34" with HALF_UP rounding, exactly two
         * decimals and no grouping. The integer-digit limits stay at whatever the shared formatter
         * last had.
         */
        @JvmStatic
        fun formatDivide100(d: Double?): String {
            return formatPrice(
                divide(d ?: 0.0, 100.0),
                RoundingMode.HALF_UP,
                2,
                2,
                null,
                null,
                false,
                false
            )
        }

        /**
         * A null Long becomes a null Double, which the Double overload treats as 0.
         */
        @JvmStatic
        fun formatDivide100(longNum: Long?):String{
            return formatDivide100(longNum?.toDouble())
        }

        /**
         * @param price            double,需要转换格式的数
         * @param roundingMode     RoundingMode
         * @param minFraction      Int?最少的小数位
         * @param maxFraction      Int?最多的小数位
         * @param minIntDigits     Int?小数点前最少的数
         * @param maxIntDigits     Int?小数点前最多的数
         * @param isSymbol         Boolean是否给个人民币符号
         * @param isGroupingUsed   Boolean是否插入分隔符 如222222会转成222，222
         * @return String 转换后的数
         */
        @JvmStatic
        fun formatPrice(
            price: Double,
            roundingMode: RoundingMode?,
            minFraction: Int?,
            maxFraction: Int?,
            minIntDigits: Int?,
            maxIntDigits: Int?,
            isSymbol: Boolean,
            isGroupingUsed: Boolean
        ): String {
            // Setting the maximum after the minimum matters: DecimalFormat lowers the minimum when
            // a new maximum is below it. Likewise, setting the minimum integer digits last raises
            // the maximum if needed.
            minFraction?.let {
                formater.minimumFractionDigits = it
            }
            maxFraction?.let {
                formater.maximumFractionDigits = it
            }
            maxIntDigits?.let {
                formater.maximumIntegerDigits = it
            }
            minIntDigits?.let {
                formater.minimumIntegerDigits = it
            }
            formater.groupingSize = 3
            formater.isGroupingUsed = isGroupingUsed
            // A null mode falls back to UP, away from zero, so 1.001 with two max fraction digits
            // becomes 1.01.
            formater.roundingMode = roundingMode ?: RoundingMode.UP
            var finalValue = formater.format(price)
            if (isSymbol) {
                // The currency symbol comes from the China locale and is placed before the number
                // with no space.
                finalValue = Currency.getInstance(Locale.CHINA).getSymbol(Locale.CHINA) + finalValue
            }
            return finalValue
        }

        /**
         * Formats with two decimals using DecimalFormat's default HALF_EVEN rounding, then drops a
         * ".00" ending: "12.5" gives "12.50" and "12" gives "12". Null or unparseable text gives
         * "0".
         */
        @JvmStatic
        fun formatPrice(price: String?): String {
            return try {
                val iPrice: Double = price?.toDoubleOrNull() ?: 0.0
                val df = DecimalFormat("######0.00")
                var newPrice = df.format(iPrice)
                if (newPrice.endsWith(".00")) {
                    newPrice = newPrice.substring(0, newPrice.length - 3)
                }
                newPrice
            } catch (e: Exception) {
                "0"
            }
        }

        /**
         * Always returns two decimals with HALF_EVEN rounding, for example 3.0 gives "3.00".
         */
        @JvmStatic
        fun get2Num(d: Double): String {
            return try {
                val df = DecimalFormat("######0.00")
                df.format(d)
            } catch (e: Exception) {
                "0.00"
            }
        }


        /**
         * 返回金额，如果金额为空则为0
         **/
        @JvmStatic
        fun getDoubleValue(str: String?): Double {
            if (str.isNullOrEmpty()) {
                return 0.0
            }
            return str.toDoubleOrNull() ?: 0.0
        }

        /**
         * Compares the parsed values and returns the smaller one as Double text, so "5" and "3"
         * give "3.0". On a tie the result comes from s2.
         */
        @JvmStatic
        fun getMinValue(s1: String?, s2: String?): String {
            return try {
                val a = s1?.toDoubleOrNull() ?: 0.0
                val b = s2?.toDoubleOrNull() ?: 0.0
                if (a < b) {
                    a.toString()
                } else {
                    b.toString()
                }
            } catch (e: Exception) {
                "0.0"
            }
        }


        /**
         * The literal 4 is the legacy int code for ROUND_HALF_UP. For example, 1.0 and 3.0 give
         * 100.0 / 3.0, which is "33.33". A zero s2 throws and returns "0".
         */
        @JvmStatic
        fun getPercent(s1: Double, s2: Double): String {
            return try {
                BigDecimal(s1.toString()).multiply(BigDecimal("100")).divide(
                    (BigDecimal(s2.toString())),
                    2,
                    4
                ).toString()
            } catch (e: Exception) {
                "0"
            }
        }

        /**
         * Multiplies as a plain Double, not with BigDecimal, then formats with two decimals: "2.5"
         * × 3 gives "7.50".
         */
        @JvmStatic
        fun getTotalPrice(price: String?, num: Int): String {
            return try {
                val unitPrice = price?.toDoubleOrNull() ?: 0.0
                val total = unitPrice * num
                get2Num(total)
            } catch (e: Exception) {
                "0.00"
            }
        }


        /**
         * abs(Long.MIN_VALUE) stays negative, so that one input is formatted through the negative
         * branch.
         */
        @JvmStatic
        fun longToAbsText(l: Long): String {
            return longToText(abs(l))
        }

        /**
         * textIsNum accepts decimals such as "1.5", but toLongOrNull rejects them, so they still
         * return "0.00".
         */
        @JvmStatic
        fun longToText(text: String): String {
            return if (!textIsNum(text)) {
                "0.00"
            } else longToText(text.toLongOrNull() ?: return "0.00")
        }

        /**
         * Inserts a point two digits from the right, padding with zeros so there are always two
         * decimals: 12345 gives "123.45", 12 gives "0.12", 5 gives "0.05". Negative values insert
         * after the sign: -123 gives "-1.23", -12 gives "-0.12", -5 gives "-0.05".
         */
        @JvmStatic
        fun longToText(l: Long): String {
            if (l == 0L) {
                return "0.00"
            }
            val builder = StringBuilder(java.lang.Long.toString(l))
            return if (l > 0) {
                if (builder.length >= 3) {
                    builder.insert(builder.length - 2, ".").toString()
                } else if (builder.length == 1) {
                    builder.insert(0, "0.0").toString()
                } else {
                    builder.insert(0, "0.").toString()
                }
            } else {
                if (builder.length >= 4) {
                    builder.insert(builder.length - 2, ".").toString()
                } else if (builder.length == 3) {
                    builder.insert(1, "0.").toString()
                } else {
                    builder.insert(1, "0.0").toString()
                }
            }
        }

        /**
         * toLong is not guarded, so text that is not an integer throws NumberFormatException.
         */
        @JvmStatic
        fun longToUnitText(long: String): String {
            return if (TextUtils.isEmpty(long)) {
                "0.00元"
            } else longToUnitText(long.toLong())
        }

        /**
         * Uses the same point insertion as longToText and then appends the 元 suffix, so 5 gives
         * "0.05元".
         */
        @JvmStatic
        fun longToUnitText(l: Long): String {
            if (l == 0L) {
                return "0.00元"
            }
            val builder = StringBuilder(java.lang.Long.toString(l))
            if (l > 0) {
                if (builder.length >= 3) {
                    builder.insert(builder.length - 2, ".")
                } else if (builder.length == 1) {
                    builder.insert(0, "0.0")
                } else {
                    builder.insert(0, "0.")
                }
                builder.append("元")
            } else {
                if (builder.length >= 4) {
                    builder.insert(builder.length - 2, ".")
                } else if (builder.length == 3) {
                    builder.insert(1, "0.")
                } else {
                    builder.insert(1, "0.0")
                }
                builder.append("元")
            }
            return builder.toString()
        }

        /**
         * Scaling the decimal text avoids binary rounding error: 19.99 gives exactly 1999.0.
         */
        @JvmStatic
        fun multiply100Precise(d: Double): Double {
            return try {
                BigDecimal(d.toString()).multiply(BigDecimal(100)).toDouble()
            } catch (e: Exception) {
                0.0
            }
        }


        /**
         * toInt drops any fraction left after scaling, so "12.345" gives 1234. Values that do not
         * fit in an Int are narrowed to the low bits rather than rejected.
         */
        fun multiply100PreciseToInt(numStr: String): Int {
            return try {
                BigDecimal(numStr).multiply(BigDecimal(100)).toInt()
            } catch (e: Exception) {
                0
            }
        }

        /**
         * 乘十
         */
        fun multiply10PreciseToInt(numStr: String): Int {
            return try {
                BigDecimal(numStr).multiply(BigDecimal(10)).toInt()
            } catch (e: Exception) {
                0
            }
        }

        /**
         * A null factor counts as 0.0, so the product is then 0.0.
         */
        fun multiply(value1: Double?,value2:Double?):Double{
            return try {
                val a1 = value1 ?: 0.0
                val b1 = value2 ?: 0.0
                val c1 = (BigDecimal(a1.toString())).multiply(BigDecimal(b1.toString()))
                val d: Double = c1.toDouble()
                d
            } catch (e: Exception) {
                0.0
            }
        }

        /**
         * Unparseable input throws IllegalArgumentException instead of returning a default. The
         * amount is rounded to two places and then passed through Double.toString, which trims
         * zeros: "1250" gives "12.5" and "100" gives "1.0".
         */
        fun parseFenToYuan(input: String): String {
            val fen = input.toDoubleOrNull() ?: throw IllegalArgumentException("Invalid input: $input")
            val yuan = fen / 100
            val formatted = String.format("%.2f", yuan)
            return formatted.toDouble().toString()
        }

        /**
         * Null counts as "0", but empty or bad text throws and returns "0.0". The scale follows
         * the operands: "5" - "1.25" gives "3.75".
         */
        @JvmStatic
        fun subtract(s: String?, double2: String?): String {
            return try {
                val s1 = s ?: "0"
                val s2 = double2 ?: "0"
                BigDecimal(s1).subtract(BigDecimal(s2)).toString()
            } catch (e: Exception) {
                "0.0"
            }

        }

        /**
         * Clamps at zero: "3" - "5" gives "0.0" and "5" - "3" gives "2.0", a Double string.
         */
        @JvmStatic
        fun subtractBalance(s: String?, double2: String?): String {
            return try {
                val s1 = s ?: "0"
                val s2 = double2 ?: "0"
                val endValue = BigDecimal(s1).subtract(BigDecimal(s2)).toDouble()
                if (endValue > 0.0) {
                    endValue.toString()
                } else {
                    "0.0"
                }
            } catch (e: Exception) {
                "0.0"
            }
        }

        /**
         * Same as subtract but returns a Double, with 0.0 on failure.
         */
        @JvmStatic
        fun subtractDouble(s: String?, double2: String?): Double {
            return try {
                val s1 = s ?: "0"
                val s2 = double2 ?: "0"
                BigDecimal(s1).subtract(BigDecimal(s2)).toDouble()
            } catch (e: Exception) {
                0.0
            }
        }

        /**
         * Requires an optional leading minus, at least one digit and, if there is a point, digits
         * after it. So "1.", ".5" and "+1" are all rejected.
         */
        @JvmStatic
        fun textIsNum(text: String?): Boolean {
            return if (text.isNullOrEmpty()) {
                false
            } else Pattern.compile("^[-]?\\d+(\\.\\d+)?\$").matcher(text).matches()
        }


        /**
         * Scales by 100 through multiply100Precise, then toLong truncates toward zero: "12.34"
         * gives 1234 and "0.129" gives 12. Unparseable text gives 0.
         */
        @JvmStatic
        fun textToLong(text: String): Long {
            return (multiply100Precise(text.toDoubleOrNull() ?: 0.0)).toLong()
        }


    }


}
