/*
 * Turns one received content string into a typed header and body. The string is split at the dot,
 * the header is Base64-decoded and parsed by Gson into MsgHeader, and that header's encode value
 * picks GZIP, Base64 or no decoding for the body, while its type picks the class the body JSON is
 * parsed into. Results are cached in fields, so repeated getter calls reuse them.
 */
package com.belsaria.message.mqtt.sdk.codec;

import com.google.gson.Gson;
import com.belsaria.message.mqtt.sdk.common.MsgHeader;
import com.belsaria.message.mqtt.sdk.common.MsgString;
import com.belsaria.message.mqtt.sdk.model.bmo.MsgReceipt;
import com.belsaria.message.mqtt.sdk.model.enums.MsgEncode;
import com.belsaria.message.mqtt.sdk.model.enums.MsgType;
import com.belsaria.message.mqtt.sdk.model.vmo.DataMsgRequest;
import com.belsaria.message.mqtt.sdk.model.vmo.NoticeMsgRequest;

public class PushMsgDecoder {
    private final Gson gson;
    private final String content;
    /**
     * Lazily filled by getHeader and getBody; null until first requested.
     */
    private MsgHeader header;
    private Object body;
    private MsgString msgString;

    public PushMsgDecoder(Gson gson, String content) {
        this.gson = gson;
        this.content = content;
    }

    public PushMsgDecoder decode(){
        msgString = MsgCodec.toMsgString(content);
        return this;
    }

    public MsgHeader getHeader() {
        // Splits on demand, so getHeader works without an explicit decode call.
        if (msgString == null) {
            decode();
        }
        if (this.header == null) {
            String headerStr = MsgCodec.decodeHeader(msgString.getHeader());
            header = gson.fromJson(headerStr, MsgHeader.class);
        }
        return header;
    }

    public Object getBody(){
        if (this.body == null) {
            // getHeader runs first so msgString and header are both filled before they are read
            // below.
            String encodeType = getHeader().getEncode();

            String bodyStr = msgString.getBody();

            // An encode value other than GZIP or BASE64 leaves the body text as received.
            if (MsgEncode.GZIP.getValue().equals(encodeType)) {
                bodyStr = new GzipCodec().decodeBody(bodyStr);
            } else if (MsgEncode.BASE64.getValue().equals(encodeType)) {
                bodyStr = new Base64Codec().decodeBody(bodyStr);
            }

            MsgType type = MsgType.of(header.getType());

            // NOTICE and RECEIPT get their own classes; every other type is parsed as
            // DataMsgRequest.
            switch (type) {
                case NOTICE:
                    body = gson.fromJson(bodyStr, NoticeMsgRequest.class);
                    break;
                case RECEIPT:
                    body = gson.fromJson(bodyStr, MsgReceipt.class);
                    break;
                default:
                    body = gson.fromJson(bodyStr, DataMsgRequest.class);
            }
        }
        return body;
    }

    public MsgString getEncodeMsg() {
        return msgString;
    }

    /**
     * Sample run: decodes a fixed content string and prints its header and body.
     */
    public static void main(String[] args) {
        Gson gson = new Gson();
        String content = "eyJpZCI6MjAwMDAwMDAwMzUwMDMwLCJ0eXBlIjoiUkVDRUlQVCIsImVuY29kZSI6IkdaSVAifQ" +
                ".H4sIAAAAAAAAAKtWyi1O90xRsjIygAJjUyA20FEqLk0qyS_ITFayUkrPL8nPS9VPzMlRAornAUUqKyuBzNLi1CKQXkMj41oAgalIw0kAAAA";

        PushMsgDecoder pushMsgDecoder = new PushMsgDecoder(gson, content);

        System.out.println(pushMsgDecoder.getHeader());

        System.out.println(pushMsgDecoder.getBody());

    }

}
