package com.newland.aidl.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Newland AIDL printer (com.newland.aidl.printer) of the N910 terminal. {@link Stub} here is
 * the printer itself: the add* calls queue a job and startPrinter prints it into {@link Stub#printed}, one
 * string per printed line, so that a test can read the receipt ({@link Stub#receipt()}). Text ends a line at
 * each "\n" and, when the format's "linefeed" is true, after the text (unless the text ends with "\n");
 * codes and pictures are marker lines ("[BARCODE:data]", "[QR:data]", "[BITMAP:WxH]"); a paper cut is
 * "[CUT]"; at the end of a job the line still open is printed. Align, font and spacing are accepted and
 * ignored. The job always succeeds (onFinish).
 */
public interface AidlPrinter extends IInterface {
    void setSpace(int space) throws RemoteException;

    void addText(Bundle format, String text) throws RemoteException;

    void addBarCode(Bundle format, String barCode) throws RemoteException;

    void addQrCode(Bundle format, String qrCode) throws RemoteException;

    void addPicture(Bundle format, Bitmap bitmap) throws RemoteException;

    void Papercut() throws RemoteException;

    void startPrinter(AidlPrinterListener listener) throws RemoteException;

    class Stub extends Binder implements AidlPrinter {
        private static final String DESCRIPTOR = "com.newland.aidl.printer.AidlPrinter";

        /** Every line printed so far, in order; a test may clear it. */
        public static final List<String> printed = new CopyOnWriteArrayList<>();

        private final List<String> job = new ArrayList<>();
        private final StringBuilder line = new StringBuilder();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The printed lines as one text, lines joined by "\n". */
        public static String receipt() {
            return String.join("\n", printed);
        }

        /** The printer behind a binder; only local binders (the stand-in printer) are understood. */
        public static AidlPrinter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlPrinter ? (AidlPrinter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void setSpace(int space) {
        }

        @Override
        public synchronized void addText(Bundle format, String text) {
            if (text != null) {
                for (char c : text.toCharArray()) {
                    if (c == '\n') {
                        feed();
                    } else {
                        line.append(c);
                    }
                }
            }
            if (format != null && format.getBoolean("linefeed") && (text == null || !text.endsWith("\n"))) {
                feed();
            }
        }

        @Override
        public synchronized void addBarCode(Bundle format, String barCode) {
            mark("[BARCODE:" + barCode + "]");
        }

        @Override
        public synchronized void addQrCode(Bundle format, String qrCode) {
            mark("[QR:" + qrCode + "]");
        }

        @Override
        public synchronized void addPicture(Bundle format, Bitmap bitmap) {
            mark(bitmap == null ? "[BITMAP]" : "[BITMAP:" + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        }

        @Override
        public synchronized void Papercut() {
            mark("[CUT]");
        }

        @Override
        public void startPrinter(AidlPrinterListener listener) throws RemoteException {
            synchronized (this) {
                if (line.length() > 0) {
                    feed();
                }
                printed.addAll(job);
                job.clear();
            }
            if (listener != null) {
                listener.onFinish();
            }
        }

        private void feed() {
            job.add(line.toString());
            line.setLength(0);
        }

        private void mark(String item) {
            if (line.length() > 0) {
                feed();
            }
            job.add(item);
        }
    }
}
