/*
 * Decoding contract taking either a joined header-dot-body string or an already split MsgString.
 */
package com.belsaria.message.mqtt.sdk.codec;

import com.belsaria.message.mqtt.sdk.common.MsgString;

public interface MsgDecoder {

    MsgString decodeString(String msgStr);

    MsgString decodeMsg(MsgString msgString);
}
