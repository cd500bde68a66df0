/*
 * Shows the details of one shift. The top part is a list assembled from server header data, and
 * below it is a tab pager of per-type statistics pages. newInstance packs the shift fields into
 * arguments, and initData reads them back, builds the tabs, fills the header texts, wires the
 * action button and starts the first request. requestData rebuilds the ConcatAdapter from scratch
 * on each response by appending one small single-purpose adapter per section. After a successful
 * turnover the status is reset, and the header, button and every tab page are refreshed through
 * OnShiftRefresh.
 */
package gotone.eagle.pos.ui.shift

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentShiftDetailBinding
import gotone.eagle.pos.ui.home.CommonLineAdapter
import gotone.eagle.pos.ui.home.CommonRadiusAdapter
import gotone.eagle.pos.ui.home.CommonSpaceAdapter
import gotone.eagle.pos.ui.home.CommonTableTextCount6Adapter
import gotone.eagle.pos.ui.home.CommonTableTwoAdapter
import gotone.eagle.pos.ui.home.CommonTitleAdapter
import gotone.eagle.pos.ui.home.CommonTitleMidAdapter
import gotone.eagle.pos.ui.home.CommonTitleNormalAdapter
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.CommonText
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.singleClick
import me.yokeyword.fragmentation.base.SupportFragment

class TabShiftDetailFragment : BaseShiftFragment<FragmentShiftDetailBinding>() {
    /**
     * Implemented by the statistics pages so turnOverSuccessRefresh can ask each one to reload
     * without knowing its concrete type.
     */
    interface OnShiftRefresh {
        fun onDataRefresh()
    }

    /**
     * Holds every header section as a separate child adapter, so sections can be added in response
     * order and all removed on refresh.
     */
    private val shiftAdapter by lazy { ConcatAdapter() }

    private val pagerAdapter: FragmentPagerAdapter<SupportFragment> by lazy {
        FragmentPagerAdapter(this)
    }

    /**
     * Each entry pairs a statistics type code with its tab title. The code is passed to
     * TabStatisticsByTypeFragment.newInstance, and the pair order decides the tab order.
     */
    private val mTileList = arrayListOf<Pair<Int, String>>()
    private val mFragmentList = arrayListOf<OnShiftRefresh>()
    private var startTime: String = ""
    private var endTime: String = ""
    private var headUserName: String = ""
    /**
     * A value of 1 is treated as a shift that is still open. Every other value is handled as
     * closed.
     */
    private var workCycleStatus: Int = 0
    private var workCycleCode: String = ""

    override fun layoutId(): Int {
        return R.layout.fragment_shift_detail
    }

    override fun initData() {
        super.initData()
        currentWorkCycleId = arguments?.getString("workCycleId") ?: ""
        startTime = arguments?.getString("startTime") ?: ""
        endTime = arguments?.getString("endTime") ?: ""
        headUserName = arguments?.getString("headUserName") ?: ""
        // getInt already falls back to 0 for a missing key, so the elvis only covers a null
        // arguments bundle.
        workCycleStatus = arguments?.getInt("workCycleStatus") ?: 0
        workCycleCode = arguments?.getString("workCycleCode") ?: ""
        binding.clickBack.singleClick {
            pop()
        }
        binding.tvTitle.text = "班结详情"
        binding.vpHomePager.adapter = pagerAdapter
        binding.vpHomePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Only the three recognised config values add tabs, in the order the config lists them.
        // Unknown values are ignored.
        UserApp.orderTableConfig.forEach {
            when (it) {
                "refuel" -> {
                    mTileList.add(1 to "油品统计")
                }

                "lng" -> {
                    mTileList.add(2 to "LNG统计")
                }

                "cng" -> {
                    mTileList.add(3 to "CNG统计")
                }

                else -> {}
            }
        }
        // This tab is added after the loop, so it is always present and always last.
        mTileList.add(4 to "储值卡统计")
        mTileList.forEach {
            val fragment = TabStatisticsByTypeFragment.newInstance(currentWorkCycleId, it.first)
            pagerAdapter.addFragment(fragment, it.second)
            mFragmentList.add(fragment)
        }
        binding.rvHomeTab.run {
            // Example: a config of refuel and lng gives the type codes 1, 2 and 4, which is three
            // tabs. That fits in a fixed, fill-width strip. Only a fourth tab switches the strip
            // to scrolling.
            if (pagerAdapter.count > 3) {
                tabGravity = TabLayout.GRAVITY_CENTER
                tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                tabGravity = TabLayout.GRAVITY_FILL
                tabMode = TabLayout.MODE_FIXED
            }
            setTabTextColors(
                ContextCompat.getColor(context, R.color.color_ff333333),
                ContextCompat.getColor(context, R.color.color_ff333333)
            )
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_ff333333))
        }
        // Runs after every fragment has been added to pagerAdapter, so the TabLayout takes its
        // tabs and titles from the filled adapter.
        binding.rvHomeTab.setupWithViewPager(binding.vpHomePager)
        binding.recyclerContentHeader.adapter = shiftAdapter
        binding.tvShiftName.text = "班次：$workCycleCode"
        // An empty name hides the prefix entirely rather than showing it with nothing after it.
        binding.tvShiftUser.text = if (headUserName.isEmpty()) "" else "交班人：$headUserName"
        binding.tvStartTime.run {
            text = if (workCycleStatus == 1) {
                "开班时间：$startTime"
            } else {
                "班组时间：$startTime 至 $endTime"
            }
        }
        refreshHeadClick()
        requestData()
    }

    private fun refreshHeadClick() {
        // The same button either starts a turnover (open shift) or reprints the receipt for this
        // shift (closed shift).
        binding.btnShiftOrPrint.text = if (workCycleStatus == 1) {
            "交班"
        } else {
            "补打小票"
        }
        // Visibility is only changed for closed shifts. For an open shift the button keeps
        // whatever visibility it already has.
        if (workCycleStatus != 1) {
            binding.btnShiftOrPrint.VisGone(UserApp.isShowPrintBtn)
        }
        // The status is checked at click time, so one listener follows later status changes. This
        // method is also rerun after a turnover.
        binding.btnShiftOrPrint.singleClick {
            if (workCycleStatus == 1) {
                clickTurnOver()
            } else {
                clickReprint(currentWorkCycleId)
            }
        }
    }

    private fun requestData() {
        httpViewModel.getShiftDetailHeader(currentWorkCycleId) {
            // Clears every section from the previous response before rebuilding. The adapters are
            // copied to a list before removal, so the loop does not walk the collection it is
            // shrinking.
            shiftAdapter.adapters.toList().forEach { adapter -> shiftAdapter.removeAdapter(adapter) }
            it.forEach { body ->
                if (body.header.isNotEmpty()) {
                    addSpaceTitle(body.header)
                }
                if (body.headerContent.isNotEmpty()) {
                    // headerContent is read as consecutive label/value pairs
                    val array = arrayListOf<CommonText>()
                    // Example: headerContent [a, b, c, d, e] visits indices 0, 2 and 4, which
                    // yields (a, b), (c, d) and (e, ""). An odd trailing label gets an empty
                    // value.
                    for (index in body.headerContent.indices step 2) {
                        val str1 = body.headerContent[index]
                        val str2 = if (body.headerContent.size > index + 1) body.headerContent[index + 1] else ""
                        array.add(CommonText(str1, str2))
                    }
                    addHeaderText(array)
                    addSpace()
                }
                if (body.tableHeader.isNotEmpty()) {
                    addTitle(body.tableHeader)
                }
                if (body.tableContent.isNotEmpty()) {
                    // The first row is followed by a divider line, so it reads as the column
                    // header for the rows after it.
                    body.tableContent.forEachIndexed { position, title ->
                        if (position == 0) {
                            addTableHeader(title)
                            addLine()
                        } else {
                            addTableHeader(title)
                        }
                    }
                    // A table with a single row holds only its header row, so a placeholder row is
                    // appended beneath it.
                    if (body.tableContent.size == 1) {
                        addNoDataTitle()
                    }
                }
            }
        }
    }

    private fun addNoDataTitle() {
        val adapter = CommonTitleMidAdapter()
        adapter.add(CommonText("title"))
        shiftAdapter.addAdapter(adapter)
    }

    private fun addSpaceTitle(title: String) {
        val adapter = CommonTitleNormalAdapter()
        adapter.add(CommonText(title))
        shiftAdapter.addAdapter(adapter)
    }

    private fun addTableHeader(title: ArrayList<String>) {
        val adapter = CommonTableTextCount6Adapter()
        adapter.add(CommonText(tabValueList = title))
        shiftAdapter.addAdapter(adapter)
    }

    private fun addLine() {
        val lineAdapter = CommonLineAdapter()
        lineAdapter.add(CommonText())
        shiftAdapter.addAdapter(lineAdapter)
    }

    private fun addSpace() {
        val lineAdapter = CommonSpaceAdapter()
        lineAdapter.add(CommonText())
        shiftAdapter.addAdapter(lineAdapter)
    }

    private fun addTitle(title: String) {
        val adapter = CommonTitleAdapter()
        adapter.add(CommonText(title))
        shiftAdapter.addAdapter(adapter)
    }

    private fun addRadius() {
        val adapter = CommonRadiusAdapter()
        adapter.add(CommonText())
        shiftAdapter.addAdapter(adapter)
    }

    /**
     * All pairs go into one two-column adapter, so a header block is a single section in the
     * ConcatAdapter.
     */
    private fun addHeaderText(list: ArrayList<CommonText>) {
        val adapter = CommonTableTwoAdapter()
        list.forEach { adapter.add(it) }
        shiftAdapter.addAdapter(adapter)
    }

    override fun turnOverSuccessRefresh() {
        super.turnOverSuccessRefresh()
        // After a turnover this screen treats the shift as closed. This changes the button's label
        // and action and applies the print-button visibility rule.
        workCycleStatus = 0
        refreshHeadClick()
        requestData()
        // Reloads every statistics page, including pages that are not currently visible.
        mFragmentList.forEach { it.onDataRefresh() }
    }

    companion object {
        fun newInstance(
            workCycleId: String,
            workCycleCode: String,
            startTime: String,
            endTime: String,
            headUserName: String,
            workCycleStatus: Int,
        ): TabShiftDetailFragment {
            // These keys must match the ones read in initData. A mismatch makes the field silently
            // fall back to its empty default.
            val args = Bundle()
            args.putString("workCycleCode", workCycleCode)
            args.putString("workCycleId", workCycleId)
            args.putString("startTime", startTime)
            args.putString("endTime", endTime)
            args.putString("headUserName", headUserName)
            args.putInt("workCycleStatus", workCycleStatus)
            val fragment = TabShiftDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
