/*
 * Binds one row per print-configuration group, showing a title from typeName and a nested grid
 * that lists the group's entries.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.PintConfigValue
import gotone.eagle.pos.databinding.ItemShiftSettingBinding

class ShiftPrintSettingAdapter : BaseQuickAdapter<PintConfigValue, ShiftPrintSettingAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemShiftSettingBinding = ItemShiftSettingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PintConfigValue?) {
        holder.binding.textTitle.text = item?.typeName
        // A fresh inner adapter and a three-column GridLayoutManager are built on every bind, so a
        // recycled holder never carries over the previous group's entries. The list passed to
        // submitList is the item's list, or null when the item is null.
        val adapter = PrintShiftSettingSelectAdapter()
        adapter.submitList(item?.list)
        holder.binding.recyclerSelect.adapter = adapter
        holder.binding.recyclerSelect.layoutManager = GridLayoutManager(holder.binding.recyclerSelect.context, 3)
    }
}
