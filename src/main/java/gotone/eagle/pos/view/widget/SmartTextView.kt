/*
 * Re-evaluates visibility after every text or compound drawable change, hiding the view when it
 * shows neither.
 */
package gotone.eagle.pos.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 自动显示和隐藏的 TextView：没有文字也没有图标时 GONE，否则 VISIBLE。
 */
class SmartTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Runs again once construction is done, after the XML text and drawables have been
        // applied.
        refreshVisibility()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        refreshVisibility()
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        refreshVisibility()
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        refreshVisibility()
    }

    // Called from the TextView constructor too, before this class's fields exist: uses only framework state.
    private fun refreshVisibility() {
        val empty = text.isNullOrEmpty() &&
                compoundDrawables.all { it == null } && compoundDrawablesRelative.all { it == null }
        val target = if (empty) GONE else VISIBLE
        // Assigns only on a change, so repeated setText calls do not set visibility again and
        // again.
        if (visibility != target) visibility = target
    }
}
