/*
 * Manages a process-wide connection to an external eID service, and builds the command packets and
 * network requests that depend on it. linkService picks a provider. For one manufacturer family on
 * the "ese" or "all" channel it first tries a built-in provider; otherwise checkService walks a
 * sorted SPL list and tries up to three service bindings per package, each of which waits on the
 * shared engineCondition while a ServiceConnection callback fills one of three engine fields.
 * handleServiceHit wraps the bound engine in the adapter, queries its ability tag and records the
 * hit in LocalDataStore together with the channel, eidState and abilitiesTag fields. getEidInfo
 * reads through that adapter, so linkService must run first, and unlinkService unbinds afterwards.
 */
package cn.telvotec.mobile.opensdk.gartetro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.api2.AbilitiesTagHolder;
import cn.telvotec.mobile.opensdk.api2.GarteTro;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.common.TeID_RespParams;
import cn.telvotec.mobile.opensdk.core.http.HttpManager;
import cn.telvotec.mobile.opensdk.core.http.RespParams;
import cn.telvotec.mobile.opensdk.core.simeid.SIMeIDResultCode;
import cn.telvotec.mobile.opensdk.core.simeid.SimeidRouter;
import cn.telvotec.mobile.opensdk.command.SignCmdBuilder;
import cn.telvotec.mobile.opensdk.defines.IdentityInfo;
import cn.telvotec.mobile.opensdk.engine.EidEngineClient;
import cn.telvotec.mobile.opensdk.engine.EidSignEngineClient;
import cn.telvotec.mobile.opensdk.engine.HuaweiEidProvider;
import cn.telvotec.mobile.opensdk.engine.PayServiceEidProvider;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDInfo;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDResultCode;
import cn.telvotec.mobile.opensdk.internal.spl.SplItem;
import cn.telvotec.service.IeIDEngine;
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pay.IeIDSignEngine;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定eID服务类。
 * 该类的实例用来管理与eID服务相关的一些动作，如：绑定/解绑eID服务、准备eID数据包、请求生成及解析载体标签等。
 */
public class GarteTroManager {
    private static final String TAG = "cn.telvotec.mobile.opensdk.b.e.f";
    /**
     * Created lazily by getInstance; volatile so that a thread seeing it non-null outside the lock
     * also sees the finished constructor writes.
     */
    private static volatile GarteTroManager instance = null;

    private Context context;
    /**
     * Binder interfaces for the three service kinds, each set only by its own connection callback.
     * handleServiceHit prefers payEngine, then signEngine, then engine, while unlinkService checks
     * them in the opposite order, engine first.
     */
    private IeIDSignEngine payEngine = null;
    private cn.telvotec.service.IeIDSignEngine signEngine = null;
    private IeIDEngine engine = null;
    /**
     * The provider used by getEidInfo and returned by getAdapter; linkService sets it to null at
     * the start of each search.
     */
    private GarteTro adapter = null;
    /**
     * serviceId and createNow are stored by setServiceConfig and read by linkService, which hands
     * them to the built-in provider and to checkService.
     */
    private String serviceId = "";
    private boolean createNow = false;
    /**
     * Shared by all three bind methods and all six callbacks: each bind method calls init(),
     * block() and release() on it, and each connected callback calls open().
     */
    private EngineCondition engineCondition = null;
    /**
     * True while a binding is live; written by every callback and read by unlinkService, which
     * skips unbinding while it is false.
     */
    private boolean connected = false;

    /**
     * Together with channel and abilitiesTag, the outcome of the last hit: true when the eID is
     * usable now, false when it is not opened yet but may be created.
     */
    private boolean eidState = false;
    private String channel = "";
    private long abilitiesTag;
    /**
     * Text of the last outcome: empty after a successful bind or packet, otherwise the reason
     * built by describeResultWithSource or by a bind method.
     */
    private String resultMessage;

    /**
     * Callback for bindPayService; the two connections below follow the same pattern, each for its
     * own engine field.
     */
    private ServiceConnection payServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.log("payServiceConnection - onServiceConnected");

            payEngine = IeIDSignEngine.Stub.asInterface(service);
            // connected takes whatever open() returns.
            connected = engineCondition.open();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.log("payServiceConnection - onServiceDisconnected");

            connected = false;
            // On a dropped connection the engine field keeps its value; only connected and the
            // condition are reset.
            engineCondition.release();
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.log("serviceConnection - onServiceConnected");

            signEngine = cn.telvotec.service.IeIDSignEngine.Stub.asInterface(service);
            connected = engineCondition.open();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.log("serviceConnection - onServiceDisconnected");

            connected = false;
            engineCondition.release();
        }
    };

    private ServiceConnection engineConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.log("engineConnection - onServiceConnected");

            engine = IeIDEngine.Stub.asInterface(service);
            connected = engineCondition.open();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.log("engineConnection - onServiceDisconnected");

            connected = false;
            engineCondition.release();
        }
    };


    /**
     * 构造函数。
     *
     * @param context 单例上下文。
     */
    private GarteTroManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity
        // passed by the first caller.
        this.context = context.getApplicationContext();
        this.engineCondition = new EngineCondition();
    }

    /**
     * 获取当前类的实例。
     *
     * @param context 单例上下文。
     * @return 单例对象。
     */
    public static GarteTroManager getInstance(Context context) {
        // Double-checked locking: only the first call's context is used, and later calls return
        // the same instance and ignore their argument.
        if (instance == null) {
            synchronized (GarteTroManager.class) {
                if (instance == null) {
                    instance = new GarteTroManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 描述TeID结果码。
     *
     * @param teidResultCode TeID结果码。
     * @return 当前结果码描述。
     */
    private String describeResult(long teidResultCode) {
        return describeResultWithDetail(teidResultCode, "");
    }

    /**
     * 描述TeID结果码和对应的二级结果码。
     *
     * @param teidResultCode     TeID结果码。
     * @param secondHandResultDs 二级结果描述。
     * @return 当前结果码共同描述。
     */
    private String describeResultWithDetail(long teidResultCode, String secondHandResultDs) {
        return describeResultWithSource(teidResultCode, secondHandResultDs, "");
    }

    /**
     * 描述TeID结果码、二级结果码和描述来源。
     *
     * @param teidResultCode     teid结果码。
     * @param secondHandResultDs teid二级结果码。
     * @param source             结果码描述来源。
     * @return 当前结果码共同描述。
     */
    private String describeResultWithSource(long teidResultCode, String secondHandResultDs, String source) {
        // The code's meaning plus optional detail. For example, meaning M, detail "err(5)" and
        // source "ESE" give "M(ESE->err(5))"; with no source the result is "M(err(5))", and with
        // empty detail it is just "M".
        String resultDS = TeIDResultCode.getEnum(teidResultCode).getMeaning();

        if (!TextUtils.isEmpty(secondHandResultDs)) {
            if (TextUtils.isEmpty(source)) {
                resultDS = resultDS + "(" + secondHandResultDs + ")";
            } else {
                resultDS = resultDS + "(" + source + "->" + secondHandResultDs + ")";
            }
        }
        // Every description also becomes the current resultMessage, which callers read through
        // getResultMessage.
        resultMessage = resultDS;
        return resultMessage;
    }

    /**
     * 绑定远程付款类型的eID服务。
     *
     * @param pkgName      被绑定的目标eID服务所在的包名。
     * @param startCompStr 服务开启路径。
     * @return 绑定结果：绑定成功 --> TRUE，绑定失败 --> FALSE
     */
    private boolean bindPayService(String pkgName, String startCompStr) {
        // Binds the pay-type service by explicit package and class name and waits for the
        // connection. It returns true only when block() reports success, and false when
        // bindService refuses or the wait fails.
        Logger.log("bindPayService - pkgName = " + pkgName);
        Logger.log("bindPayService - className = " + startCompStr);

        boolean bindOK = false;

        // init() runs before bindService, ahead of any callback that could call open() on the
        // condition.
        engineCondition.init();

        Context ctx = context.getApplicationContext();
        Intent intent = new Intent();

        intent.setClassName(pkgName, startCompStr);

        // A false return from bindService means no connection will be delivered, so the method
        // fails at once without waiting.
        if (ctx.bindService(intent, payServiceConnection, Context.BIND_AUTO_CREATE)) {
            Logger.log("bindPayService - block...");
            // Blocks this thread; a false result is treated and logged as a connection timeout.
            bindOK = engineCondition.block();
            if (bindOK) {
                engineCondition.release();
                Logger.log("bindPayService - 绑定eID移动服务（所在包名=" + pkgName + "）成功");
                setResultMessage("");
                return true;
            } else {
                Logger.log("bindPayService - TIMEOUT");
                engineCondition.release();
                String resultMessage = "绑定eID移动服务（所在包名=" + pkgName + "）失败：连接服务超时";
                Logger.log(resultMessage);
                setResultMessage(resultMessage);

                return false;
            }
        } else {
            // The condition is released on every path, so the next bind starts again from init().
            engineCondition.release();

            String resultMessage = "绑定eID移动服务（所在包名=" + pkgName + "）失败：bindService return FALSE";
            Logger.log(resultMessage);
            setResultMessage(resultMessage);
        }

        return bindOK;
    }

    /**
     * 处理命中服务。
     *
     * @param serviceId     服务标识。
     * @param usedFor       eID服务用途。
     * @param createNow     是否允许创建。
     * @param appName       应用名称。
     * @param pkgName       应用包名。
     * @param className     应用包名对应目标eID服务所在路径。
     * @param priorityStr   优先级。
     * @param channelTarget 通道。
     * @return TRUE --> 命中服务，FALSE --> 未命中服务。
     */
    private boolean handleServiceHit(String serviceId, String usedFor, boolean createNow, String appName, String pkgName, String className, String priorityStr, String channelTarget) {
        // Wraps whichever engine is bound, checked in the order payEngine, signEngine, engine.
        // With none set, adapter keeps its prior value, which is null right after linkService
        // resets it.
        if (payEngine != null) {
            adapter = new PayServiceEidProvider(payEngine, serviceId);
        } else if (signEngine != null) {
            adapter = new EidSignEngineClient(signEngine, serviceId);
        } else if (engine != null) {
            adapter = new EidEngineClient(engine, serviceId);
        }

        if (adapter == null) return false;

        final LocalDataStore ds = LocalDataStore.getInstance(context);

        // channel is cleared before the query, so a miss leaves it empty for getChannel.
        channel = "";
        AbilitiesTagHolder abilitiesTagHolder = new AbilitiesTagHolder();
        // The ability tag is read through the new adapter; any result other than TEID_SUCCESS
        // makes this a miss.
        long rc = adapter.getAbilitiesTag(abilitiesTagHolder);

        if (rc == TeIDServiceResult.TEID_SUCCESS.getIndex()) {//查询成功
            abilitiesTag = abilitiesTagHolder.tag.getIndex();
            // For "auth" the service counts only if the eID is usable now, or if it is not opened
            // yet and createNow allows creating it. Any other tag state is a miss.
            if (usedFor.equals("auth")) {
                if (EngineUtils.isAvailableAbility(abilitiesTag)) {//可用状态
                    channel = channelTarget;
                    eidState = true;
                    // The hit is persisted under the SP_HIT_* keys: app, package, service class,
                    // priority, channel, eID state and tag.
                    ds.putString2("SP_HIT_APP_NAME", appName);
                    ds.putString2("SP_HIT_PKG_NAME", pkgName);
                    ds.putString2("SP_HIT_SERVICE_NAME", className);
                    // Integer.parseInt throws NumberFormatException when the priority text is not
                    // a decimal integer; "3" stores 3.
                    ds.putInt2("SP_HIT_PRIORITY", Integer.parseInt(priorityStr));
                    ds.putString2("SP_HIT_CHANNEL", channel);
                    ds.putBoolean2("SP_HIT_EID_STATE", eidState);
                    ds.putLong2("SP_HIT_EID_ABILITIES_TAG", abilitiesTag);
                    return true;
                } else if (EngineUtils.isUnavailableAbility(abilitiesTag) && createNow) {//未开通，但允许创建
                    channel = channelTarget;
                    eidState = false;
                    ds.putString2("SP_HIT_APP_NAME", appName);
                    ds.putString2("SP_HIT_PKG_NAME", pkgName);
                    ds.putString2("SP_HIT_SERVICE_NAME", className);
                    ds.putInt2("SP_HIT_PRIORITY", Integer.parseInt(priorityStr));
                    ds.putString2("SP_HIT_CHANNEL", channel);
                    ds.putBoolean2("SP_HIT_EID_STATE", eidState);
                    ds.putLong2("SP_HIT_EID_ABILITIES_TAG", abilitiesTag);
                    return true;
                }

            } else if (usedFor.equals("app_req_code") && EngineUtils.isAnyAvailable(abilitiesTag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定eID移动服务1。
     *
     * @param pkgName      被绑定的目标eID服务所在的包名。
     * @param startCompStr 服务开启路径。
     * @return 绑定结果：绑定成功 --> TRUE，绑定失败 --> FALSE
     */
    private boolean bindEngineService(String pkgName, String startCompStr) {
        // Same flow as bindPayService but through engineConnection, which fills the engine field;
        // checkService tries this binding first for each package.
        Logger.log("bindeIDEngineService - pkgName = " + pkgName);
        Logger.log("bindeIDEngineService - className = " + startCompStr);

        boolean bindOK = false;
        engineCondition.init();

        Context ctx = context.getApplicationContext();
        Intent intent = new Intent();

        intent.setClassName(pkgName, startCompStr);

        if (ctx.bindService(intent, engineConnection, Context.BIND_AUTO_CREATE)) {
            Logger.log("bindeIDEngineService - block...");
            bindOK = engineCondition.block();
            if (bindOK) {
                engineCondition.release();
                Logger.log("bindeIDEngineService - 绑定eID移动服务（所在包名=" + pkgName + "）成功");
                setResultMessage("");
                return true;
            } else {
                Logger.log("bindeIDEngineService - timeout");
                engineCondition.release();
                String resultMessage = "绑定eID移动服务（所在包名=" + pkgName + "）失败：连接服务超时";
                Logger.log(resultMessage);
                setResultMessage(resultMessage);

                return false;
            }
        } else {
            engineCondition.release();

            String resultMessage = "绑定eID移动服务（所在包名=" + pkgName + "）失败：bindService return FALSE";
            Logger.log(resultMessage);
            setResultMessage(resultMessage);
        }

        return bindOK;
    }

    /**
     * 绑定eID移动服务2。
     *
     * @param pkgName      被绑定的目标eID服务所在的包名。
     * @param startCompStr 服务开启路径。
     * @return 绑定结果：绑定成功 --> TRUE，绑定失败 --> FALSE
     */
    private boolean bindServiceEngine(String pkgName, String startCompStr) {
        // Same flow again through serviceConnection, which fills signEngine; checkService tries it
        // second, after the TeIDEngine class fails to bind.
        Logger.log("bindeIDService - pkgName = " + pkgName);
        Logger.log("bindeIDService - className = " + startCompStr);

        boolean bindOK = false;
        engineCondition.init();

        Context ctx = context.getApplicationContext();
        Intent intent = new Intent();

        intent.setClassName(pkgName, startCompStr);

        if (ctx.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            Logger.log("bindeIDService - block...");
            bindOK = engineCondition.block();
            if (bindOK) {
                engineCondition.release();
                Logger.log("bindeIDService - 绑定eID移动服务（所在包名=" + pkgName + "）成功");
                setResultMessage("");
                return true;
            } else {
                Logger.log("bindeIDService - TIMEOUT");
                engineCondition.release();
                String resultMessage = "绑定eID移动服务（所在包名=" + pkgName + "）失败：连接服务超时";
                Logger.log(resultMessage);
                setResultMessage(resultMessage);

                return false;
            }
        } else {
            engineCondition.release();

            String resultMessage = "绑定eID移动服务（所在包名=" + pkgName + "）失败：bindService return FALSE";
            Logger.log(resultMessage);
            setResultMessage(resultMessage);
        }

        return bindOK;
    }

    /**
     * 主要用于获取eID信息。
     *
     * @param idInfo eID信息承载器。
     * @return TeID结果码。
     */
    public long getEidInfo(StringResult idInfo) {
        TeIDInfo eidInfo = new TeIDInfo();
        long rc;
        // The adapter call runs under the instance lock, which linkService and unlinkService also
        // take; adapter must already be set by linkService.
        synchronized (this) {
            rc = adapter.getEidInfo(eidInfo);
        }

        // Any provider failure is reported as RC_02, with the provider's last error and raw code
        // kept as detail. For example, error E and code 7 give detail "E(7)" from source "ESE".
        if (TeIDResultCode.RC_00.getIndex() != rc) {
            TeIDResultCode trc = TeIDResultCode.RC_02;

            describeResultWithSource(trc.getIndex(), adapter.getLastError() + "(" + rc + ")", "ESE");
            return trc.getIndex();
        }

        String idcarrierBase64 = eidInfo.getIdcarrier();
        Logger.log("idcarrier base64 = " + "\"" + idcarrierBase64 + "\"");

        byte[] idCarrier;

        // The carrier may arrive as hex or base64: text that isHex accepts is read as hex.
        // Anything else is base64-decoded, and a null result fails with RC_02.
        if (ByteUtil2.isHex(idcarrierBase64)) {
            idCarrier = ByteUtil2.hexToBytes(idcarrierBase64);
        } else {
            idCarrier = ByteUtil2.base64Decode(idcarrierBase64);

            if (idCarrier == null) {
                TeIDResultCode trc = TeIDResultCode.RC_02;
                describeResultWithSource(trc.getIndex(), "对idcarrier进行base64解码失败", "ESE");
                return trc.getIndex();
            }
        }

        // The packet is a type-one command with marker byte 4 followed by the carrier bytes; the
        // other packet builders use markers 3, 2 and 1.
        String dataCmd = new SignCmdBuilder().appendTypeOne().appendByte(4).appendBytes(idCarrier).build();
        idInfo.data = dataCmd;

        setResultMessage("");
        return TeIDResultCode.RC_00.getIndex();
    }

    /**
     * 主要用于生成OMA通道的eID数据包。
     *
     * @param idInfo        eID信息承载器。
     * @param abilitiesType 调用来源标识，用于日志和结果描述。
     * @return TeID结果码。
     */
    public long prepareOmaPacket(StringResult idInfo, String abilitiesType) {
        SimeidRouter simeidRouter = SimeidRouter.getInstance(context);
        // Only the getSIMeIDInfo call is timed, and the elapsed milliseconds are logged together
        // with abilitiesType.
        long t0 = System.currentTimeMillis();
        IdentityInfo identityInfo = new IdentityInfo();
        long resultCode = simeidRouter.getSIMeIDInfo(identityInfo);
        // A failed SIM read becomes RC_02, with the router's last error as detail and
        // abilitiesType as the source, giving "M(type->error)".
        if (SIMeIDResultCode.RC_00.getIndex() != resultCode) {
            String resultMessage = simeidRouter.getLastError();
            Logger.log("读取eID载体自定义标识失败：" + resultMessage);
            TeIDResultCode trc = TeIDResultCode.RC_02;
            describeResultWithSource(trc.getIndex(), resultMessage, abilitiesType);

            return trc.getIndex();
        }
        long dt = System.currentTimeMillis() - t0;
        Logger.log("[ELAPSE MILLIS] prepareOmaPacket[" + abilitiesType + "] - getSIMeIDInfo = " + dt + " ms ");

        String idcarrierBase64 = identityInfo.idNumber;
        Logger.log("prepareOmaPacket - idcarrier base64 = " + "\"" + idcarrierBase64 + "\"");

        // The SIM identity number is taken as base64 carrier data, decoded to bytes and wrapped
        // after marker byte 3.
        byte[] idCarrier = ByteUtil2.base64Decode(idcarrierBase64);
        String dataCmd = new SignCmdBuilder().appendTypeOne().appendByte(3).appendBytes(idCarrier).build();
        idInfo.data = dataCmd;

        setResultMessage("");
        return TeIDResultCode.RC_00.getIndex();
    }

    /**
     * 用于生产eID短信数据
     *
     * @param mobileNo 手机号。
     * @return 短信数据。
     */
    public String prepareSmsPacket(String mobileNo) {
        Logger.log("prepareSmsPacket - mobileNo = " + "\"" + mobileNo + "\"");
        // Needs no bound service; the phone number string goes through appendHex after marker byte
        // 2.
        return new SignCmdBuilder().appendTypeOne().appendByte(2).appendHex(mobileNo).build();
    }

    /**
     * 设置服务配置。
     *
     * @param serviceId 服务id。
     * @param createNow 是否可以创建。
     */
    public void setServiceConfig(String serviceId, boolean createNow) {
        // Only stores the values; they take effect at the next linkService call.
        this.serviceId = serviceId;
        this.createNow = createNow;
    }

    /**
     * 查询HTTP客户端是否空闲。
     *
     * @return HTTP客户端的状态。
     */
    public boolean isNetworkIdle() {
        return HttpManager.getInstance().isIdle();
    }

    /**
     * 检查eID服务。
     *
     * @param manufacturer  用户终端品牌。
     * @param serviceId     服务id。
     * @param channelTarget 通道。
     * @param createNow     是否可以创建。
     * @param usedFor       eID服务用途。
     * @return TRUE --> eID服务可用。
     * FALSE --> eID服务不可用。
     */
    public boolean checkService(String manufacturer, String serviceId, String channelTarget, boolean createNow, String usedFor) {
        Logger.log("checkService - manufacturer = " + manufacturer);
        Logger.log("checkService - serviceId = " + serviceId);
        Logger.log("checkService - channelTarget = " + channelTarget);
        Logger.log("checkService - createNow = " + createNow);
        Logger.log("checkService - usedFor = " + usedFor);

        GarteTroManager2.getInstance(context);

        SplUpdater updater = SplUpdater.getInstance(context);

        String pkgName = "";
        String className = "";

        boolean contactTerminal = false;

        boolean match = false;

        // contactTerminal is always false here. A null list from handleSpl ends the search with no
        // service found.
        ArrayList<SplItem> list = updater.handleSpl(manufacturer, channelTarget, contactTerminal);
        if (list == null) {
            Logger.log("checkService - handleSPL failed!");
            return false;
        } else {
            // The list is sorted before the scan, so items that come earlier after sorting are
            // tried first.
            GarteTroManager2.sortByOrder(list);

            for (SplItem spl : list) {
                // The scan stops after the first item whose hit succeeds. The check sits at the
                // top of the loop because the inner break only leaves the package loop.
                if (match) {
                    break;
                }
                String appName = spl.getAppName();
                String mfs = spl.getPackages();

                // A fixed wallet package name in the item's package list enables the third,
                // pay-type binding for every package of that item.
                boolean vivo = mfs.contains("com.vivo.wallet") ? true : false;
                String splChannel = spl.getChannel();
                String priorityStr = spl.getPriority();

                // Packages are separated by '|', so "a.x|b.y" is tried as a.x and then b.y.
                String[] pkgs = mfs.split("\\|");
                for (String pn : pkgs) {
                    pkgName = pn;
                    className = "cn.telvotec.service.TeIDEngine";
                    // A successful bind ends this item's package loop whether or not
                    // handleServiceHit succeeds; a miss moves on to the next item.
                    if (bindEngineService(pkgName, className)) {//标准
                        match = handleServiceHit(serviceId, usedFor, createNow, appName, pkgName, className, priorityStr, splChannel);
                        break;
                    }
                    // Unbinds after a failed attempt; unlinkService does nothing while connected
                    // is false.
                    unlinkService();

                    className = "cn.telvotec.service.IeIDServiceEngine";
                    if (bindServiceEngine(pkgName, className)) {
                        match = handleServiceHit(serviceId, usedFor, createNow, appName, pkgName, className, priorityStr, splChannel);
                        break;
                    }
                    unlinkService();

                    if (vivo) {//vivo机型
                        className = "cn.telvotec.service.pay.IeIDServiceEngine";
                        if (bindPayService(pkgName, className)) {
                            match = handleServiceHit(serviceId, usedFor, createNow, appName, pkgName, className, priorityStr, splChannel);
                            break;
                        }
                        unlinkService();
                    }

                }
            }
        }

        // True only when some handleServiceHit succeeded, in which case channel, eidState and
        // abilitiesTag hold that hit.
        return match;
    }

    /**
     * 请求获取eID 载体应用标签。
     *
     * @param carrierID eID 载体应用ID。
     * @return 网络请求响应结果封装对象。
     */
    public TeID_RespParams requestBuildCarrierLabel(String carrierID) {
        String reqURL = "https://dev.carrier-api.example/carrier_label/build";
        Logger.log("reqBuildCarrierLabel - reqURL = " + reqURL);
        Logger.log("reqBuildCarrierLabel - carrierID = " + carrierID);

        TeID_RespParams teidRespParams = new TeID_RespParams();

        // Fails fast without a request when the network is down, with the reason as the message.
        if (!EngineUtils.isNetworkAvailable(context)) {
            String result = "网络不可用";
            teidRespParams.build(false, result);
            Logger.log("reqBuildCarrierLabel - result = " + result);
            return teidRespParams;
        }

        // The body is a single-field JSON object: carrier ID "C1" gives {"carrier_id":"C1"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carrier_id", carrierID);
        } catch (JSONException e) {
            String result = e.toString();
            teidRespParams.build(false, result);
            Logger.log("reqBuildCarrierLabel - result = " + result);
            return teidRespParams;
        }

        String reqParams = jsonObject.toString();
        Logger.log("reqBuildCarrierLabel - reqParams = " + reqParams);

        // Connect and read timeouts are both 60 * 1000 = 60000 ms, set on the shared HttpManager
        // instance before posting.
        RespParams respParams = HttpManager.getInstance().setConnectTimeout(60 * 1000).setReadTimeout(60 * 1000).post(reqURL, reqParams);

        boolean requestSuccess = respParams.isOK;
        String more = respParams.more;

        // Both outcomes pass respParams.more to build; only the success flag differs, and only
        // failures are logged.
        if (!requestSuccess) {
            String result = more;
            teidRespParams.build(false, result);
            Logger.log("reqBuildCarrierLabel - result = " + result);
        } else {
            teidRespParams.build(true, more);
        }

        return teidRespParams;
    }

    /**
     * 判断服务器是否可达。
     *
     * @return TRUE --> 可达
     * FALSE --> 不可达
     */
    public boolean isServerReachable() {
        return HttpManager.getInstance().isServerReachable();
    }

    /**
     * 请求解析eID 载体应用标签。
     *
     * @param carrierLabel eID 载体应用标签。
     * @return 网络请求响应结果封装对象。
     */
    public TeID_RespParams requestDecryptCarrierLabel(String carrierLabel) {
        // Same flow as requestBuildCarrierLabel, with the label sent under the key carrier_label.
        String reqURL = "https://dev.carrier-api.example/carrier_label/decrypt";
        Logger.log("reqDecryptCarrierLabel - reqURL = " + reqURL);
        Logger.log("reqDecryptCarrierLabel - carrierLabel = " + carrierLabel);

        TeID_RespParams teidRespParams = new TeID_RespParams();

        if (!EngineUtils.isNetworkAvailable(context)) {
            String result = "网络不可用";
            teidRespParams.build(false, result);
            Logger.log("reqDecryptCarrierLabel - result = " + result);
            return teidRespParams;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carrier_label", carrierLabel);
        } catch (JSONException e) {
            String result = e.toString();
            teidRespParams.build(false, result);
            Logger.log("reqDecryptCarrierLabel - result = " + result);
            return teidRespParams;
        }

        String reqParams = jsonObject.toString();
        Logger.log("reqDecryptCarrierLabel - reqParams = " + reqParams);

        RespParams respParams = HttpManager.getInstance().setConnectTimeout(60 * 1000).setReadTimeout(60 * 1000).post(reqURL, reqParams);

        boolean requestSuccess = respParams.isOK;
        String more = respParams.more;

        if (!requestSuccess) {
            String result = more;
            teidRespParams.build(false, result);
            Logger.log("reqDecryptCarrierLabel - result = " + result);
        } else {
            teidRespParams.build(true, more);
        }

        return teidRespParams;
    }

    /**
     * 获取通道。
     *
     * @return 通道内容。
     */
    public String getChannel() {
        // Initially empty. A hit from checkService stores the SPL item's channel, and the
        // manufacturer branch of linkService stores "ese".
        return this.channel;
    }

    /**
     * 获取结果信息。
     *
     * @return 结果信息。
     */
    public String getResultMessage() {
        return this.resultMessage;
    }

    /**
     * 设置结果信息。
     *
     * @param resultMessage 结果信息。
     */
    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * 绑定eID移动服务。
     *
     * @param channel 通道。
     * @param usedFor eID服务所用的功能。
     */
    public void linkService(String channel, String usedFor) {
        Logger.log("linkeIDService - serviceId = " + "\"" + serviceId + "\"");
        Logger.log("linkeIDService - channelTag = " + "\"" + channel + "\"");
        Logger.log("linkeIDService - usedFor = " + "\"" + usedFor + "\"");

        // The manufacturer decides whether the built-in provider is tried before the SPL search.
        String manufacturer = EngineUtils.getManufacturer();

        // Cleared first, so a provider only survives if this call sets it.
        adapter = null;

        // Only this manufacturer family on the "ese" or "all" channel gets the built-in provider.
        // The channel parameter hides the field, which is therefore written as this.channel.
        if (EngineUtils.isHuaweiFamily(manufacturer) &&
                ((channel.equals("ese")) || (channel.equals("all")))) {
            adapter = new HuaweiEidProvider(context, serviceId);

            LocalDataStore ds = LocalDataStore.getInstance(context);
            long rc;

            // Same ability rules as handleServiceHit, but the record uses fixed app, package and
            // service names with priority -1, and the channel is always "ese".
            synchronized (this) {
                AbilitiesTagHolder abilitiesTagResp = new AbilitiesTagHolder();
                rc = adapter.getAbilitiesTag(abilitiesTagResp);

                if (rc == TeIDServiceResult.TEID_SUCCESS.getIndex()) {
                    this.abilitiesTag = abilitiesTagResp.tag.getIndex();

                    if (usedFor.equals("auth")) {
                        if (EngineUtils.isAvailableAbility(this.abilitiesTag)) {
                            this.channel = "ese";
                            eidState = true;
                            ds.putString2("SP_HIT_APP_NAME", "huawei");
                            ds.putString2("SP_HIT_PKG_NAME", "com.huawei.wallet");
                            ds.putString2("SP_HIT_SERVICE_NAME", "service in huawei wallet sdk");
                            ds.putInt2("SP_HIT_PRIORITY", -1);
                            ds.putString2("SP_HIT_CHANNEL", this.channel);
                            ds.putBoolean2("SP_HIT_EID_STATE", eidState);
                            ds.putLong2("SP_HIT_EID_ABILITIES_TAG", abilitiesTag);
                            return;
                        } else if (EngineUtils.isUnavailableAbility(this.abilitiesTag) && createNow) {
                            this.channel = "ese";
                            eidState = false;
                            ds.putString2("SP_HIT_APP_NAME", "huawei");
                            ds.putString2("SP_HIT_PKG_NAME", "com.huawei.wallet");
                            ds.putString2("SP_HIT_SERVICE_NAME", "service in huawei wallet sdk");
                            ds.putInt2("SP_HIT_PRIORITY", -1);
                            ds.putString2("SP_HIT_CHANNEL", this.channel);
                            ds.putBoolean2("SP_HIT_EID_STATE", eidState);
                            ds.putLong2("SP_HIT_EID_ABILITIES_TAG", abilitiesTag);
                            return;
                        }
                    } else if (usedFor.equals("app_req_code") && EngineUtils.isAnyAvailable(this.abilitiesTag)) {
                        return;
                    }
                }
            }
        }

        // The serviceId and createNow fields from setServiceConfig are used here, but the channel
        // comes from the argument.
        if (checkService(manufacturer, serviceId, channel, createNow, usedFor)) {
            Logger.log("linkeIDService - 发现eID移动服务");
            if (usedFor.equals("auth")) {
                // For "auth", a hit with eidState false means the eID is not opened yet, so
                // resultMessage says no eID is usable. A miss leaves the message from the last
                // bind attempt.
                if (isEidState()) {
                    Logger.log("linkeIDService - 可以用来进行eID认证。");
                    setResultMessage("");
                } else {
                    Logger.log("linkeIDService - 无法用来进行eID认证。");
                    setResultMessage("无可用的eID");
                }
            }
        } else {
            Logger.log("linkeIDService - 无可用的eID移动服务");
        }
    }

    /**
     * 获取eID可用业务类型。
     *
     * @return eID可用业务类型。
     */
    public long getAbilitiesTag() {
        // Tag from the most recent successful ability query, kept even when that query did not end
        // in a hit.
        return this.abilitiesTag;
    }

    /**
     * 获取当前的eID服务适配器。
     *
     * @return eID服务适配器。
     */
    public GarteTro getAdapter() {
        return adapter;
    }

    /**
     * 是否可以进行eID认证。
     *
     * @return TRUE --> 可以进行eID认证。
     * FALSE --> 不可以进行eID认证。
     */
    public boolean isEidState() {
        return this.eidState;
    }

    /**
     * 准备读取eID载体可用状态的数据包。
     *
     * @return 数据包。
     */
    public String prepareStatusPacket() {
        // A type-one command holding only marker byte 1, with no payload.
        return new SignCmdBuilder()
                .appendTypeOne()
                .appendByte(1)
                .build();
    }

    /**
     * eID服务解绑。
     */
    public void unlinkService() {
        // Takes the instance lock so that unbinding does not overlap adapter calls in getEidInfo
        // or linkService.
        synchronized (this) {
            Logger.log("unlinkeIDService BEGIN connected = " + connected);

            if (connected) {
                Context ctx = context.getApplicationContext();

                // Each call unbinds at most one connection, checking engine, then signEngine, then
                // payEngine. That field is set to null so handleServiceHit cannot pick it again.
                if (engine != null) {
                    Logger.log("unlinkeIDService unbindService - engineConnection");
                    ctx.unbindService(engineConnection);
                    engine = null;
                } else if (signEngine != null) {
                    Logger.log("unlinkeIDService unbindService - serviceConnection");
                    ctx.unbindService(serviceConnection);
                    signEngine = null;
                } else if (payEngine != null) {
                    Logger.log("unlinkeIDService unbindService - payServiceConnection");
                    ctx.unbindService(payServiceConnection);
                    payEngine = null;
                }
                // connected is cleared directly, because unbindService does not make the system
                // call onServiceDisconnected.
                connected = false;
                Logger.log("unlinkeIDService unbindService END");
            } else {
                Logger.log("unlinkeIDService end connected is false");
            }
        }
    }
}
