/*
 * Public list of signature algorithms from the openapi package, null after construction or reset.
 */
package cn.telvotec.mobile.opensdk.defines;

import cn.telvotec.mobile.opensdk.openapi.asyn.defines.TeIDSignAlg;

import java.util.List;

public class SignAlgList {
    public List<TeIDSignAlg> algorithms;

    public SignAlgList() {
        reset();
    }

    public void reset() {
        algorithms = null;
    }
}
