/*
 * getSignId output: string code, description, and seven-part SignIdInfo or null.
 */
package com.gartetro.api;

public final class SignIdResult {

    public String code;

    public String desc;

    public SignIdInfo info;
}
