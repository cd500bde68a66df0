/*
 * Mutable String holder that lets getEidDigitalId and sign return a value beside their status;
 * value starts as "".
 */
package cn.telvotec.mobile.opensdk.api2;

public class ValueHolder {
    public String value = "";
}
