/*
 * Parcelable request carrying an app id and a data string.
 */
package com.gartetro.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class EidRequest implements Parcelable {
    public String appId;
    public String data;

    public EidRequest(String appId, String data) {
        this.appId = appId;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The reading side must read appId and then data, matching this order.
        parcel.writeString(appId);
        parcel.writeString(data);
    }
}
