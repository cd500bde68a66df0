/*
 * Runs the card-reading step of card opening. A read card's number is encrypted and checked
 * through the shared view model. On success, a dialog shows the card number, and confirming it
 * stores the card data and moves on to card-type selection. On failure, the returned message is
 * shown instead.
 */
package gotone.eagle.pos.ui.card.open

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentReadCardBinding
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.aes.AESCBCUtil
import gotone.eagle.pos.util.card.BaseReadCardFragment
import gotone.eagle.pos.util.ext.singleClick

class OpenReadCardFragment : BaseReadCardFragment<FragmentReadCardBinding>() {

    /**
     * Scoped to the activity, so the values stored here outlive this fragment and are shared with
     * other fragments of the same activity.
     */
    private val mViewModel: OpenCardViewModel by activityViewModels()

    override fun onReadCardCallBack(uuid: String, cardNo: String) {
        mViewModel.netCheckParseCard(AESCBCUtil.encrypt(cardNo), { // 校验成功
            showReadCardError(
                "",
                "卡类型：普通卡\n卡号：$cardNo", "确认", false
            ) {
                // These are set only after the user confirms, so a failed check leaves the view
                // model unchanged.
                mViewModel.mCardUuid = uuid
                mViewModel.mCardNoAes = cardNo

                // Clicks the next button in code, so confirming and tapping next take the same
                // navigation path.
                binding.clickNext.performClick()
            }
        }, {
            showReadCardError("", it.msg(), "确认")
        })
    }

    override fun initData() {

        childrenBackPressByParent = true
        binding.clickNext.singleClick {
            (requireActivity() as OpenCardActivity).fragmentStepNext()
            start(OpenSelectCardTypeFragment.newInstance())
        }
    }

    override fun layoutId(): Int = R.layout.fragment_read_card

    companion object {
        fun newInstance(): OpenReadCardFragment {
            val args = Bundle()
            val fragment = OpenReadCardFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
