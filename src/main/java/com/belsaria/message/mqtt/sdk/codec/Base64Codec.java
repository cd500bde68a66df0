/*
 * Codec whose body step is plain Base64 of the UTF-8 bytes with the shared BASE flags; header
 * encoding and dot framing come from MsgCodec.
 */
package com.belsaria.message.mqtt.sdk.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Codec extends MsgCodec {
    @Override
    public String decodeBody(String body) {
        return new String(Base64.decode(body, BASE), StandardCharsets.UTF_8);
    }

    @Override
    protected String encodeBody(String body) {
        return Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), BASE);
    }
}
