package com.sunmi.peripheral.printer;

import android.content.Context;

/**
 * Stand-in for the Sunmi printer library's service binder (com.sunmi:printerlibrary), which on a Sunmi device
 * binds the built-in printer service. Here the one stand-in printer ({@link SunmiPrinterService}) is connected
 * at once, inside {@link #bindService}, so printing works under Robolectric.
 */
public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private static final SunmiPrinterService PRINTER = new SunmiPrinterService();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        callback.onConnected(PRINTER);
        return true;
    }
}
