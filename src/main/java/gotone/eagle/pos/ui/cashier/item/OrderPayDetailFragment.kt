/*
 * Base screen for paying an order with one payment type: it binds itself and an activity-scoped
 * OrderPayViewModel into the pay-detail layout, titles the page with the selected payment name,
 * and routes clicks. Coupon and discount clicks need a logged-in member in the view model; without
 * one they simulate a tap on the login button, which opens the login screen. Subclasses supply
 * orderPay, which runs when the confirm button is tapped. Each time the screen becomes visible
 * again the view model's discounts are refreshed.
 */
package gotone.eagle.pos.ui.cashier.item

import android.view.View
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentPayDetailBinding
import gotone.eagle.pos.ui.cashier.CouponRootFragment
import gotone.eagle.pos.ui.cashier.UserLoginFragment
import gotone.eagle.pos.ui.home.DiscountActivityAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.base.SupportActivity

abstract class OrderPayDetailFragment :
    BaseFragment<FragmentPayDetailBinding>() {

    /**
     * Scoped to the activity, so member and payment state set by other fragments of the same
     * activity is visible here.
     */
    protected val mViewModel: OrderPayViewModel by activityViewModels()

    val mDiscountAdapter = DiscountActivityAdapter()

    override fun layoutId(): Int {
        return R.layout.fragment_pay_detail
    }

    override fun initView() {
        binding?.also {
            it.ff = this
            it.vm = mViewModel
            // A null selectPayType or paymentName is appended as the text "null" before the
            // suffix.
            it.commonTitle.text = StringBuilder()
                .append(mViewModel.selectPayType?.paymentName)
                .append("收款").toString()
            it.executePendingBindings()
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.title_back -> pop()
            // All three login entry points open the login screen on the activity's fragment stack.
            R.id.img_switch,
            R.id.tv_login,
            R.id.tv_switch,
            -> {
                (this@OrderPayDetailFragment.requireActivity() as SupportActivity)
                    .start(UserLoginFragment.newInstance() as ISupportFragment)
            }
            R.id.click_coupon_layout -> {
                if (mViewModel.member.value == null) {
                    this.binding.tvLogin.performClick()
                    return
                }
                binding?.also {
                    // The rule panel and its icon are toggled together so their states stay in
                    // step.
                    it.expandRule.toggle()
                    it.expandIcon.switchState()
                }

            }
            R.id.click_discount -> {
                if (mViewModel.member.value == null) {
                    this.binding.tvLogin.performClick()
                    return
                }
                (this@OrderPayDetailFragment.requireActivity() as SupportActivity)
                    .start(CouponRootFragment.newInstance() as ISupportFragment)
            }
            R.id.cash_pay_sure -> {
                orderPay()
            }
        }
    }

    abstract fun orderPay()

    override fun onDestroyView() {
        binding?.also {
            // Clears the binding's references to this fragment and the view model before the view
            // goes away.
            it.ff = null
            it.vm = null
        }
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel.refreshDiscount()
    }
}
