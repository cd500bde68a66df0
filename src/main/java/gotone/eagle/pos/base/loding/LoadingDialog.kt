/*
 * Shows a small centered loading box, 150 by 110 dp, that ignores taps outside it; setLoadingMsg
 * fills its tv_msg text.
 */
package gotone.eagle.pos.base.loding

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import gotone.eagle.pos.R
import gotone.eagle.pos.util.ext.getDp

@SuppressLint("SetTextI18n")
class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val tvMsg: TextView by lazy {
        findViewById(R.id.tv_msg)
    }

    override fun show() {
        setCanceledOnTouchOutside(false)
        // Content is set on each show, before tvMsg is first looked up.
        setContentView(R.layout.dialog_loading)
        val params = window?.attributes
        params?.width = 150f.getDp().toInt()
        params?.height = 110f.getDp().toInt()
        params?.gravity = Gravity.CENTER
        super.show()
    }

    fun setLoadingMsg(msg: String?) {
        // A null message clears the text.
        tvMsg?.text = msg ?: ""
    }
}
