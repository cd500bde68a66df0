/*
 * Collects a six-digit password twice through an on-screen keypad that stands in for the system
 * keyboard. Each key writes into whichever of the two fields has focus. Confirm first moves focus
 * to an empty later field, and only after that checks that both entries match and are six
 * characters long. A match hands the password to the callback, and anything else shows a toast.
 * Eye icons switch each field between hidden and plain text.
 */
package gotone.eagle.pos.view.dialog

import android.app.Activity
import android.content.res.Resources
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import gotone.eagle.pos.R
import gotone.eagle.pos.util.ToastUtil

class ChangePswVipDialog {
    class Builder(activity: Activity,private val clickCall : (String)->Unit  = {}) : BaseDialog.Builder<Builder>(activity){
        private val et1: EditText? by lazy { findViewById(R.id.et_psw_1) }
        private val et2: EditText? by lazy { findViewById(R.id.et_psw_2) }
        private val keyView: View? by lazy { findViewById(R.id.key_view) }

        private val eye1: ImageView? by lazy { findViewById(R.id.textView8) }
        private val eye2: ImageView? by lazy { findViewById(R.id.textView9) }

        init {
            setContentView(R.layout.dialog_change_psw)

            // This must follow setContentView. Each !! throws if the layout lacks that view.
            initCustomKeyboardClickEventList(keyView!!,et1!!,et2!!)

            seeIcon(eye1,et1)
            seeIcon(eye2,et2)
        }
        private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
            for (e in et) {
                // Turning off the soft input keeps the system keyboard hidden while the fields
                // still take focus and a cursor. Focusing the first field gives keypad input a
                // target.
                e.showSoftInputOnFocus = false
            }
            et.firstOrNull()?.requestFocus()
            val views: Array<TextView?> = arrayOfNulls<TextView>(10)
            // A key inserts its own label at the focused field's cursor. With no field focused,
            // the tap does nothing.
            val onClickListener = View.OnClickListener { view ->
                if (view != null) {
                    val text = (view as TextView).text.toString()
                    val focusEt = et.firstOrNull { it.isFocused }
                    focusEt?.text?.insert(focusEt.selectionEnd, text)
                }
            }
            val resources: Resources = getResources()
            val context = getActivity()
            val packageName: String? = context?.getPackageName()
            run {
                var i = 0
                // Digit keys are looked up by resource name, tv_0 through tv_9. If one is missing,
                // findViewById returns null and the !! throws.
                while (i < 10) {
                    val id: String = String.format("tv_%d", i)
                    val tvId: Int = resources.getIdentifier(id, "id", packageName)
                    views[i] = rootView.findViewById<View>(tvId) as TextView?
                    views[i]!!.setOnClickListener(onClickListener)
                    i++
                }
            }
            val pointId: Int = resources.getIdentifier("tv_point", "id", packageName)
            val tvPoint: TextView? = rootView.findViewById(pointId)
            tvPoint?.setOnClickListener(onClickListener)
            val delLayout = rootView.findViewById<View>(R.id.ll_del)
            // Removes the character just before the cursor. For example, a cursor at 3 deletes
            // index 2. At position 0, or with no focused field, nothing changes.
            delLayout.setOnClickListener {
                val focusEt = et.firstOrNull { it.isFocused }
                val start = focusEt?.selectionStart ?: 0
                val endable = focusEt?.text
                if (start - 1 >= 0 && endable != null) {
                    endable.delete(start - 1, start)
                }
            }
            val enterBtn = rootView.findViewById<TextView>(R.id.tv_confirm)
            // Suppose the first field is focused (i = 0) and the second is empty: focus jumps to
            // the second field instead of confirming. From the second field, i = 1 is not below 1,
            // so confirmation runs. With no focus, i = -1, so the first field is checked.
            enterBtn.setOnClickListener {
                if (et.size > 1) {
                    val i = et.indexOfFirst { it.isFocused }
                    if (i < et.size - 1) {
                        val text = et[i + 1].text
                        if (text == null || text.isEmpty()) {
                            et[i + 1].requestFocus()
                            return@setOnClickListener
                        }
                    }
                }
                onConfirm()
            }
        }

        // Both fields holding "123456" invokes the callback, while "12345" or differing entries
        // show the toast. The dialog is not dismissed here either way.
        private fun onConfirm(){
            val psw = et1?.text.toString()
            if (psw != et2?.text.toString() || psw.length != 6){
                ToastUtil.showToast("请确认两次输入的6位数字密码一致")
                return
            }
            clickCall.invoke(psw)
        }

        // Each tap flips between plain and masked text and swaps the icon to match. It then puts
        // the cursor at the end so keypad input keeps appending.
        private fun seeIcon(view: ImageView?, textView: EditText?) {
            view?.setOnClickListener {
                if (textView!!.transformationMethod != HideReturnsTransformationMethod.getInstance()) {
                    // 如果选择的是"隐藏"
                    textView.transformationMethod = HideReturnsTransformationMethod.getInstance() // 显示密码
                    view.setImageResource(R.drawable.icon_eye_open)
                } else {
                    textView.transformationMethod = PasswordTransformationMethod.getInstance() // 隐藏密码
                    view.setImageResource(R.drawable.icon_eye)
                }
                textView.setSelection(textView.text.length)
            }
        }

    }
}
