/*
 * Checked exception that carries only a message; SignatureBase's compute and verify throw it.
 */
package cn.telvotec.mobile.opensdk.core.common;

public class TeID_CryptoException extends Exception {
    public TeID_CryptoException(String message) {
        super(message);
    }
}
