/*
 * Shows network check results as a nested list. The outer adapter draws one row per
 * SettingNetCheckBean, with its title and an inner RecyclerView driven by a
 * SettingNetCheckDetailAdapter that is created once per outer view holder. On bind, the outer row
 * hands the bean's item list to that inner adapter through submitList, so rows stay reusable as
 * the outer list scrolls. Each detail row shows a name and a result, and picks the result colour
 * from SettingNetCheckItem.isSuccess.
 */
package gotone.eagle.pos.util.net

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ItemNetCheckDetailBinding
import gotone.eagle.pos.databinding.ItemNetCheckListBinding

/**
 * 网络检测结果：每组（内网/外网）一个标题 + 明细列表（item_net_check_list / item_net_check_detail）
 */
class SettingNetCheckListAdapter : BaseQuickAdapter<SettingNetCheckBean, SettingNetCheckListAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemNetCheckListBinding = ItemNetCheckListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent).apply {
            // The layout manager and inner adapter are set once, at creation, so a recycled row
            // keeps its adapter and onBindViewHolder only swaps the data.
            binding.rvDetail.layoutManager = LinearLayoutManager(context)
            binding.rvDetail.adapter = SettingNetCheckDetailAdapter()
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SettingNetCheckBean?) {
        // A null item clears the title and submits a null list; the as? cast skips the submit when
        // rvDetail holds some other adapter.
        holder.binding.tvTitle.text = item?.title
        (holder.binding.rvDetail.adapter as? SettingNetCheckDetailAdapter)?.submitList(item?.list)
    }
}

/**
 * 一组检测结果的明细：名称 + 结果，异常项标红
 */
class SettingNetCheckDetailAdapter : BaseQuickAdapter<SettingNetCheckItem, SettingNetCheckDetailAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemNetCheckDetailBinding = ItemNetCheckDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SettingNetCheckItem?) {
        holder.binding.apply {
            tvTitle.text = item?.title
            tvContent.text = item?.content
            // Only an explicit false paints the result in the error colour; true, or a null item,
            // falls back to the normal colour.
            tvContent.setTextColor(
                ContextCompat.getColor(
                    context, if (item?.isSuccess == false) R.color.c_f02017 else R.color.color_ff333333
                )
            )
            // Makes the data-binding views apply their pending changes now, so the row has its
            // final text before RecyclerView measures it.
            executePendingBindings()
        }
    }
}
