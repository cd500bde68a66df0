/*
 * Mutable holder through which getAbilitiesTag returns a TeIDAbilitiesTag beside its long status;
 * tag starts null and reset() restores null.
 */
package cn.telvotec.mobile.opensdk.api2;

import cn.telvotec.mobile.opensdk.openapi.resp.TeIDAbilitiesTag;

public class AbilitiesTagHolder {
    public TeIDAbilitiesTag tag;

    public AbilitiesTagHolder() {
        this.reset();
    }

    public void reset() {
        this.tag = null;
    }
}
