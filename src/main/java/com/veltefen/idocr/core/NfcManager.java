/*
 * Holds the NFC-B and IsoDep tag connections in static fields shared by all callers, and closes
 * them on request. closeNfc closes each non-null connection independently and clears its field
 * only when close succeeds. After an IOException the field still holds the old object, while the
 * other connection is still closed.
 */
package com.veltefen.idocr.core;

import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcB;

import java.io.IOException;

public class NfcManager extends BaseManager {

    public static NfcManager instance;
    public static NfcB nfcB;
    public static IsoDep isoDep;

    public static NfcManager getInstance() {
        if (instance == null) {
            synchronized (NfcManager.class) {
                if (instance == null) {
                    instance = new NfcManager();
                }
            }
        }
        return instance;
    }

    public void closeNfc() {
        if (nfcB != null) {
            try {
                nfcB.close();
                nfcB = null;
            } catch (IOException e) {
                Logger.log("closeNFC-IOException" + e.getMessage(), Logger.logLevel);
                e.printStackTrace();
            }
        }
        if (isoDep != null) {
            try {
                isoDep.close();
                isoDep = null;
            } catch (IOException e) {
                Logger.log("closeNFC-IOException" + e.getMessage(), Logger.logLevel);
            }
        }
    }

}
