/*
 * Mutable out-parameter that provider calls fill with a string result; starts empty.
 */
package cn.telvotec.mobile.opensdk.api;

public class DigitalIdHolder {
    public String digitalId = "";
}
