/*
 * Takes a quantity as text and, only when model.checkStock returns false for that number, stores
 * it as the item's count and redraws that one row.
 */
package gotone.eagle.pos.util.ext

import com.drake.brv.BindingAdapter
import gotone.eagle.pos.util.bean.GoodsDetailBean

internal class SingleClickQuantityOperationClosure1x3(private val model: GoodsDetailBean, private val thisOnClick: BindingAdapter.BindingViewHolder):
    (String) -> Unit {

    override fun invoke(it: String) {
        // Non-numeric text makes parseInt throw; for input "3", a false checkStock(3) sets count
        // to 3.
        if (!model.checkStock(Integer.parseInt(it))) {
            model.count = Integer.parseInt(it)
            thisOnClick.adapter.notifyItemChanged(thisOnClick.modelPosition)
        }
    }
}
