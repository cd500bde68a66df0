/*
 * Holds the descriptive fields of one eID carrier as strings, filled by the full constructor or by
 * setters. It serializes them into a JSON object string whose keys match the field names.
 * Serialization logs either the produced text or the error through the SDK logger, and returns an
 * empty string when building the JSON fails.
 */
package cn.telvotec.mobile.opensdk.authapi;

import cn.telvotec.mobile.opensdk.core.common.Logger;

import org.json.JSONObject;

public class TeIDInfo {
   public static final String AGREE_VERSION_00 = "00";
   public static final String AGREE_VERSION_01 = "01";
   /**
    * Codes for the GUI environment type field; GUI_ENV_TYPE_TEE has the same value "01" as
    * AGREE_VERSION_01, so the two sets are told apart only by which field holds them.
    */
   public static final String GUI_ENV_TYPE_REE = "02";
   public static final String GUI_ENV_TYPE_TEE = "01";
   public static final String GUI_ENV_TYPE_TEE_AND_REE = "03";
   /**
    * With the no-argument constructor the agreement version defaults to "00" and the GUI type to
    * an empty string, while the other fields start as null.
    */
   private String agreeVersion = "00";
   private String appletVersion;
   private String carrierType;
   private String cosVersion;
   private String developer;
   private String fwVersion;
   private String guiEnvType = "";
   private String idcarrier;
   private String issuerOrg;

   public TeIDInfo() {
   }

   /**
    * Assigns each argument as given, including nulls, so it replaces the defaults for agreeVersion
    * and guiEnvType.
    */
   public TeIDInfo(String idcarrier, String issuerOrg, String carrierType, String cosVersion, String fwVersion, String developer, String appletVersion, String agreeVersion, String guiEnvType) {
      this.idcarrier = idcarrier;
      this.issuerOrg = issuerOrg;
      this.carrierType = carrierType;
      this.cosVersion = cosVersion;
      this.fwVersion = fwVersion;
      this.developer = developer;
      this.appletVersion = appletVersion;
      this.agreeVersion = agreeVersion;
      this.guiEnvType = guiEnvType;
   }

   public String getAgreeVersion() {
      return this.agreeVersion;
   }

   public String getAppletVersion() {
      return this.appletVersion;
   }

   public String getCarrierType() {
      return this.carrierType;
   }

   public String getCosVersion() {
      return this.cosVersion;
   }

   public String getDeveloper() {
      return this.developer;
   }

   public String getFwVersion() {
      return this.fwVersion;
   }

   public String getGuiEnvType() {
      return this.guiEnvType;
   }

   public String getIdcarrier() {
      return this.idcarrier;
   }

   public String getIssuerOrg() {
      return this.issuerOrg;
   }

   public void setAgreeVersion(String agreeVersion) {
      this.agreeVersion = agreeVersion;
   }

   public void setAppletVersion(String appletVersion) {
      this.appletVersion = appletVersion;
   }

   public void setCarrierType(String carrierType) {
      this.carrierType = carrierType;
   }

   public void setCosVersion(String cosVersion) {
      this.cosVersion = cosVersion;
   }

   public void setDeveloper(String developer) {
      this.developer = developer;
   }

   public void setFwVersion(String fwVersion) {
      this.fwVersion = fwVersion;
   }

   public void setGuiEnvType(String guiEnvType) {
      this.guiEnvType = guiEnvType;
   }

   public void setIdcarrier(String idcarrier) {
      this.idcarrier = idcarrier;
   }

   public void setIssuerOrg(String issuerOrg) {
      this.issuerOrg = issuerOrg;
   }

   /**
    * Each field is put under the key of the same name; a null field leaves its key out, because
    * JSONObject.put removes the mapping for a null value.
    */
   public String toJSONString() {
      String result;
      try {
         JSONObject json = new JSONObject();
         json.put("idcarrier", this.idcarrier);
         json.put("issuerOrg", this.issuerOrg);
         json.put("carrierType", this.carrierType);
         json.put("cosVersion", this.cosVersion);
         json.put("fwVersion", this.fwVersion);
         json.put("developer", this.developer);
         json.put("appletVersion", this.appletVersion);
         json.put("agreeVersion", this.agreeVersion);
         json.put("guiEnvType", this.guiEnvType);
         result = json.toString();
         StringBuilder message = new StringBuilder();
         message.append("toJSONString resp = ");
         message.append(result);
         // On success the full JSON, with every field value, is written to the log.
         Logger.log(message.toString());
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("toJSONString error = ");
         message.append(e.toString());
         Logger.log(message.toString());
         // Returns an empty string rather than null on any exception, so callers must treat an
         // empty result as failure.
         result = "";
      }

      return result;
   }
}
