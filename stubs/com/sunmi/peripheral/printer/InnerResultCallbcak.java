package com.sunmi.peripheral.printer;

/**
 * Stand-in for the Sunmi printer library's result callback (com.sunmi:printerlibrary; the misspelled name is
 * the library's). The stand-in printer answers the transaction commit through {@link #onPrintResult}.
 */
public abstract class InnerResultCallbcak {
    public abstract void onRunResult(boolean isSuccess);

    public abstract void onReturnString(String result);

    public abstract void onRaiseException(int code, String msg);

    public abstract void onPrintResult(int code, String msg);
}
