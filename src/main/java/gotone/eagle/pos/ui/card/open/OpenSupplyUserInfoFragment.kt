/*
 * Collects the details for opening an individual card: a plate number and two password fields,
 * entered through an on-screen digit keypad instead of the system keyboard. initData hands the
 * fragment to the layout binding, fills the card header and wires the keypad to et1 and et2. It
 * then asks the view model for the password config, which shows or hides the password rows and
 * keypad. onClickNext sends mPsw2 and mPlate to createIndividualAccount and, on success, opens the
 * success screen and finishes the host activity.
 */
package gotone.eagle.pos.ui.card.open

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentSelectCardUserInfoBinding
import gotone.eagle.pos.ui.card.CardSuccessActivity
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.util.ext.visible

class OpenSupplyUserInfoFragment : BaseFragment<FragmentSelectCardUserInfoBinding>() {
    private val mViewModel: OpenCardViewModel by activityViewModels()
    /**
     * These LiveData fields are reachable from the layout through binding.ff; onClickNext reads
     * mPlate and mPsw2 and sends an empty string when either value is null.
     */
    val mPlate = MutableLiveData("")
    val mPsw1 = MutableLiveData("")
    val mPsw2 = MutableLiveData("")
    /**
     * Set from the password flag returned by getUserPswConfig.
     */
    val hasPsw = MutableLiveData(false)
    override fun initData() {
        childrenBackPressByParent = true
        binding.ff = this
        // Applies the binding immediately, so the layout reflects this fragment before the direct
        // view writes that follow.
        binding.executePendingBindings()
        binding.tvCardTempName.text = mViewModel.selectCardTemp?.cardName.toString()
        // et1 is passed first, so it takes the initial focus and the confirm key moves forward
        // from et1 to et2.
        initCustomKeyboardClickEventList(binding.keyView.root, binding.et1,binding.et2)
        // With no card number, tv1 shows only the person card name; otherwise it shows
        // "name/cardNo".
        if (mViewModel.mCardNoAes.isEmpty()) {
            binding.tv1.text = mViewModel.selectCardTemp?.getPersonCardName().toString()
        } else {
            binding.tv1.text =
                "${mViewModel.selectCardTemp?.getPersonCardName()}/${mViewModel.mCardNoAes}"
        }
        // Both the IME Done action and an Enter key-up close the soft input and the keypad;
        // returning true consumes every editor action.
        binding.etPlate.setOnEditorActionListener { _, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE || (keyEvent?.action == KeyEvent.ACTION_UP && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideSoftInput()
                binding.keyView.root.gone()
            }
            true
        }

        binding.textView8.setOnClickListener {
            // Compares by identity against the shared singleton, switching between plain and
            // masked text and swapping the eye icon to match.
            if (binding.et1.transformationMethod !== HideReturnsTransformationMethod.getInstance()) {
                binding.et1.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.textView8.setImageResource(R.drawable.icon_eye_open)
            } else {
                binding.et1.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.textView8.setImageResource(R.drawable.icon_eye)
            }
            // Moves the caret back to the end after the transformation is swapped.
            binding.et1.setSelection(binding.et1.text.length)
        }
        // 小眼睛点击事件2
        binding.textView9.setOnClickListener {
            if (binding.et2.transformationMethod !== HideReturnsTransformationMethod.getInstance()) {
                binding.et2.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.textView9.setImageResource(R.drawable.icon_eye_open)
            } else {
                binding.et2.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.textView9.setImageResource(R.drawable.icon_eye)
            }
            binding.et2.setSelection(binding.et2.text.length)
        }
        // Runs when the config arrives; ll1 and ll2 take the negated password flag through
        // VisGone, and the keypad is hidden when the flag is true.
        mViewModel.getUserPswConfig {
            hasPsw.value = it.password
            binding.ll1.VisGone(!it.password)
            binding.ll2.VisGone(!it.password)
            if (it.password){
                binding.keyView.root.gone()
            }
        }
        // Steps the activity back before popping this fragment.
        binding.imgChange.singleClick {
            (requireActivity() as OpenCardActivity).fragmentStepBack()
            pop()
        }
        // The plate row follows whether the member has any plates.
        binding.layoutPlate.VisGone(mViewModel.member?.memberPlates.isNullOrEmpty())
    }

    fun onClickNext(view: View) {
        mViewModel.createIndividualAccount(mPsw2.value ?: "", mPlate.value ?: "",
            { card ->
                CardSuccessActivity.startAc(requireContext(), 5, card, mViewModel.member)
                requireActivity().finish()
            })
    }

    companion object {
        fun newInstance() = OpenSupplyUserInfoFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Turns each given field into a target of the keypad in rootView: tapping or focusing a field
     * shows the keypad and hides the soft input.
     */
    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        et.forEach {
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    rootView.visible()
                    hideSoftInput()
                }
            }
            it.setOnClickListener {
                rootView.visible()
                hideSoftInput()
            }
            // Stops the system keyboard from opening when a field gains focus.
            it.showSoftInputOnFocus = false
        }
        et.firstOrNull()?.requestFocus()

        // Digit keys are found by the ids tv_0 to tv_9; the !! below throws if any of them is
        // missing from rootView.
        val convertNumberLabelInt = arrayOfNulls<TextView>(10)
        val onClickListener: View.OnClickListener = View.OnClickListener {
            // Inserts the key's label at the focused field's selectionEnd; if no field has focus,
            // nothing happens.
            if (it != null) {
                val text = (it as TextView).text.toString()
                et.find { it1 ->
                    it1.isFocused
                }?.apply {
                    this.text?.insert(this.selectionEnd, text)
                }
            }
        }
        for (i in 0..9) {
            convertNumberLabelInt[i] = rootView.findViewById(
                resources.getIdentifier(
                    String.format("tv_%d", i),
                    "id",
                    requireActivity().packageName
                )
            )
            convertNumberLabelInt[i]!!.setOnClickListener(onClickListener)
        }
        // The point key is optional; if no tv_point view is found, nothing is wired.
        rootView.findViewById<TextView>(
            resources.getIdentifier(
                "tv_point",
                "id",
                requireActivity().packageName
            )
        )
            ?.setOnClickListener(onClickListener)
        // Deletes the character before the caret; for example, a caret at 3 removes the range 2 to
        // 3, and a caret at 0 leaves the text unchanged.
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener {
            et.find { it1 ->
                it1.isFocused
            }?.apply {
                var i = this.selectionStart
                this.text?.apply {
                    if (i - 1 < 0) {
                        return@apply
                    }
                    this.delete(i - 1, i--)
                }
            }
        }
        // If the next field is empty, confirm moves focus to it; otherwise, or from the last
        // field, it hides the keypad and confirms. With focus on et1 and et2 empty, focus goes to
        // et2. With no field focused, indexOfFirst gives -1, so et[0] is the field checked.
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (et.size > 1) {
                val findLast = et.indexOfFirst { it1 ->
                    it1.isFocused
                }
                if (findLast < et.size - 1) {
                    if (et[findLast + 1].text.isNullOrEmpty()) {
                        et[findLast + 1].requestFocus()
                    } else {
                        rootView.gone()
                        onConfirm()
                    }
                } else {
                    rootView.gone()
                    onConfirm()
                }
            }else{
                rootView.gone()
                onConfirm()
            }
        }
    }

    /**
     * Forwards confirm to tvNext only while that button is enabled.
     */
    private fun onConfirm() {
        if (binding.tvNext.isEnabled) {
            binding.tvNext.performClick()
        }
    }

    override fun layoutId() =
        R.layout.fragment_select_card_user_info
}
