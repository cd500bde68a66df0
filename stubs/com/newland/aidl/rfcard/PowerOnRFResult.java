package com.newland.aidl.rfcard;

/**
 * Stand-in for the Newland AIDL result of powering on a contactless card (com.newland.aidl.rfcard): the
 * serial number (UID) of the card found.
 */
public class PowerOnRFResult {
    private final byte[] cardSerialNo;

    public PowerOnRFResult(byte[] cardSerialNo) {
        this.cardSerialNo = cardSerialNo;
    }

    public byte[] getCardSerialNo() {
        return cardSerialNo;
    }
}
