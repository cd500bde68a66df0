/*
 * Mutable holder for one public int counter starting at zero.
 */
package cn.telvotec.mobile.opensdk.defines;

public class IntHolder {
    public int count;

    public IntHolder() {
        count = 0;
    }
}
