/*
 * Abstract base for card channel helpers: subclasses supply ATR reading, reset, forking, closing,
 * applet selection and record access.
 */
package com.solvetec.sehelper;

import android.content.ContentValues;

import java.util.List;

public abstract class SeHelper {
    /**
     * Static and non-final, so an assignment changes the value every helper sees; defaultAid
     * starts equal to eidAid.
     */
    public static String omaAid = "A000000046582D552D4B65793031";
    public static String eidAid = "A000000003454944";
    public static String defaultAid = "A000000003454944";
    public static boolean enabled;
    /**
     * Fixed at 5000 ms for every instance.
     */
    public final long timeoutMs;
    public boolean busy = false;
    public Object userData;

    public SeHelper() {
        timeoutMs = 5000L;
    }

    public abstract byte[] getAtr();

    public abstract boolean resetCard();

    public abstract SeHelper openFork();

    public abstract boolean close();

    public abstract boolean isConnected();

    public abstract List<String> listApplets();

    public abstract boolean selectApplet(String appletId);

    public abstract ContentValues readRecord(String fileId);

    public abstract boolean writeRecords(List<ContentValues> records);


}
