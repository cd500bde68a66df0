/*
 * Supplies view holders and per-state looks for a channel menu editor built on BaseStyleAdapter.
 * createStyleView inflates one item per channel and fills in its name and icon. getChannelData
 * hands back the grouped channel map stored by setData. The style methods switch the corner image
 * between delete, add and none, and only setFixedStyle changes the text colour.
 */
package gotone.eagle.pos.ui.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import gotone.eagle.pos.R
import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.view.channel.ChannelViewHolder
import gotone.eagle.pos.view.channel.HomeChannel
import gotone.eagle.pos.view.channel.adapter.BaseStyleAdapter

class EditMenuAdapter : BaseStyleAdapter<EditMenuAdapter.MyViewHolder>() {
    /**
     * Insertion-ordered map from group key to channels; it stays empty until setData is called.
     */
    private var data: LinkedHashMap<String, List<Channel>> = LinkedHashMap()

    override fun createStyleView(parent: ViewGroup, channel: Channel): MyViewHolder {
        // Inflating with a null parent means layout params declared on the item's root are not
        // applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_edit, null)
        val holder = MyViewHolder(view)
        holder.tv.text = channel.channelName
        HomeChannel.setChannelImg(holder.icon, channel)
        return holder
    }

    fun setData(s: LinkedHashMap<String, List<Channel>>) {
        // Keeps the caller's map object itself, so later changes to it show through
        // getChannelData.
        data = s
    }

    override fun getChannelData(): LinkedHashMap<String, List<Channel>> {
        return data
    }

    override fun setNormalStyle(viewHolder: MyViewHolder) {
        // Resource id 0 clears the image.
        viewHolder.ivDelete.setImageResource(0)
    }

    override fun setFixedStyle(viewHolder: MyViewHolder) {
        viewHolder.tv.setTextColor(Color.parseColor("#1E87FF"))
        viewHolder.ivDelete.setImageResource(0)
    }

    override fun setEditStyle(viewHolder: MyViewHolder) {
        viewHolder.ivDelete.setImageResource(R.drawable.iv_menu_delete)
    }

    override fun setFocusedStyle(viewHolder: MyViewHolder) {
        viewHolder.ivDelete.setImageResource(0)
    }

    override fun setAddStyle(viewHolder: MyViewHolder) {
        viewHolder.ivDelete.setImageResource(R.drawable.iv_menu_add)
    }

    class MyViewHolder(itemView: View) : ChannelViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_channel)
        var ivDelete: AppCompatImageView = itemView.findViewById(R.id.iv_delete)
        var icon: AppCompatImageView = itemView.findViewById(R.id.iv_menu)
        var root: ViewGroup = itemView.findViewById(R.id.item_root)
    }


}
