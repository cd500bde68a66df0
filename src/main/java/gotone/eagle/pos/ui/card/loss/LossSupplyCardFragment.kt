/*
 * Handles a card read from the base reader fragment. It checks the card number with the server,
 * then asks the user to confirm the card type and number. After confirmation it stores the read
 * values in the shared view model and requests a replacement for supplyCardId. Success opens
 * CardSuccessActivity in mode 4 and closes the activity; each failure is shown through
 * showReadCardError.
 */
package gotone.eagle.pos.ui.card.loss

import android.os.Bundle

import androidx.fragment.app.activityViewModels

import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentBindReadCardBinding
import gotone.eagle.pos.ui.card.CardSuccessActivity
import gotone.eagle.pos.ui.card.bind.BindSelectCardFragment
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.aes.AESCBCUtil
import gotone.eagle.pos.util.card.BaseReadCardFragment

class LossSupplyCardFragment : BaseReadCardFragment<FragmentBindReadCardBinding>() {
    /**
     * This instance is shared across the activity, so supplyCardId, selectPersonCard and member
     * are read from shared state and are not set in this fragment.
     */
    val mViewModel by activityViewModels<OpenCardViewModel>()
    companion object {
        fun newInstance(): LossSupplyCardFragment {
            val args = Bundle()
            val fragment = LossSupplyCardFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun layoutId(): Int = R.layout.fragment_bind_read_card

    override fun onReadCardCallBack(uuid: String, cardNo: String) {
        // The parse check receives the AES-encrypted card number, while the confirmation dialog
        // shows the plain number.
        mViewModel.netCheckParseCard(AESCBCUtil.encrypt(cardNo), success = {
            showReadCardError("", "卡类型：普通卡\n卡号：${cardNo}","确认",false){
                // The uuid and number are stored only after the user confirms, just before the
                // replacement request is sent.
                mViewModel.mCardUuid = uuid
                mViewModel.mCardNoAes = cardNo
                mViewModel.lossReplaceCard(mViewModel.supplyCardId,2,cardNo, success = {
                    CardSuccessActivity.startAc(requireContext(),4,mViewModel.selectPersonCard,mViewModel.member)
                    requireActivity().finish()
                }){
                    showReadCardError("", it.msg(), "确认")
                }
            }
        },error = {
            showReadCardError("", it.msg(), "确认")
        })
    }

    override fun initData() {
        super.initData()
        childrenBackPressByParent = true
        // The long-press shortcut to BindSelectCardFragment is attached only when
        // AppUtils.runDebug() returns true.
        if (AppUtils.runDebug()) {
            binding.imgDebug.setOnLongClickListener {
                start(BindSelectCardFragment.newInstance())
                true
            }
        }
    }
}
