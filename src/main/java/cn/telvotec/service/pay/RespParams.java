/*
 * Carries one reply from the service, a numeric result code and a detail string. It crosses Binder
 * by being written and read as a long followed by a string.
 */
package cn.telvotec.service.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class RespParams implements Parcelable {
   public static final Parcelable.Creator<RespParams> CREATOR = new Parcelable.Creator<RespParams>() {
      @Override
      public final RespParams createFromParcel(Parcel parcel) {
         return new RespParams(parcel);
      }

      @Override
      public final RespParams[] newArray(int size) {
         return new RespParams[size];
      }
   };
   /**
    * An instance built with the no-argument constructor keeps these defaults: code 1 and a fixed
    * placeholder detail.
    */
   private long resultCode = 1L;
   private String resultDetail = "resultDetail";

   public RespParams() {
   }

   /**
    * Reads the fields in the same order that writeToParcel writes them. Reordering either side
    * would misread the long and the string.
    */
   protected RespParams(Parcel parcel) {
      this.resultCode = parcel.readLong();
      this.resultDetail = parcel.readString();
   }

   public RespParams(long resultCode, String resultDetail) {
      this.resultCode = resultCode;
      this.resultDetail = resultDetail;
   }

   @Override
   public int describeContents() {
      // Returns 0 because no file descriptors are written into the parcel.
      return 0;
   }

   public long getResultCode() {
      return this.resultCode;
   }

   public String getResultDetail() {
      return this.resultDetail;
   }

   public void setResultCode(long resultCode) {
      this.resultCode = resultCode;
   }

   public void setResultDetail(String resultDetail) {
      this.resultDetail = resultDetail;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.resultCode);
      parcel.writeString(this.resultDetail);
   }
}
