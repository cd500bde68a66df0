package com.calmeto.smartpos;

import com.calmeto.smartpos.service.ResponseBean;

/** Stand-in for the YeePay payment app's SDK (com.calmeto.service): the result of one transaction. */
public interface TransCallback {
    void onSuccess(ResponseBean bean);

    void onTransSuccess(ResponseBean bean);

    void onError(String errorCode, String errorMsg);
}
