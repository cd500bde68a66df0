/*
 * Lists the policies for choosing the GUI environment type, each carrying a one-character string
 * code.
 */
package cn.telvotec.mobile.opensdk.authapi;

public enum GuiEnvTypeSelectPolicy {
   TYPE_AUTO("0"),
   TYPE_TEE("1"),
   TYPE_REE("2");

   private String value;

   private GuiEnvTypeSelectPolicy(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
