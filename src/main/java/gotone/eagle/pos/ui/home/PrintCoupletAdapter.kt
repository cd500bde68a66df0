/*
 * Lists couplet print settings. Each row pairs the description from the setting's switchDataBase
 * with the printCouplet value code shown on the right.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.util.bean.CoupletSettingData
import gotone.eagle.pos.databinding.ItemPrintCoupletBinding

class PrintCoupletAdapter: BaseQuickAdapter<CoupletSettingData, PrintCoupletAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemPrintCoupletBinding = ItemPrintCoupletBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: CoupletSettingData?) {
        holder.binding.run {
            // Both lookups are null-safe chains, so a missing item or nested object empties the
            // text view instead of throwing.
            tvPayTypeName.text = item?.switchDataBase?.mDescription
            // The text is set on every bind, so recycled rows are always overwritten.
            tvRight.text = item?.printCouplet?.valueCode
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
