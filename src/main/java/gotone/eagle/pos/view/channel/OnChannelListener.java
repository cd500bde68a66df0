package gotone.eagle.pos.view.channel;

import java.util.List;

import gotone.eagle.pos.database.Channel;

/**
 * ChannelView 的回调。Java 接口：Kotlin 实现可自选参数的可空性（如 List&lt;Channel?&gt;）。
 */
public interface OnChannelListener {
    /** 正常状态下点击频道；position 为频道在其分组中的位置 */
    void channelItemClick(int position, Channel channel);

    /** 编辑状态下点击频道（点击前的位置） */
    void channelEditStateItemClick(int position, Channel channel);

    /** 结束编辑；channelList 为编辑后的“我的频道” */
    void channelEditFinish(List<Channel> channelList);

    /** 开始编辑 */
    void channelEditStart();
}
