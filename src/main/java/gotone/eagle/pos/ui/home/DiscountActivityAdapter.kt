/*
 * Lists Discount entries as rows of three texts, showing the type name, description and amount,
 * each row inflated from ItemTextTextDiscountBinding.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import gotone.eagle.pos.database.Discount
import gotone.eagle.pos.databinding.ItemTextTextDiscountBinding

class DiscountActivityAdapter :
    BaseQuickAdapter<Discount, DiscountActivityAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: Discount?) {
        holder.binding.apply {
            // String templates turn a null item or null field into the literal text "null" rather
            // than an empty view.
            tvLab1.text = "${item?.discountTypeName}"
            tv2.text = "${item?.discountDesc}"
            tv3.text = "${item?.discountAmount}"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent = parent)
    }

    /**
     * Default-argument inflation gives each holder its own row. The row is not attached to parent,
     * because RecyclerView attaches it.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemTextTextDiscountBinding =
            ItemTextTextDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)
}
