/*
 * Pairs each SM4 option with a code string ("20" or "21") and a transformation string in
 * algorithm/mode/padding form, read through getters.
 */
package cn.telvotec.mobile.opensdk.core.common;

/**
 * SM4算法列表
 */
public enum TeID_SM4A {
    SM4_ECB_PKCS5PADDING("20","SM4/ECB/PKCS5Padding"),     //SM4ECB模式（PKCS5Padding填充）
    SM4_ECB_NOPADDING("21","SM4/ECB/NOPadding");          //SM4ECB模式（NOPadding填充）

    private String index;
    private String meaning;

    TeID_SM4A(String index, String meaning) {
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
     * As with any enum, each constant is one shared instance, so these setters change index and
     * meaning everywhere that constant is used.
     */
    public final void  setIndex(String index) {
        this.index = index;
    }

    public final void  setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
