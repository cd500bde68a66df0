/*
 * Client that binds to the wallet app's eID service and turns its Binder calls into codes and
 * result objects. Each public call, after its own pre-checks, runs initService, which binds when
 * no proxy is stored and then blocks the caller until onServiceConnected stores the proxy and
 * notifies the static lock. Calls must therefore come from a background thread unless the service
 * is already connected. eidAvailable and createEid return int codes, while getSignId, sign and
 * getEidAppCode fill result objects with string codes, using 1000 for bind or remote failures.
 */
package com.gartetro.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Base64;
import java.util.List;

import org.json.JSONObject;

import com.gartetro.aidl.EidRequest;
import com.gartetro.aidl.EidResponse;
import com.gartetro.aidl.GarteTro;

/**
 * eID认证能力API
 */
public final class EidAuthApi {

    /**
     * Static, so every instance shares it; notifyAll wakes waiters of all instances, and each
     * waiter rechecks its own service field.
     */
    private static Object lock = new Object();

    /**
     * Same value as the int 1000 that eidAvailable and createEid return on failure, kept as a
     * string for the result objects.
     */
    private static String defaultErrorCode = "1000";

    private Context context;

    /**
     * Written only under lock by the connection callbacks; null means unbound or disconnected,
     * which makes the next initService bind again.
     */
    private GarteTro service;

    public EidAuthApi(Context context) {
        // Keeping the application context lets the service binding outlive the caller's own
        // component.
        this.context = context.getApplicationContext();
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i("EidAuthApi", "onServiceConnected");
            synchronized (lock) {
                // notifyAll releases threads blocked in initService's wait loop once the proxy is
                // stored.
                service = GarteTro.Stub.asInterface(iBinder);
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i("EidAuthApi", "onServiceDisconnected");
            synchronized (lock) {
                // Clearing the proxy here makes the next public call rebind through initService
                // instead of using a dead binder.
                service = null;
            }
        }
    };

    /**
     * Returns 0 when the context is null, the name is empty, the manager or info is missing, or
     * the package isn't found. eidAvailable therefore treats any failed lookup as a version below
     * its threshold.
     */
    private int getVersionCode(String pkg) {
        int version = 0;
        if (this.context == null) {
            Log.w("EidAuthApi", "getVersion context is null.");
            return version;
        }
        if (TextUtils.isEmpty(pkg)) {
            Log.w("EidAuthApi", "getVersion packageName is null.");
            return version;
        }
        try {
            PackageManager pm = this.context.getPackageManager();
            if (pm == null) {
                return version;
            }
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            if (pi == null) {
                return version;
            }
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("EidAuthApi", "getVersion fail NameNotFoundException ");
        }
        return version;
    }

    /**
     * 字节转十六进制
     */
    private static String bytesToHex(byte[] bytes) {
        // Each byte yields exactly two lowercase hex digits: 0x0A gives 10 + 256 = 266, "10a",
        // then "0a". Byte -1 masks to 255, giving 511, "1ff", then "ff". An empty array gives "".
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * 搜索程序列表，判断app是否存在
     */
    private static boolean isPackageInstalled(Context context, String pkg) {
        // Scans the whole installed-package list comparing names; pkg must be non-null because
        // equals is called on it, and a null list counts as not installed.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (pkg.equals(packages.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 先bind钱包的eId服务
     */
    private void initService() throws EidException {
        // The lock is held across the bind; onServiceConnected needs the same lock, so it can
        // store the proxy only once this thread waits and releases it.
        synchronized (lock) {
            if (service == null) {
                Intent intent = new Intent("com.huawei.wallet.eid.service.VERIFY_EID");
                intent.setPackage("com.huawei.wallet");
                PackageManager pm = this.context.getPackageManager();
                // An empty query result means no service in the wallet package answers this
                // action, so bindService is never attempted.
                List<ResolveInfo> services = pm.queryIntentServices(intent, 131072);
                if (services != null && services.size() > 0) {
                    //找到了Service
                } else {
                    Log.e("EidAuthApi", "not find package:com.huawei.wallet");
                    // Waking other waiters before throwing lets them recheck service; they resume
                    // waiting if it is still null.
                    lock.notifyAll();
                    throw new EidException("No package");
                }
                if (!this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    Log.e("EidAuthApi", "bindService failed");
                    throw new EidException("Bind failed");
                }
            }
            // Connection callbacks are delivered on the main thread, so waiting there would block
            // the thread that must set service. The check applies only while still unbound, so
            // main-thread callers succeed once connected.
            if (service == null && Looper.myLooper() == Looper.getMainLooper()) {
                Log.e("EidAuthApi", "initService called on main thread");
                throw new EidException("Main thread");
            }
            // The loop covers wakeups meant for other instances. An interrupt is logged and
            // waiting resumes, so the loop ends only when service becomes non-null.
            while (service == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Log.e("EidAuthApi", "initService InterruptedException");
                }
            }
        }
    }

    /**
     * Returns 1015 on other manufacturers, 1014 without the wallet, and 1000 when binding or the
     * remote call fails or the response is null. noInterface on a wallet below version 900123000
     * gives 1008. A nonzero service code is returned as is; otherwise info is parsed as the
     * result. Example: code 0 with info "3" returns 3.
     */
    public final int eidAvailable(boolean noInterface) {
        Log.i("EidAuthApi", "eidAvailable begin ，noInterface is " + noInterface);
        String manufacturer = Build.MANUFACTURER;
        if (!"huawei".equalsIgnoreCase(manufacturer) && !"honor".equalsIgnoreCase(manufacturer)) {
            return 1015;
        }
        if (isPackageInstalled(this.context, "com.huawei.wallet")) {
            int code = 1000;
            try {
                initService();
            } catch (Exception e) {
                Log.e("EidAuthApi", "eIDAvailable initService exception");
                return code;
            }
            try {
                Log.i("EidAuthApi", "eIDAvailable start");
                EidResponse checkAvailable = null;
                if (noInterface) {
                    if (getVersionCode("com.huawei.wallet") >= 900123000) {
                        checkAvailable = service.checkAvailableNoInterface();
                    } else {
                        Log.i("EidAuthApi", "eidAvailable wallet version not support");
                        return Integer.parseInt("1008");
                    }
                } else {
                    checkAvailable = service.checkAvailable();
                }

                if (checkAvailable != null) {
                    int code2 = checkAvailable.code;
                    if (code2 != 0) {
                        Log.i("EidAuthApi", "eidAvailable return code is " + code2);
                        return code2;
                    }
                    code = Integer.parseInt(checkAvailable.info);
                }
                Log.i("EidAuthApi", "eIDAvailable end: " + code);
                return code;
            } catch (RemoteException e2) {
                Log.e("EidAuthApi", "eIDAvailable RemoteException");
                return code;
            }
        }
        return 1014;
    }

    /**
     * Returns 1014 without the wallet, 1000 when binding or the remote call fails, and otherwise
     * the service's code.
     */
    public final int createEid() {
        int code = 1000;
        if (isPackageInstalled(this.context, "com.huawei.wallet")) {
            Log.i("EidAuthApi", "createeID begin");
            try {
                initService();
            } catch (Exception e) {
                Log.e("EidAuthApi", "createeID initService exception");
                return code;
            }
            try {
                EidResponse createEid = service.createEid();
                if (createEid != null) {
                    code = createEid.code;
                } else {
                    //旧版本没有该接口，则返回"1008"
                    code = Integer.parseInt("1008");
                }
                Log.i("EidAuthApi", "createeID end: " + code);
                return code;
            } catch (RemoteException e2) {
                Log.e("EidAuthApi", "createeID RemoteException");
                return code;
            }
        }
        return 1014;
    }

    public final SignIdResult getSignId(SignIdParam param) {
        Log.i("EidAuthApi", "getSigneIDApply begin");
        SignIdResult result = new SignIdResult();
        // Starting with an empty SignIdInfo means an initService failure returns a non-null info.
        // After a successful call, info is replaced and may become null.
        result.info = new SignIdInfo();
        try {
            initService();
        } catch (Exception e) {
            Log.e("EidAuthApi", "getSigneIDApply initService exception");
            result.code = defaultErrorCode;
            return result;
        }
        try {
            // Only appId is sent; the data part is empty for this request.
            EidRequest request = new EidRequest(param.appId, "");
            EidResponse response = service.getSignId(request);
            result.code = String.valueOf(response.code);
            result.desc = response.desc;
            SignIdInfo info = null;

            if (response.info != null) {
                // split takes a regex, so the pipe is escaped. It drops trailing empty fields, so
                // "a|b|c|d|e|f|" gives 6 parts and info stays null; only exactly 7 fields fill
                // SignIdInfo.
                String[] array = response.info.split("\\|");
                if (array.length == 7) {
                    info = new SignIdInfo();
                    info.part0 = array[0];
                    info.part1 = array[1];
                    info.part2 = array[2];
                    info.part3 = array[3];
                    info.part4 = array[4];
                    info.part5 = array[5];
                    info.part6 = array[6];
                }
            }
            result.info = info;
        } catch (RemoteException e) {
            Log.e("EidAuthApi", "getSigneIDApply RemoteException");
            result.code = defaultErrorCode;
            result.desc = "remote exception";
            return result;
        }
        Log.i("EidAuthApi", "getSigneIDApply end code=" + result.code + ", desc=" + result.desc);
        return result;
    }

    /**
     * Sends the caller's JSON with formatVersion forced to "2", then collects base64 signature
     * slices until the reply lacks leftIndex. It then decodes the joined text and returns it as
     * hex.
     */
    public final SignResult2 sign(SignParam param) {
        Log.i("EidAuthApi", "sign begin");
        SignResult2 result = new SignResult2();

        try {
            initService();
        } catch (Exception e) {
            Log.e("EidAuthApi", "acquireSignInfo initService exception");
            result.code = defaultErrorCode;
            return result;
        }
        try {
            // param.data must parse as a JSON object; any caller-supplied formatVersion is
            // overwritten.
            JSONObject oldData = new JSONObject(param.data);
            oldData.remove("formatVersion");
            oldData.put("formatVersion", "2");
            EidRequest request = new EidRequest(param.appId, oldData.toString());
            EidResponse response = service.sign(request);
            // A nonzero code on the first reply returns at once with signature left null.
            if (response.code != 0) {
                result.code = String.valueOf(response.code);
                result.desc = response.desc;
                return result;
            }

            StringBuilder sb = new StringBuilder();
            JSONObject newData = new JSONObject(response.info);
            String firstSlice = newData.getString("data");
            sb.append(firstSlice);
            Log.i("EidAuthApi", "new slice : " + firstSlice.length());

            // the signature arrives in slices; keep requesting while "leftIndex" is present
            while (newData.has("leftIndex")) {
                // Each follow-up request echoes the previous reply's fields, including leftIndex,
                // minus the slice data, so the service can locate the next slice.
                newData.remove("data");
                EidRequest nextRequest = new EidRequest(param.appId, newData.toString());
                response = service.sign(nextRequest);
                newData = new JSONObject(response.info);
                String nextSlice = newData.getString("data");
                sb.append(nextSlice);
                Log.i("EidAuthApi", "new slice : " + nextSlice.length());
            }

            // Code and desc come from the last response received, not from the first one.
            result.code = String.valueOf(response.code);
            result.desc = response.desc;
            String base64Signature = sb.toString();

            // Slices are decoded only after joining. Bytes 0x0A and 0xFF, for example, end up as
            // "0aff".
            byte[] signatureBytes = Base64.getDecoder().decode(base64Signature);
            result.signature = bytesToHex(signatureBytes);

        } catch (Exception e) {
            Log.e("EidAuthApi", "acquireSignInfo Exception");
            result.code = defaultErrorCode;
            result.desc = "exception";
        }
        Log.i("EidAuthApi", "sign end code=" + result.code + ", desc=" + result.desc);
        return result;
    }

    /**
     * A null response is reported as 1008, as for createEid. Otherwise appCode carries the
     * service's info field unchanged.
     */
    public final AppCodeResult getEidAppCode() {
        Log.i("EidAuthApi", "geteIDQrcode begin");
        AppCodeResult result = new AppCodeResult();
        try {
            initService();
        } catch (Exception e) {
            Log.e("EidAuthApi", "getEIDAppCode initService exception");
            result.code = defaultErrorCode;
            return result;
        }
        try {
            EidResponse response = service.getEidAppCode();
            if (response != null) {
                result.code = String.valueOf(response.code);
                result.desc = response.desc;
                result.appCode = response.info;
            } else {
                result.code = "1008";
                result.desc = "old wallet version not support";
            }
        } catch (RemoteException e) {
            Log.e("EidAuthApi", "geteIDQrcode RemoteException");
            result.code = defaultErrorCode;
            result.desc = "remote exception";
            return result;
        }
        Log.i("EidAuthApi", "geteIDQrcode end code=" + result.code + ", desc=" + result.desc);
        return result;
    }
}
