/*
 * Lists the policies for choosing an eID carrier type, adding an automatic "00" option to the type
 * codes.
 */
package cn.telvotec.mobile.opensdk.authapi;

public enum TeIDTypeSelectPolicy {
   TYPE_AUTO("00"),
   TYPE_ESE("01"),
   TYPE_SIMEID("02"),
   TYPE_NONE("FF");

   private String value;

   private TeIDTypeSelectPolicy(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
