/*
 * Public list of hash algorithms, left null by the constructor and by reset.
 */
package cn.telvotec.mobile.opensdk.defines;

import java.util.List;

public class HashAlgList {
    public List<HashAlg> algorithms;

    public HashAlgList() {
        reset();
    }

    public void reset() {
        algorithms = null;
    }
}
