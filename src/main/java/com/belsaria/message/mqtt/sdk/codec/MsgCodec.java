/*
 * Frames a message as an encoded header and an encoded body joined by a dot, and splits and
 * decodes that form again. Headers always go through UTF-8 Base64 here, while the body step is
 * left to subclasses through encodeBody and decodeBody. The final entry points either split first
 * or take an already split MsgString, then build a new MsgString from the header and body steps,
 * leaving the input untouched.
 */
package com.belsaria.message.mqtt.sdk.codec;

import android.util.Base64;

import com.belsaria.message.mqtt.sdk.common.MsgString;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class MsgCodec implements MsgEncoder, MsgDecoder {
    /**
     * Flags passed to every android.util.Base64 call in this package; encoder and decoder must
     * share them.
     */
    protected static final int BASE = 27;
    protected static final String DELIMITER = ".";
    protected static Charset CHARSET = StandardCharsets.UTF_8;



    @Override
    public final MsgString decodeString(String msgStr) {
        if (msgStr == null) {
            return null;
        }
        MsgString msgString = toMsgString(msgStr);
        return  decodeMsg(msgString);
    }

    @Override
    public final MsgString decodeMsg(MsgString msgString) {
        if (msgString == null) {
            return null;
        }
        MsgString retMsgString = new MsgString();
        retMsgString.setHeader(decodeHeader(msgString.getHeader()));
        retMsgString.setBody(decodeBody(msgString.getBody()));
        return retMsgString;
    }

    public static String encodeHeader(String header){
        if (header == null) {
            return null;
        }
        return Base64.encodeToString(header.getBytes(CHARSET), BASE);
    }

    public static String decodeHeader(String header){
        if (header == null) {
            return null;
        }
        return new String(Base64.decode(header, BASE), CHARSET);
    }


    @Override
    public final String encodeToString(MsgString msgString) {
        if (msgString == null) {
            return null;
        }
        // toMsgString splits at the first dot, so the encoded header must not contain one, while
        // the body may.
        return toString(encodeHeader(msgString.getHeader()), encodeBody(msgString.getBody()));
    }

    @Override
    public final MsgString encodeToMsg(MsgString msgString) {
        if (msgString == null) {
            return null;
        }
        MsgString retMsgString = new MsgString();
        retMsgString.setHeader(encodeHeader(msgString.getHeader()));
        retMsgString.setBody(encodeBody(msgString.getBody()));
        return retMsgString;
    }

    /**
     * Null halves become empty text: toString(null, "b") gives ".b" and toString("h", null) gives
     * "h.".
     */
    public static String toString(String header, String body){
        return (header == null ? "" : header) + DELIMITER +
                (body == null ? "" : body);
    }

    protected final String toString(MsgString msg) {
        if (msg == null) {
            return null;
        }

        return toString(msg.getHeader(), msg.getBody());
    }

    /**
     * Splits at the first dot: "h.b.c" gives header "h" and body "b.c"; ".b" (index 0) and "b"
     * (index -1, so substring(0)) both give a null header and body "b".
     */
    public static MsgString toMsgString(String msg){
        if (msg == null) {
            return null;
        }
        String header = null;
        String body;

        int index = msg.indexOf(DELIMITER);
        if (index > 0) {
            header = msg.substring(0, index);
            body = msg.substring(index + 1);
        } else {
            body = msg.substring(index + 1);
        }
        return new MsgString(header, body);
    }

    protected abstract String decodeBody(String body) ;

    protected abstract String encodeBody(String body) ;
}
