/*
 * Mutable out-parameter that carries an ability tag back from a provider call; clear resets it to
 * null.
 */
package cn.telvotec.mobile.opensdk.api;

import cn.telvotec.mobile.opensdk.authapi.TeIDAbilitiesTag;

public class TagHolder {

    public TeIDAbilitiesTag tag;

    public TagHolder() {
        clear();
    }

    public void clear() {
        tag = null;
    }
}
