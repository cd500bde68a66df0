/*
 * Lists the asymmetric algorithms, each with a number and a string. The numbers 1, 2, 4 and 8 are
 * distinct powers of two, and each string writes its number as two hex digits.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum AsymmetricAlg {
    TEID_ALG_AUTO(0,"00"),
    TEID_ALG_RSA1024(1,"01"),
    TEID_ALG_RSA1280(2,"02"),
    TEID_ALG_RSA2048(4,"04"),
    TEID_ALG_SM2(8,"08");

    private int index;
    private String value;

    private AsymmetricAlg(int index,String value) {
        setIndex(index);
        setValue(value);
    }

    private void setIndex(int index){
        this.index = index;
    }

    private void setValue(String value){
        this.value = value;
    }

    public final int getIndex(){
        return this.index;
    }

    public final String getValue(){
        return this.value;
    }
}
