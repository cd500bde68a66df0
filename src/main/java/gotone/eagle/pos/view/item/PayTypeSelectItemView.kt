/*
 * Binds one payment-method row with a print toggle. setData shows paymentName, sets the switch
 * from printOpen, and attaches a listener that writes toggles back into the bean and then calls
 * the caller's callback.
 */
package gotone.eagle.pos.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import gotone.eagle.pos.R
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.view.widget.SwitchButton

class PayTypeSelectItemView @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.item_pay_type_switch, this, true)
    }
    private var item = PayTypeBean()

    private val name: TextView by lazy {
        findViewById<TextView>(R.id.tv_pay_type_name)
    }
    private val switchButton: SwitchButton by lazy {
        findViewById<SwitchButton>(R.id.switch_pay)
    }


    fun setData(data: PayTypeBean, onCheckedChanged : ()->Unit) {
        item = data
        name.text = data.paymentName
        switchButton.setChecked(data.printOpen)
        // A new listener replaces the earlier one on each call, so toggles reach only the most
        // recently bound bean.
        switchButton.setOnCheckedChangeListener(object: SwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
                // The switch is set from printOpen, but toggles are written to switchPrint on the
                // caller's own object.
                data.switchPrint = checked
                onCheckedChanged.invoke()
            }

        })
    }
}
