/*
 * Overrides the drop-down show so that a full-height popup is sized to the space under its anchor.
 */
package gotone.eagle.pos.view.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 下拉筛选弹窗：PopupWindow，高度为 MATCH_PARENT 时 showAsDropDown 只占锚点以下的屏幕
 * （Android 7.0 起 MATCH_PARENT 的弹窗会盖住整个屏幕）。
 */
class CustomPopWindow(contentView: View, width: Int, height: Int, focusable: Boolean) :
    PopupWindow(contentView, width, height, focusable) {

    /**
     * Fixed from the constructor height; a later setHeight does not change it.
     */
    private val fillBelowAnchor = height == ViewGroup.LayoutParams.MATCH_PARENT

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (fillBelowAnchor) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            val screenHeight = anchor.resources.displayMetrics.heightPixels
            // Screen height 1920, anchor bottom 400 and yoff 0 give 1520; with no room left below,
            // the height falls back to MATCH_PARENT.
            val below = screenHeight - rect.bottom - yoff
            height = if (below > 0) below else ViewGroup.LayoutParams.MATCH_PARENT
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
