/*
 * Shows a loading dialog that fills the screen and ignores taps outside it; setLoadingMsg writes
 * into its tv_msg text.
 */
package gotone.eagle.pos.base.loding

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import gotone.eagle.pos.R

@SuppressLint("SetTextI18n")
class LoadingCheckNetDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val tvMsg: TextView by lazy {
        findViewById(R.id.tv_msg)
    }

    override fun show() {
        setCanceledOnTouchOutside(false)
        // The layout is set here, so tvMsg can be looked up only after show() has run.
        setContentView(R.layout.dialog_loading_check_net)
        val params = window?.attributes
        // Both dimensions match the parent, so the window covers the whole screen.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        super.show()
    }

    fun setLoadingMsg(msg: String?) {
        tvMsg?.text = msg ?: ""
    }
}
