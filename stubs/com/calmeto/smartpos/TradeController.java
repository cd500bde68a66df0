package com.calmeto.smartpos;

import android.content.Context;

import com.calmeto.smartpos.service.RequestBean;
import com.calmeto.smartpos.service.ResponseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the YeePay bank-card terminal app (com.calmeto.service) that TradeController drives on a
 * Sunmi POS. No terminal is here: the service is reported as not found, and every transaction is declined
 * (unpaid) unless a test approves the card with {@link #setCardApproved}.
 */
public class TradeController {
    public static final String DECLINED_CODE = "E1";
    public static final String DECLINED_MESSAGE = "交易失败，未支付";
    private static final TradeController INSTANCE = new TradeController();
    private boolean cardApproved;
    private int serialNumber;

    public interface ConnectionCallback {
        void onServiceConnected();

        void onServiceDisconnected();

        void onNotFoundService();
    }

    public static TradeController getInstance() {
        return INSTANCE;
    }

    /** Only a test's own call approves the cards that follow. */
    public void setCardApproved(boolean approved) {
        cardApproved = approved;
    }

    public void init(Context context, ConnectionCallback callback) {
        callback.onNotFoundService();
    }

    public void doBusiness(RequestBean request, TransCallback callback) {
        if (!cardApproved) {
            callback.onError(DECLINED_CODE, DECLINED_MESSAGE);
            return;
        }
        ResponseBean response = new ResponseBean();
        response.setBusinessMode(request.getBusinessMode());
        response.setBusinessType(request.getBusinessType());
        response.setTransAmount(request.getTransAmount());
        response.setThirdPartyTransOrderNum(request.getThirdPartyTransOrderNum());
        response.setSerialNumber(String.format(Locale.US, "%06d", ++serialNumber));
        response.setTransTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        response.setResponseCode("00");
        callback.onTransSuccess(response);
        callback.onSuccess(response);
    }
}
