/*
 * Signature algorithm choices: automatic, SHA-1 with RSA, or SM3 with SM2.
 */
package cn.telvotec.mobile.opensdk.openapi.asyn.defines;

public enum TeIDSignAlg {
    TEID_ALG_AUTO,
    TEID_ALG_SHA1_WITH_RSA,
    TEID_ALG_SM3_WITH_SM2
}
