/*
 * Encoding contract producing either the joined wire string or a MsgString with encoded header and
 * body.
 */
package com.belsaria.message.mqtt.sdk.codec;

import com.belsaria.message.mqtt.sdk.common.MsgString;

public interface MsgEncoder {

    String encodeToString(MsgString msgString);

    MsgString encodeToMsg(MsgString msgString);
}
