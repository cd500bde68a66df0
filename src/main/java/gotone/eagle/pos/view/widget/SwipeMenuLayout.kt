/*
 * The row measures its first child as content and sizes itself from it alone; later children are
 * measured at their own width and the row's height, and their widths add up to menuWidth. Layout
 * puts them side by side, and scrollX, kept between 0 and menuWidth, slides the menus into view. A
 * horizontal drag is taken from the children in onInterceptTouchEvent and followed in
 * onTouchEvent; on release the row settles open or closed through smoothScrollTo.
 */
package gotone.eagle.pos.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 侧滑菜单行：第一个子 View 是内容（占满宽度），其后的子 View 是菜单，排在内容右侧；
 * 向左滑动露出菜单，松手时超过菜单一半宽度则展开，否则收起；展开时点内容区收起。
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var contentWidth = 0
        var contentHeight = 0
        var childState = 0
        // Reset on every measure, since it is summed again from the menu children below.
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (i == 0) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                val lp = child.layoutParams as MarginLayoutParams
                contentWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                contentHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
                childState = child.measuredState
            }
        }
        // Only the content decides the row's size; the menus never widen or heighten it.
        val width = resolveSizeAndState(
            maxOf(contentWidth + paddingLeft + paddingRight, suggestedMinimumWidth), widthMeasureSpec, childState
        )
        val height = resolveSizeAndState(
            maxOf(contentHeight + paddingTop + paddingBottom, suggestedMinimumHeight), heightMeasureSpec,
            childState shl MEASURED_HEIGHT_STATE_SHIFT
        )
        setMeasuredDimension(width, height)

        // Menus: their own width, the row's height.
        val menuHeight = (height and MEASURED_SIZE_MASK) - paddingTop - paddingBottom
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            // An UNSPECIFIED parent spec lets a WRAP_CONTENT menu take its natural width, while a
            // fixed width stays exact.
            val ws = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width)
            val hs = MeasureSpec.makeMeasureSpec(maxOf(0, menuHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
            child.measure(ws, hs)
            menuWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val left = x + lp.leftMargin
            val top = paddingTop + lp.topMargin
            // The content fills the row; the menus follow it to the right, off screen until swiped in.
            val childWidth = if (i == 0) r - l - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin
            else child.measuredWidth
            child.layout(left, top, left + childWidth, top + child.measuredHeight)
            x = left + childWidth + lp.rightMargin
        }
        // If the menus shrank, scrollX is pulled back so no empty space shows past them.
        if (scrollX > menuWidth) scrollTo(menuWidth, 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any settling animation, so the finger takes over from where
                // the row is.
                animator?.cancel()
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Takes the gesture only when there are menus and the move is past the slop and
                // more horizontal than vertical; requestDisallowInterceptTouchEvent keeps a
                // scrolling parent from taking it back.
                if (menuWidth > 0 && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    dragging = true
                    lastX = ev.x
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap on the content of an open row closes it instead of clicking.
                if (scrollX > 0 && ev.x + scrollX < width - paddingRight) {
                    smoothScrollTo(0)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // When the row itself took the down event, no intercept starts the drag, so it
                // starts here; only the slop is checked, not the vertical distance.
                if (!dragging && abs(ev.x - downX) > touchSlop && menuWidth > 0) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // Moving the finger left opens the row further: scrollX 50, lastX 300 and ev.x
                    // 280 give 70, clamped to 0..menuWidth.
                    val target = (scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth)
                    scrollTo(target, 0)
                }
                lastX = ev.x
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tapOnContent = !dragging && ev.x + scrollX < width - paddingRight
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // With menuWidth 300, letting go at scrollX 160 opens the row fully and at 140
                // closes it; a release on the content without a drag always closes.
                smoothScrollTo(if (!tapOnContent && scrollX > menuWidth / 2) menuWidth else 0)
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun smoothScrollTo(target: Int) {
        animator?.cancel()
        // When detached or already at the target, jumps there without animating.
        if (!isAttachedToWindow || scrollX == target) {
            scrollTo(target, 0)
            return
        }
        animator = ValueAnimator.ofInt(scrollX, target).apply {
            duration = 200
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Rows are recycled: come back closed.
        animator?.cancel()
        scrollTo(0, 0)
        super.onDetachedFromWindow()
    }

    /**
     * Measure and layout cast every child's params to MarginLayoutParams, so only those are
     * accepted and any others are converted.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = when (p) {
        is MarginLayoutParams -> MarginLayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> MarginLayoutParams(p)
    }

    override fun shouldDelayChildPressedState(): Boolean = false
}
