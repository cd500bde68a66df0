/*
 * Shows a paged list of the member's coupons: type 1 lists coupons usable on this order, and type
 * 2 lists coupons that are not usable. The selection lives in the adapter. It starts from
 * OrderPayViewModel.mSelectCoupon if that is set. Otherwise it starts from coupons already used in
 * the current discount result, and these are ticked as each page arrives. Pages load through
 * refreshOrLoadMore and findSelectPageList. Both buttons write a new list back to mSelectCoupon
 * and then leave through back().
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.database.CouponBean
import gotone.eagle.pos.databinding.FragmentCouponListBinding
import gotone.eagle.pos.ui.home.CouponAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.singleClick
import me.yokeyword.fragmentation.base.SupportFragment

/**
 * 会员优惠券列表（CouponRootFragment 的分页）：type 1 本单可用（可勾选后使用），type 2 本单不可用（查看原因）
 * 选择结果写入 OrderPayViewModel.mSelectCoupon，返回收银页后由其 onSupportVisible 重新计算优惠
 */
class CouponListFragment : BaseListFragment<FragmentCouponListBinding>() {

    companion object {
        fun newInstance(type: Int): CouponListFragment {
            val fragment = CouponListFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    private val mViewModel: OrderPayViewModel by activityViewModels()

    private var type = 1
    private val available get() = type == 1

    /**
     * Lazy, so it is first built at initView after type has been read; touching it earlier would
     * fix available to the default type 1.
     */
    private val mAdapter by lazy { CouponAdapter(available) }

    /**
     * 尚未手动选择优惠券时，默认勾选本单优惠计算中已使用的券
     */
    private val preselectIds = hashSetOf<String>()

    override fun layoutId(): Int = R.layout.fragment_coupon_list

    override fun initView() {
        super.initView()
        type = arguments?.getInt("type", 1) ?: 1

        // An explicit earlier choice, even the empty list set by the "don't use" button, takes
        // priority over preselection; preselectIds is filled only when mSelectCoupon is null.
        val selectCoupon = mViewModel.mSelectCoupon.value
        if (selectCoupon != null) {
            mAdapter.setSelectData(ArrayList(selectCoupon))
        } else {
            mViewModel.mLiveDataDiscount.value?.couponList?.forEach { preselectIds.add(it.couponId) }
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = errorView
        recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            if (available) {
                selectCoupon(item)
            } else {
                // Unusable coupons cannot be selected; tapping one only expands or collapses it.
                item.isExpand = !item.isExpand
                mAdapter.notifyItemChanged(position)
            }
        }
        mAdapter.addOnItemChildClickListener(R.id.img_arrow) { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@addOnItemChildClickListener
            item.isExpand = !item.isExpand
            mAdapter.notifyItemChanged(position)
        }

        binding.layoutBtn.VisGone(available)
        binding.tvUseCoupon.singleClick {
            // A new list is stored, so later ticking in the adapter does not change the confirmed
            // selection.
            mViewModel.mSelectCoupon.value = ArrayList(mAdapter.getSelectData())
            back()
        }
        binding.tvDonNotUser.singleClick {
            mViewModel.mSelectCoupon.value = ArrayList()
            back()
        }
    }

    /**
     * 勾选/取消勾选；可叠加时（canUseTwo）每种券（油品券、便利店商品券）各选一张，否则只选一张
     */
    private fun selectCoupon(item: CouponBean) {
        val selected = mAdapter.getSelectData()
        // Tapping a selected coupon unselects it. Example with canUseTwo true: fuel coupon A is
        // selected, and tapping fuel coupon B drops A and adds B. Tapping convenience coupon C
        // then keeps B and adds C. Without canUseTwo, C would replace B.
        if (selected.any { it.getAbsCouponId() == item.getAbsCouponId() }) {
            selected.removeAll { it.getAbsCouponId() == item.getAbsCouponId() }
        } else {
            if (mViewModel.canUseTwo) {
                selected.removeAll { it.couponType == item.couponType }
            } else {
                selected.clear()
            }
            selected.add(item)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 回到收银页（关闭 CouponRootFragment）
     */
    private fun back() {
        val root = parentFragment as? SupportFragment
        if (root != null) root.pop() else pop()
    }

    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (isOk: Boolean) -> Unit) {
        // Without a member id, nothing is requested; the message goes into the empty view, and
        // true is passed to end paging.
        if (mViewModel.member.value?.mchMemberId.isNullOrEmpty()) {
            setErrorText("请先登录会员")
            noMoreDataCallBack(true)
            return
        }
        mViewModel.findSelectPageList(available, pageNo.toString(), { page ->
            val list = page.list
            if (preselectIds.isNotEmpty()) {
                // Preselected coupons are added to the selection as they turn up on any page;
                // coupons already selected are not added again.
                list.filter { preselectIds.contains(it.getAbsCouponId()) }.forEach { coupon ->
                    val selected = mAdapter.getSelectData()
                    if (selected.none { it.getAbsCouponId() == coupon.getAbsCouponId() }) selected.add(coupon)
                }
            }
            if (isLoadMore) {
                mAdapter.addAll(list)
            } else {
                mAdapter.submitList(list)
            }
            if (mAdapter.items.isEmpty()) {
                setErrorText("暂无优惠券")
            }
            // Paging ends on a short page or once the loaded count reaches total. For example,
            // with a page size of 10, a page of 7 ends paging.
            noMoreDataCallBack(list.size < pageSize || mAdapter.items.size >= page.total)
        }, {
            if (isLoadMore) pageNo-- // 失败后要pageNo-1
            setErrorText(msg())
            noMoreDataCallBack(false)
        })
    }

    override fun setErrorText(msg: String) {
        mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.text = msg
    }
}
