/*
 * Reads a card and checks its number with the server through a view model shared at activity
 * scope. On success it shows the card number and, only after the user confirms, stores the card in
 * the view model and moves on to card selection.
 */
package gotone.eagle.pos.ui.card.bind

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentBindReadCardBinding
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.aes.AESCBCUtil
import gotone.eagle.pos.util.card.BaseReadCardFragment

class BindReadCardFragment : BaseReadCardFragment<FragmentBindReadCardBinding>()
{

    /**
     * Scoped to the activity, so the uuid and card number set here stay visible to other fragments
     * in the same activity.
     */
    internal val mViewModel: OpenCardViewModel by activityViewModels()

    override fun layoutId(): Int
    {
        return R.layout.fragment_bind_read_card
    }

    override fun onReadCardCallBack(uuid: String, cardNo: String)
    {
        mViewModel.netCheckParseCard(AESCBCUtil.encrypt(cardNo), { it1 ->
            showReadCardError("", "卡类型：普通卡\n卡号：${cardNo}", "确认", false) {
                // These values are written only inside the confirm callback, so a failed check
                // leaves the view model untouched.
                mViewModel.mCardUuid = uuid
                mViewModel.mCardNoAes = cardNo
                start(BindSelectCardFragment.newInstance())
            }
        }, { it1 ->
            showReadCardError("", it1.msg(), "确认")
        })

    }

    override fun initData()
    {
        super.initData()
        childrenBackPressByParent = true
        if (AppUtils.runDebug())
            // In debug runs, a long press skips card reading and goes straight to card selection.
            binding.imgDebug.setOnLongClickListener {
                start(BindSelectCardFragment.newInstance())
                true
            }
    }

    companion object
    {
        fun newInstance(): BindReadCardFragment
        {
            val args = Bundle()
            val fragment = BindReadCardFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
