/*
 * Entry screen of the cashier flow: it copies the launch extras into an activity-scoped
 * OrderPayViewModel and picks the first fragment by whether a shelf item came in. It then watches
 * that view model for a paid order id and leaves for the matching screen. Fragments using
 * activityViewModels share this view model with the activity, so it is their common state.
 */
package gotone.eagle.pos.ui.cashier

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.cashier.pay.OrderPayFragment
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.ShelfItemGun
import gotone.eagle.pos.util.ext.doggerV

class CashierRootActivity : BaseActivity<ActivityCashierRootBinding>(),
    BaseFragment.OnBackToFirstListener {

    private val mViewModel by viewModels<OrderPayViewModel>()

    /**
     * Called through BaseFragment.OnBackToFirstListener; here it simply finishes the activity.
     */
    override fun onBackToFirstFragment() {
        finish()
    }

    override fun initViewModelLoading() {
        super.initViewModelLoading()
        mViewModel.initBaseLoading(baseVmLoading)
    }

    override fun layoutId(): Int {
        return R.layout.activity_cashier_root
    }

    override fun initView() {
        super.initView()

        // The typed getParcelableExtra overload exists only from API 33, so older releases use the
        // untyped one, with the type inferred from the declaration.
        val shelfItem =
            if (Build.VERSION.SDK_INT < 33) intent.getParcelableExtra("shelfItem") else intent.getParcelableExtra(
                "shelfItem",
                ShelfItemGun::class.java
            )
        // The values are set before the root fragment is loaded, so fragments sharing the view
        // model find them already present.
        mViewModel.mutableLiveGun.value = shelfItem

        doggerV("shelfItem = ${shelfItem}")

        val selectEmployee =
            if (Build.VERSION.SDK_INT < 33) intent.getParcelableExtra("employee") else intent.getParcelableExtra(
                "employee", EmployeeData::class.java
            )
        mViewModel.mSelectEmployee.value = selectEmployee

        // MemberBean travels as Serializable; below API 33 the safe cast turns a missing or
        // mismatched extra into null.
        val member = if (Build.VERSION.SDK_INT < 33) intent.extras?.getSerializable(
            "member"
        ) as? MemberBean else intent.extras?.getSerializable("member", MemberBean::class.java)
        mViewModel.selectMember(member)

        // No shelf item, as with the member-only startAc, leads to TabPayUserFragment; otherwise
        // payment starts directly in OrderPayFragment.
        if (shelfItem == null) {
            loadRootFragment(
                R.id.frame_cashier_root, TabPayUserFragment.newInstance()
            )
        } else {
            loadRootFragment(
                R.id.frame_cashier_root, OrderPayFragment.newInstance()
            )
        }

        //订单完成跳转支付成功页，否则跳转订单详情
        mViewModel.payResultOrderId.observe(this) {
            // An empty id is ignored, so nothing happens until a real order id arrives.
            if (it.isNotEmpty()) {
                // payResultOrderState is read when the id arrives, so the view model must set it
                // before it posts payResultOrderId.
                if (mViewModel.payResultOrderState == OrderStatusEnum.FINISH.code) {
                    PaySuccessActivity.startAc(this, it)
                    finish()
                } else {
                    OrderDetailRootActivity.startAc(this, orderId = it)
                    finish()
                }
            }
        }

    }

    companion object {
        fun startAc(
            ac: Context,
            shelfItemGun: ShelfItemGun?,
            selectEmployee: EmployeeData?,
            memberBean: MemberBean? = null
        ) {
            ac.startActivity(Intent(ac, CashierRootActivity::class.java).apply {
                putExtra("shelfItem", shelfItemGun)
                putExtra("employee", selectEmployee)
                putExtra("member", memberBean)
            })
        }

        fun startAc(ac: Context, memberBean: MemberBean?) {
            ac.startActivity(Intent(ac, CashierRootActivity::class.java).apply {
                putExtra("member", memberBean)
            })
        }
    }
}
