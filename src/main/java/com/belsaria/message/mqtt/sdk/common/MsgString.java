/*
 * Pairs a message header and a body, both held as strings; the no-argument constructor leaves both
 * null until the setters fill them.
 */
package com.belsaria.message.mqtt.sdk.common;

public class MsgString {
    private String header;
    private String body;

    public MsgString() {
    }

    public MsgString(String header, String body) {
        this.header = header;
        this.body = body;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
