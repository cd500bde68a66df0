/*
 * Renders a table row of up to six text cells, taken in order from the item's value list. Each
 * cell shows when its value exists and is non-empty, and collapses otherwise. Rows with fewer
 * values therefore shrink instead of leaving blank columns.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.databinding.ItemShiftTextCountBinding
import gotone.eagle.pos.util.bean.CommonText

class CommonTableTextCount6Adapter :
    BaseQuickAdapter<CommonText, CommonTableTextCount6Adapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemShiftTextCountBinding = ItemShiftTextCountBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: CommonText?) {
        holder.binding.apply {
            // Plain let runs even when the lookup is null. A missing item, a missing list, or an
            // index past the list's end all reach the block as null and hide the cell.
            item?.tabValueList?.getOrNull(0).let {
                // The text is cleared as well as hidden, so a recycled holder cannot keep a
                // previous row's value.
                tvValue1.text = if (it.isNullOrEmpty()) "" else it
                // An empty string counts as absent. For example, values ["A", "", "C"] show cells
                // 1 and 3, and cells 2, 4, 5 and 6 are set to GONE.
                tvValue1.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            item?.tabValueList?.getOrNull(1).let {
                tvValue2.text = if (it.isNullOrEmpty()) "" else it
                tvValue2.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            item?.tabValueList?.getOrNull(2).let {
                tvValue3.text = if (it.isNullOrEmpty()) "" else it
                tvValue3.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            item?.tabValueList?.getOrNull(3).let {
                tvValue4.text = if (it.isNullOrEmpty()) "" else it
                tvValue4.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            item?.tabValueList?.getOrNull(4).let {
                tvValue5.text = if (it.isNullOrEmpty()) "" else it
                tvValue5.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            item?.tabValueList?.getOrNull(5).let {
                tvValue6.text = if (it.isNullOrEmpty()) "" else it
                tvValue6.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
