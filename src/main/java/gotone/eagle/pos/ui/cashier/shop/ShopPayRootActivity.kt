/*
 * Hosts OrderPayShopFragment for a convenience-store checkout. The goods arrive as a parcelable
 * list extra. They are put into the activity-scoped OrderPayViewModel before the fragment is
 * loaded, so the fragment sees them. The activity then watches payResultOrderId. A non-empty order
 * id opens the success page when payResultOrderState is FINISH, and the order detail page
 * otherwise, and the activity finishes in both cases.
 */
package gotone.eagle.pos.ui.cashier.shop

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.util.bean.OrderStatusEnum

/**
 * 便利店收银，承载 OrderPayShopFragment；扫到的商品（extra "goodsList"）写入 OrderPayViewModel.mGoodsList
 */
class ShopPayRootActivity : BaseActivity<ActivityCashierRootBinding>(),
    BaseFragment.OnBackToFirstListener {

    private val mViewModel by viewModels<OrderPayViewModel>()

    override fun onBackToFirstFragment() {
        finish()
    }

    override fun initViewModelLoading() {
        super.initViewModelLoading()
        mViewModel.initBaseLoading(baseVmLoading)
    }

    override fun layoutId(): Int = R.layout.activity_cashier_root

    override fun initView() {
        super.initView()
        // The typed getParcelableArrayListExtra exists only from API 33, so older devices use the
        // untyped form. A missing extra becomes an empty list.
        val goodsList: ArrayList<GoodsDetailBean>? =
            if (Build.VERSION.SDK_INT < 33) intent.getParcelableArrayListExtra("goodsList")
            else intent.getParcelableArrayListExtra("goodsList", GoodsDetailBean::class.java)
        mViewModel.mGoodsList.value = goodsList ?: arrayListOf()

        loadRootFragment(R.id.frame_cashier_root, OrderPayShopFragment.newInstance())

        //订单完成跳转支付成功页，否则跳转订单详情
        mViewModel.payResultOrderId.observe(this) {
            // Empty ids are ignored, so only a real order id leads to navigation.
            if (it.isNotEmpty()) {
                if (mViewModel.payResultOrderState == OrderStatusEnum.FINISH.code) {
                    PaySuccessActivity.startAc(this, it)
                } else {
                    OrderDetailRootActivity.startAc(this, orderId = it)
                }
                finish()
            }
        }
    }

    companion object {
        /**
         * Stores the list under the same "goodsList" key that initView reads.
         */
        fun startAc(ac: Context, goodsList: ArrayList<GoodsDetailBean>) {
            ac.startActivity(Intent(ac, ShopPayRootActivity::class.java).apply {
                putParcelableArrayListExtra("goodsList", goodsList)
            })
        }
    }
}
