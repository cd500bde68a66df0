/*
 * Abstract contract for an eID backend. Each operation returns a long result code and hands
 * outputs back through TeIDInfo, DigitalIdHolder or TagHolder objects, while getErrorMessage
 * supplies text describing a result.
 */
package cn.telvotec.mobile.opensdk.api;

import cn.telvotec.mobile.opensdk.authapi.TeIDInfo;

public abstract class EidProvider {

    abstract public long createEid();
    abstract public long signApply(TeIDInfo teidInfo);
    abstract public long getQrCode(DigitalIdHolder digitalId);
    abstract public long transmit(String eidCmd, int guiEnvType, DigitalIdHolder digitalId);
    abstract public long checkAvailable(boolean forceSE, TagHolder abilitiesTagResult);
    abstract public String getErrorMessage();
}
