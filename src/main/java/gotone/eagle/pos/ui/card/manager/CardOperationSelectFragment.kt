/*
 * Card-type selection screen reached from CardOperationFragment; it links an HttpViewModel to the
 * base loading state and registers a supply-card listener on a CardTypeAdapter.
 */
package gotone.eagle.pos.ui.card.manager

import android.os.Bundle
import androidx.fragment.app.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentBindSelectCardBinding
import gotone.eagle.pos.ui.home.CardTypeAdapter
import gotone.eagle.pos.ui.vm.HttpViewModel

class CardOperationSelectFragment : BaseFragment<FragmentBindSelectCardBinding>() {
    companion object {
        fun newInstance() = CardOperationSelectFragment().apply { arguments = Bundle() }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_bind_select_card
    }

    private val httpViewModel by viewModels<HttpViewModel>()
    /**
     * Passes baseVmLoading to the view model so its requests share this fragment's loading state.
     */
    override fun initViewModelLoading() {
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    /**
     * Built lazily on first access, which here is the listener registration in initData.
     */
    private val mAdapter by lazy { CardTypeAdapter() }

    override fun initData() {
        binding.apply {
            // The supply-card click currently does nothing.
            mAdapter.addOnItemChildClickListener(R.id.click_supply_card) { _, _, position ->
            }
        }
    }


}
