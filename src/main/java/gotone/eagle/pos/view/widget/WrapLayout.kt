/*
 * Places children left to right in rows and starts a new row when the next child, margins
 * included, would pass the right padding edge. onMeasure and onLayout walk the children with the
 * same wrapping test and both skip GONE children. So the rows laid out match the rows measured, as
 * long as onLayout gets a width the measured rows fit in. Each row is as tall as its tallest child
 * plus margins, and rows are verticalSpacing apart. The layout-params overrides give children
 * MarginLayoutParams, which both passes cast to.
 */
package gotone.eagle.pos.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式布局：子 View 从左到右排列，一行放不下时换到下一行（子 View 的 margin 计入间距）。
 * verticalSpacing：行与行之间的间距（px）。
 */
class WrapLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Pixels added between rows only, never above the first row or below the last; setting it
     * triggers a new layout.
     */
    var verticalSpacing = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Room for one line; no wrapping when the width is unspecified.
        val maxLine = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        var childState = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the whole parent spec with no width used, so a
            // match_parent child gets the full content width and fills a row alone.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 check keeps a child wider than maxLine on a row of its own instead
            // of wrapping it onto an empty row. E.g. with maxLine 300 and children 120, 120 and
            // 100 wide, the third makes 340 > 300 and starts row two.
            if (lineWidth > 0 && lineWidth + w > maxLine) {
                usedWidth = maxOf(usedWidth, lineWidth)
                usedHeight += lineHeight + verticalSpacing
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
            childState = combineMeasuredStates(childState, child.measuredState)
        }
        // Closes the last row with no spacing after it; with no visible children, both sizes stay
        // 0 and only padding remains.
        usedWidth = maxOf(usedWidth, lineWidth)
        usedHeight += lineHeight

        val width = maxOf(usedWidth + paddingLeft + paddingRight, suggestedMinimumWidth)
        val height = maxOf(usedHeight + paddingTop + paddingBottom, suggestedMinimumHeight)
        // The too-small flags gathered from the children are passed up, with the height flags
        // shifted into the height bits.
        setMeasuredDimension(
            resolveSizeAndState(width, widthMeasureSpec, childState),
            resolveSizeAndState(height, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The right limit is in this view's own coordinates, because children are laid out
        // relative to it.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same test as onMeasure: x > paddingLeft means the row already holds a child.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalSpacing
                lineHeight = 0
            }
            // Each child sits inside its margins at its measured size, so a child shorter than its
            // row stays at the row's top.
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }

    /**
     * Params that fail this check are converted through generateLayoutParams(LayoutParams) when a
     * child is added, so such children still pass the casts.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = when (p) {
        is MarginLayoutParams -> MarginLayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> MarginLayoutParams(p)
    }

    /**
     * Children show their pressed state at once, without the tap delay that a scrolling container
     * would use.
     */
    override fun shouldDelayChildPressedState(): Boolean = false
}
