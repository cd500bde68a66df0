/*
 * Presents shift-print options as toggle chips. A click flips the item's choose flag in place and
 * rebinds that one row, and the bind derives the chip's style from the flag. The selection
 * therefore lives in the BaseShiftSetting objects the list was built from.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.database.BaseShiftSetting
import gotone.eagle.pos.databinding.ItemCommonSelectBinding

/**
 * 描述: 班次打印打印选项
 */
class PrintShiftSettingSelectAdapter :
    BaseQuickAdapter<BaseShiftSetting, PrintShiftSettingSelectAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemCommonSelectBinding = ItemCommonSelectBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            // This changes the bean held in the adapter's list, and notifyItemChanged then rebinds
            // only this position.
            item?.choose = !item!!.choose
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BaseShiftSetting?) {
        // toString() turns a null item or name into the text "null".
        holder.binding.tvName.text = item?.itemName.toString()
        // Null items render as unselected: an outlined shape with dark text. Selected items get
        // the filled shape and white text.
        val choose = item?.choose ?: false
        holder.binding.tvName.setBackgroundResource(if (choose) R.drawable.shape_5dp_13345f else R.drawable.shape_5radius_1stroke_13345f)
        holder.binding.tvName.setTextColor(
            ContextCompat.getColor(
                context,
                if (choose) R.color.white else R.color.text_13345F
            )
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
