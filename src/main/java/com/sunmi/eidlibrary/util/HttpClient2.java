/*
 * Sends a synchronous authorization request through the HTTP library and returns its parsed
 * response. Any exception is turned into a failure response instead of being thrown.
 */
package com.sunmi.eidlibrary.util;

import com.sunmi.eidlibrary.bean.VerifyResponseBean;
import com.sunmilib.http.BaseResponse;
import com.sunmilib.http.SunmiHttp;
import com.sunmilib.service.HttpConfig;

public final class HttpClient2 {
    public static BaseResponse<VerifyResponseBean> requestAuthorization(String url, Object obj) {
        Logger.debug("HttpConnection", "handleAuthorization: apiHost: " + url + ", body: " + obj);
        try {
            // Blocks the calling thread, with connect and read timeouts both set to 8 on a builder
            // derived from the shared HttpConfig.
            return SunmiHttp.request(url, obj).httpConfig(HttpConfig.getInstance().newBuilder()
                    .connectTimeout(8)
                    .readTimeout(8)
                    .build()).build().synExecute(VerifyResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure comes back as code -1 with the exception message and null data.
            return new BaseResponse(-1, e.getMessage(), null);
        }
    }
}
