/*
 * Mutable holder for a single public boolean that starts false.
 */
package cn.telvotec.mobile.opensdk.defines;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder() {
        enabled = false;
    }
}
