/*
 * Hosts the card operation flow: it sets the title bar text, then loads CardOperationFragment as
 * the root so later screens stack above it.
 */
package gotone.eagle.pos.ui.card.manager

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCardOperationBinding

class CardOperationActivity : BaseActivity<ActivityCardOperationBinding>(),
    BaseFragment.OnBackToFirstListener {
    override fun layoutId(): Int {
        return R.layout.activity_card_operation
    }

    override fun initData() {
        binding.include.commonTitle.text = "账户操作"
        loadRootFragment(R.id.layout_root_card_operation, CardOperationFragment.newInstance())
    }

    /**
     * Satisfies BaseFragment.OnBackToFirstListener; no extra work happens here.
     */
    override fun onBackToFirstFragment() {

    }

}
