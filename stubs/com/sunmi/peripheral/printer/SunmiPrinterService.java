package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Sunmi built-in printer service (the AIDL interface of com.sunmi:printerlibrary). No printer
 * is here: this one prints into {@link #printed}, one string per printed line, so that a test can read the
 * receipt ({@link #receipt()}). Text ends a line at each line feed (lineWrap(n) feeds n lines, ending the
 * current one first); a row of columns is one line with the columns joined by " | "; codes and pictures are
 * marker lines ("[BARCODE:data]", "[QR:data]", "[2D:data]", "[BITMAP:WxH]"); a cut is "[CUT]". Alignment,
 * font size and raw style commands are accepted and ignored. In transaction mode the lines wait in a buffer
 * until the commit. The printer is always ready (status 1) with 58 mm paper (1).
 */
public class SunmiPrinterService {
    /** Every line printed so far, in order; a test may clear it. */
    public static final List<String> printed = new CopyOnWriteArrayList<>();

    private final StringBuilder line = new StringBuilder();
    private List<String> buffer;

    /** The printed lines as one text, lines joined by "\n". */
    public static String receipt() {
        return String.join("\n", printed);
    }

    public synchronized void enterPrinterBuffer(boolean clean) throws RemoteException {
        if (buffer == null || clean) {
            buffer = new ArrayList<>();
        }
    }

    public synchronized void exitPrinterBufferWithCallback(boolean commit, InnerResultCallbcak callback)
            throws RemoteException {
        List<String> lines = buffer;
        buffer = null;
        if (commit) {
            if (lines != null) {
                printed.addAll(lines);
            }
            if (callback != null) {
                callback.onPrintResult(0, "Transaction print successful");
            }
        }
    }

    public void setAlignment(int alignment, InnerResultCallbcak callback) throws RemoteException {
    }

    public void setFontSize(float fontSize, InnerResultCallbcak callback) throws RemoteException {
    }

    /**
     * On a Sunmi printer these bytes reach the printer as ESC/POS commands. Here they are dropped,
     * so feeds or cuts sent this way never appear in printed.
     */
    public void sendRAWData(byte[] data, InnerResultCallbcak callback) throws RemoteException {
    }

    public synchronized void printTextWithFont(String text, String typeface, float fontSize,
            InnerResultCallbcak callback) throws RemoteException {
        if (text == null) {
            return;
        }
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                feed();
            } else {
                line.append(c);
            }
        }
    }

    public synchronized void lineWrap(int n, InnerResultCallbcak callback) throws RemoteException {
        for (int i = 0; i < n; i++) {
            feed();
        }
    }

    public synchronized void printColumnsString(String[] texts, int[] widths, int[] aligns,
            InnerResultCallbcak callback) throws RemoteException {
        StringBuilder row = new StringBuilder();
        for (int i = 0; texts != null && i < texts.length; i++) {
            if (i > 0) {
                row.append(" | ");
            }
            row.append(texts[i] == null ? "" : texts[i]);
        }
        mark(row.toString());
    }

    public synchronized void printBarCode(String data, int symbology, int height, int width, int textPosition,
            InnerResultCallbcak callback) throws RemoteException {
        mark("[BARCODE:" + data + "]");
    }

    public synchronized void printQRCode(String data, int moduleSize, int errorLevel,
            InnerResultCallbcak callback) throws RemoteException {
        mark("[QR:" + data + "]");
    }

    public synchronized void print2DCode(String data, int symbology, int moduleSize, int errorLevel,
            InnerResultCallbcak callback) throws RemoteException {
        mark("[2D:" + data + "]");
    }

    public synchronized void printBitmapCustom(Bitmap bitmap, int type, InnerResultCallbcak callback)
            throws RemoteException {
        mark(bitmap == null ? "[BITMAP]" : "[BITMAP:" + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
    }

    public synchronized void cutPaper(InnerResultCallbcak callback) throws RemoteException {
        mark("[CUT]");
    }

    /**
     * This stub always returns 1 (ready). The Sunmi service reports the printer's actual state,
     * such as out of paper or cover open.
     */
    public int updatePrinterState() throws RemoteException {
        return 1;
    }

    /**
     * This stub always returns 1 (58 mm paper). The Sunmi service reports 2 on an 80 mm printer.
     */
    public int getPrinterPaper() throws RemoteException {
        return 1;
    }

    /** Ends the current line (an empty one if nothing is on it). */
    private void feed() {
        emit(line.toString());
        line.setLength(0);
    }

    /** Prints a whole-line item, after whatever text is still on the current line. */
    private void mark(String item) {
        if (line.length() > 0) {
            feed();
        }
        emit(item);
    }

    private void emit(String printedLine) {
        if (buffer != null) {
            buffer.add(printedLine);
        } else {
            printed.add(printedLine);
        }
    }
}
