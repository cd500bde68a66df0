/*
 * Registers GoodsDetailBean with the item_goods_shop layout, so each goods row in the shop cart
 * list is drawn with that one layout.
 */
package gotone.eagle.pos.ui.cashier.shop

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.util.bean.GoodsDetailBean

/**
 * 便利店收银商品清单：GoodsDetailBean -> item_goods_shop（加减、数量、删除由 quantityOperation 处理）
 */
internal object GoodsItemSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<GoodsDetailBean>(R.layout.item_goods_shop)
    }
}
