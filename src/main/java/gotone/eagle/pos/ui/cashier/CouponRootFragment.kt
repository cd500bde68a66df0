/*
 * Shows a coupon selection screen with two tabs, one for available coupons and one for unavailable
 * ones, each page a CouponListFragment held in a ViewPager. Tab titles include counts read once
 * from the activity-scoped OrderPayViewModel during initData, so they show the counts as they were
 * at that moment.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.google.android.material.tabs.TabLayout

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentCouponSelectBinding
import gotone.eagle.pos.ui.shift.FragmentPagerAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel

import me.yokeyword.fragmentation.base.SupportFragment

class CouponRootFragment : BaseFragment<FragmentCouponSelectBinding>() {
    /**
     * Lazy, so the adapter is created on first use in initData.
     */
    private val pagerAdapter by lazy { FragmentPagerAdapter<SupportFragment>(this) }
    companion object {
        fun newInstance() =
            CouponRootFragment().apply {
                arguments = Bundle()
            }
    }
    /**
     * Activity-scoped, so it is the same OrderPayViewModel instance that other fragments of this
     * activity use.
     */
    private val mViewModel: OrderPayViewModel by activityViewModels()
    override fun layoutId(): Int {
return R.layout.fragment_coupon_select
    }

    override fun initData() {
        binding.include.commonTitle.text = "优惠券"
        // Argument 1 goes with the available tab and 2 with the unavailable one; the order of the
        // addFragment calls sets the tab order.
        pagerAdapter.addFragment(CouponListFragment.newInstance(1), "可用(${mViewModel.couponCount.getAvailableCountStr()})")
        pagerAdapter.addFragment(CouponListFragment.newInstance(2), "不可用(${mViewModel.couponCount.getUnAvailableCountStr()})")
        binding.vpOrderPager.setAdapter(pagerAdapter)
        binding.rvOrderTab.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            tabMode = TabLayout.MODE_FIXED
            // Selected and unselected text share one color, so only the indicator marks the
            // current tab.
            setTabTextColors(ContextCompat.getColor(
                context,
                R.color.color_ff333333
                ),
                ContextCompat.getColor(
                    context,
                    R.color.color_ff333333
                )
            )
            setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ff333333
                )
            )
            // Runs after the adapter is set, so the tabs are built from the pager's pages.
            setupWithViewPager(binding.vpOrderPager)
        }
    }

}
