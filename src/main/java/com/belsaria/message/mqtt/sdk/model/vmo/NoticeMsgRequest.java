/*
 * Notice message with an identifier, a title, content and a display list of strings. Only getters
 * exist and no constructor sets the fields, so they stay null unless reflection fills them.
 */
package com.belsaria.message.mqtt.sdk.model.vmo;

import java.util.List;

/**
 * 通知消息
 */
public class NoticeMsgRequest {
    private String identifier;
    private String title;
    private String content;
    private List<String> display;

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up here.
     */
    public List<String> getDisplay() {
        return display;
    }

    @Override
    public String toString() {
        return "NoticeMsgRequest{identifier='" + identifier + "', title='" + title + "', content='" + content + "', display=" + display + '}';
    }
}
