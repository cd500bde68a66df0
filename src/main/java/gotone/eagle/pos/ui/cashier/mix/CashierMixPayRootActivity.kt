/*
 * Runs the mixed-payment flow for one order: the order id from the launching intent goes into the
 * OrderPayViewModel, and MixPayFragment is shown in the root frame. The activity then watches the
 * view model's paid order id. When one arrives, it opens the success or detail screen based on the
 * stored order state, then closes itself.
 */
package gotone.eagle.pos.ui.cashier.mix

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.bean.OrderStatusEnum

class CashierMixPayRootActivity:BaseActivity<ActivityCashierRootBinding>(),BaseFragment.OnBackToFirstListener {
    private val mViewModel:OrderPayViewModel by viewModels()

    /**
     * Going back to the first fragment closes the whole activity.
     */
    override fun onBackToFirstFragment() {
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_cashier_root
    }

    override fun initViewModelLoading() {
        super.initViewModelLoading()
        mViewModel.initBaseLoading(baseVmLoading)
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string, so mixPayOrderId is never null.
        mViewModel.mixPayOrderId = intent.getStringExtra("orderId")?:""
        loadRootFragment(R.id.frame_cashier_root,MixPayFragment.newInstance())
        // Once paid, open the success page if the order is finished, otherwise the order detail
        mViewModel.payResultOrderId.observe(this, Observer {
            // An empty id triggers no navigation.
            if (it.isNotEmpty()){
                if (mViewModel.payResultOrderState == OrderStatusEnum.FINISH.code){
                    PaySuccessActivity.startAc(this,it)
                    finish()
                }else{
                    OrderDetailRootActivity.startAc(this,it)
                    finish()
                }
            }
        })
    }

    companion object{

        /**
         * The "orderId" key must match the one read in initView.
         */
        fun startAc(ac: Context, orderId:String){
            val intent = Intent(ac, CashierMixPayRootActivity::class.java)
            intent.putExtra("orderId",orderId)
            ac.startActivity(intent)
        }
    }

}
