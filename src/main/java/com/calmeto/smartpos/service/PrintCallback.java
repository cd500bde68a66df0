/*
 * Binder interface for a print callback that declares no methods of its own. Stub is the local
 * side and registers itself under the descriptor in its constructor. asInterface turns an IBinder
 * into a PrintCallback, and Proxy only wraps a remote binder and returns it from asBinder.
 */
package com.calmeto.smartpos.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PrintCallback extends IInterface {

    abstract class Stub extends Binder implements PrintCallback {
        private static final String DESCRIPTOR = "com.calmeto.smartpos.service.PrintCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PrintCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // This finds the object only when the binder lives in this process; otherwise a Proxy
            // is made.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof PrintCallback) {
                return ((PrintCallback) iInterface);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements PrintCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
