/*
 * ChannelView calls channelItemClick outside edit mode and channelEditStart and channelEditFinish
 * when editing begins and ends. It calls channelEditStateItemClick on each click in edit mode,
 * including clicks on channels that cannot move.
 */
package gotone.eagle.pos.view.channel.adapter;

import java.util.List;

import gotone.eagle.pos.database.Channel;
import gotone.eagle.pos.view.channel.OnChannelListener;

/**
 * OnChannelListener 的空实现，只覆写要用的回调。
 */
public abstract class ChannelListenerAdapter implements OnChannelListener {
    @Override
    public void channelItemClick(int position, Channel channel) {
    }

    @Override
    public void channelEditStateItemClick(int position, Channel channel) {
    }

    @Override
    public void channelEditFinish(List<Channel> channelList) {
    }

    @Override
    public void channelEditStart() {
    }
}
