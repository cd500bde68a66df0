/*
 * Binds each order bean onto an order row: the bean goes to the data-binding variable first, then
 * individual views are filled from it, with fallbacks for missing names and types, and Coil loads
 * the cover image. VH inflates the row layout once per holder, and onBindViewHolder refills it on
 * every reuse.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ItemOrderOilBinding
import gotone.eagle.pos.util.bean.OrderListBean
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.ext.VisGone

class OrderListAdapter : BaseQuickAdapter<OrderListBean, OrderListAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderListBean?) {
        with(holder.binding) {
            // The item must be non-null here, because the following lines read it without null
            // checks.
            setData(item!!)
            tvDevice.text = item.clientTypeName ?: item.clientType
            // Falls back to the raw code when no OrderTypeOption has a matching typeId, so an
            // unmatched orderType of 7 shows "orderType=7".
            tvLever.text = OrderTypeOption.values().find { it.typeId == item.orderType }?.title
                ?: ("orderType=" + item.orderType)
            tvOrderState.text = item.getorderStateName()
            btnPrintAgain.VisGone(item.canPrint())
            btnPayAgain.VisGone(item.canPay())
            tvRealPay.text = item.orderMoneyStr
            imgLocal.setImageResource(if (item.orderType == OrderTypeOption.RECHARGE.typeId) R.drawable.iv_header_order else R.drawable.svg_oil_header)
            // The placeholder shows while the image loads, and the error drawable replaces it if
            // loading fails.
            imgUrl.load(item.coverImageUrl) {
                placeholder(R.drawable.svg_oil_header)
                error(R.drawable.icon_header)
            }
            // Flushing the bindings now keeps a recycled row from briefly showing the previous
            // order.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: ItemOrderOilBinding = ItemOrderOilBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )) :
        RecyclerView.ViewHolder(binding.root)
}
