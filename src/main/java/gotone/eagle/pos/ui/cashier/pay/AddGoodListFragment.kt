/*
 * Shows the goods for an order payment in a list and keeps the activity-scoped OrderPayViewModel's
 * goods list, goods total and order total in step with that list. When the view opens with no
 * goods yet, it starts the scanner with request code 3. Scanned goods come back through
 * onFragmentResult and are added to the recycler. Each data change the adapter reports recomputes
 * the totals and the item-count label.
 */
package gotone.eagle.pos.ui.cashier.pay

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentGoodsListBinding
import gotone.eagle.pos.ui.cashier.ShopScanFragment
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.util.ext.checkDataChange
import gotone.eagle.pos.util.ext.dp
import gotone.eagle.pos.util.ext.quantityOperation

class AddGoodListFragment : BaseFragment<FragmentGoodsListBinding>() {

    companion object {
        /**
         * The arguments Bundle is always empty, so the fragment reads no arguments.
         */
        fun newInstance(): AddGoodListFragment {
            val args = Bundle()
            val fragment = AddGoodListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //绑定的ViewModel
    private val mViewModel by activityViewModels<OrderPayViewModel>()

    override fun initView() {
        binding.ff = this
        binding.vm = mViewModel

        binding.include.commonTitle.text = "商品列表"
        binding.executePendingBindings()
        // Open the goods scanner right away when no goods have been added yet
        if (mViewModel.mGoodsList.value.isNullOrEmpty()) {
            // Request code 3 must match the check in onFragmentResult, or scanned goods are
            // ignored.
            ShopScanFragment.starForRes(this, 3)
        }
        binding.recyclerGoods.linear()
            .dividerSpace(15f.dp.toInt())
            .setup {
                addType<GoodsDetailBean>(R.layout.item_goods_shop)
            }.addModels(mViewModel.mGoodsList.value ?: mutableListOf())
        binding.recyclerGoods.bindingAdapter.quantityOperation(childFragmentManager)
        binding.recyclerGoods.bindingAdapter.checkDataChange(viewLifecycleOwner) {
            // This stores the adapter's own list instance in the view model, so later edits to the
            // list also show there.
            mViewModel.mGoodsList.value = binding.recyclerGoods.bindingAdapter.mutable as MutableList<GoodsDetailBean>
            var total = 0.0
            binding.recyclerGoods.bindingAdapter.mutable.forEach {
                // Item amounts are summed through PriceUtils.add; for example, 2.5 and 3.0 give
                // 5.5, and an empty list leaves 0.0.
                total = PriceUtils.add((it as GoodsDetailBean).goodsMoney.toDouble(), total)
            }
            mViewModel.mGoodsTotalPrice.value = total.toString()

            // The order total is the goods total plus the oil amount input.
            mViewModel.totalOrderAmount.value = PriceUtils.addDoubleString(mViewModel.mGoodsTotalPrice.value, mViewModel.oilAmountInput.value)

            var itemCount = 0
            binding.recyclerGoods.bindingAdapter.mutable.forEach {
                itemCount += (it as GoodsDetailBean).count
            }

            if(itemCount == 0) {
                binding.textView47.text = "应付: ￥"
            }else {
                // Counts add up across all items, so items with counts 2 and 3 produce "共5件  应付:
                // ￥".
                binding.textView47.text = "共" + itemCount + "件  应付: ￥"
            }

        }

        binding.clickAddGoods.setOnClickListener {
          ShopScanFragment.starForRes(this, 3)
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only resultCode 1 with non-null data is used; any other result leaves the list
        // unchanged.
        if (requestCode == 3 && 1 == resultCode && data != null) {
            val list = data.getParcelableArrayList<GoodsDetailBean>("goodsList")
            list?.forEach {
                it.addGoods(binding.recyclerGoods)
            }
        }
    }

    override fun onDestroyView() {
        // The binding's fragment and view model references are cleared so the binding does not
        // hold them after the view is gone.
        binding.ff = null
        binding.vm = null
        super.onDestroyView()
    }

    override fun layoutId(): Int = R.layout.fragment_goods_list


}
