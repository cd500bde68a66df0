/*
 * This tab screen reuses TabPayFragment and shares the activity-scoped OrderPayViewModel, so it
 * sees the same member as the activity's other fragments. When the user goes on, it starts
 * CashierRootActivity with the chosen oil, nozzle, employee and member, then closes its own
 * activity.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.bean.ShelfItemGun
import gotone.eagle.pos.util.ext.visible

open class TabPayChangeFragment : TabPayFragment() {

    /** 创建一个获取ViewModel的代理属性 */
    private val mViewModel by activityViewModels<OrderPayViewModel>()

    companion object {

        /** 创建一个实例方法，方便Activity或者Fragment获取本Fragment实例 */
        fun newInstance(): TabPayChangeFragment {
            // The arguments bundle is empty; no parameters are passed in.
            val args = Bundle()
            val fragment = TabPayChangeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Base setup runs first, and only then is the view model bound.
        super.initView()
        //设置 DataBing-ViewModel关联 并指定Model层是mViewModel。这样Model层发生变化，View层会跟着改变
        binding.vm = mViewModel
        binding.titleBack.visible()
        // Applies the new vm binding right away instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun startNext() {
        // If no nozzle is selected, the shelf id, name and number fall back to empty strings.
        CashierRootActivity.startAc(requireActivity(),
            ShelfItemGun(
                selectOil.goodsSkuId,
                selectNzl?.shelfId ?: "",
                selectNzl?.shelfName ?: "",
                selectNzl?.shelfNo ?: "",
                selectOil.goodsShortName,
                false,
                selectOil.goodsSkuPrice,
                selectOil.categoryId,
                selectOil.unitName,
                selectOil.categoryIds,
            ),
            selectEmployee, mViewModel.member.value as MemberBean?
        )

        // This activity is finished after the next one starts, so it is taken off the back stack.
        requireActivity().finish()
    }

}
