/*
 * Holds a result as nine strings, one untyped Object and two IdentityBean fields, reachable as
 * public fields and through getters and setters that only read and assign.
 */
package com.veltefen.idocr.sdk.bean;

public class HealthyResult {
    public String msg;
    public String ageRange;
    public String code;
    public String hsjcsj;
    /**
     * Declared as Object, so callers must check its runtime type before casting; toString prints
     * it unquoted through its own toString.
     */
    public Object xcgj;
    public String name;
    public String hsjcjgmc;
    public String ID;
    public String risklevel;
    public String hsjcjg;
    /**
     * The two IdentityBean fields differ only in case; the getter and setter use the lower-case
     * identityBean, so this one is reached only by direct field access.
     */
    public IdentityBean IdentityBean;
    public IdentityBean identityBean;

    public String getAgeRange() {
        return ageRange;
    }

    public String getCode() {
        return code;
    }

    public String getHsjcjg() {
        return hsjcjg;
    }

    public String getHsjcjgmc() {
        return hsjcjgmc;
    }

    public String getHsjcsj() {
        return hsjcsj;
    }

    public String getID() {
        return ID;
    }

    public IdentityBean getIdentityBean() {
        return identityBean;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getRisklevel() {
        return risklevel;
    }

    public Object getXcgj() {
        return xcgj;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHsjcjg(String hsjcjg) {
        this.hsjcjg = hsjcjg;
    }

    public void setHsjcjgmc(String hsjcjgmc) {
        this.hsjcjgmc = hsjcjgmc;
    }

    public void setHsjcsj(String hsjcsj) {
        this.hsjcsj = hsjcsj;
    }

    /**
     * setID and getID work on the upper-case field ID exactly as named.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIdentityBean(IdentityBean identityBean) {
        this.identityBean = identityBean;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRisklevel(String risklevel) {
        this.risklevel = risklevel;
    }

    public void setXcgj(Object xcgj) {
        this.xcgj = xcgj;
    }

    /**
     * Lists every field except the two IdentityBean ones, with xcgj unquoted and the strings in
     * single quotes; a null field shows as null.
     */
    @Override
    public String toString() {
        return "HealthyResult{" +
                "msg='" + msg + '\'' +
                ", ageRange='" + ageRange + '\'' +
                ", code='" + code + '\'' +
                ", hsjcsj='" + hsjcsj + '\'' +
                ", xcgj=" + xcgj +
                ", name='" + name + '\'' +
                ", hsjcjgmc='" + hsjcjgmc + '\'' +
                ", ID='" + ID + '\'' +
                ", risklevel='" + risklevel + '\'' +
                ", hsjcjg='" + hsjcjg + '\'' +
                '}';
    }
}
