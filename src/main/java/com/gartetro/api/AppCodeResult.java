/*
 * String code, description and app code returned by EidAuthApi.getEidAppCode.
 */
package com.gartetro.api;

public final class AppCodeResult {

    public String code;

    public String desc;

    public String appCode;
}
