/*
 * Body encodings, each carrying its own name as its string value.
 */
package com.belsaria.message.mqtt.sdk.model.enums;

public enum MsgEncode {
    GZIP("GZIP"),
    BASE64("BASE64");

    private final String value;

    MsgEncode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
