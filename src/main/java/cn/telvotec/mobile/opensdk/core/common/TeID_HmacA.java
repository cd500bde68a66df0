/*
 * Pairs each HMAC choice with a two-digit code string ("10" to "13") and an algorithm name such as
 * "HmacSHA256". Getters read these values and setters overwrite them.
 */
package cn.telvotec.mobile.opensdk.core.common;

/**
 * HMAC算法列表
 */
public enum TeID_HmacA {
    HMAC_SHA1("10","HmacSHA1"),
    HAMC_SHA256("11","HmacSHA256"),
    HMAC_MD5("12","HmacMD5"),
    HMAC_SM3("13","HmacSM3");

    private String index;
    private String meaning;


    TeID_HmacA(String index, String meaning) {
        this.index = index;
        this.meaning = meaning;
    }

    public final String getIndex() {
        return this.index;
    }

    public final String getMeaning() {
        return this.meaning;
    }

    /**
     * Enum constants are single shared instances, so these setters change the values seen by every
     * user of the constant.
     */
    public final void  setIndex(String index) {
        this.index = index;
    }

    public final void  setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
