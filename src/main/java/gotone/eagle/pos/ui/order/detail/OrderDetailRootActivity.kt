/*
 * Hosts the order detail screen. It is started with an order id in its intent, shows an
 * OrderDetailFragment for that id in its root frame, and closes itself when a return to the first
 * fragment is signalled.
 */
package gotone.eagle.pos.ui.order.detail

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.vm.HttpViewModel

class OrderDetailRootActivity : BaseActivity<ActivityCashierRootBinding>(),
    BaseFragment.OnBackToFirstListener {

    companion object {
        fun startAc(ac: Context, orderId: String) {
            val intent = Intent(ac, OrderDetailRootActivity::class.java)
            // This key must match the one read in initData, or the fragment receives an empty id.
            intent.putExtra("orderId", orderId)
            ac.startActivity(intent)
        }
    }

    /**
     * Created lazily on first access and scoped to this activity.
     */
    val httpViewModel: HttpViewModel by viewModels()
    override fun layoutId(): Int {
        return R.layout.activity_cashier_root
    }

    override fun initViewModelLoading() {
        super.initViewModelLoading()
        // Runs after super, so the base setup happens first and then baseVmLoading is handed to
        // the view model.
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    override fun initData() {
        binding.apply {

        }
        // A missing extra becomes an empty string, so the fragment always gets a non-null id.
        val orderId = intent.getStringExtra("orderId").orEmpty()

        loadRootFragment(
            R.id.frame_cashier_root,
            OrderDetailFragment.newInstance(orderId)
        )
    }

    override fun onBackToFirstFragment() {
        // Going back to the first fragment ends this activity.
        finish()
    }

}
