/*
 * Standalone activity that shows SuccessOrderPayFragment for one order. startAc puts the order id
 * into the intent, and initView reads it back and loads the fragment into the reused cashier root
 * layout.
 */
package gotone.eagle.pos.ui.cashier.pay

import android.content.Context
import android.content.Intent

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.cashier.SuccessOrderPayFragment

/**
 * 支付成功独立 Activity，用于显示 SuccessOrderPayFragment。
 */
class PaySuccessActivity : BaseActivity<ActivityCashierRootBinding>(), BaseFragment.OnBackToFirstListener {

    companion object {
        fun startAc(ac: Context, orderId: String) {
            val intent = Intent(ac, PaySuccessActivity::class.java)
            // This "orderId" key must match the one read in initView.
            intent.putExtra("orderId", orderId)
            ac.startActivity(intent)
        }
    }

    override fun layoutId(): Int = R.layout.activity_cashier_root //复用收银根布局

    override fun initView() {
        with(binding) {
            // A missing extra becomes an empty id rather than null.
            val orderId = intent.getStringExtra("orderId") ?: ""
            loadRootFragment(R.id.frame_cashier_root, SuccessOrderPayFragment.newInstance(orderId))
        }
    }

    /**
     * Left empty, so a back-to-first request does nothing in this activity.
     */
    override fun onBackToFirstFragment() {}
}
