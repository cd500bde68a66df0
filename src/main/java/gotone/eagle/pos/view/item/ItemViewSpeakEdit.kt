/*
 * Renders one payment-type label whose style shows availability. Assigning data stores the
 * CommonData, shows payTypeName, and switches background and text color by canUse.
 */
package gotone.eagle.pos.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import gotone.eagle.pos.R
import gotone.eagle.pos.util.bean.CommonData

class ItemViewSpeakEdit @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.item_speak_edit, this, true)
    }

    private var item = CommonData()

    private val name: TextView by lazy {
        findViewById<TextView>(R.id.tv_name)
    }


    var data: CommonData
        get() = item
        set(value) {
            item = value

            name.text = value.payTypeName
            // canUse true gives the filled background with white text. False gives the outlined
            // background with text_13345F text, so both calls must test the same flag.
            name.setBackgroundResource(if (!value.canUse) R.drawable.shape_5radius_1stroke_13345f
            else R.drawable.shape_5dp_13345f)
            name.setTextColor(ContextCompat.getColor(context, if (value.canUse) R.color.white
            else R.color.text_13345F))


        }
}
