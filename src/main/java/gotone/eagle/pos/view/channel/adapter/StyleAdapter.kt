package gotone.eagle.pos.view.channel.adapter

import android.view.ViewGroup
import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.view.channel.ChannelViewHolder

/**
 * 频道适配器：提供分组数据（第一组为“我的频道”），创建频道 View，并按状态设置样式。
 * 不要在频道 View 上设置点击监听，点击由 ChannelView 处理。
 * 一般继承 BaseStyleAdapter，按具体的 ViewHolder 类型实现各状态的样式。
 */
interface StyleAdapter {
    /** 频道的显示状态 */
    enum class Style {
        /** 正常状态 */
        NORMAL,

        /** 固定频道（“我的频道”中不可移除的） */
        FIXED,

        /** 编辑状态下“我的频道”中可移除的频道 */
        EDIT,

        /** 编辑状态下被按住的频道 */
        FOCUSED,

        /** 编辑状态下其他分组中可添加到“我的频道”的频道 */
        ADD
    }

    /** 创建一个频道的 View */
    fun createStyleView(parent: ViewGroup, channel: Channel): ChannelViewHolder

    /** 分组名 -> 该组频道；第一组是“我的频道”，其余组的顺序号即 Channel.channelBelong 所指的组 */
    fun getChannelData(): LinkedHashMap<String, List<Channel>>

    /** 按状态设置样式；viewHolder 是本适配器 createStyleView 创建的 */
    fun setStyle(viewHolder: ChannelViewHolder, style: Style)
}
