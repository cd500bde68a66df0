/*
 * Receipt for one message that identifies it by message id, along with a subtopic, an sn and a
 * user id. All four fields may be null, and each has a getter and a setter.
 */
package com.belsaria.message.mqtt.sdk.model.bmo;

/**
 * 消息回执
 */
public class MsgReceipt {
    /**
     * Id of the message being acknowledged; it is a Long, so it may be null.
     */
    private Long msgId;
    private String subtopic;
    private String sn;
    private Long userId;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getSubtopic() {
        return subtopic;
    }

    public void setSubtopic(String subtopic) {
        this.subtopic = subtopic;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "MsgReceipt{msgId=" + msgId + ", subtopic='" + subtopic + "', sn='" + sn + "', userId=" + userId + '}';
    }
}
