/*
 * Shows an image captcha for the given phone number and checks the code the user types against it.
 * The image is fetched through ImgCodeVipViewModel as a Base64 string, which is decoded into the
 * image view. A check runs either when the user confirms or automatically once exactly four
 * characters are typed. On a passing check the success callback runs and the dialog closes.
 * Cancelling closes the dialog and then runs onCancel.
 */
package gotone.eagle.pos.view.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.dialog.BaseDialogVMFragment
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.databinding.DialogCheckImgCodeBinding
import gotone.eagle.pos.ui.vm.ImgCodeVipViewModel
import gotone.eagle.pos.util.ToastUtil

class CheckImgCodeVipDialog(
    var phone: String,
    var success: () -> Unit,
    var onCancel: () -> Unit = {}
) : BaseDialogVMFragment<DialogCheckImgCodeBinding>() {
    override fun layoutId() = R.layout.dialog_check_img_code

    override fun initData() {
        // The view model is obtained lazily through the fragment-scoped viewModels delegate.
        val mViewModel by viewModels<ImgCodeVipViewModel>()
        setOnConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dismiss()
                this@CheckImgCodeVipDialog.onCancel()
            }

            override fun onConfirm(dialog: DialogFragment) {
               val imgCode = binding.tvInputMoney.text.toString()
                // Input shorter than four characters, such as "123", shows a toast and sends
                // nothing; input longer than four is still sent.
                if (imgCode.isEmpty() || imgCode.length < 4) {
                    ToastUtil.showToast("请输入4位数字的验证码")
                    return
                }
                mViewModel.checkVipImageCaptchaSend(phone, imgCode){
                    success()
                    dismiss()
                }
            }
        })
        binding.tvInputMoney.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Submit automatically once four characters have been entered
            override fun afterTextChanged(s: Editable?) {
                val imgCode = binding.tvInputMoney.text.toString()
                // Only an exact length of four sends a check, so typing a fifth character does not
                // send again.
                if (imgCode.length == 4){
                    mViewModel.checkVipImageCaptchaSend(phone, imgCode){
                        success()
                        dismiss()
                    }
                }

            }

        })
        // The base dialog's loading object is handed to the view model before the first captcha
        // request below.
        mViewModel.initBaseLoading(baseVmLoading)
        binding.refreshCode.setOnClickListener {
            mViewModel.getImaCode(phone){
                setImgRes(it)
            }
        }
        // Loads the first captcha image as soon as the dialog's data is initialized.
        mViewModel.getImaCode(phone){
           setImgRes(it)
        }

    }



    fun setImgRes(imgCode: String){
        // An empty response leaves the current image unchanged.
        if (imgCode.isEmpty()){
            return
        }
        // Malformed Base64 makes decode throw, which is caught and printed, so the previous image
        // stays.
        try {
            val encodeByte = Base64.decode(imgCode, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            binding.imgCode.setImageBitmap(bitmap)
        }catch (e: Exception){
           e.printStackTrace()
        }

    }


    override fun onResume() {
        super.onResume()
        // Focuses the field and forces the soft keyboard 500 ms after each resume.
        binding.tvInputMoney.postDelayed({
            binding.tvInputMoney.requestFocus()
            val service =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            service.showSoftInput(binding.tvInputMoney, InputMethodManager.SHOW_FORCED)
        }, 500)
    }

}
