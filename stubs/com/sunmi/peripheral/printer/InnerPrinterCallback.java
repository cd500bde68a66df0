package com.sunmi.peripheral.printer;

/**
 * Stand-in for the Sunmi printer library's binding callback (com.sunmi:printerlibrary): told when the
 * printer service is connected or lost. With the stand-in the service connects at once.
 */
public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
