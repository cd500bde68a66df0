/*
 * Supplies rows inflated from ItemCommonTextMidBinding for a list of CommonText items. Binding
 * writes no item fields, so every row shows the layout as inflated.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import gotone.eagle.pos.databinding.ItemCommonTextMidBinding
import gotone.eagle.pos.util.bean.CommonText

class CommonTitleMidAdapter :
    BaseQuickAdapter<CommonText, CommonTitleMidAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: CommonText?) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent = parent)
    }

    /**
     * Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
     * still supplies the layout params.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemCommonTextMidBinding =
            ItemCommonTextMidBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)
}
