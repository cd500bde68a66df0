/*
 * Lists OrderStatusEnum entries as labels showing desc, and marks a row selected when its code is
 * held in arrayCode.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.databinding.PopItemSelectBinding
import gotone.eagle.pos.util.bean.OrderStatusEnum

class FilterSelectAdapter:BaseQuickAdapter<OrderStatusEnum, FilterSelectAdapter.VH>(){
    /**
     * Codes the caller treats as chosen; editing this list does not refresh any rows, so the
     * adapter must be notified before the change shows.
     */
    val arrayCode = arrayListOf<Int>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderStatusEnum?) {
        holder.viewBinding.tvSelect.text = item?.desc
        // A null item gives a null code, which this Int list never contains, so that row stays
        // unselected.
        holder.viewBinding.tvSelect.isSelected = item?.code in arrayCode
    }

    class VH(parent: ViewGroup, val viewBinding: PopItemSelectBinding = PopItemSelectBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(viewBinding.root)
}
