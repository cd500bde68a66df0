package com.newland.aidl.deviceService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.newland.aidl.printer.AidlPrinter;
import com.newland.aidl.rfcard.AidlRFCard;

/**
 * Stand-in for the Newland terminal's device service (AIDL of the service app com.newland.mtype.service),
 * which hands out the binders of the printer and the RF card reader. {@link Stub} here is the terminal itself,
 * a local binder with one stand-in printer and one stand-in RF card reader; a test hands it to Robolectric as
 * the binder that the bind to com.newland.mtype.service returns.
 */
public interface AidlDeviceService extends IInterface {
    IBinder getPrinter() throws RemoteException;

    IBinder getRFCardReader() throws RemoteException;

    class Stub extends Binder implements AidlDeviceService {
        private static final String DESCRIPTOR = "com.newland.aidl.deviceService.AidlDeviceService";
        private final AidlPrinter.Stub printer = new AidlPrinter.Stub();
        private final AidlRFCard.Stub rfCardReader = new AidlRFCard.Stub();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The device service behind a binder; only local binders (the stand-in terminal) are understood. */
        public static AidlDeviceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlDeviceService ? (AidlDeviceService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public IBinder getPrinter() {
            return printer;
        }

        @Override
        public IBinder getRFCardReader() {
            return rfCardReader;
        }
    }
}
