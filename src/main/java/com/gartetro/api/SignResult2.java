package com.gartetro.api;

/**
 * sign output: string code, description, and signature as lowercase hex.
 */
public final class SignResult2 {

    public String code;

    public String desc;

    public String signature;
}
