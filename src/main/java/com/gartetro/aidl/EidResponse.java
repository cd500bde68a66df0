/*
 * Parcelable response with a result code, a description and an info string.
 */
package com.gartetro.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class EidResponse implements Parcelable {
    public int code;
    public String desc;
    public String info;

    public static final Creator<EidResponse> CREATOR = new Creator<EidResponse>() {
        @Override
        public EidResponse createFromParcel(Parcel parcel) {
            // Reads code, then desc, then info, the order writeToParcel writes them; changing one
            // order without the other mixes up the fields.
            EidResponse response = new EidResponse();
            response.code = parcel.readInt();
            response.desc = parcel.readString();
            response.info = parcel.readString();
            return response;
        }

        @Override
        public EidResponse[] newArray(int size) {
            return new EidResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(desc);
        parcel.writeString(info);
    }
}
