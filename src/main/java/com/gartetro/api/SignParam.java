/*
 * Input to EidAuthApi.sign: appId plus data, a JSON object string.
 */
package com.gartetro.api;

public final class SignParam {

    public String appId;

    public String data;
}
