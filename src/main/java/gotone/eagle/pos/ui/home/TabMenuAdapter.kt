/*
 * Shows Channel entries as list rows built from ItemChannelEditBinding, each with its name and
 * icon and no delete control. BaseQuickAdapter calls onCreateViewHolder to create a VH, which
 * inflates its own binding from the parent. It then calls onBindViewHolder to fill that row for
 * each position.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import gotone.eagle.pos.R
import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.databinding.ItemChannelEditBinding
import gotone.eagle.pos.view.channel.HomeChannel

class TabMenuAdapter : BaseQuickAdapter<Channel, TabMenuAdapter.VH>() {

    /**
     * Because the binding is a default argument, callers pass only the parent; attachToRoot false
     * leaves adding the row to the RecyclerView.
     */
    class VH(
        parent: ViewGroup, val binding: ItemChannelEditBinding = ItemChannelEditBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    /**
     * The background and delete visibility are set again on every bind, so a recycled row does not
     * keep settings from an earlier item. A null item still sets the name, then throws at the
     * non-null assertion.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Channel?) {
        holder.binding.apply {
            itemRoot.setBackgroundResource(R.color.white)
            tvChannel.text = item?.channelName
            ivDelete.visibility = View.GONE
            HomeChannel.setChannelImg(
                ivMenu,
                item!!
            )
        }
    }
}
