/*
 * Holds a begin date and an end date, with one shared set of year, month and day wheels.
 * editingBegin says which end the wheels write to, and every wheel change or field tap writes the
 * wheel date into that end and redraws both fields. The day wheel's upper bound is recomputed from
 * the chosen year and month before a date is read, so stored dates are real calendar days, with a
 * year from ten years ago up to the current year. confirm orders the two ends before reporting
 * them, and reset clears both.
 */
package gotone.eagle.pos.view.datepicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView
import java.util.Calendar
import java.util.Locale

/**
 * 日期区间选择弹窗（从底部弹出）：点“开始时间”或“结束时间”选中要设的一端，用年/月/日滚轮选日期；
 * “确定”回调 onClick(开始, 结束)（yyyy-MM-dd 00:00:00 / yyyy-MM-dd 23:59:59，未选的一端为 null），
 * 两端都选了才关闭；“重置”清空两端，回调 onReset() 并关闭。
 */
class DateSelectPopwindow(private val context: Context) : PopupWindow(context) {

    interface OnTimeListener {
        fun onClick(begin: String?, end: String?)
        fun onReset()
    }

    /**
     * Ordered by year, then month, then day, which the > comparison in confirm relies on.
     */
    private class Day(val year: Int, val month: Int, val day: Int) : Comparable<Day> {
        override fun compareTo(other: Day): Int =
            compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

        /**
         * The fixed locale keeps ASCII digits and zero padding; for example, 2024, 3, 5 gives
         * 2024-03-05.
         */
        val text: String get() = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day)
    }

    private var listener: OnTimeListener? = null
    private var begin: Day? = null
    private var end: Day? = null
    /**
     * Starts on the begin field, and reset returns to it.
     */
    private var editingBegin = true

    private val density = context.resources.displayMetrics.density
    private val colorActive = Color.parseColor("#13345F")
    private val colorText = Color.parseColor("#222222")
    private val colorHint = Color.parseColor("#999999")

    private val tvBegin = fieldView()
    private val tvEnd = fieldView()
    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)

    init {
        val today = Calendar.getInstance()
        val thisYear = today.get(Calendar.YEAR)
        // The year wheel spans from ten years back through the current year.
        yearPicker.minValue = thisYear - 10
        yearPicker.maxValue = thisYear
        yearPicker.value = thisYear
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.value = today.get(Calendar.MONTH) + 1
        dayPicker.minValue = 1
        // The day range is fixed for this month before the day is set, since NumberPicker clamps
        // any value above maxValue.
        updateDayRange()
        dayPicker.value = today.get(Calendar.DAY_OF_MONTH)
        listOf(yearPicker, monthPicker, dayPicker).forEach { picker ->
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // Registered after the initial values are set, and NumberPicker does not report
            // programmatic value changes, so only user scrolling reaches onPickerChanged.
            picker.setOnValueChangedListener { _, _, _ -> onPickerChanged() }
        }

        tvBegin.setOnClickListener { selectField(true) }
        tvEnd.setOnClickListener { selectField(false) }

        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(tvBegin, LinearLayout.LayoutParams(0, dp(40), 1f))
            addView(TextView(context).apply {
                text = "至"
                setTextColor(colorText)
                gravity = Gravity.CENTER
            }, LinearLayout.LayoutParams(dp(36), ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(tvEnd, LinearLayout.LayoutParams(0, dp(40), 1f))
        }

        val pickers = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(yearPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(monthPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(dayPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }

        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(buttonView("重置", colorText, Color.parseColor("#F2F2F2")) { reset() },
                LinearLayout.LayoutParams(0, dp(44), 1f).apply { rightMargin = dp(8) })
            addView(buttonView("确定", Color.WHITE, colorActive) { confirm() },
                LinearLayout.LayoutParams(0, dp(44), 1f).apply { leftMargin = dp(8) })
        }

        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(dp(16), dp(12), dp(16), dp(16))
            addView(TextView(context).apply {
                text = "选择时间"
                setTextColor(colorText)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                gravity = Gravity.CENTER
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)))
            addView(fields, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(pickers, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(12)
            })
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the wheels receive input and lets back dismiss the popup; together
        // with the background drawable, a touch outside dismisses it too.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        refreshFields()
    }

    fun setOnTimeListener(listener: OnTimeListener?) {
        this.listener = listener
    }

    /** 选中要设的一端，并把滚轮当前的日期设给它 */
    private fun selectField(isBegin: Boolean) {
        editingBegin = isBegin
        // An end that already has a date moves the wheels to it without changing it. An empty end
        // takes the wheel date at once, so tapping the end field with nothing set fills it with
        // the date currently shown.
        val day = if (isBegin) begin else end
        if (day != null) {
            yearPicker.value = day.year
            monthPicker.value = day.month
            updateDayRange()
            dayPicker.value = day.day
        } else {
            setEditing(pickedDay())
        }
        refreshFields()
    }

    private fun onPickerChanged() {
        // Must run before pickedDay. Moving from March 31 to February 2023 lowers the day bound to
        // 28, the picker clamps 31 to 28, and the stored date becomes 2023-02-28.
        updateDayRange()
        setEditing(pickedDay())
        refreshFields()
    }

    private fun setEditing(day: Day) {
        if (editingBegin) begin = day else end = day
    }

    private fun pickedDay() = Day(yearPicker.value, monthPicker.value, dayPicker.value)

    private fun updateDayRange() {
        val cal = Calendar.getInstance()
        cal.clear()
        // Calendar months are zero-based, hence the minus one; clear() drops the current time, so
        // only the year, the month and day 1 are set.
        cal.set(yearPicker.value, monthPicker.value - 1, 1)
        // getActualMaximum accounts for leap years; for example, it gives 29 for February 2024.
        dayPicker.maxValue = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun confirm() {
        var b = begin
        var e = end
        // Only the local copies swap. A begin of 2024-05-10 and an end of 2024-05-01 are reported
        // as 2024-05-01 00:00:00 and 2024-05-10 23:59:59, while the fields keep what the user
        // picked.
        if (b != null && e != null && b > e) {
            val t = b
            b = e
            e = t
        }
        listener?.onClick(b?.let { "${it.text} 00:00:00" }, e?.let { "${it.text} 23:59:59" })
        // With only one end set, the listener still gets that end plus a null, but the popup stays
        // open; with neither set, both values are null.
        if (b != null && e != null) dismiss()
    }

    private fun reset() {
        begin = null
        end = null
        // The listener is told after the fields are cleared, and the popup closes even if the
        // listener is null.
        editingBegin = true
        refreshFields()
        listener?.onReset()
        dismiss()
    }

    private fun refreshFields() {
        tvBegin.text = begin?.text ?: "开始时间"
        tvEnd.text = end?.text ?: "结束时间"
        tvBegin.setTextColor(if (begin == null) colorHint else colorText)
        tvEnd.setTextColor(if (end == null) colorHint else colorText)
        // The end being edited gets the highlighted border.
        tvBegin.background = fieldBackground(editingBegin)
        tvEnd.background = fieldBackground(!editingBegin)
    }

    private fun fieldBackground(active: Boolean) = android.graphics.drawable.GradientDrawable().apply {
        cornerRadius = 4 * density
        setColor(Color.WHITE)
        // The stroke is at least 1px: density 1.5 gives 1, and density 3 gives 3.
        setStroke(maxOf(1, density.toInt()), if (active) colorActive else Color.parseColor("#DDDDDD"))
    }

    private fun fieldView() = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    private fun buttonView(label: String, textColor: Int, bgColor: Int, click: () -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        background = android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = 4 * density
            setColor(bgColor)
        }
        setOnClickListener { click() }
    }

    /**
     * Adds 0.5 to round rather than truncate; for example, dp(12) at density 1.33 gives 16 instead
     * of 15.
     */
    private fun dp(value: Int) = (value * density + 0.5f).toInt()
}
