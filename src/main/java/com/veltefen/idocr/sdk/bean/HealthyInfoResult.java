/*
 * Holds a result as six strings plus an IdentityBean, reachable both as public fields and through
 * plain getters and setters.
 */
package com.veltefen.idocr.sdk.bean;

public class HealthyInfoResult {
    /**
     * All fields are public, so any caller can change them without going through the setters.
     */
    public String nat_date;
    public String nat_org;
    public String risklevel;
    public String nat_result;
    public String nat_name;
    public String nat_idnum;
    /**
     * Set only through the field or setIdentityBean; toString leaves it out.
     */
    public IdentityBean identityBean;



    public IdentityBean getIdentityBean() {
        return identityBean;
    }

    public String getNat_date() {
        return nat_date;
    }

    public String getNat_idnum() {
        return nat_idnum;
    }

    public String getNat_name() {
        return nat_name;
    }

    public String getNat_org() {
        return nat_org;
    }

    public String getNat_result() {
        return nat_result;
    }

    public String getRisklevel() {
        return risklevel;
    }

    /**
     * Setters only assign, with no checks, so passing null clears a field.
     */
    public void setIdentityBean(IdentityBean identityBean) {
        this.identityBean = identityBean;
    }

    public void setNat_date(String nat_date) {
        this.nat_date = nat_date;
    }

    public void setNat_idnum(String nat_idnum) {
        this.nat_idnum = nat_idnum;
    }

    public void setNat_name(String nat_name) {
        this.nat_name = nat_name;
    }

    public void setNat_org(String nat_org) {
        this.nat_org = nat_org;
    }

    public void setNat_result(String nat_result) {
        this.nat_result = nat_result;
    }

    public void setRisklevel(String risklevel) {
        this.risklevel = risklevel;
    }

    /**
     * Prints the six string fields in declaration order; identityBean is not included, so a logged
     * value does not show it.
     */
    @Override
    public String toString() {
        return "HealthyInfoResult{" +
                "nat_date='" + nat_date + '\'' +
                ", nat_org='" + nat_org + '\'' +
                ", risklevel='" + risklevel + '\'' +
                ", nat_result='" + nat_result + '\'' +
                ", nat_name='" + nat_name + '\'' +
                ", nat_idnum='" + nat_idnum + '\'' +
                '}';
    }
}
