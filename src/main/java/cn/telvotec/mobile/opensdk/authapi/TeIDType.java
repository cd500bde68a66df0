/*
 * Names the eID carrier types, each identified by a two-character string code.
 */
package cn.telvotec.mobile.opensdk.authapi;

public enum TeIDType {
   TYPE_ESE("01"),
   TYPE_SIMEID("02"),
   TYPE_NONE("FF");

   private String value;

   private TeIDType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
