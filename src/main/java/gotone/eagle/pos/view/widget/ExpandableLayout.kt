/*
 * The layout keeps a fraction from 0 to 1, and onMeasure scales its normal measured height by it,
 * so animating that fraction grows or shrinks the view. toggle() flips isExpanded at once and then
 * either snaps or animates the fraction toward the new target.
 */
package gotone.eagle.pos.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

/**
 * 可展开/收起的布局，默认收起；toggle() 在两者之间切换（高度动画）。
 * 完全收起时为 GONE。
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 目标状态：是否展开 */
    var isExpanded = false
        private set

    /** 当前展开比例：0 收起，1 展开 */
    private var expansion = 0f
    private var animator: ValueAnimator? = null

    init {
        visibility = GONE
    }

    @JvmOverloads
    fun toggle(animate: Boolean = true) {
        // Toggling mid-animation cancels the old animator and starts the new one from the current
        // fraction, so the motion reverses smoothly.
        isExpanded = !isExpanded
        animator?.cancel()
        val target = if (isExpanded) 1f else 0f
        if (!animate || !isAttachedToWindow) {
            setExpansion(target)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                // A cancelled animator still gets onAnimationEnd, so this flag keeps a cancelled
                // run from snapping to its stale target.
                private var canceled = false
                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) setExpansion(target)
                }
            })
            start()
        }
    }

    private fun setExpansion(value: Float) {
        expansion = value
        // While expanding from 0 the view is already VISIBLE, so the first frames can be measured.
        visibility = if (value == 0f && !isExpanded) GONE else VISIBLE
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        setExpansion(if (isExpanded) 1f else 0f)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (expansion < 1f) {
            // A child measuring 200px at fraction 0.5 gives a height of 100px.
            setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
        }
    }
}
