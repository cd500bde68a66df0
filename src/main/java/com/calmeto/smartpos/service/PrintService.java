/*
 * Defines one Binder call, print, and the code that carries it between processes. Stub.asInterface
 * turns an IBinder into either the local Stub, when the service object is in the same process, or
 * a Proxy. The Proxy packs the print number, the JSON string and the callback's binder into a
 * Parcel and sends transaction code 1. Stub.onTransact checks the token, unpacks the same three
 * values in the same order and calls the service's own print. A static default implementation,
 * shared by every Proxy, takes the call when the remote side reports the code as unhandled.
 */
package com.calmeto.smartpos.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrintService extends IInterface {

    void print(int printNum, String parentJson, PrintCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements PrintService {
        /**
         * Interface token: the Proxy writes it first and onTransact checks it, so both ends must
         * hold the same string.
         */
        private static final String DESCRIPTOR = "com.calmeto.smartpos.service.PrintService";
        /**
         * Transaction code for print; Proxy and onTransact must agree on this number.
         */
        static final int TRANSACTION_print = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it and calls skip the Parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PrintService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof PrintService) {
                return ((PrintService) iInterface);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_print:
                    // Throws if the parcel does not begin with the matching interface token.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads must follow the Proxy's write order: int, then string, then binder.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    PrintCallback _arg2 = PrintCallback.Stub.asInterface(data
                        .readStrongBinder());
                    this.print(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements PrintService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void print(int printNum, String parentJson, PrintCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(printNum);
                    _data.writeString(parentJson);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make this a blocking call that waits for the reply parcel.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_print, _data, _reply, 0);
                    // transact returns false when the remote does not handle this code; only then
                    // is the default implementation used.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().print(printNum, parentJson, callback);
                        return;
                    }
                    // Rethrows any exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    // Runs on every path, including the early return and exceptions, so both
                    // parcels go back to the pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public static PrintService sDefaultImpl;
        }

        /**
         * The default can be set once: a second call throws, and a null argument returns false and
         * leaves it unset.
         */
        public static boolean setDefaultImpl(PrintService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static PrintService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose asBinder returns null.
     */
    class Default implements PrintService {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void print(int printNum, String parentJson, PrintCallback callback) throws RemoteException {

        }
    }
}
