/*
 * Shows a captcha image dialog that the user must pass before the caller's success callback runs.
 * initData fetches the captcha image from ChangePswViewModel as a Base64 string, and setImgRes
 * decodes it into the image view. The refresh button fetches a new image. Confirm sends the typed
 * code for checking, and the dialog closes once the check answers. onResume focuses the input
 * field and opens the keyboard.
 */
package gotone.eagle.pos.view.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.dialog.BaseDialogVMFragment
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.databinding.DialogCheckImgCodeBinding
import gotone.eagle.pos.ui.vm.ChangePswViewModel
import gotone.eagle.pos.util.ToastUtil

class CheckImgCodeDialog(var success: ()->Unit):BaseDialogVMFragment<DialogCheckImgCodeBinding>() {

    override fun initData() {
        val mViewModel: ChangePswViewModel by viewModels()
        setOnConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                val code = binding.tvInputMoney.text.toString()
                // Only codes of four or more characters go to the server. Shorter input shows a
                // toast and keeps the dialog open. Digits are not checked.
                if (code.isEmpty()||code.length<4){
                    ToastUtil.showToast("请输入4位数字的验证码")
                }else{
                    mViewModel.checkImageCaptchaSend(code){
                        if (it){
                            success()
                        }
                        // Runs whether the check passed or failed, so a wrong code closes the
                        // dialog without calling success.
                        dismiss()
                    }
                }
            }
        })
        mViewModel.initBaseLoading(baseVmLoading)
        binding.refreshCode.setOnClickListener {
            mViewModel.getImaCode {
                setImgRes(it)
            }
        }
        // Loads the first image as soon as the dialog is set up.
        mViewModel.getImaCode {
            setImgRes(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the keyboard request wait 500 ms instead of running during onResume.
        binding.tvInputMoney.postDelayed(Runnable {
            binding.tvInputMoney.requestFocus()
            val inputManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.tvInputMoney, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
    }
    fun setImgRes(imgCode: String?) {
        // A null or empty string leaves the current image in place.
        if(imgCode.isNullOrEmpty()){
            return
        }
        try {
            val bytes: ByteArray = Base64.decode(imgCode, Base64.DEFAULT)
            // If the bytes are not a valid image, decodeByteArray returns null and the image view
            // is cleared. Invalid Base64 throws and is caught below.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            binding.imgCode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun layoutId(): Int {
        return R.layout.dialog_check_img_code
    }
}
