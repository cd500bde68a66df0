/*
 * Header of an MQTT message: a numeric id, type and encoding names, and a timestamp, all of which
 * may be null. Every field except timestamp has a setter.
 */
package com.belsaria.message.mqtt.sdk.common;

public class MsgHeader {
    private Long id;
    private String type;
    private String encode;
    private Long timestamp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Null fields print as null, and string fields are wrapped in single quotes.
        return "MsgHeader{id=" + id + ", type='" + type + "', encode='" + encode + "', timestamp=" + timestamp + '}';
    }
}
