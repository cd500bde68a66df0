/*
 * Runs the recharge flow in one container, starting at the member login fragment, and closes when
 * OrderPayViewModel reports a recharge order id or a fragment asks to return to the first one.
 */
package gotone.eagle.pos.ui.card.recharge

import androidx.activity.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.vm.OrderPayViewModel

class RechargeActivity : BaseActivity<ActivityCashierRootBinding>(), BaseFragment.OnBackToFirstListener {
    private val mViewModel: OrderPayViewModel by viewModels()

    override fun initViewModelLoading() {
        super.initViewModelLoading()
        mViewModel.initBaseLoading(baseVmLoading)
    }

    override fun layoutId(): Int = R.layout.activity_cashier_root

    override fun initView() {
        loadRootFragment(R.id.frame_cashier_root, RechargeVipLoginFragment.newInstance())
        mViewModel.rechargeResultOrderId.observe(this) {
            // Only a non-empty id counts as a result; it is passed to the success screen before
            // finish() closes this activity.
            if (it.isNotEmpty()) {
                PaySuccessActivity.startAc(this, it)
                finish()
            }
        }
    }

    override fun onBackToFirstFragment() {
        finish()
    }

}
