package gotone.eagle.pos.view.channel

import android.view.View

/**
 * 频道 View 的持有者：StyleAdapter 创建，ChannelView 摆放并按状态交给 StyleAdapter 设置样式。
 */
abstract class ChannelViewHolder(val itemView: View)
