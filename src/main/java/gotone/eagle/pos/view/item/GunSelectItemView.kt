/*
 * Shows one shelf entry as a clickable tile. Assigning data stores the BindGuns, writes its
 * shelfNo followed by a fixed suffix, and picks the text color and background from its state. Two
 * of the colors come from lazily resolved fields, and white is looked up on each assignment.
 */
package gotone.eagle.pos.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import gotone.eagle.pos.R
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.bean.BindGuns

class GunSelectItemView @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.item_login_gun_filter, this, true)
        // An empty listener still marks the view clickable, so touches on the tile are consumed
        // here.
        setOnClickListener { }
    }

    /**
     * Looked up on first use, which comes after init has inflated the layout into this view.
     */
    private val shelfText by lazy {
        findViewById<TextView>(R.id.adapter_tv)
    }

    /**
     * Placeholder that the getter returns until data is first assigned; it is never styled.
     */
    private var item = BindGuns("1", "1", 1)

    /**
     * Each color is resolved once per view, through the application context rather than this
     * view's context.
     */
    val c3 by lazy {
        ContextCompat.getColor(AppUtils.context, R.color.text_222222)
    }
    val cc by lazy {
        ContextCompat.getColor(AppUtils.context, R.color.color_ffcccccc)
    }
    val c1 by lazy {
        ContextCompat.getColor(AppUtils.context, R.color.bg_13345F)
    }

    var data: BindGuns
        get() = item
        set(value) {
            item = value

            shelfText.text = "${item.shelfNo}号"
            // A state matching none of the three constants leaves the previous color and
            // background in place.
            when (item.state) {
                BindGuns.canSelect -> {
                    shelfText.setTextColor(c3)
                    shelfText.setBackgroundResource(R.drawable.shape_3dp_333333)
                }
                BindGuns.unUsefull -> {
                    shelfText.setTextColor(cc)
                    shelfText.setBackgroundResource(R.drawable.shape_3dp_cccccc)
                }
                BindGuns.hasSelect -> {
                    shelfText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    shelfText.setBackgroundResource(R.drawable.shape_3dp_13345f)
                }

            }


        }
}
