/*
 * Defines a Binder interface for six remote eID calls, each returning a RespParams or null. On the
 * client, Stub.asInterface wraps a remote IBinder in a Proxy, which writes the interface token and
 * any string argument, then sends a numbered transaction. The Proxy reads back an exception
 * header, a presence int and, when that int is nonzero, the RespParams fields. On the service
 * side, a subclass of Stub implements the methods, and onTransact decodes each numbered call and
 * replies in the same layout. A single fallback implementation can be installed for all proxies.
 */
package cn.telvotec.service.pay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IeIDSignEngine extends IInterface {
    RespParams eIDAvailable(String str) throws RemoteException;

    RespParams createeID() throws RemoteException;

    RespParams geteIDDigitalID() throws RemoteException;

    RespParams geteIDInfo() throws RemoteException;

    RespParams sign(String str) throws RemoteException;

    RespParams getVerison() throws RemoteException;

    /**
     * Service-side base class: a concrete subclass supplies the six methods, and onTransact turns
     * incoming parcels into calls to them.
     */
    abstract class Stub extends Binder implements IeIDSignEngine {
        private static final String DESCRIPTOR = "cn.telvotec.service.pay.IeIDSignEngine";
        /**
         * Transaction numbers 1 to 6 identify the calls on the wire, and both Proxy and onTransact
         * use these constants. The peer on the other side must use the same numbers and the same
         * argument order, or calls are routed to the wrong method.
         */
        static final int TRANSACTION_createeID = 2;
        static final int TRANSACTION_eIDAvailable = 1;
        static final int TRANSACTION_getVerison = 6;
        static final int TRANSACTION_geteIDDigitalID = 3;
        static final int TRANSACTION_geteIDInfo = 4;
        static final int TRANSACTION_sign = 5;

        /**
         * Registers this object under the descriptor so that queryLocalInterface finds it. This
         * lets asInterface hand callers in the same process this object directly instead of a
         * Proxy.
         */
        public Stub() {
            attachInterface(this, "cn.telvotec.service.pay.IeIDSignEngine");
        }

        /**
         * Returns null for a null binder. When the binder lives in this process and implements the
         * interface, it returns that local object; otherwise it returns a new Proxy that marshals
         * each call through transact.
         */
        public static IeIDSignEngine asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("cn.telvotec.service.pay.IeIDSignEngine");
            if (iInterface != null && iInterface instanceof IeIDSignEngine) {
                return (IeIDSignEngine) iInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * The fallback can be set only once. It returns false and changes nothing when one is
         * already installed or when the argument is null, and returns true after storing it.
         */
        public static boolean setDefaultImpl(IeIDSignEngine defaultImpl) {
            if (Proxy.sDefaultImpl != null || defaultImpl == null) {
                return false;
            }
            Proxy.sDefaultImpl = defaultImpl;
            return true;
        }

        public static IeIDSignEngine getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on transaction code i: reads the request from parcel, calls the subclass
         * method, writes the reply into parcel2 and returns true for a handled code. Codes it does
         * not recognise are passed to Binder's own handling.
         */
        @Override  // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // For this one code, the stub answers with the descriptor string alone and does not
            // check an interface token.
            if (i != 1598968902) {
                switch (i) {
                    case TRANSACTION_eIDAvailable /* 1 */:
                        // enforceInterface checks that the caller wrote this same descriptor as
                        // its token and throws SecurityException otherwise, before the method
                        // runs.
                        parcel.enforceInterface("cn.telvotec.service.pay.IeIDSignEngine");
                        RespParams $result = eIDAvailable(parcel.readString());
                        // The reply starts with a no-exception header, which Proxy consumes with
                        // readException before it reads the result.
                        parcel2.writeNoException();
                        if ($result != null) {
                            // TRANSACTION_eIDAvailable is used here only for its value 1. It
                            // serves as the nonzero presence flag that Proxy tests, and as the
                            // flags argument to writeToParcel, which RespParams ignores. A null
                            // result is sent as a single 0 with no fields after it.
                            parcel2.writeInt(TRANSACTION_eIDAvailable);
                            $result.writeToParcel(parcel2, TRANSACTION_eIDAvailable);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_createeID /* 2 */:
                        parcel.enforceInterface("cn.telvotec.service.pay.IeIDSignEngine");
                        // Takes no arguments, so nothing after the token is read; the reply uses
                        // the same flag-then-fields layout.
                        RespParams $result2 = createeID();
                        parcel2.writeNoException();
                        if ($result2 != null) {
                            parcel2.writeInt(TRANSACTION_eIDAvailable);
                            $result2.writeToParcel(parcel2, TRANSACTION_eIDAvailable);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_geteIDDigitalID /* 3 */:
                        parcel.enforceInterface("cn.telvotec.service.pay.IeIDSignEngine");
                        RespParams $result3 = geteIDDigitalID();
                        parcel2.writeNoException();
                        if ($result3 != null) {
                            parcel2.writeInt(TRANSACTION_eIDAvailable);
                            $result3.writeToParcel(parcel2, TRANSACTION_eIDAvailable);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_geteIDInfo /* 4 */:
                        parcel.enforceInterface("cn.telvotec.service.pay.IeIDSignEngine");
                        RespParams $result4 = geteIDInfo();
                        parcel2.writeNoException();
                        if ($result4 != null) {
                            parcel2.writeInt(TRANSACTION_eIDAvailable);
                            $result4.writeToParcel(parcel2, TRANSACTION_eIDAvailable);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_sign /* 5 */:
                        parcel.enforceInterface("cn.telvotec.service.pay.IeIDSignEngine");
                        // sign reads one string argument, like eIDAvailable; the other four calls
                        // read nothing after the token.
                        RespParams $result5 = sign(parcel.readString());
                        parcel2.writeNoException();
                        if ($result5 != null) {
                            parcel2.writeInt(TRANSACTION_eIDAvailable);
                            $result5.writeToParcel(parcel2, TRANSACTION_eIDAvailable);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getVerison /* 6 */:
                        parcel.enforceInterface("cn.telvotec.service.pay.IeIDSignEngine");
                        RespParams $result6 = getVerison();
                        parcel2.writeNoException();
                        if ($result6 != null) {
                            parcel2.writeInt(TRANSACTION_eIDAvailable);
                            $result6.writeToParcel(parcel2, TRANSACTION_eIDAvailable);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    default:
                        // Any code other than 1 to 6 and the descriptor query goes to Binder's
                        // default handling.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                parcel2.writeString("cn.telvotec.service.pay.IeIDSignEngine");
                return true;
            }
        }

        /**
         * Client-side object that forwards each call to the remote binder; each instance wraps one
         * IBinder.
         */
        static class Proxy implements IeIDSignEngine {
            /**
             * Shared by all Proxy instances. It is set through Stub.setDefaultImpl and used only
             * when transact returns false.
             */
            public static IeIDSignEngine sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Request layout: the interface token, then the string argument. The reply is read as
             * the exception header, then the presence int, then the RespParams fields.
             */
            @Override // cn.telvotec.service.pay.IeIDSignEngine
            public RespParams eIDAvailable(String str) throws RemoteException {
                // obtain holds the request and obtain2 holds the reply. Both are recycled in the
                // finally block on every path, including the fallback call and thrown exceptions.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                RespParams _result;
                try {
                    obtain.writeInterfaceToken("cn.telvotec.service.pay.IeIDSignEngine");
                    obtain.writeString(str);
                    // With flags 0, the call waits for the reply. If transact returns true, or
                    // returns false while no fallback is installed, the reply parcel is read. Only
                    // a false return with a fallback set sends the call to the fallback with the
                    // same argument.
                    if (this.mRemote.transact(Stub.TRANSACTION_eIDAvailable, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the service reported in the reply header, before
                        // any result is read.
                        obtain2.readException();
                        // A zero int means the service returned null; any other value means
                        // RespParams fields follow, which are read through its CREATOR.
                        if (obtain2.readInt() != 0) {
                            _result = RespParams.CREATOR.createFromParcel(obtain2);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().eIDAvailable(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same exchange as eIDAvailable, but with transaction 2 and no argument after the
             * token.
             */
            @Override // cn.telvotec.service.pay.IeIDSignEngine
            public RespParams createeID() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                RespParams _result;
                try {
                    obtain.writeInterfaceToken("cn.telvotec.service.pay.IeIDSignEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_createeID, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            _result = RespParams.CREATOR.createFromParcel(obtain2);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().createeID();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Transaction 3 with no argument; reply handling and fallback work as in the other
             * calls.
             */
            @Override // cn.telvotec.service.pay.IeIDSignEngine
            public RespParams geteIDDigitalID() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                RespParams _result;
                try {
                    obtain.writeInterfaceToken("cn.telvotec.service.pay.IeIDSignEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_geteIDDigitalID, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            _result = RespParams.CREATOR.createFromParcel(obtain2);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().geteIDDigitalID();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Transaction 4 with no argument, otherwise identical to createeID.
             */
            @Override // cn.telvotec.service.pay.IeIDSignEngine
            public RespParams geteIDInfo() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                RespParams _result;
                try {
                    obtain.writeInterfaceToken("cn.telvotec.service.pay.IeIDSignEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_geteIDInfo, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            _result = RespParams.CREATOR.createFromParcel(obtain2);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().geteIDInfo();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Transaction 5. The string is written after the token exactly as in eIDAvailable, and
             * the fallback receives the same string.
             */
            @Override // cn.telvotec.service.pay.IeIDSignEngine
            public RespParams sign(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                RespParams _result;
                try {
                    obtain.writeInterfaceToken("cn.telvotec.service.pay.IeIDSignEngine");
                    obtain.writeString(str);
                    if (this.mRemote.transact(Stub.TRANSACTION_sign, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            _result = RespParams.CREATOR.createFromParcel(obtain2);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().sign(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Transaction 6 with no argument.
             */
            @Override // cn.telvotec.service.pay.IeIDSignEngine
            public RespParams getVerison() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                RespParams _result;
                try {
                    obtain.writeInterfaceToken("cn.telvotec.service.pay.IeIDSignEngine");
                    if (this.mRemote.transact(Stub.TRANSACTION_getVerison, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            _result = RespParams.CREATOR.createFromParcel(obtain2);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().getVerison();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Returns the same descriptor that is written as the token on every call.
             */
            public String getInterfaceDescriptor() {
                return "cn.telvotec.service.pay.IeIDSignEngine";
            }
        }
    }

    /**
     * Implementation with no behaviour: every call returns null without contacting any service,
     * and asBinder returns null, so it has no binder to send calls through.
     */
    class Default implements IeIDSignEngine {
        @Override // cn.telvotec.service.pay.IeIDSignEngine
        public RespParams eIDAvailable(String str) throws RemoteException {
            return null;
        }

        @Override // cn.telvotec.service.pay.IeIDSignEngine
        public RespParams createeID() throws RemoteException {
            return null;
        }

        @Override // cn.telvotec.service.pay.IeIDSignEngine
        public RespParams geteIDDigitalID() throws RemoteException {
            return null;
        }

        @Override // cn.telvotec.service.pay.IeIDSignEngine
        public RespParams geteIDInfo() throws RemoteException {
            return null;
        }

        @Override // cn.telvotec.service.pay.IeIDSignEngine
        public RespParams sign(String str) throws RemoteException {
            return null;
        }

        @Override // cn.telvotec.service.pay.IeIDSignEngine
        public RespParams getVerison() throws RemoteException {
            return null;
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
