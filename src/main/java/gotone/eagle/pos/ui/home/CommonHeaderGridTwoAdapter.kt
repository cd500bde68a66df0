/*
 * Renders CommonText items as single text cells, showing only the first value of each item. Any
 * other values the item carries are not displayed by this adapter.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.databinding.ItemShiftTextBinding
import gotone.eagle.pos.util.bean.CommonText

class CommonHeaderGridTwoAdapter :
    BaseQuickAdapter<CommonText, CommonHeaderGridTwoAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemShiftTextBinding = ItemShiftTextBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: CommonText?) {
        /**
         * A null item or a null first value leaves the cell without text.
         */
        holder.binding.tvShiftName.text = item?.tabValue1
    }

}
