package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.RemoteException;

/**
 * Stand-in for the Sunmi PayLib SDK's CheckCardCallbackV2 (vendor AAR, not on any registry): the result of a
 * card search started by {@link ReadCardOptV2#checkCard}. Only the two results the app handles are here: a
 * MIFARE card was found, or the search ended without one.
 */
public interface CheckCardCallbackV2 {
    void findRFCard(String uuid) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    /** The base class the app's callback extends (the AIDL stub of the SDK; no binder here). */
    abstract class Stub implements CheckCardCallbackV2 {
    }
}
