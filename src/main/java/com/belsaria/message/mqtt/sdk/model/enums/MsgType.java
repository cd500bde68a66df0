/*
 * Message kinds, each carrying its own name as a string; of maps a name back to a kind.
 */
package com.belsaria.message.mqtt.sdk.model.enums;

public enum MsgType {
    NOTICE("NOTICE"),
    RECEIPT("RECEIPT"),
    DATA("DATA");

    private final String value;

    MsgType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 未知类型按数据消息处理
     */
    public static MsgType of(String value) {
        // Exact, case-sensitive match, so null or an unknown name such as "notice" yields DATA.
        for (MsgType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return DATA;
    }
}
