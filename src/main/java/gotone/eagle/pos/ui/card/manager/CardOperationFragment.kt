/*
 * First screen of the card operation flow, using the bind-card layout; tapping its edit text
 * pushes the card-type selection screen.
 */
package gotone.eagle.pos.ui.card.manager

import android.os.Bundle
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentBindCardBinding
import gotone.eagle.pos.util.ext.singleClick

class CardOperationFragment : BaseFragment<FragmentBindCardBinding>() {

    companion object {
        /**
         * Each call builds a new fragment with an empty, non-null argument Bundle.
         */
        fun newInstance() = CardOperationFragment().apply { arguments = Bundle() }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_bind_card
    }

    override fun initData() {
        binding.editText.singleClick { start(CardOperationSelectFragment.newInstance()) }
    }

}
