/*
 * Carries seven string fields that describe one eID carrier and turns them into JSON text. Values
 * arrive through the full constructor or the setters. TeIDInfoList relies on idcarrier alone to
 * tell entries apart.
 */
package cn.telvotec.mobile.opensdk.openapi.resp;

import cn.telvotec.mobile.opensdk.core.common.Logger;

import org.json.JSONObject;

public class TeIDInfo {

    private String idcarrier;
    
    private String issuerOrg;
    
    private String carrierType;
    
    private String cosVersion;
    
    private String fwVersion;
    
    private String developer;
    
    private String appletVersion;
    
    /**
     * Leaves every field null until the setters fill them.
     */
    public TeIDInfo() {
        
    }

    /**
     * Arguments are stored in order as idcarrier, issuerOrg, carrierType, cosVersion, fwVersion,
     * developer and appletVersion.
     */
    public TeIDInfo(String id, String orgId, String type, String cos, String fw, String dev, String applet) {
      
        this.idcarrier = id;
        this.issuerOrg = orgId;
        this.carrierType = type;
        this.cosVersion = cos;
        this.fwVersion = fw;
        this.developer = dev;
        this.appletVersion = applet;
    }
    
    public String getAppletVersion() {
        return appletVersion;
    }
    public String getCarrierType() {
        return carrierType;
    }
    public String getCosVersion() {
        return cosVersion;
    }
    public String getDeveloper() {
        return developer;
    }
    public String getFwVersion() {
        return fwVersion;
    }
    public String getIdcarrier() {
        return idcarrier;
    }
    public String getIssuerOrg() {
        return issuerOrg;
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
    /**
     * Changing idcarrier changes how TeIDInfoList decides whether this entry duplicates another.
     */
    public void setIdcarrier(String idCard) {
        this.idcarrier = idCard;
    }
    public void setIssuerOrg(String issuerOrg) {
        this.issuerOrg = issuerOrg;
    }
    
    /**
     * Builds a JSONObject whose keys equal the field names and returns its text. Any exception
     * while building gives an empty string instead of partial JSON, so an empty result marks a
     * failure.
     */
    public String toJSONString() {
        String str = "";
        try {
            JSONObject jsonObj = new JSONObject();
            
            jsonObj.put("idcarrier", this.idcarrier);
            
            jsonObj.put("issuerOrg", this.issuerOrg);
            
            jsonObj.put("carrierType", this.carrierType);
            
            jsonObj.put("fwVersion", this.fwVersion);
            
            jsonObj.put("cosVersion", this.cosVersion);
            
            jsonObj.put("developer", this.developer);
            
            jsonObj.put("appletVersion", this.appletVersion);
            
            str = jsonObj.toString();
            // The whole JSON, with every field value, goes to the log on each call.
            Logger.log("toJSONString resp = " + str);
        } catch (Exception e) {
            Logger.log("toJSONString error = " + e.toString());
            str = "";
        }
        
        return str;
    }
   
}
