package com.calmeto.smartpos;

import android.content.Context;

/**
 * Stand-in for the YeePay payment app's print client (com.calmeto.service), which prints the bank-card
 * slip on the terminal. That app is not on this machine: the controller only keeps the context.
 */
public class PrintController {
    private static final PrintController INSTANCE = new PrintController();
    private Context context;

    public static PrintController getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
