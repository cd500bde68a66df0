package sunmi.paylib;

import android.content.Context;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

/**
 * Stand-in for the Sunmi PayLib SDK's SunmiPayKernel (vendor AAR, not on any registry), the entry that binds
 * the Sunmi P2 payment service. Here the service is always there: initPaySDK hands out the card reader of
 * {@link ReadCardOptV2} (which holds the card a test presents) and reports the connection at once, on the
 * caller's thread. destroyPaySDK takes the reader away again.
 */
public class SunmiPayKernel {
    private static final SunmiPayKernel INSTANCE = new SunmiPayKernel();

    public ReadCardOptV2 mReadCardOptV2;
    private ConnectCallback connectCallback;

    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }

    public static SunmiPayKernel getInstance() {
        return INSTANCE;
    }

    public void initPaySDK(Context context, ConnectCallback callback) {
        mReadCardOptV2 = new ReadCardOptV2();
        connectCallback = callback;
        callback.onConnectPaySDK();
    }

    public void destroyPaySDK() {
        mReadCardOptV2 = null;
        ConnectCallback callback = connectCallback;
        connectCallback = null;
        if (callback != null) {
            callback.onDisconnectPaySDK();
        }
    }
}
