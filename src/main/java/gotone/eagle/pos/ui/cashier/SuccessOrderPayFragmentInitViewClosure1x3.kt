/*
 * Registers which layout the BindingAdapter uses for each item class in the payment-success order
 * list. The classes are rounded top and end caps, order header, shop header, bottom text rows,
 * dashed divider, activity text rows and recharge activity rows. Items of any other class cannot
 * be shown in this list.
 */
package gotone.eagle.pos.ui.cashier

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.database.DashLine
import gotone.eagle.pos.database.OrderBottom
import gotone.eagle.pos.database.OrderRechargeActivity
import gotone.eagle.pos.database.OrderRoundEnd
import gotone.eagle.pos.database.OrderRoundTop
import gotone.eagle.pos.database.OrderTop
import gotone.eagle.pos.database.OrderTopShop
import gotone.eagle.pos.util.bean.CommonItemText

/**
 * 支付成功页订单明细列表的条目类型（同订单详情页，无退款按钮）
 */
internal object SuccessOrderPayFragmentInitViewClosure1x3 : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<OrderRoundTop>(R.layout.multi_item_round_top)
        adapter.addType<OrderRoundEnd>(R.layout.multi_item_round_end)
        adapter.addType<OrderTop>(R.layout.multi_item_order_detail_top)
        adapter.addType<OrderTopShop>(R.layout.multi_item_order_detail_top_shop)
        adapter.addType<OrderBottom>(R.layout.item_common_text_right4)
        adapter.addType<DashLine>(R.layout.item_dash_view)
        // Every CommonItemText in this list is drawn with the activity row layout.
        adapter.addType<CommonItemText>(R.layout.item_order_detail_activity)
        adapter.addType<OrderRechargeActivity>(R.layout.item_order_detail_recharge_activity)
    }
}
