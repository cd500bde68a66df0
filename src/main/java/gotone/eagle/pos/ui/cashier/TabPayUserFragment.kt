/*
 * Builds a cashier-root launch from the oil product, nozzle and employee selected in the base tab,
 * plus the member held in the activity-scoped view model, then closes the host activity; back and
 * pop also close it.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.bean.ShelfItemGun
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.visible

class TabPayUserFragment : TabPayFragment() {

    companion object {
        fun newInstance(): TabPayUserFragment {
            return TabPayUserFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Scoped to the host activity, so a member set elsewhere in that activity is visible here.
     */
    private val mViewModel by activityViewModels<OrderPayViewModel>()

    override fun initView() {
        super.initView()
        binding.run {
            vm = mViewModel
            titleBack.visible()
            executePendingBindings()
            mViewModel.member.observe(this@TabPayUserFragment) {
                // The user group shows only while a member is set; a null member hides it.
                binding.groupUser.VisGone(it !=null)
            }
        }
    }


    override fun startNext() {
        // With no nozzle selected, its id, name and number become empty strings.
        val shelfItem = ShelfItemGun(
            selectOil.goodsSkuId,
            selectNzl?.shelfId ?: "",
            selectNzl?.shelfName ?: "",
            selectNzl?.shelfNo ?: "",
            selectOil.goodsShortName, false, selectOil.goodsSkuPrice,
            selectOil.categoryId, selectOil.unitName, selectOil.categoryIds
        )
        CashierRootActivity.startAc(requireActivity(), shelfItem, selectEmployee,mViewModel.member.value)
        // Finishing after the launch keeps this screen from staying beneath the cashier screen.
        requireActivity().finish()
    }

    override fun pressBack() {
        requireActivity().finish()
    }

    override fun pop() {
        requireActivity().finish()
        super.pop()
    }
}
