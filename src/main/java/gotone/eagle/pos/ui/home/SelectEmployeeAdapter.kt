/*
 * Binds employee rows, each a single text view whose name, background and text colour come from
 * one EmployeeData item. The select flag on the item is the only selection state, and this adapter
 * never changes it.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.databinding.ItemCommonHeight45Binding

class SelectEmployeeAdapter : BaseQuickAdapter<EmployeeData, SelectEmployeeAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemCommonHeight45Binding = ItemCommonHeight45Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: EmployeeData?) {
        holder.binding.tvName.text = item?.userName.toString()

        // Selected rows get the filled background with white text, and all others get the outlined
        // background with dark text; a null item or null select flag is drawn as unselected.
        val select = item?.select == true
        holder.binding.tvName.setBackgroundResource(
            if (select) R.drawable.shape_5dp_13345f else R.drawable.shape_5radius_1stroke_13345f
        )
        holder.binding.tvName.setTextColor(
            ContextCompat.getColor(
                context,
                if (select) R.color.white else R.color.text_13345F
            )
        )
    }
}
