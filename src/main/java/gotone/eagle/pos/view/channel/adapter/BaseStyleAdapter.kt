/*
 * Routes the five StyleAdapter styles to typed hooks, so a subclass works with its own ViewHolder
 * type and overrides only the styles it changes. ChannelView calls setStyle whenever it restyles a
 * channel, and when a press on a channel begins or ends.
 */
package gotone.eagle.pos.view.channel.adapter

import android.view.ViewGroup
import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.view.channel.ChannelViewHolder

/**
 * 按 ViewHolder 类型实现的 StyleAdapter：子类实现 createStyleView、getChannelData，
 * 并覆写要改的各状态样式（默认什么也不做）。
 */
abstract class BaseStyleAdapter<VH : ChannelViewHolder> : StyleAdapter {
    abstract override fun createStyleView(parent: ViewGroup, channel: Channel): VH

    @Suppress("UNCHECKED_CAST")
    override fun setStyle(viewHolder: ChannelViewHolder, style: StyleAdapter.Style) {
        // The generic cast is not checked at runtime, so only holders made by this adapter's
        // createStyleView should be passed in.
        val holder = viewHolder as VH
        when (style) {
            StyleAdapter.Style.NORMAL -> setNormalStyle(holder)
            StyleAdapter.Style.FIXED -> setFixedStyle(holder)
            StyleAdapter.Style.EDIT -> setEditStyle(holder)
            StyleAdapter.Style.FOCUSED -> setFocusedStyle(holder)
            StyleAdapter.Style.ADD -> setAddStyle(holder)
        }
    }

    /** 正常状态 */
    open fun setNormalStyle(viewHolder: VH) {}

    /** 固定频道（“我的频道”中不可移除的） */
    open fun setFixedStyle(viewHolder: VH) {}

    /** 编辑状态下“我的频道”中可移除的频道 */
    open fun setEditStyle(viewHolder: VH) {}

    /** 编辑状态下被按住的频道 */
    open fun setFocusedStyle(viewHolder: VH) {}

    /** 编辑状态下其他分组中可添加到“我的频道”的频道 */
    open fun setAddStyle(viewHolder: VH) {}
}
