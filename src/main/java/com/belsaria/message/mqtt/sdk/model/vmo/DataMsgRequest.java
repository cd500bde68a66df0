/*
 * Data message with an id, a type, a subType and data. Only getters exist and no constructor sets
 * the fields, so they stay null unless reflection fills them.
 */
package com.belsaria.message.mqtt.sdk.model.vmo;

/**
 * 数据消息：data 为业务 JSON 文本
 */
public class DataMsgRequest {
    private String id;
    private String type;
    private String subType;
    private String data;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data in full, whatever its length.
        return "DataMsgRequest{id='" + id + "', type='" + type + "', subType='" + subType + "', data='" + data + "'}";
    }
}
