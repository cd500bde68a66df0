/*
 * Exposes public name and idnum fields through getters that return them unchanged.
 */
package com.veltefen.idocr.sdk.bean;

public class IdentityBean {
    public String name;
    public String idnum;

    public String getName() {
        return name;
    }

    public String getIdnum() {
        return idnum;
    }
}
