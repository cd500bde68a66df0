/*
 * Defines a Binder IPC contract of six calls, each returning an EidResponse, plus a Stub whose
 * asInterface hands back either an in-process implementation or a Proxy over the remote binder.
 * Each Proxy method writes the interface token into a data parcel. getSignId and sign also write a
 * presence flag and the EidRequest. The method then calls transact with its own code and reads a
 * reported exception and a flagged EidResponse from the reply. When transact returns false and a
 * default implementation is set, the call is redirected to it. Both parcels are recycled in
 * finally.
 */
package com.gartetro.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The proxy uses transaction codes 1, 4, 6, 5, 9 and 11 for these calls in declaration order, so
 * the service side must dispatch on exactly those numbers.
 */
public interface GarteTro extends IInterface {
    public EidResponse checkAvailable() throws RemoteException;

    public EidResponse getSignId(EidRequest eidRequest) throws RemoteException;

    public EidResponse createEid() throws RemoteException;

    public EidResponse sign(EidRequest eidRequest) throws RemoteException;

    public EidResponse getEidAppCode() throws RemoteException;

    public EidResponse checkAvailableNoInterface() throws RemoteException;

    public static abstract class Stub extends Binder implements GarteTro {
        /**
         * A null binder yields null. If the binder is in-process and its local interface
         * implements GarteTro, that object is returned so calls skip parceling. Otherwise a Proxy
         * wraps the binder. The descriptor here must match the interface token every proxy call
         * writes.
         */
        public static GarteTro asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.huawei.wallet.eidcard.service.IEIDService");
            if (iInterfaceQueryLocalInterface != null && (iInterfaceQueryLocalInterface instanceof GarteTro)) {
                return (GarteTro) iInterfaceQueryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        static final class Proxy implements GarteTro {
            /**
             * Static, so one fallback serves every proxy; read through Stub.getDefaultImpl and
             * used only when transact returns false.
             */
            public static GarteTro defaultImpl;
            /**
             * Binder all transactions go through; asBinder returns this same object.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // com.gartetro.aidl.GarteTro
            public final EidResponse checkAvailable() throws RemoteException {
                EidResponse eidResponse;
                // parcelObtain carries the request and parcelObtain2 receives the reply; both come
                // from the shared Parcel pool and must be recycled.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    // The interface token lets the receiving side check that the caller targets
                    // the same descriptor before reading arguments.
                    parcelObtain.writeInterfaceToken("com.huawei.wallet.eidcard.service.IEIDService");
                    // The reply is read when the remote handled the call, or when it did not but
                    // there is no default to fall back on.
                    if (this.remote.transact(1, parcelObtain, parcelObtain2, 0) || GarteTro.Stub.getDefaultImpl() == null) {
                        // readException rethrows an exception the remote side wrote into the
                        // reply, so a remote failure surfaces to the caller rather than as a null
                        // result.
                        parcelObtain2.readException();
                        // Reply layout is an int flag followed by the parcelable; a zero flag
                        // gives null, which EidAuthApi treats as an unsupported call.
                        eidResponse = parcelObtain2.readInt() != 0 ? EidResponse.CREATOR.createFromParcel(parcelObtain2) : null;
                    } else {
                        eidResponse = GarteTro.Stub.getDefaultImpl().checkAvailable();
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
                return eidResponse;
            }

            @Override // com.gartetro.aidl.GarteTro
            public final EidResponse getSignId(EidRequest eidRequest) throws RemoteException {
                EidResponse eidResponse;
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.huawei.wallet.eidcard.service.IEIDService");
                    // A flag of 1 followed by the request, or 0 for a null request, mirrors the
                    // flag the reply uses for the response.
                    if (eidRequest != null) {
                        parcelObtain.writeInt(1);
                        eidRequest.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // Code 4 selects getSignId on the service side.
                    if (this.remote.transact(4, parcelObtain, parcelObtain2, 0) || GarteTro.Stub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                        eidResponse = parcelObtain2.readInt() != 0 ? EidResponse.CREATOR.createFromParcel(parcelObtain2) : null;
                    } else {
                        eidResponse = GarteTro.Stub.getDefaultImpl().getSignId(eidRequest);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
                return eidResponse;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.gartetro.aidl.GarteTro
            public final EidResponse createEid() throws RemoteException {
                EidResponse eidResponse;
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.huawei.wallet.eidcard.service.IEIDService");
                    // Code 6 selects createEid.
                    if (this.remote.transact(6, parcelObtain, parcelObtain2, 0) || GarteTro.Stub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                        eidResponse = parcelObtain2.readInt() != 0 ? EidResponse.CREATOR.createFromParcel(parcelObtain2) : null;
                    } else {
                        eidResponse = GarteTro.Stub.getDefaultImpl().createEid();
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
                return eidResponse;
            }

            @Override // com.gartetro.aidl.GarteTro
            public final EidResponse sign(EidRequest eidRequest) throws RemoteException {
                EidResponse eidResponse;
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.huawei.wallet.eidcard.service.IEIDService");
                    // Same flag-then-request layout as getSignId, so the service can tell a null
                    // request from an empty one.
                    if (eidRequest != null) {
                        parcelObtain.writeInt(1);
                        eidRequest.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // Code 5 selects sign; EidAuthApi calls this repeatedly when fetching a
                    // signature in slices.
                    if (this.remote.transact(5, parcelObtain, parcelObtain2, 0) || GarteTro.Stub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                        eidResponse = parcelObtain2.readInt() != 0 ? EidResponse.CREATOR.createFromParcel(parcelObtain2) : null;
                    } else {
                        eidResponse = GarteTro.Stub.getDefaultImpl().sign(eidRequest);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
                return eidResponse;
            }

            @Override // com.gartetro.aidl.GarteTro
            public final EidResponse getEidAppCode() throws RemoteException {
                EidResponse eidResponse;
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.huawei.wallet.eidcard.service.IEIDService");
                    // Code 9 selects getEidAppCode.
                    if (this.remote.transact(9, parcelObtain, parcelObtain2, 0) || GarteTro.Stub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                        eidResponse = parcelObtain2.readInt() != 0 ? EidResponse.CREATOR.createFromParcel(parcelObtain2) : null;
                    } else {
                        eidResponse = GarteTro.Stub.getDefaultImpl().getEidAppCode();
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
                return eidResponse;
            }

            @Override // com.gartetro.aidl.GarteTro
            public final EidResponse checkAvailableNoInterface() throws RemoteException {
                EidResponse eidResponse;
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.huawei.wallet.eidcard.service.IEIDService");
                    // Code 11 selects checkAvailableNoInterface; EidAuthApi only calls it for
                    // sufficiently new wallet versions.
                    if (this.remote.transact(11, parcelObtain, parcelObtain2, 0) || GarteTro.Stub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                        eidResponse = parcelObtain2.readInt() != 0 ? EidResponse.CREATOR.createFromParcel(parcelObtain2) : null;
                    } else {
                        eidResponse = GarteTro.Stub.getDefaultImpl().checkAvailableNoInterface();
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
                return eidResponse;
            }
        }

        /**
         * Returns the static fallback every proxy consults; null unless some code assigns
         * Proxy.defaultImpl.
         */
        public static GarteTro getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }
}
