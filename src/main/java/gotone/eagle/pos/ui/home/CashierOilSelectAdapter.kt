/*
 * Shows oil products as toggle buttons. Tapping a row flips that item's choose flag and redraws
 * only that row. Binding then reads the flag to pick a filled style with white text or an outlined
 * style with dark text. Each tap changes only its own item, so several rows can be chosen at once,
 * and callers read the selection back from the items.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ItemCommonHeight45Binding
import gotone.eagle.pos.util.bean.ConfigOilGunListItem

/**
 * 油品选择
 */
class CashierOilSelectAdapter :
    BaseQuickAdapter<ConfigOilGunListItem, CashierOilSelectAdapter.VH>() {

    init {
        setOnItemClickListener { adapter, view, position ->
            val oilGunListItem = getItem(position)
            // A null item is skipped. The flag is kept on the data object, so it survives view
            // recycling and rebinding.
            if (oilGunListItem != null) oilGunListItem.choose = !oilGunListItem.choose
            // This rebinds just this row so its style follows the new flag, without redrawing the
            // rest of the list.
            notifyItemChanged(position)

        }
    }

    class VH(parent: ViewGroup, val binding: ItemCommonHeight45Binding = ItemCommonHeight45Binding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: ConfigOilGunListItem?) {
        holder.binding.apply {
            tvName.text = item?.goodsShortName.toString()
            if (item?.choose == true) {
                tvName.setBackgroundResource(R.drawable.shape_5dp_13345f)
                tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                tvName.setBackgroundResource(R.drawable.shape_5radius_1stroke_13345f)
                tvName.setTextColor(ContextCompat.getColor(context, R.color.text_13345F))
            }
        }
    }
}
