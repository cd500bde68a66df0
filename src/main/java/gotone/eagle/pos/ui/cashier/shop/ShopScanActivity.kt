/*
 * Hosts ShopScanFragment in the shared cashier root layout, passing it the int extra "code" (5
 * when absent). The activity finishes once the fragment stack is back at its first fragment.
 */
package gotone.eagle.pos.ui.cashier.shop

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.cashier.ShopScanFragment

/**
 * 扫码页，承载 ShopScanFragment，requestCode 取 extra "code"：
 * 5（默认，首页扫一扫 MainActivity.openCapture）：非商品码以 resultCode 1 + extra "result" 返回；
 * 6（首页便利店）：只扫商品条码，确定后进入 ShopPayRootActivity 收银
 */
class ShopScanActivity : BaseActivity<ActivityCashierRootBinding>(),
    BaseFragment.OnBackToFirstListener {

    override fun layoutId(): Int = R.layout.activity_cashier_root //复用收银根布局

    override fun initView() {
        super.initView()
        val code = intent.getIntExtra("code", 5)
        loadRootFragment(R.id.frame_cashier_root, ShopScanFragment.newInstance(code))
    }

    override fun onBackToFirstFragment() {
        finish()
    }
}
