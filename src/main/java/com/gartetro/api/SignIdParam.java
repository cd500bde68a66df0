/*
 * Input to EidAuthApi.getSignId; only appId reaches the service.
 */
package com.gartetro.api;

public final class SignIdParam {

    public String appId;
}
