/*
 * Implements the SDK entry points by checking the caller's listener, storing it through
 * setResultListener, and handing the actual work to singleton readers such as CardReader2,
 * NfcCardManager, EidCardReader, EcReader and TravelCardReader. Configuration setters write
 * straight into static EidConfig fields, which the readers and the device-identity code share. The
 * health lookups chain session initialisation, device initialisation with the address held in
 * EidConfig, and a HealthCheckManager query, so each step starts only after the previous one
 * reports success. The card-plus-health read delivers its final result through the main-looper
 * Handler mainHandler2 and the shared healthyListener field.
 */
package com.veltefen.idocr.core;

import android.content.Context;
import android.content.Intent;
import android.device.DeviceManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcB;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.csii.iivp.adapter.DeviceAdapter;
import com.veltefen.idocr.sdk.VelteFenSE;
import com.veltefen.idocr.sdk.bean.DeviceAddressBean;
import com.veltefen.idocr.sdk.bean.DeviceSettingBean;
import com.veltefen.idocr.sdk.bean.VeltefenInitParams;
import com.veltefen.idocr.sdk.bean.VeltefenResult;
import com.veltefen.idocr.sdk.bean.HealthyInfoResult;
import com.veltefen.idocr.sdk.bean.IdentityBean;
import com.veltefen.idocr.sdk.listener.VelteFenReadCardCallBack;
import com.veltefen.idocr.sdk.listener.EidLogCallBack;
import com.veltefen.idocr.sdk.listener.OnEidInitListener;
import com.veltefen.idocr.sdk.listener.OnEidOpenListener;
import com.veltefen.idocr.sdk.listener.OnGetEidStatusListener;
import com.veltefen.idocr.sdk.listener.OnGetResultListener;
import com.veltefen.idocr.sdk.listener.OnHealthyInfoListener;
import com.veltefen.idocr.sdk.listener.OnInitDeviceListener;
import com.veltefen.idocr.sdk.listener.OnSetDeviceListener;
import com.veltefen.jni.EIDReadCardJNI;
import com.honeywell.ezservice.EzServiceManager;
import com.hyatta.hdms.device.DeviceControlManager;
import com.qc.iot.util.ImeiUtil;
import com.ums.AppHelper;

public class VelteFenSdkImpl extends CardReader3 {

    public static VelteFenSdkImpl instance;

    /**
     * Double-checked creation under the class lock means only the first caller constructs the
     * object; later callers reuse the same static instance.
     */
    public static VelteFenSdkImpl getInstance() {
        if (instance == null) {
            synchronized (VelteFenSdkImpl.class) {
                if (instance == null) {
                    instance = new VelteFenSdkImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Target of mainHandler2; set by readIDCardAndHealthy just before device initialisation, so a
     * newer call replaces the listener that a pending result will reach.
     */
    public OnHealthyInfoListener healthyListener;

    @Override
    public void readCardBT(int type, VelteFenReadCardCallBack velteFenMXService, String deviceSn, OnGetResultListener resultListener) {
        Logger.log("readCardBT--type",Logger.logCounter);
        // Without a listener there is nowhere to report, so the read is refused with -13008
        // through onReadFailed and nothing is stored or started.
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        // The listener must be registered before the reader starts, because results and failures
        // from the reader are reported through it.
        setResultListener(resultListener);

        // setDeviceSn normalises the serial into EidConfig, while the reader below still receives
        // the serial exactly as given.
        setDeviceSn(deviceSn);

        CardReader2.getInstance().readCardWithCode(type, velteFenMXService, deviceSn);

    }

    @Override
    public void readNameAndIdNumGetHealthy(final String name, final String idNum, final OnHealthyInfoListener onHealthyInfoListener) {
        // Each health query first initialises the session; the device and the query run only in
        // its onSuccess, and a session failure is turned into a message through ErrorMessages.
        SessionManager.getInstance().init(new OnEidInitListener() {
            @Override
            public void onSuccess() {
                if (onHealthyInfoListener != null) {
                    onHealthyInfoListener.onStart();
                }

                // The device address is copied field by field from EidConfig, so those static
                // values must be filled in before this call.
                DeviceAddressBean deviceAddressBean = new DeviceAddressBean();
                deviceAddressBean.setAccessFactory(EidConfig.accessFactory);
                deviceAddressBean.setDeviceAddress(EidConfig.deviceAddress);
                deviceAddressBean.setDeviceProvince(EidConfig.deviceProvince);
                deviceAddressBean.setDeviceCity(EidConfig.deviceCity);
                deviceAddressBean.setDeviceDistrict(EidConfig.deviceDistrict);

                initDevice(deviceAddressBean, new OnInitDeviceListener() {
                    @Override
                    public void onSuccess(String deviceSn) {
                        // Name and id number are joined with a "|" separator, for example "A|B"
                        // for name "A" and id "B".
                        HealthCheckManager.getInstance().queryHealthyByBusData(name + "|" + idNum, new OnHealthyInfoListener() {
                            // Left empty because the caller's onStart has already been called once
                            // the session was ready.
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFailed(int errCode, String errorMsg) {
                                if (onHealthyInfoListener != null) {
                                    onHealthyInfoListener.onFailed(errCode, errorMsg);
                                }
                            }

                            @Override
                            public void onSuccess(HealthyInfoResult healthyInfoResult) {
                                if (onHealthyInfoListener != null) {
                                    onHealthyInfoListener.onSuccess(healthyInfoResult);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // The device step reports its code as a String, so it is converted to the
                        // int code used by the health listener.
                        onHealthyInfoListener.onFailed(Integer.parseInt(errorCode), errorMsg);
                    }
                });
            }

            @Override
            public void onFailed(int errorCode) {
                if (onHealthyInfoListener != null) {
                    onHealthyInfoListener.onFailed(errorCode, ErrorMessages.getMessage(errorCode));
                }
            }
        });

    }

    @Override
    public void readAgedQrCodeGetHealthy(final String qrCode, final OnHealthyInfoListener onHealthyInfoListener) {
        // Same chain as readNameAndIdNumGetHealthy, but the final query is keyed by the QR code
        // text instead of name and id number.
        SessionManager.getInstance().init(new OnEidInitListener() {
            @Override
            public void onSuccess() {
                if (onHealthyInfoListener != null) {
                    onHealthyInfoListener.onStart();
                }

                DeviceAddressBean deviceAddressBean = new DeviceAddressBean();
                deviceAddressBean.setAccessFactory(EidConfig.accessFactory);
                deviceAddressBean.setDeviceAddress(EidConfig.deviceAddress);
                deviceAddressBean.setDeviceProvince(EidConfig.deviceProvince);
                deviceAddressBean.setDeviceCity(EidConfig.deviceCity);
                deviceAddressBean.setDeviceDistrict(EidConfig.deviceDistrict);

                initDevice(deviceAddressBean, new OnInitDeviceListener() {
                    @Override
                    public void onSuccess(String deviceSn) {
                        HealthCheckManager.getInstance().queryHealthyByQrCode(qrCode, new OnHealthyInfoListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFailed(int errCode, String errorMsg) {
                                if (onHealthyInfoListener != null) {
                                    onHealthyInfoListener.onFailed(errCode, errorMsg);
                                }
                            }

                            @Override
                            public void onSuccess(HealthyInfoResult healthyInfoResult) {
                                if (onHealthyInfoListener != null) {
                                    onHealthyInfoListener.onSuccess(healthyInfoResult);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        onHealthyInfoListener.onFailed(Integer.parseInt(errorCode), errorMsg);
                    }
                });
            }

            @Override
            public void onFailed(int errorCode) {
                if (onHealthyInfoListener != null) {
                    onHealthyInfoListener.onFailed(errorCode, ErrorMessages.getMessage(errorCode));
                }
            }
        });

    }

    @Override
    public void readIDCard(int type, VelteFenReadCardCallBack velteFenMXService, OnGetResultListener resultListener) {
        Logger.log("readIDCard--type",Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        CardReader2.getInstance().readCard(type, velteFenMXService);

    }

    @Override
    public void readIDCard_private(String token, int type, VelteFenReadCardCallBack velteFenMXService, OnGetResultListener resultListener) {
        Logger.log("readIDCard--type",Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        // Like readIDCard, but the reader is also given the token and goes through its online read
        // path.
        CardReader2.getInstance().readCardOnline(token, type, velteFenMXService);

    }

    @Override
    public void readIDCard(int type, Tag nfcTag, OnGetResultListener resultListener) {
        Logger.log("readIDCard--type--tag",Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        boolean bNfcB = false;

        // Type 1 forces the NfcB reader and type 2 forces the tag reader; for any other type the
        // tag's technology list decides.
        if (type == 1) {
            bNfcB = true;
        } else {
            if (type != 2) {
                // A null tag skips the inspection, so with type 0 it is passed to EidCardReader as
                // null.
                if (nfcTag != null) {
                    String[] techList = nfcTag.getTechList();
                    for (int i = 0; i < techList.length; i++) {
                        Logger.log(nfcTag.getTechList()[i],Logger.logLevel);
                        // Matches the fully qualified class name of android.nfc.tech.NfcB, for
                        // example "android.nfc.tech.NfcB", against each listed technology.
                        if (nfcTag.getTechList()[i].equals(NfcB.class.getName())) {
                            bNfcB = true;
                        }
                    }
                }
            }
        }


        // Both readers get null as their first argument and report through the listener stored
        // above.
        if (bNfcB) {
            NfcCardManager.getInstance().readCard(null, nfcTag);
        } else {
            EidCardReader.getInstance().readCardFromTag(null, nfcTag);
        }

    }

    @Override
    public void readIDCard(Intent intent, OnGetResultListener resultListener) {
        Logger.log("readIDCard--intent",Logger.logCounter);
        // The tag is taken from the NFC intent extra and read with type 0, so its technology list
        // picks the reader.
        Tag nfcTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        readIDCard(0, nfcTag, resultListener);
    }

    @Override
    public void readIDCard(Tag nfcTag, OnGetResultListener resultListener) {
        readIDCard(0, nfcTag, resultListener);
    }

    @Override
    public void readIDCard(int type, Intent intent, OnGetResultListener resultListener) {
        Logger.log("readIDCard--type--intent",Logger.logCounter);
        Tag nfcTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        readIDCard(type, nfcTag, resultListener);
    }

    @Override
    public void readIDCardAndHealthy(Tag nfcTag, final int sdtcrypttype, final OnHealthyInfoListener onHealthyInfoListener) {
        // Marks a health read in progress; every failure path and the device-initialisation
        // success clear it again.
        EidConfig.healthyReading = true;
        readIDCard(0, nfcTag, new OnGetResultListener() {
            @Override
            public void onStart() {
                super.onStart();
                // The health listener's onStart fires when the card read starts, not when the
                // health query starts.
                onHealthyInfoListener.onStart();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                EidConfig.healthyReading = false;
                onHealthyInfoListener.onFailed(errCode, errorMsg);
            }

            @Override
            public void onSuccess(final VeltefenResult veltefenResult) {
                // Runs only after the card read succeeds; the identity from that result supplies
                // the name and id number for the query.
                DeviceAddressBean deviceAddressBean = new DeviceAddressBean();
                deviceAddressBean.setAccessFactory(EidConfig.accessFactory);
                deviceAddressBean.setDeviceAddress(EidConfig.deviceAddress);
                deviceAddressBean.setDeviceProvince(EidConfig.deviceProvince);
                deviceAddressBean.setDeviceCity(EidConfig.deviceCity);
                deviceAddressBean.setDeviceDistrict(EidConfig.deviceDistrict);

                final IdentityBean identityBean = veltefenResult.getIdentity();

                healthyListener = onHealthyInfoListener;

                initDevice(deviceAddressBean, new OnInitDeviceListener() {
                    @Override
                    public void onSuccess(String deviceSn) {
                        // The flag is cleared as soon as the device is ready, before the health
                        // query itself returns.
                        EidConfig.healthyReading = false;
                        if (identityBean != null) {
                            HealthCheckManager.getInstance().queryHealthyByBusData(identityBean.getName() + "|" + identityBean.getIdnum(), new OnHealthyInfoListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFailed(int errCode, String errorMsg) {
                                    // Results are posted to the main looper instead of calling the
                                    // listener directly, so the caller's callback runs on the main
                                    // thread; code 9 carries the error code boxed as an Integer.
                                    Message message = new Message();
                                    message.what = 9;
                                    message.obj = errCode;
                                    mainHandler2.sendMessage(message);
                                }

                                @Override
                                public void onSuccess(HealthyInfoResult healthyInfoResult) {
                                    Message message = new Message();
                                    message.what = 0;
                                    // The card identity is attached to the result and the two nat_
                                    // fields are blanked before delivery.
                                    healthyInfoResult.setIdentityBean(identityBean);
                                    healthyInfoResult.setNat_name("");
                                    healthyInfoResult.setNat_idnum("");
                                    message.obj = healthyInfoResult;
                                    mainHandler2.sendMessage(message);
                                }
                            });
                        } else {
                            // Without an identity no query is possible, and this failure is
                            // reported directly rather than through the handler.
                            onHealthyInfoListener.onFailed(-99011, ErrorMessages.getMessage(-99011));
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        EidConfig.healthyReading = false;
                        onHealthyInfoListener.onFailed(Integer.parseInt(errorCode), errorMsg);
                    }
                });
            }
        });
    }


    /**
     * Runs on the main looper and forwards to healthyListener: what 9 carries an Integer error
     * code that is unboxed and described through ErrorMessages, what 0 carries the
     * HealthyInfoResult; other codes are ignored.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    int errCode = (int) msg.obj;
                    healthyListener.onFailed(errCode, ErrorMessages.getMessage(errCode));
                    break;
                case 0:
                    HealthyInfoResult healthyInfoResult = (HealthyInfoResult) msg.obj;
                    healthyListener.onSuccess(healthyInfoResult);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public VelteFenSE init(VeltefenInitParams params, OnEidInitListener callback) {
        Logger.log(" init",Logger.logCounter);
        // Unpacks the parameter bean into the inherited init call and returns the static singleton
        // field.
        init(params.getContext(), params.getAppid(), params.getIp(), params.getPort(), params.getEnvIdCode(), callback);
        return instance;
    }

    @Override
    public void eidIsOpen(Context context, OnGetEidStatusListener resultListener) {
        Logger.log("eidIsOpen",Logger.logCounter);
        // The application context is passed on, so the status check does not keep the caller's
        // Activity.
        EidStatusManager.getInstance().checkStatus(context.getApplicationContext(), false, resultListener);
    }

    /**
     * 判断电子身份证是否开通
     *
     * @param context
     * @param isScan
     * @param resultListener
     */
    @Override
    public void eidIsOpen(Context context, boolean isScan, OnGetEidStatusListener resultListener) {
        Logger.log("eidIsOpen",Logger.logCounter);
        EidStatusManager.getInstance().checkStatus(context.getApplicationContext(), isScan, resultListener);
    }

    @Override
    public void eidToOpen(OnEidOpenListener resultListener) {
        Logger.log("eidToOpen",Logger.logCounter);
        EidStatusManager.getInstance().openEid(resultListener);
    }

    @Override
    public void eidAuth(String dataToBeDisplayed, OnGetResultListener resultListener) {
        Logger.log("eidAuth--dataToBeDisplayed",Logger.logCounter);
        // A null token is passed, so this is the tokenless form of the two-argument eidAuth.
        eidAuth(null, dataToBeDisplayed, resultListener);
    }

    @Override
    public void eidGetAppeidcode(OnGetResultListener resultListener) {
        // The listener is stored before fetching starts, because the fetched value is reported
        // through it.
        setResultListener(resultListener);
        Logger.log("eidGetAppeidcode",Logger.logCounter);
        EidCardReader.getInstance().startFetchAppeid();

    }

    public final void setDeviceSn(String deviceSn) {
        Logger.log("setDeviceSn" + deviceSn,Logger.logLevel);
        // An empty serial clears EidConfig.deviceSn to null; otherwise deviceType is set to 0 and
        // at most the last 17 characters are kept.
        if (TextUtils.isEmpty(deviceSn)) {
            EidConfig.deviceSn = null;
        } else {
            // For example a 20-character serial "ABCDEFGHIJKLMNOPQRST" is cut from index 3,
            // keeping "DEFGHIJKLMNOPQRST".
            if (deviceSn.length() > 17) {
                EidConfig.deviceSn = deviceSn.substring(deviceSn.length() - 17);
                EidConfig.deviceType = 0;
            } else {
                EidConfig.deviceSn = deviceSn;
                EidConfig.deviceType = 0;
            }
        }
    }

    public final void eidSignAuth(String token, String dataToBeDisplayed, String dataToBeSigned, String signPage, String authMode,
                             OnGetResultListener resultListener) {
        Logger.log("eidSignAuth--dataToSign",Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        // Auth and sign both end here; they differ only in authMode and in which data slot is
        // filled.
        EcReader.getInstance().readEidSign(token, dataToBeDisplayed, dataToBeSigned, signPage, authMode);
    }

    @Override
    public void eidAuth(String token, String dataToBeSigned, OnGetResultListener resultListener) {
        Logger.log("eidAuth--dataToSign",Logger.logCounter);
        // The text passed in as dataToBeSigned goes into the dataToBeDisplayed slot, with no data
        // to sign, no signPage and authMode "1".
        eidSignAuth(token, dataToBeSigned, null, null,
                "1", resultListener);

    }

    @Override
    public void eidSign(String dataToBeDisplayed, OnGetResultListener resultListener) {
        Logger.log("eidSign--dataToBeDisplayed",Logger.logCounter);
        eidSign(null, dataToBeDisplayed, resultListener);
    }


    @Override
    public void eidSign(String token, String dataToBeSigned, OnGetResultListener resultListener) {
        Logger.log("eidSign",Logger.logCounter);
        // Same routing as eidAuth, but with authMode "2".
        eidSignAuth(token, dataToBeSigned, null, null,
                "2", resultListener);
    }

    @Override
    public void readWalletEC(String token, OnGetResultListener resultListener) {
        Logger.log("readWalletEC",Logger.logCounter);
        // The second argument is passed as dataToBeSigned while the token slot receives null.
        readWalletEC(null, token, resultListener);
    }

    @Override
    public void readWalletEC(String token, String dataToBeSigned, OnGetResultListener resultListener) {
        Logger.log("readWalletEC--sequenceId:" + token,Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        // Only the token and data to sign are passed; the overload below also passes extraData.
        EcReader.getInstance().readWebEc(token, dataToBeSigned);
    }

    @Override
    public void readWalletEC(String token, String dataToBeSigned, String extraData, OnGetResultListener resultListener) {
        Logger.log("readWalletEC--sequenceId:" + token,Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        EcReader.getInstance().readWebEcWithData(token, dataToBeSigned, extraData);
    }

    @Override
    public void release() {
        Logger.log("release",Logger.logCounter);
        try {
            // The flag is set first so it is raised even if closing NFC throws; the stored result
            // listener is cleared, so results arriving afterwards have no target.
            EidConfig.released = true;
            NfcManager.getInstance().closeNfc();
            resultListener = null;
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public boolean setDeviceType(int deviceType) {
        Logger.log("setDeviceType:" + deviceType,Logger.logCounter);
        // The serial is cleared on every call, so a previously set serial must be set again after
        // changing the type.
        EidConfig.deviceType = deviceType;
        EidConfig.deviceSn = null;
        // Type -1 is accepted without any check; type 1 needs a usable hardware serial, type 0
        // needs a context and a non-empty id from DeviceId.getDeviceId2, and any other value
        // returns false.
        if (deviceType == -1) {
            return true;
        }

        if (deviceType == 1) {
            String imei = DeviceId.getSerial();
            // The serial is rejected when empty or when it contains "unknown" in either case, for
            // example "UNKNOWN" or "unknown".
            if (!TextUtils.isEmpty(imei) && !imei.contains("unknown") && !imei.toUpperCase().equals("UNKNOWN")) {
                return true;
            }
        } else if (deviceType == 0) {
            if (EidConfig.context == null) {
                return false;
            }

            String imei = DeviceId.getDeviceId2();
            if (!TextUtils.isEmpty(imei)) {
                return true;
            }
        }

        return false;

    }

    @Override
    public void setDeviceTypeSn(Context context, int deviceType) {
        Logger.log("setDeviceSn",Logger.logCounter);
        try {
            // The serial is trimmed to 17 characters here and setDeviceSn applies the same limit
            // again; any exception reports -13004 through onInitFailed and clears the serial.
            String deviceId = DeviceAdapter.getInstance().getSerialNo();
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() > 17) {
                setDeviceSn(deviceId.substring(deviceId.length() - 17));
            } else {
                setDeviceSn(deviceId);
            }
        } catch (Exception e) {
            onInitFailed(-13004);
            EidConfig.deviceSn = null;
        }
    }


    @Override
    public void readTravel(VelteFenReadCardCallBack velteFenMXService, String docNumber, String dateOfBirth
            , String dateOfExpiry, boolean readDG2, OnGetResultListener resultListener) {

        Logger.log("readTravel",Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        // The document number is upper-cased before the read, so "ab123" is sent as "AB123"; null
        // or empty values are passed through unchanged.
        if (!TextUtils.isEmpty(docNumber)) {
            docNumber = docNumber.toUpperCase();
        }


        TravelCardReader.getInstance().readTravelWithCallback(velteFenMXService, docNumber
                , dateOfBirth, dateOfExpiry, readDG2);
    }

    @Override
    public void readTravel(Tag travelTag, String docNumber, String dateOfBirth, String dateOfExpiry, boolean readDG2
            , VelteFenReadCardCallBack velteFenMXService, OnGetResultListener resultListener) {

        Logger.log("readTravel--tag",Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        if (!TextUtils.isEmpty(docNumber)) {
            docNumber = docNumber.toUpperCase();
        }

        // This overload goes through the callback-based read, like the first readTravel overload.
        TravelCardReader.getInstance().readTravelWithCallback(velteFenMXService, docNumber
                , dateOfBirth, dateOfExpiry, readDG2);
    }

    @Override
    public void readTravel(Tag travelTag, String docNumber, String dateOfBirth, String dateOfExpiry, boolean readDG2, OnGetResultListener resultListener) {

        Logger.log("readTravel--tag",Logger.logCounter);
        if (resultListener == null) {
            onReadFailed(-13008);
            return;
        }

        setResultListener(resultListener);

        if (!TextUtils.isEmpty(docNumber)) {
            docNumber = docNumber.toUpperCase();
        }

        // This overload reads directly from the NFC tag instead of using the callback service.
        TravelCardReader.getInstance().readCard(travelTag, docNumber, dateOfBirth, dateOfExpiry, readDG2);
    }

    @Override
    public void setReadPicture(boolean value) {
        Logger.log("setReadPicture",Logger.logCounter);
        EidConfig.readPicture = value;
    }

    @Override
    public void setGetDataFromSdk(boolean value) {
        Logger.log("setGetDataFromSdk",Logger.logCounter);
        EidConfig.getDataFromSdk = value;
    }

    @Override
    public void setReadCount(int value) {
        Logger.log("setReadCount--count",Logger.logCounter);
        // Negative counts are ignored and the previous value stays; zero is accepted.
        if (value >= 0) {
            EidConfig.readCount = value;
        }
    }

    @Override
    public void setReadLength(int value) {
        Logger.log("setReadLength--length",Logger.logCounter);
        // Accepts 20 to 250 inclusive; anything else, for example 10 or 300, sets 128 and reports
        // -13009 through onInitFailed.
        if (value >= 20 && value <= 250) {
            EidConfig.readLength = value;
        } else {
            EidConfig.readLength = 128;
            onInitFailed(-13009);
        }
    }

    @Override
    public void setUnionpaySn(Context context) {
        Logger.log("setUnionpaySn",Logger.logCounter);
        try {
            // The system info is parsed as JSON and its "SN" field is used; a parse error or
            // missing object falls into the catch, reporting -13004 and clearing the serial.
            String sysInfo = AppHelper.getBaseSysInfo(context);
            JSONObject json = JSONObject.parseObject(sysInfo);
            String deviceId = json.getString("SN");
            // The flag is set before the serial is applied, so it stays set even if setDeviceSn
            // later stores null.
            EidConfig.unionpayFlag = true;

            //防止SN号过长
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() > 17) {
                setDeviceSn(deviceId.substring(deviceId.length() - 17));
            } else {
                setDeviceSn(deviceId);
            }
        } catch (Exception e) {
            onInitFailed(-13004);
            EidConfig.deviceSn = null;
        }
    }

    @Override
    public void setUseNewVersion(boolean value) {
        // true stores 18 and false stores 8.
        if (value) {
            EidConfig.useNewVersion = 18;
        } else {
            EidConfig.useNewVersion = 8;
        }
    }

    @Override
    public String setOtherDevice(DeviceSettingBean deviceSettingBean) {
        return setOtherDevice(deviceSettingBean, null);
    }


    @Override
    public String setOtherDevice(DeviceSettingBean deviceSettingBean, OnSetDeviceListener onSetDeviceListener) {
        Logger.log("setOtherDevice",Logger.logCounter);
        // A null bean or user id 0 returns null and changes nothing; user ids not handled below
        // leave the serial as it is and return its current value.
        if (deviceSettingBean == null || deviceSettingBean.getUserid() == 0) {
            return null;
        }

        if (deviceSettingBean.getUserid() == 10001) {
            //获取安卓系统的deviceId
            try {
                String deviceId = null;
                // For user id 10001, device type 0 reads the IMEI and any other type reads the
                // hardware serial; if both are empty a generated id is used instead.
                if (EidConfig.deviceType == 0) {
                    deviceId = DeviceId.getImei();
                } else {
                    deviceId = DeviceId.getSerial();
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceId.generateDeviceId();
                }
                setDeviceSn(deviceId);
            } catch (Exception e) {
                onInitFailed(-13004);
                EidConfig.deviceSn = null;
                return null;
            }
        } else if (deviceSettingBean.getUserid() == 10002) {
            Logger.log("setZKSn",Logger.logCounter);
            // User id 10002 needs the bean's reader object; without it, or if querying the
            // terminal code throws, the serial is cleared and null is returned.
            if (deviceSettingBean.getzKReader() == null) {
                EidConfig.deviceSn = null;
                return null;
            }

            try {
                setDeviceSn(deviceSettingBean.getzKReader().queryTerminalCode());
            } catch (Exception e) {
                EidConfig.deviceSn = null;
                return null;
            }
        } else if (deviceSettingBean.getUserid() == 10013) {
            String deviceId = null;
            String key = deviceSettingBean.getKey();
            if (!TextUtils.isEmpty(key)) {
                // For user id 10013 each recognised key selects a different vendor API; an
                // unrecognised key leaves deviceId null, so setDeviceSn clears the serial and null
                // is returned.
                switch (key) {
                    case "IDATA":
                        deviceId = Build.getSerial();
                        break;

                    case "HYATTA":
                        com.hyatta.hdms.device.DeviceControlManager manager = new DeviceControlManager();
                        deviceId = manager.getDeviceSN();
                        break;

                    case "UROVO":
                        android.device.DeviceManager deviceManager = new DeviceManager();
                        deviceId = deviceManager.getDeviceId();
                        break;
                }
                setDeviceSn(deviceId);
                return EidConfig.deviceSn;
            } else {
                // With no key, user id 10013 falls back to the hardware serial.
                deviceId = DeviceId.getSerial();
                setDeviceSn(deviceId);
            }
        } else if (deviceSettingBean.getUserid() == 10014) {
            android.device.DeviceManager deviceManager = new DeviceManager();
            String deviceId = deviceManager.getDeviceId();
            setDeviceSn(deviceId);
        } else if (deviceSettingBean.getUserid() == 10015) {
            // For user id 10015 the serial arrives asynchronously in the service callback, so this
            // method returns the serial held before the call and the new value reaches only
            // onSetDeviceListener.
            EzServiceManager.initService(EidConfig.context, new EzServiceManager.CallBack() {
                @Override
                public void onServiceConnected() {
                    String sn = EzServiceManager.getSerialNumber();
                    if (!TextUtils.isEmpty(sn)) {
                        setDeviceSn(sn);
                        if (onSetDeviceListener != null) {
                            onSetDeviceListener.onSuccess(sn);
                        }

                    } else {
                        if (onSetDeviceListener != null) {
                            onSetDeviceListener.onFailed(-13004, ErrorMessages.getMessage(-13004));
                        }

                    }
                }

                @Override
                public void onServiceDisconnected() {
                    if (onSetDeviceListener != null) {
                        onSetDeviceListener.onFailed(-13004, "onServiceDisconnected");
                    }
                }
            });
        } else if (deviceSettingBean.getUserid() == 10016) {
            String key = deviceSettingBean.getKey();
            // For user id 10016 only keys "0" and "1" are used, as the SIM slot index for the IMEI
            // lookup; other keys change nothing.
            if (key.equals("1") || key.equals("0")) {
                int slotindex = Integer.parseInt(key);
                String imei = ImeiUtil.getImei(EidConfig.context, slotindex);
                setDeviceSn(imei);

            }
        }

        // Returns the value after setDeviceSn, so it is already trimmed to 17 characters or null.
        return EidConfig.deviceSn;
    }

    @Override
    public void setNeedAddress(boolean useful) {
        EidConfig.needAddress = useful;
    }

    @Override
    public String sm4Encrypt(String dataIn) {
        StringBuffer sb = new StringBuffer();
        int EACH_LEN = 2000;
        // Input is encrypted in 2000-character chunks and the outputs are concatenated; for a
        // length of 4500 the chunks are 0–2000, 2000–4000 and 4000–4500.
        int groupCount = dataIn.length() / EACH_LEN;
        for (int i = 0; i < groupCount + 1; i++) {
            String temp;
            // The last pass takes the remainder, so when the length is an exact multiple of 2000,
            // or zero, that pass passes an empty string to encryptJNI.
            if (i == groupCount) {
                temp = dataIn.substring(i * EACH_LEN);
            } else {
                temp = dataIn.substring(i * EACH_LEN, (i + 1) * EACH_LEN);
            }
            String encryptInfo = EIDReadCardJNI.getInstance().encryptJNI(temp, 1, 26814);
            sb.append(encryptInfo);
        }
        return sb.toString();
    }

    @Override
    public void getEidLog(EidLogCallBack eidLogCallBack) {
        Logger.log("getEidLog",Logger.logCounter);
        // Enables file logging and registers the callback that receives log output from then on.
        Logger.fileLogEnabled = true;
        Logger.logCallback = eidLogCallBack;
    }

    @Override
    public void initDevice(DeviceAddressBean deviceAddressBean, OnInitDeviceListener onInitDeviceListener) {
        // Device initialisation always passes 0 as the first argument to HealthCheckManager.
        HealthCheckManager.getInstance().initDevice(0, deviceAddressBean, onInitDeviceListener);
    }
}
