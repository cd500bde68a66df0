/*
 * Lists OrderListBean orders on the home screen, copying clientTypeName, orderTime, mchGoodsName
 * and orderMoneyHome into the four text views of ItemHomeOrderOilBinding.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.databinding.ItemHomeOrderOilBinding
import gotone.eagle.pos.util.bean.OrderListBean

class OrderHomeListAdapter:BaseQuickAdapter<OrderListBean, OrderHomeListAdapter.VH>(){

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderListBean?) {
        // No formatting happens here: each field is shown as the bean holds it, and a null item
        // leaves all four views with null text.
        holder.binding.apply {
            tvOrderWhere.text = item?.clientTypeName
            tvOrderTime.text = item?.orderTime
            tvOrderGun.text = item?.mchGoodsName
            tvMoney.text = item?.orderMoneyHome
        }
    }

    class VH(parent: ViewGroup, val binding: ItemHomeOrderOilBinding = ItemHomeOrderOilBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(binding.root)



}
