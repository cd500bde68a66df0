/*
 * Base for signature work on a data buffer and a signature; subclasses either compute one or
 * verify the stored one, and fail with TeID_CryptoException.
 */
package cn.telvotec.mobile.opensdk.core.common;

public abstract class SignatureBase {
    protected byte[] data;
    protected byte[] signature;

    public SignatureBase(byte[] data, byte[] signature) {
        this.data = data;
        this.signature = signature;
    }

    public abstract byte[] compute() throws TeID_CryptoException;

    public abstract boolean verify() throws TeID_CryptoException;
}
