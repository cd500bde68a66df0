/*
 * Shows a title, a description and up to three buttons whose texts come from fragment arguments,
 * and any empty text hides its view. newInstance stores the texts, and initData reads them into
 * the binding. It then installs either the custom listener or a default one that only dismisses.
 */
package gotone.eagle.pos.base.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.DialogCommonAlertBinding

class CommonAlertDialog : BaseDialogVMFragment<DialogCommonAlertBinding>() {

    var onCancelORConfirmListener: OnCancelORConfirmListener? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String? = "", desc: String?, confirm: String = "",cancel: String = "",only:String = "") =
            CommonAlertDialog().apply {
                arguments = Bundle().apply {
                    // A null title or desc is stored as "", so every key holds a string.
                    putString("title", title ?: "")
                    putString("desc", desc ?: "")
                    putString("confirm", confirm)
                    putString("cancel", cancel)
                    putString("only",  only)
                }
            }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_common_alert
    }

    override fun initData() {
        val args = arguments
        binding.commonDialogTitle.text = args?.getString("title")
        binding.commonDialogDec.text = args?.getString("desc")
        binding.commonDialogRightBlue.text = args?.getString("confirm")
        binding.commonDialogLeftGrey.text = args?.getString("cancel")
        binding.commonDialogOnlyBtn.text = args?.getString("only")
        // The title and description collapse with GONE, while the buttons use INVISIBLE and keep
        // their space. For example, newInstance(desc = "x", only = "OK") hides the title and
        // leaves confirm and cancel invisible beside the visible single button.
        binding.commonDialogTitle.visibility = if (binding.commonDialogTitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.commonDialogDec.visibility = if (binding.commonDialogDec.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.commonDialogRightBlue.visibility = if (binding.commonDialogRightBlue.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.commonDialogLeftGrey.visibility = if (binding.commonDialogLeftGrey.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.commonDialogOnlyBtn.visibility = if (binding.commonDialogOnlyBtn.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE


        val listener = object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                dismiss()
            }
        }

        // A custom listener replaces the default entirely, so it must dismiss the dialog itself.
        // It must be set before onViewCreated runs initData, or the default is kept.
        setOnConfirmListener(onCancelORConfirmListener ?: listener)
    }


    fun setCustomOnCancelORConfirmListener(value:OnCancelORConfirmListener):CommonAlertDialog{
        this.onCancelORConfirmListener = value
        return this
    }

    fun setContent(str: String) {
        // binding is set only in onCreateView, so calling this earlier throws because the lateinit
        // property is uninitialized.
        binding.commonDialogDec.text = str
    }
}
