/*
 * Draws a two-state switch as a rounded track with a round thumb, and holds its checked state. The
 * value fraction runs from 0 (thumb at the left) to 1 (thumb at the right), and onDraw reads it
 * for both the thumb position and the track colour. setChecked moves fraction to the end at once
 * and calls no listener. A click, toggle() or performCheck() flips the state, starts a 200 ms
 * slide and calls the listener at once, before the thumb arrives. Detaching cancels any slide and
 * sets fraction to match the state.
 */
package gotone.eagle.pos.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * 开关按钮：点击切换开/关。
 * setChecked/isChecked 只改状态（不回调），点击或 performCheck() 切换状态并回调 OnCheckedChangeListener。
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    /** 开关状态变化监听 */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(button: SwitchButton, checked: Boolean)
    }

    private var mChecked = false
    private var listener: OnCheckedChangeListener? = null

    /** 滑块位置：0 关，1 开 */
    private var fraction = 0f
    /**
     * Kept so that each new slide, setChecked and detach can cancel the previous animator first;
     * otherwise its update listener would keep writing fraction.
     */
    private var animator: ValueAnimator? = null

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    private val colorOn = Color.parseColor("#13345F")
    private val colorOff = Color.parseColor("#DDDDDD")

    init {
        isClickable = true
        isFocusable = true
    }

    override fun isChecked(): Boolean = mChecked

    override fun setChecked(checked: Boolean) {
        // An unchanged state returns here, so a slide already heading to this state keeps running.
        if (mChecked == checked) return
        mChecked = checked
        animator?.cancel()
        fraction = if (checked) 1f else 0f
        refreshDrawableState()
        invalidate()
    }

    override fun toggle() {
        performCheck()
    }

    /** 如同用户点击：切换状态并回调监听 */
    fun performCheck() {
        // A disabled switch ignores clicks and toggle(), but setChecked still changes it.
        if (!isEnabled) return
        mChecked = !mChecked
        animateThumb(if (mChecked) 1f else 0f)
        refreshDrawableState()
        listener?.onCheckedChanged(this, mChecked)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /**
     * The state flips before super.performClick calls any OnClickListener, so that listener
     * already reads the new isChecked.
     */
    override fun performClick(): Boolean {
        performCheck()
        return super.performClick()
    }

    private fun animateThumb(target: Float) {
        animator?.cancel()
        if (!isAttachedToWindow) {
            fraction = target
            invalidate()
            return
        }
        // Because the slide starts from the current fraction, a click during a slide reverses the
        // thumb from where it is.
        animator = ValueAnimator.ofFloat(fraction, target).apply {
            duration = 200
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        fraction = if (mChecked) 1f else 0f
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 46 × 26 dp plus padding, e.g. 115 × 65 px at density 2.5; resolveSize keeps an
        // exact spec as given and caps the size at an at-most limit.
        val w = resolveSize((46 * density).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        val h = resolveSize((26 * density).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        val h = bottom - top
        val radius = h / 2f
        track.set(left, top, right, bottom)

        paint.alpha = 255
        paint.color = blend(colorOff, colorOn, fraction)
        // Setting color also sets alpha to that colour's own (opaque), so the dimming for a
        // disabled switch has to come after it.
        if (!isEnabled) paint.alpha = 120
        canvas.drawRoundRect(track, radius, radius, paint)

        val inset = 2 * density
        val thumbRadius = radius - inset
        // The centre runs from left + radius to right − radius. For a 115 × 65 px track, radius is
        // 32.5, and fraction 0.5 gives cx = 32.5 + (115 − 65) × 0.5 = 57.5.
        val cx = left + radius + (right - left - 2 * radius) * fraction
        paint.color = Color.WHITE
        if (!isEnabled) paint.alpha = 200
        canvas.drawCircle(cx, top + radius, thumbRadius, paint)
    }

    /**
     * Mixes each channel linearly, truncating toward zero, and returns an opaque colour: red 200
     * to 20 at f = 0.25 gives 200 + (−180 × 0.25) = 155.
     */
    private fun blend(from: Int, to: Int, f: Float): Int {
        val r = Color.red(from) + ((Color.red(to) - Color.red(from)) * f).toInt()
        val g = Color.green(from) + ((Color.green(to) - Color.green(from)) * f).toInt()
        val b = Color.blue(from) + ((Color.blue(to) - Color.blue(from)) * f).toInt()
        return Color.rgb(r, g, b)
    }
}
