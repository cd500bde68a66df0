/*
 * Draws a row of circles, one per label, joined by horizontal lines, with each label centred under
 * its circle. The fields steps, currentStep, done and lineProgress hold the state. setSteps, go
 * and done change that state and call invalidate, and onDraw repaints from it on every pass. A
 * forward go can start a ValueAnimator that moves lineProgress from 0 to 1, so only the line into
 * the new step grows. onMeasure takes the width from the parent and asks for a height of one
 * circle, the label gap and one line of label text.
 */
package gotone.eagle.pos.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * 步骤条：一排带序号的圆圈，圆圈间连线，下方为步骤名。
 * 已完成的步骤与当前步骤高亮，go(step, animate) 前往某一步，done(true) 表示全部完成。
 */
class StepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds its own copy of the labels: setSteps clears this list and adds the new ones, so the
     * caller's list is not kept.
     */
    private val steps = ArrayList<String>()
    /**
     * Always in 0..stepCount-1, or 0 when there are no steps. The bounds check in go and the clamp
     * in setSteps keep it there.
     */
    private var currentStep = 0
    /**
     * When true, onDraw ignores currentStep for styling: every line is full, every circle is
     * reached and shows a check mark, and no label gets the current-step colour. currentStep
     * itself is kept, so done(false) brings back the earlier look.
     */
    private var done = false

    /** 通往当前步骤的连线的绘制进度（0..1），用于动画 */
    private var lineProgress = 1f
    /**
     * Kept so that the next go can cancel a line animation still running before it changes
     * lineProgress again.
     */
    private var animator: ValueAnimator? = null

    val stepCount: Int
        get() = steps.size

    /**
     * All sizes scale by density. At density 2, for example, the radius is 24 px, the label gap 12
     * px and the line stroke 4 px.
     */
    private val density = resources.displayMetrics.density
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private val radius = 12 * density
    private val textGap = 6 * density
    /**
     * Used for reached circles, the filled part of reached lines and the current step's label.
     */
    private val colorDone = Color.parseColor("#13345F")
    /**
     * Used for circles, lines and labels of steps not yet reached.
     */
    private val colorTodo = Color.parseColor("#CCCCCC")
    private val colorText = Color.parseColor("#222222")

    /**
     * Its colour is set again for each circle in onDraw.
     */
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = this@StepView.textSize
        color = Color.WHITE
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = this@StepView.textSize
    }

    fun setSteps(steps: List<String>) {
        this.steps.clear()
        this.steps.addAll(steps)
        // Pulls the current step back into the new range. For example, step 4 with a new list of 3
        // becomes 2. With an empty list, maxOf turns the upper bound -1 into 0, so coerceIn gets
        // the range 0..0 and does not throw on an empty range.
        currentStep = currentStep.coerceIn(0, maxOf(0, stepCount - 1))
        requestLayout()
        invalidate()
    }

    fun go(step: Int, animate: Boolean) {
        // Out-of-range steps are ignored without an error, and that includes every call while the
        // list is empty.
        if (step < 0 || step >= stepCount) return
        // Must be worked out before currentStep is overwritten on the next line.
        val forward = step > currentStep
        currentStep = step
        // Stops the old animation before lineProgress is set again, so its update listener no
        // longer writes over the new value.
        animator?.cancel()
        // Animates only forward moves on an attached view. A backward move, or any move while
        // detached, shows the line full at once.
        if (animate && forward && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                addUpdateListener {
                    // onDraw uses this value only for the line that ends at currentStep, and only
                    // while done is false.
                    lineProgress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            lineProgress = 1f
        }
        invalidate()
    }

    fun done(isDone: Boolean) {
        done = isDone
        invalidate()
    }

    /**
     * Height = vertical padding + 2 * radius + gap + label text height. For example, at density 2
     * with no padding that is 48 + 12 + the text height. The sum is rounded up, and resolveSize
     * then applies the parent's EXACTLY or AT_MOST limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = labelPaint.fontMetrics
        val wanted = paddingTop + paddingBottom + 2 * radius + textGap + (fm.descent - fm.ascent)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(Math.ceil(wanted.toDouble()).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = stepCount
        if (count == 0) return
        // Each step gets an equal cell of the inner width, with its centre in the middle of the
        // cell. For example, width 300, no padding and 3 steps give cells of 100 and centres at
        // 50, 150 and 250.
        val cell = (width - paddingLeft - paddingRight) / count.toFloat()
        val cy = paddingTop + radius
        val centers = FloatArray(count) { paddingLeft + cell * (it + 0.5f) }

        // Lines between the circles.
        for (i in 0 until count - 1) {
            // A line runs from the right edge of circle i to the left edge of circle i+1.
            val startX = centers[i] + radius
            val endX = centers[i + 1] - radius
            // Skips the line when the cells are too narrow for a gap, that is when cell <= 2 *
            // radius.
            if (endX <= startX) continue
            val reached = done || i + 1 <= currentStep
            // The full grey line is drawn first, so a partly filled line shows grey beyond its
            // filled part.
            linePaint.color = colorTodo
            canvas.drawLine(startX, cy, endX, cy, linePaint)
            if (reached) {
                val progress = if (!done && i + 1 == currentStep) lineProgress else 1f
                linePaint.color = colorDone
                canvas.drawLine(startX, cy, startX + (endX - startX) * progress, cy, linePaint)
            }
        }

        // Circles with numbers, labels below.
        val numberBaseline = cy - (numberPaint.descent() + numberPaint.ascent()) / 2f
        // ascent is negative, so subtracting it moves the baseline down by the text's ascent. The
        // top of the label then sits textGap below the bottom of the circle.
        val labelBaseline = cy + radius + textGap - labelPaint.ascent()
        for (i in 0 until count) {
            val reached = done || i <= currentStep
            circlePaint.color = if (reached) colorDone else colorTodo
            canvas.drawCircle(centers[i], cy, radius, circlePaint)
            // Steps before the current one, or all steps when done, show a check mark. The current
            // step and later ones show their 1-based number.
            val mark = if (done || i < currentStep) "✓" else (i + 1).toString()
            canvas.drawText(mark, centers[i], numberBaseline, numberPaint)
            // The current step's label is highlighted unless done. Other reached labels use the
            // text colour, and unreached labels use the grey.
            labelPaint.color = if (i == currentStep && !done) colorDone else if (reached) colorText else colorTodo
            canvas.drawText(steps[i], centers[i], labelBaseline, labelPaint)
        }
    }
}
