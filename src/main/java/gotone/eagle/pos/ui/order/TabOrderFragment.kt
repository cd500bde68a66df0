/*
 * Shows orders in a ViewPager with one OderListFragment page per order type, behind a TabLayout,
 * plus a search entry above. The pages are built on the first lazy init from the stored order
 * configuration. mFragmentList lists the pages in the same order as the adapter, so
 * onSupportVisible can find the page on screen by pager index and refresh it.
 */
package gotone.eagle.pos.ui.order

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentTabOrderBinding
import gotone.eagle.pos.ui.shift.FragmentPagerAdapter
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.ext.singleClick
import me.yokeyword.fragmentation.base.SupportFragment

/**
 * Tab 订单：按订单类型分页（全部 + 商户开通的业务类型），每页一个 OderListFragment(type)；
 * 顶部搜索进入 OderListSearchFragment
 */
class TabOrderFragment : BaseFragment<FragmentTabOrderBinding>() {

    companion object {
        fun newInstance(): TabOrderFragment {
            val fragment = TabOrderFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Lazy, so the adapter is first created in onLazyInitView and then keeps its pages for the
     * fragment's lifetime.
     */
    private val pagerAdapter: FragmentPagerAdapter<SupportFragment> by lazy {
        FragmentPagerAdapter(this)
    }

    /**
     * Index i here is pager item i, because each page is added here and to the adapter in the same
     * step.
     */
    private val mFragmentList = arrayListOf<OderListFragment>()

    override fun layoutId(): Int = R.layout.fragment_tab_order

    override fun initView() {
        super.initView()
        binding.clickSearch.singleClick {
            // When nested in a parent SupportFragment, search is started from the parent, so it is
            // pushed on the parent's stack rather than inside this tab.
            val fragment = parentFragment as? SupportFragment
            if (fragment != null) fragment.start(OderListSearchFragment.newInstance())
            else start(OderListSearchFragment.newInstance())
        }
    }

    /**
     * 首次显示时才建页：订单配置在登录后才取到
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The count check stops a repeated lazy init from adding the tabs twice. Setting the
        // adapter and styling the tab strip still run every time.
        if (pagerAdapter.count == 0) {
            orderTypeTabs().forEach {
                val fragment = OderListFragment.newInstance(it.code)
                mFragmentList.add(fragment)
                pagerAdapter.addFragment(fragment, it.title)
            }
        }
        binding.vpOrderPager.adapter = pagerAdapter
        binding.rvOrderTab.run {
            // More than four tabs make the strip scroll. For example, ALL plus four types gives 5
            // tabs and scrolls, while four tabs fill the width.
            if (pagerAdapter.count > 4) {
                tabGravity = TabLayout.GRAVITY_CENTER
                tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                tabGravity = TabLayout.GRAVITY_FILL
                tabMode = TabLayout.MODE_FIXED
            }
            setTabTextColors(
                ContextCompat.getColor(context, R.color.text_999999),
                ContextCompat.getColor(context, R.color.color_ff333333)
            )
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_ff333333))
            // Tab titles come from the adapter, so this runs after the adapter is attached.
            setupWithViewPager(binding.vpOrderPager)
        }
    }

    /**
     * 全部 + 订单配置（UserApp.getOrderTableConfig，值为 OrderTypeOption.code）中开通的类型；
     * 筛选按 typeId 进行，typeId 相同的类型（LNG/CNG、充电）只保留一个
     */
    private fun orderTypeTabs(): List<OrderTypeOption> {
        val config = UserApp.getOrderTableConfig()
        val tabs = arrayListOf(OrderTypeOption.ALL)
        // Tabs follow the enum's declaration order, not the config's order. If two configured
        // options share a typeId, only the one declared first is added.
        OrderTypeOption.values().forEach { option ->
            if (option != OrderTypeOption.ALL && config.contains(option.code)
                && tabs.none { it.typeId == option.typeId }
            ) {
                tabs.add(option)
            }
        }
        return tabs
    }

    /**
     * 切回订单 Tab（或从搜索、详情返回）时刷新当前页；尚未 onResume 的页面由自身首次 onResume 加载
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Without a view the binding can't be read, so nothing is refreshed.
        if (view == null) return
        // getOrNull covers a pager position that has no page yet, for example before the pages are
        // built.
        val current = mFragmentList.getOrNull(binding.vpOrderPager.currentItem) ?: return
        if (current.isResumed && current.view != null) {
            current.refreshRequest()
        }
    }
}
