/*
 * Builds the content string for an outgoing message. The constructor fixes the header id and sets
 * encode to GZIP; encode then stamps the header type from the body class, serializes header and
 * body to JSON with Gson, and frames them with the codec matching the header's encode value.
 * getContent returns null until encode has run.
 */
package com.belsaria.message.mqtt.sdk.codec;

import com.google.gson.Gson;
import com.belsaria.message.mqtt.sdk.common.MsgHeader;
import com.belsaria.message.mqtt.sdk.common.MsgString;
import com.belsaria.message.mqtt.sdk.model.bmo.MsgReceipt;
import com.belsaria.message.mqtt.sdk.model.enums.MsgEncode;
import com.belsaria.message.mqtt.sdk.model.enums.MsgType;

import java.util.Objects;

public class PushMsgEncoder {
    private final Gson gson;
    private final Object body;
    private final MsgHeader header = new MsgHeader();
    private String content;
    private MsgString msgString;

    public PushMsgEncoder(Gson gson, Object body, Long msgId) {
        // All three arguments are checked up front, so encode never meets a null body or Gson.
        Objects.requireNonNull(body, "body is required");
        Objects.requireNonNull(gson, "gson is required");
        Objects.requireNonNull(msgId, "msgId is required");
        this.gson = gson;
        this.body = body;
        header.setId(msgId);
        header.setEncode(MsgEncode.GZIP.getValue());
    }

    public PushMsgEncoder encode() {
        // Only MsgReceipt bodies are accepted; any other class throws before the header type or
        // msgString is written.
        if (body instanceof MsgReceipt) {
            header.setType(MsgType.RECEIPT.getValue());
        } else {
            throw new IllegalArgumentException("不支持的对象:" + body.getClass().getName());
        }

        msgString = new MsgString();
        msgString.setBody(gson.toJson(body));
        msgString.setHeader(gson.toJson(header));
        String encodeType = header.getEncode();
        // The constructor sets GZIP and nothing in this class changes it, so the GZIP branch is
        // the one taken; the other branches frame with Base64 or plain JSON.
        if (MsgEncode.GZIP.getValue().equals(encodeType)) {
            content = new GzipCodec().encodeToString(msgString);
        } else if (MsgEncode.BASE64.getValue().equals(encodeType)) {
            content = new Base64Codec().encodeToString(msgString);
        } else {
            content = MsgCodec.toString(msgString.getHeader(), msgString.getBody());
        }
        return this;
    }

    public String getContent() {
        return content;
    }


    /**
     * Sample run: encodes a receipt for a fixed id and prints the resulting content.
     */
    public static void main(String[] args) {
        MsgHeader msgHeader = new MsgHeader();
        Long msgId = 200000000350030L;

        msgHeader.setId(msgId);
        msgHeader.setType(MsgType.RECEIPT.getValue());
        msgHeader.setEncode(MsgEncode.GZIP.getValue());

        MsgReceipt msgReceipt = new MsgReceipt();
        msgReceipt.setMsgId(msgId);
        msgReceipt.setSubtopic("gotone/all");
        msgReceipt.setSn("yyy");
        msgReceipt.setUserId(123L);
        Gson gson = new Gson();
        PushMsgEncoder pushMsgEncoder = new PushMsgEncoder(gson, msgReceipt, msgId);
        String content = pushMsgEncoder.encode().getContent();
        System.out.println(content);
    }
}
