/*
 * Shows a paged list of shift records, where pull-to-refresh reloads from page 1 and load-more
 * appends the next page of 10. Tapping a row or its detail view opens a detail screen for that
 * record, the print view reprints it by its work-cycle id, and another child view starts the
 * turnover flow. Each first-page load stores the first record's id and code in the inherited
 * current-cycle fields. A scroll listener shows a return-to-top button only when the list is
 * scrolled away from the top.
 */
package gotone.eagle.pos.ui.shift

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentShiftBinding
import gotone.eagle.pos.ui.home.ShiftAdapter
import gotone.eagle.pos.util.bean.ShiftCurrentBean

class TabShiftFragment : BaseShiftFragment<FragmentShiftBinding>() {
    private val shiftAdapter by lazy { ShiftAdapter() }
    private val pageSize = 10
    /**
     * One-based page counter: refresh resets it to 1, load-more increments it before the request,
     * and a failed request rolls the increment back.
     */
    private var pageIndex = 1

    companion object {
        fun newInstance(): TabShiftFragment {
            val args = Bundle()

            val fragment = TabShiftFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_shift

    override fun initData() {
        super.initData()
        binding.includeTitle.commonTitle.text = "交班"
        shiftAdapter.apply {
            isEmptyViewEnable = true
            setEmptyViewLayout(requireContext(), R.layout.empty_view)
        }
        binding.rvShift.adapter = shiftAdapter

        shiftAdapter.setOnItemClickListener { adapter, _, position ->
            startFragment(adapter, position)
        }

        // Does the same as a row tap, so both open the same detail screen.
        shiftAdapter.addOnItemChildClickListener(R.id.click_detail) { adapter, _, position ->
            startFragment(adapter, position)
        }
        shiftAdapter.addOnItemChildClickListener(R.id.click_print) { adapter, _, position ->
            val bean: ShiftCurrentBean? = adapter.getItem(position) as ShiftCurrentBean?
            clickReprint(bean?.merchantWorkCycleId ?: "")
        }
        shiftAdapter.addOnItemChildClickListener(R.id.textView30) { _, _, _ ->
            clickTurnOver()
        }

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            requestListData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            requestListData()
        }

        binding.rvShift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //当不滑动时，判断第1个可见的view是否是第0个view
                        val firstVisibleItemPosition: Int =
                            layoutManager.findFirstVisibleItemPosition()
                        // If the list rests with item 3 as the first visible row, the button is
                        // shown and a tap jumps back to position 0; the click listener is set
                        // again on every idle state.
                        if (firstVisibleItemPosition == 0) {
                            //第0个view可见，不显示返回顶部的按钮，因为此时不需要返回顶部
                            binding.returnTop.hide()
                        } else {
                            //第1个可见的不是第0个view,就需要显示固定的按钮
                            binding.returnTop.show()
                            //设置按钮的点击事件
                            binding.returnTop.setOnClickListener(View.OnClickListener {
                                //直接滚动到第一个view的位置
                                recyclerView.scrollToPosition(0)
                            })
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING ->                     //滑动过程中隐藏按钮
                        binding.returnTop.hide()
                }
            }
        })
        // Starts hidden until the first scroll, then the first page is loaded.
        binding.returnTop.hide()
        requestListData()
    }

    private fun startFragment(
        adapter: BaseQuickAdapter<ShiftCurrentBean, *>,
        position: Int
    ) {
        val bean: ShiftCurrentBean? =
            adapter.getItem(position) as ShiftCurrentBean?

        if (bean != null) {
            // Null text fields become empty strings, while the status is passed as it is.
            start(
                TabShiftDetailFragment.newInstance(
                    bean.merchantWorkCycleId ?: "", bean.workCycleCode ?: "",
                    bean.startTime ?: "", bean.endTime ?: "",
                    bean.headUserName ?: "", bean.workCycleStatus
                )
            )
        }
    }

    private fun requestListData() {
        //获取当前交班列表
        httpViewModel.getListShift(pageIndex, {
            binding.refreshLayout.finishRefresh()
            // A page of 7 rows is taken as the last, so load-more is closed. A full page of 10
            // leaves it open even if no rows remain.
            if (it.list.size < pageSize) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Page 1 replaces the adapter contents; later pages append to it.
            if (pageIndex == 1) {
                shiftAdapter.submitList(it.list)
            } else {
                shiftAdapter.addAll(it.list)
            }
            if (pageIndex == 1) {
                // On an empty first page, both current-cycle fields become empty strings.
                currentWorkCycleId = it.list.firstOrNull()?.merchantWorkCycleId?:""
                currentWorkCycleName = it.list.firstOrNull()?.workCycleCode?:""
            }

        }, {
            // Undoes the load-more increment so the next attempt asks for the same page; both
            // finish calls stop whichever spinner is running.
            if (pageIndex > 1) pageIndex--
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        })

    }

    override fun turnOverSuccessRefresh() {
        super.turnOverSuccessRefresh()
        // Triggers the refresh listener, which resets to page 1 and so also refreshes the
        // current-cycle fields.
        binding.refreshLayout.autoRefresh()
    }

}
