/*
 * Finds a usable mobile eID service on the device and keeps a provider that later signing calls
 * use. It tries a built-in provider for one manufacturer family first, then the SPL entries in
 * ascending priority. Each candidate package is bound under up to three service class names in
 * turn: a connection callback stores the binder in one of three engine fields and opens a shared
 * waiter that the binding thread blocks on. The single instance holds shared state: the
 * configuration from setConfig, the bound engine and connected flag, the chosen adapter, the hit
 * results and messages, and a carrier-to-package map that collectStatusList fills and
 * findOneService reads. The expected order of calls is setConfig, then linkeIDService or
 * collectStatusList plus findOneService, then fillAuthResult, and finally unlinkeIDService to
 * release the binding.
 */
package cn.telvotec.mobile.opensdk.gartetro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.authapi.GuiEnvTypeSelectPolicy;
import cn.telvotec.mobile.opensdk.authapi.StringResult;
import cn.telvotec.mobile.opensdk.authapi.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.authapi.TeIDAbilitiesTagResult;
import cn.telvotec.mobile.opensdk.authapi.TeIDInfo;
import cn.telvotec.mobile.opensdk.authapi.TeIDResultCode;
import cn.telvotec.mobile.opensdk.authapi.TeIDStatus;
import cn.telvotec.mobile.opensdk.authapi.TeIDStatusList;
import cn.telvotec.mobile.opensdk.authapi.TeIDType;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.common.TeID_RespParams;
import cn.telvotec.mobile.opensdk.core.http.HttpStatusChecker;
import cn.telvotec.mobile.opensdk.api.EidProvider;
import cn.telvotec.mobile.opensdk.api.huawei.EidEngine;
import cn.telvotec.mobile.opensdk.api.huawei.GarteTroAdapter;
import cn.telvotec.mobile.opensdk.api.huawei.HuaweiEidProvider;
import cn.telvotec.mobile.opensdk.api.huawei.PayGarteTro;
import cn.telvotec.mobile.opensdk.command.SignCmdBuilder;
import cn.telvotec.mobile.opensdk.gartetro.spl.SplEntry;
import cn.telvotec.service.IeIDEngine;
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pay.IeIDSignEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 查找eID服务：首先是华为荣耀，然后是SPL
public class GarteTroManager2 {

    private static final String TAG = "cn.telvotec.mobile.opensdk.b.e.g";

    /**
     * Published through double-checked locking, so volatile keeps a half-built instance from
     * reaching other threads.
     */
    private static volatile GarteTroManager2 instance;

    private Context context;

    /**
     * Holds the text of the last failure. Every successful bind or fillAuthResult resets it to "".
     * getMessage returns it.
     */
    private String message;

    /**
     * At most one of these three binder fields is meant to be set at a time. The matching
     * ServiceConnection sets it, and unlinkeIDService clears it. Adapter selection prefers
     * payEngine, then signEngine, then engine.
     */
    private IeIDSignEngine payEngine = null;
    private cn.telvotec.service.IeIDSignEngine signEngine = null;
    private IeIDEngine engine = null;
    /**
     * The provider chosen by linkeIDService, checkService or findOneService. fillAuthResult and
     * getAdapter read it, and it stays null when no service was hit.
     */
    private EidProvider eIDAdapter = null;

    private String serviceId = "";

    /**
     * These three flags, together with serviceId and ignoreNonDevice, come from setConfig and are
     * only read elsewhere. allowUnavailable lets an "auth" hit count even when the eID ability
     * reports unavailable. checkOnly is passed to the built-in provider's checkAvailable.
     */
    private boolean allowUnavailable = false;
    private boolean checkOnly = false;

    private boolean ignoreNonDevice = false;

    /**
     * A single waiter serves all three bind methods and all three connections, so binds must not
     * overlap. Each bind calls init before bindService and release on every exit path.
     */
    private EngineCondition waiter = null;

    /**
     * Set from waiter.open when a service connects, and cleared on disconnect or unbind.
     * unlinkeIDService only unbinds while it is true.
     */
    private boolean connected = false;

    /**
     * eidState and channel describe the last "auth" hit: whether an available eID was found, and
     * the SPL channel or "ese" that supplied it.
     */
    private boolean eidState = false;
    private String channel = "";

    private TeIDAbilitiesTag abilitiesTag = null;
    /**
     * Maps a key built by EngineUtils.makeKey(issuer, idcarrier) to the package that reported it,
     * or to the "huawei_wallet" marker for the built-in provider. findOneService reads it.
     */
    private Map<String, String> carrierToPackage;

    /**
     * Holds the failing checkAvailable code from the last "auth" check. setConfig and checkService
     * reset it to success.
     */
    private long resultCode = TeIDServiceResult.TEID_SUCCESS.getIndex();

    /**
     * Stays 0 until fillAuthResult has picked a TEE or REE value.
     */
    private int guiEnvPolicy = 0;

    /**
     * Keeps the application context rather than the caller's, so holding it in a static singleton
     * does not keep an Activity alive.
     */
    private GarteTroManager2(Context context) {
        this.context = context.getApplicationContext();
        waiter = new EngineCondition();
        carrierToPackage = new HashMap<String, String>();
    }

    /**
     * Only the context from the first call is used. Later calls return the same instance whatever
     * context they pass.
     */
    public static GarteTroManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (GarteTroManager2.class) {
                if (instance == null) {
                    instance = new GarteTroManager2(context);
                }
            }
        }
        return instance;
    }

    private String formatResult(long rc) {
        return formatResult(rc, "");
    }

    private String formatResult(long rc, String rc_detail) {
        return formatResult(rc, rc_detail, "");
    }

    /**
     * Looks up the text for rc and appends the detail only when the detail is non-empty. For
     * example, detail "x" with scope "s" gives "meaning(s->x)", and detail "x" without scope gives
     * "meaning(x)". The result is also stored as message.
     */
    private String formatResult(long rc, String rc_detail, String scope) {
        String meaning = TeIDResultCode.getEnum(rc).getMeaning();
        if (!TextUtils.isEmpty(rc_detail)) {
            if (TextUtils.isEmpty(scope)) {
                meaning = meaning + "(" + rc_detail + ")";
            }
            else {
                meaning = meaning + "(" + scope + "->" + rc_detail + ")";
            }
        }
        this.message = meaning;
        return this.message;
    }

    // 按优先级升序排列
    public static void sortByOrder(ArrayList<SplEntry> list) {
        // Priorities are parsed as base-10 longs, so the order is numeric, not lexical: "3" sorts
        // before "10". A priority that is not numeric throws NumberFormatException from the sort.
        // Returning only the sign of the difference keeps a large long gap from being cut down to
        // an int.
        Collections.sort(list, new Comparator<SplEntry>() {
            @Override
            public int compare(SplEntry left, SplEntry right) {
                long diff = Long.parseLong(left.getPriority(), 10) - Long.parseLong(right.getPriority(), 10);
                if (diff > 0L) {
                    return 1;
                }
                if (diff < 0L) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * Binds the pay-engine service class in pkgName and waits for payServiceConnection. It returns
     * true only when the callback opened the waiter before block gave up. The platform delivers
     * ServiceConnection callbacks on the main thread, so calling this on the main thread leaves
     * block waiting for a callback that cannot arrive.
     */
    private boolean bindPayService(String pkgName, String className) {
        Logger.log("bindPayService - pkgName = " + pkgName);
        Logger.log("bindPayService - className = " + className);
        waiter.init();
        Context ctx = this.context.getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(pkgName, className);
        // A true result only means the bind was accepted. The binder arrives later in
        // onServiceConnected, which is why the thread blocks next.
        if (ctx.bindService(intent, this.payServiceConnection, Context.BIND_AUTO_CREATE)) {
            Logger.log("bindPayService - block...");
            if (waiter.block()) {
                waiter.release();
                Logger.log("bindPayService - 绑定eID移动服务（所在包名=" + pkgName + "）成功");
                setMessage("");
                return true;
            }
            else {
                Logger.log("bindPayService - TIMEOUT");
                waiter.release();
                String reason = "绑定eID移动服务（所在包名=" + pkgName + "）失败：连接服务超时";
                Logger.log(reason);
                setMessage(reason);
                return false;
            }
        }
        else {
            // The waiter is released on this path too, so the next bind starts from a fresh init.
            waiter.release();
            String reason = "绑定eID移动服务（所在包名=" + pkgName + "）失败：bindService return FALSE";
            Logger.log(reason);
            setMessage(reason);
            return false;
        }
    }

    private ServiceConnection payServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger.log("payServiceConnection - onServiceConnected");
            payEngine = IeIDSignEngine.Stub.asInterface(service);
            // The connected flag takes whatever open reports, so it is only true when the waiting
            // bind call was actually woken.
            connected = waiter.open();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Releasing the waiter here frees a thread still blocked in a bind call. The engine
            // field is left as it was.
            Logger.log("payServiceConnection - onServiceDisconnected");
            connected = false;
            waiter.release();
        }
    };

    /**
     * Works like payServiceConnection, but stores the binder as the sign-engine interface used
     * with the IeIDServiceEngine class name.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger.log("serviceConnection - onServiceConnected");
            signEngine = cn.telvotec.service.IeIDSignEngine.Stub.asInterface(service);
            connected = waiter.open();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Logger.log("serviceConnection - onServiceDisconnected");
            connected = false;
            waiter.release();
        }
    };

    /**
     * Works like payServiceConnection, but stores the binder as IeIDEngine for the TeIDEngine
     * class name, which is always the first one tried.
     */
    private ServiceConnection engineConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger.log("engineConnection - onServiceConnected");
            engine = IeIDEngine.Stub.asInterface(service);
            connected = waiter.open();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Logger.log("engineConnection - onServiceDisconnected");
            connected = false;
            waiter.release();
        }
    };

    /**
     * Queries the engine bound just before this call and appends one TeIDStatus entry for it. It
     * returns false only when no engine field is set, and it unbinds on both paths. When a carrier
     * is read successfully, it records alias+carrier to pkgName so findOneService can bind the
     * same package later.
     */
    private boolean handleIDStatus(String serviceId, String alias, String pkgName, TeIDType channel, TeIDStatusList statusList) {
        EidProvider provider = null;
        // The order matches bindAdapter and recordAuthHit: pay, then sign, then plain engine.
        if (payEngine != null) {
            provider = new PayGarteTro(payEngine, serviceId);
        }
        else if (signEngine != null) {
            provider = new GarteTroAdapter(signEngine, serviceId);
        }
        else if (engine != null) {
            provider = new EidEngine(context, engine, serviceId);
        }
        if (provider == null) {
            unlinkeIDService();
            Logger.log("handleIDStatus - eIDAdapter = null");
            return false;
        }
        long rc;
        TeIDStatus status = new TeIDStatus();
        status.seteIDType(channel);
        status.setIssuer(alias);
        TeIDAbilitiesTagResult tagResult = new TeIDAbilitiesTagResult();
        // The entry is added to the list even when this check fails. In that case its abilities
        // tag is null, so callers see the issuer without usable data.
        rc = provider.checkAvailable(false, tagResult);
        if (TeIDResultCode.RC_00.getIndex() == rc) {
            status.seteIDAbilitiesTag(tagResult.tag);
            if (EngineUtils.isAvailableAbility(tagResult.tag.getIndex())) {
                TeIDInfo info = new TeIDInfo();
                rc = provider.signApply(info);
                if (TeIDResultCode.RC_00.getIndex() == rc) {
                    status.seteIDInfo(info);
                    // Only an available ability followed by a successful signApply fills the info
                    // and the map. An unavailable ability leaves the tag set and the info unset.
                    carrierToPackage.put(EngineUtils.makeKey(alias, info.getIdcarrier()), pkgName);
                }
                else {
                    status.seteIDInfo(null);
                }
            }
        }
        else {
            status.seteIDAbilitiesTag(null);
        }
        statusList.statusList.add(status);
        unlinkeIDService();
        return true;
    }

    /**
     * Same bind-and-wait sequence as bindPayService, using engineConnection. Callers try this
     * class name before the other two.
     */
    private boolean bindeIDEngineService(String pkgName, String className) {
        Logger.log("bindeIDEngineService - pkgName = " + pkgName);
        Logger.log("bindeIDEngineService - className = " + className);
        waiter.init();
        Context ctx = this.context.getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(pkgName, className);
        if (ctx.bindService(intent, this.engineConnection, Context.BIND_AUTO_CREATE)) {
            Logger.log("bindeIDEngineService - block...");
            if (waiter.block()) {
                waiter.release();
                Logger.log("bindeIDEngineService - 绑定eID移动服务（所在包名=" + pkgName + "）成功");
                setMessage("");
                return true;
            }
            else {
                Logger.log("bindeIDEngineService - timeout");
                waiter.release();
                String reason = "绑定eID移动服务（所在包名=" + pkgName + "）失败：连接服务超时";
                Logger.log(reason);
                setMessage(reason);
                return false;
            }
        }
        else {
            waiter.release();
            String reason = "绑定eID移动服务（所在包名=" + pkgName + "）失败：bindService return FALSE";
            Logger.log(reason);
            setMessage(reason);
            return false;
        }
    }

    /**
     * Same bind-and-wait sequence as bindPayService, using serviceConnection and the sign-engine
     * interface.
     */
    private boolean bindeIDService(String pkgName, String className) {
        Logger.log("bindeIDService - pkgName = " + pkgName);
        Logger.log("bindeIDService - className = " + className);
        waiter.init();
        Context ctx = this.context.getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(pkgName, className);
        if (ctx.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
            Logger.log("bindeIDService - block...");
            if (waiter.block()) {
                waiter.release();
                Logger.log("bindeIDService - 绑定eID移动服务（所在包名=" + pkgName + "）成功");
                setMessage("");
                return true;
            }
            else {
                Logger.log("bindeIDService - TIMEOUT");
                waiter.release();
                String reason = "绑定eID移动服务（所在包名=" + pkgName + "）失败：连接服务超时";
                Logger.log(reason);
                setMessage(reason);
                return false;
            }
        }
        else {
            waiter.release();
            String reason = "绑定eID移动服务（所在包名=" + pkgName + "）失败：bindService return FALSE";
            Logger.log(reason);
            setMessage(reason);
            return false;
        }
    }

    /**
     * Returns the "carrier_label" field of the JSON in the response only when its "result" is
     * "00". A failed request, a different result or a missing key all return "".
     */
    private String getCarrierLabel() {
        EidRequestClient client = EidRequestClient.getInstance(this.context);
        TeID_RespParams p = client.requestBuildCarrierLabel("1020A0B004050607");
        if (p.isOK) {
            try {
                JSONObject json = new JSONObject(p.more);
                String result = json.getString("result");
                // getString throws JSONException when "result" or "carrier_label" is absent. The
                // catch below turns that into the empty-string return.
                if (result.equals("00")) {
                    String carrierLabel = json.getString("carrier_label");
                    Logger.log("getCarrierLabel - 组装完成：carrierLabel = " + carrierLabel);
                    return carrierLabel;
                }
                else {
                    Logger.log("getCarrierLabel - reqBuildCarrierLabel失败：" + json.getString("result_detail"));
                }
            }
            catch (JSONException e) {
                Logger.log("getCarrierLabel - json错误：" + e.toString());
            }
        }
        else {
            Logger.log("getCarrierLabel - reqBuildCarrierLabel失败");
        }
        return "";
    }

    /**
     * Builds the auth request packet from the carrier data of the current eIDAdapter and puts it
     * in result.data. eIDAdapter must already be set by findOneService or linkeIDService,
     * otherwise the first call throws NullPointerException. Each failure returns RC_02 with a
     * message prefixed by tag.
     */
    public long fillAuthResult(String tag, int type, GuiEnvTypeSelectPolicy policy, StringResult result) {
        byte[] carrierLabel = null;
        long rc;
        TeIDInfo info = new TeIDInfo();
        // The lock is on the same monitor as unlinkeIDService, so the binding cannot be released
        // while signApply is running.
        synchronized (this) {
            rc = eIDAdapter.signApply(info);
        }
        if (TeIDResultCode.RC_00.getIndex() != rc) {
            setMessage(tag + "->" + eIDAdapter.getErrorMessage() + "(" + rc + ")");
            return TeIDResultCode.RC_02.getIndex();
        }
        String idcarrier = info.getIdcarrier();
        Logger.log("idcarrier = \"" + idcarrier + "\"");
        if (TextUtils.isEmpty(idcarrier)) {
            setMessage(tag + "->idcarrier为空");
            return TeIDResultCode.RC_02.getIndex();
        }
        String agreeVersion = info.getAgreeVersion();
        Logger.log("agreeVersion = \"" + agreeVersion + "\"");
        // An empty or "00" agreement version expects an 8-byte carrier ID. Any other version
        // expects a 122-byte carrier label.
        if ("".equals(agreeVersion) || "00".equals(agreeVersion)) {
            // Hex is tried before base64. A 16-character hex idcarrier decodes to 8 bytes and
            // passes the length check below. A string made only of hex characters is always read
            // as hex.
            if (ByteUtil2.isHex(idcarrier)) {
                carrierLabel = ByteUtil2.hexToBytes(idcarrier);
            }
            else {
                carrierLabel = ByteUtil2.base64Decode(idcarrier);
                if (carrierLabel == null) {
                    setMessage(tag + "->对carrierID进行base64解码失败");
                    return TeIDResultCode.RC_02.getIndex();
                }
            }
            Logger.log("carrierID length = " + carrierLabel.length);
            if (carrierLabel.length != 8) {
                setMessage(tag + "->carrierID长度无效");
                return TeIDResultCode.RC_02.getIndex();
            }
        }
        else {
            if (ByteUtil2.isHex(idcarrier)) {
                carrierLabel = ByteUtil2.hexToBytes(idcarrier);
            }
            else {
                carrierLabel = ByteUtil2.base64Decode(idcarrier);
                if (carrierLabel == null) {
                    setMessage(tag + "->对carrierLabel进行base64解码失败");
                    return TeIDResultCode.RC_02.getIndex();
                }
            }
            Logger.log("carrierLabel length = " + carrierLabel.length);
            // A label that decodes to any length other than 122, for example 8 bytes under a newer
            // agreement version, is rejected here.
            if (carrierLabel.length != 122) {
                setMessage(tag + "->carrierLabel长度无效");
                return TeIDResultCode.RC_02.getIndex();
            }
        }
        String guiEnvTypeChecked = info.getGuiEnvType();
        Logger.log("guiEnvTypeChecked = \"" + guiEnvTypeChecked + "\"");
        if (TextUtils.isEmpty(guiEnvTypeChecked)) {
            setMessage(tag + "->TeIDInfo#guiEnvType为空");
            return TeIDResultCode.RC_02.getIndex();
        }
        // With AUTO, "01" selects TEE and "02" or "03" selects REE, and any other value leaves
        // guiEnvPolicy unchanged without failing. With other policies the TEE test comes first, so
        // policy REE with reported "01" still selects TEE. A policy other than TEE or REE fails
        // only when the reported value is neither "01" nor "02".
        if (GuiEnvTypeSelectPolicy.TYPE_AUTO == policy) {
            if ("01".equals(guiEnvTypeChecked)) {
                this.guiEnvPolicy = Integer.parseInt(GuiEnvTypeSelectPolicy.TYPE_TEE.getValue(), 10);
            }
            else if ("02".equals(guiEnvTypeChecked) || "03".equals(guiEnvTypeChecked)) {
                this.guiEnvPolicy = Integer.parseInt(GuiEnvTypeSelectPolicy.TYPE_REE.getValue(), 10);
            }
        }
        else if (GuiEnvTypeSelectPolicy.TYPE_TEE == policy || "01".equals(guiEnvTypeChecked)) {
            this.guiEnvPolicy = Integer.parseInt(GuiEnvTypeSelectPolicy.TYPE_TEE.getValue(), 10);
        }
        else if (GuiEnvTypeSelectPolicy.TYPE_REE == policy || "02".equals(guiEnvTypeChecked)) {
            this.guiEnvPolicy = Integer.parseInt(GuiEnvTypeSelectPolicy.TYPE_REE.getValue(), 10);
        }
        else {
            setMessage(tag + "->" + policy + "策略不支持");
            return TeIDResultCode.RC_02.getIndex();
        }
        // The packet is the type-one marker, then the type byte, then the decoded carrier bytes.
        // That is 10 bytes of content for an 8-byte carrier ID.
        result.data = new SignCmdBuilder().appendTypeOne().appendByte(type).appendBytes(carrierLabel).build();
        setMessage("");
        return TeIDResultCode.RC_00.getIndex();
    }

    /**
     * Sets eIDAdapter for a carrier key recorded by collectStatusList or handleIDStatus. The
     * argument must be the same composite key EngineUtils.makeKey produced. On success the binding
     * stays open for the adapter, and the caller releases it with unlinkeIDService.
     */
    public void findOneService(String idcarrier) {
        // An unknown key, including any lookup after clearCache, yields null here and leaves
        // eIDAdapter null.
        String pkgName = carrierToPackage.get(idcarrier);
        Logger.log("findOneService - pkgName = " + pkgName);
        if (TextUtils.isEmpty(pkgName)) {
            eIDAdapter = null;
        }
        else if (pkgName.equals("huawei_wallet")) {
            // The marker for the built-in provider needs no service binding.
            eIDAdapter = new HuaweiEidProvider(context, serviceId);
        }
        else if (pkgName.equals("com.vivo.wallet")) {
            // Packages of this wallet get a third fallback, the pay-engine class. Every failed
            // attempt is unbound before the next one starts.
            if (bindeIDEngineService(pkgName, "cn.telvotec.service.TeIDEngine")) {
                bindAdapter(serviceId);
            }
            else {
                unlinkeIDService();
                if (bindeIDService(pkgName, "cn.telvotec.service.IeIDServiceEngine")) {
                    bindAdapter(serviceId);
                }
                else {
                    unlinkeIDService();
                    if (bindPayService(pkgName, "cn.telvotec.service.pay.IeIDServiceEngine")) {
                        bindAdapter(serviceId);
                    }
                    else {
                        unlinkeIDService();
                    }
                }
            }
        }
        else {
            // Other packages try only the TeIDEngine and IeIDServiceEngine class names.
            if (bindeIDEngineService(pkgName, "cn.telvotec.service.TeIDEngine")) {
                bindAdapter(serviceId);
            }
            else {
                unlinkeIDService();
                if (bindeIDService(pkgName, "cn.telvotec.service.IeIDServiceEngine")) {
                    bindAdapter(serviceId);
                }
                else {
                    unlinkeIDService();
                }
            }
        }
    }

    /**
     * Wraps whichever engine is bound, preferring pay, then sign, then plain. With none bound it
     * clears eIDAdapter.
     */
    void bindAdapter(String serviceId) {
        if (payEngine != null) {
            eIDAdapter = new PayGarteTro(payEngine, serviceId);
        }
        else if (signEngine != null) {
            eIDAdapter = new GarteTroAdapter(signEngine, serviceId);
        }
        else if (engine != null) {
            eIDAdapter = new EidEngine(context, engine, serviceId);
        }
        else {
            eIDAdapter = null;
        }
    }

    /**
     * Fills statusList with one entry per reachable provider. The built-in provider for the
     * manufacturer family comes first, then the SPL services, and the carrier map is filled for
     * findOneService along the way. It uses the serviceId from setConfig.
     */
    public void collectStatusList(String channel, TeIDStatusList statusList) {
        Logger.log("linkeIDService_StatusList - serviceId = \"" + serviceId + "\"");
        Logger.log("linkeIDService_StatusList - channelTag = \"" + channel + "\"");
        String manufacturer = EngineUtils.getManufacturer();
        // The built-in entry is always typed ESE and uses the manufacturer string as its issuer.
        // Its carrier is mapped to the "huawei_wallet" marker.
        if (EngineUtils.isHuaweiFamily(manufacturer)) {
            EidProvider adapter = new HuaweiEidProvider(context, serviceId);
            TeIDStatus status = new TeIDStatus();
            status.seteIDType(TeIDType.TYPE_ESE);
            status.setIssuer(manufacturer);
            TeIDAbilitiesTagResult tagResult = new TeIDAbilitiesTagResult();
            long rc = adapter.checkAvailable(false, tagResult);
            if (TeIDResultCode.RC_00.getIndex() == rc) {
                status.seteIDAbilitiesTag(tagResult.tag);
                if (EngineUtils.isAvailableAbility(tagResult.tag.getIndex())) {
                    TeIDInfo info = new TeIDInfo();
                    rc = adapter.signApply(info);
                    if (TeIDResultCode.RC_00.getIndex() == rc) {
                        status.seteIDInfo(info);
                        carrierToPackage.put(EngineUtils.makeKey(manufacturer, info.getIdcarrier()), "huawei_wallet");
                    }
                    else {
                        status.seteIDInfo(null);
                    }
                }
            }
            else {
                Logger.log("geteIDAbilitiesTag失败 = " + adapter.getErrorMessage());
                status.seteIDAbilitiesTag(null);
            }
            statusList.statusList.add(status);
        }
        // SPL services are checked even when the built-in provider already produced an entry.
        checkServiceStatusList(manufacturer, serviceId, channel, statusList);
    }

    /**
     * Appends status entries for every package of every SPL entry that can be bound. When the SPL
     * cannot be handled, message takes spl.getKey() and the list is left unchanged.
     */
    public void checkServiceStatusList(String manufacturer, String serviceId, String channel, TeIDStatusList statusList) {
        Logger.log("checkService_StatusList - serviceId = " + serviceId);
        Logger.log("checkService_StatusList - channelTarget = " + channel);
        SplUpdater spl = SplUpdater.getInstance(this.context);
        // Passing false here means non-device entries are not filtered out, unlike checkService,
        // which passes ignoreNonDevice.
        ArrayList<SplEntry> splist = spl.handleSpl(manufacturer, channel, false);
        if (splist == null) {
            setMessage(spl.getKey());
            Logger.log("checkService_StatusList - handleSPL failed!");
            return;
        }
        // Entries are queried in ascending priority, so status entries appear in that order.
        sortByOrder(splist);
        for (SplEntry entry : splist) {
            String alias = entry.getAppName();
            String allPkgs = entry.getPackages();
            boolean isVivo = allPkgs.contains("com.vivo.wallet");
            String type = entry.getChannel();
            // Only a channel of exactly "ese" maps to ESE. Every other channel string is treated
            // as SIM eID.
            TeIDType tidType = type.equals("ese") ? TeIDType.TYPE_ESE : TeIDType.TYPE_SIMEID;
            entry.getPriority();
            // The packages field is "|"-separated, so "a.b|c.d" yields two packages, and each is
            // tried independently.
            String[] pkgs = allPkgs.split("\\|");
            for (String pkgName : pkgs) {
                if (isVivo) {
                    // When the first bind works but handleIDStatus finds no engine, the loop falls
                    // back to the next class name. handleIDStatus unbinds on every path, so the
                    // unlink before the next bind is then a no-op.
                    if (bindeIDEngineService(pkgName, "cn.telvotec.service.TeIDEngine")
                            && handleIDStatus(serviceId, alias, pkgName, tidType, statusList)) {
                        continue;
                    }
                    unlinkeIDService();
                    if (bindeIDService(pkgName, "cn.telvotec.service.IeIDServiceEngine")) {
                        handleIDStatus(serviceId, alias, pkgName, tidType, statusList);
                        continue;
                    }
                    unlinkeIDService();
                    if (bindPayService(pkgName, "cn.telvotec.service.pay.IeIDServiceEngine")) {
                        handleIDStatus(serviceId, alias, pkgName, tidType, statusList);
                        continue;
                    }
                }
                else {
                    if (bindeIDEngineService(pkgName, "cn.telvotec.service.TeIDEngine")
                            && handleIDStatus(serviceId, alias, pkgName, tidType, statusList)) {
                        continue;
                    }
                    unlinkeIDService();
                    if (bindeIDService(pkgName, "cn.telvotec.service.IeIDServiceEngine")) {
                        handleIDStatus(serviceId, alias, pkgName, tidType, statusList);
                        continue;
                    }
                }
                // Reached only when every class name failed to bind for this package.
                unlinkeIDService();
            }
        }
    }

    /**
     * Builds eIDAdapter from the bound engine and checks its ability. For "auth" it records a hit
     * into LocalDataStore and this object's fields. For "app_req_code" it only reports whether any
     * ability is available. Any other type returns false. The binding is left open, and
     * checkService unbinds when this returns false.
     */
    private boolean recordAuthHit(String serviceId, String type, boolean allowUnavailable, String alias, String pkgName, String className, String priority, String channel) {
        if (payEngine != null) {
            eIDAdapter = new PayGarteTro(payEngine, serviceId);
        }
        else if (signEngine != null) {
            eIDAdapter = new GarteTroAdapter(signEngine, serviceId);
        }
        else if (engine != null) {
            eIDAdapter = new EidEngine(context, engine, serviceId);
        }
        // checkService clears eIDAdapter before the loop, so null here means no engine field was
        // set.
        if (eIDAdapter == null) {
            return false;
        }
        LocalDataStore ds = LocalDataStore.getInstance(context);
        TeIDAbilitiesTagResult tagResult = new TeIDAbilitiesTagResult();
        long rc = eIDAdapter.checkAvailable(false, tagResult);
        // Only "auth" checks record the failure in eidState, message and resultCode. An
        // "app_req_code" failure just returns false.
        if (TeIDServiceResult.TEID_SUCCESS.getIndex() != rc) {
            if (type.equals("auth")) {
                this.eidState = false;
                setMessage(eIDAdapter.getErrorMessage());
                resultCode = rc;
            }
            return false;
        }
        abilitiesTag = tagResult.tag;
        // An available ability is a hit with eidState true. An unavailable one is a hit only when
        // allowUnavailable is set, and then eidState is false. Any other ability is not a hit.
        if (type.equals("auth")) {
            if (EngineUtils.isAvailableAbility(abilitiesTag.getIndex())) {
                this.eidState = true;
            }
            else if (EngineUtils.isUnavailableAbility(abilitiesTag.getIndex()) && allowUnavailable) {
                this.eidState = false;
            }
            else {
                return false;
            }
            this.channel = channel;
            ds.putString2("SP_HIT_APP_NAME", alias);
            ds.putString2("SP_HIT_PKG_NAME", pkgName);
            ds.putString2("SP_HIT_SERVICE_NAME", className);
            // Priority comes from the SPL entry as a string. A non-numeric value throws
            // NumberFormatException here after the earlier fields are already stored.
            ds.putInt2("SP_HIT_PRIORITY", Integer.parseInt(priority));
            ds.putString2("SP_HIT_CHANNEL", channel);
            ds.putBoolean2("SP_HIT_EID_STATE", eidState);
            ds.putLong2("SP_HIT_EID_ABILITIES_TAG", abilitiesTag.getIndex());
            return true;
        }
        else if (type.equals("app_req_code")) {
            // abilitiesTag keeps the value from this check whatever the returned result.
            return EngineUtils.isAnyAvailable(abilitiesTag.getIndex());
        }
        return false;
    }

    /**
     * Walks the SPL entries in ascending priority and returns true at the first entry whose bound
     * service passes recordAuthHit. On success the service stays bound and eIDAdapter is set. On
     * failure every binding this loop made has been released.
     */
    public boolean checkService(String manufacturer, String serviceId, String channel, boolean allowUnavailable, String type, boolean ignoreNonDevice) {
        Logger.log("checkService - manufacturer = " + manufacturer);
        Logger.log("checkService - serviceId = " + serviceId);
        Logger.log("checkService - channelTarget = " + channel);
        Logger.log("checkService - createNow = " + allowUnavailable);
        Logger.log("checkService - usedFor = " + type);
        // Resetting here discards any adapter and result code left by the built-in provider check
        // in linkeIDService.
        eIDAdapter = null;
        resultCode = TeIDServiceResult.TEID_SUCCESS.getIndex();
        SplUpdater spl = SplUpdater.getInstance(context);
        ArrayList<SplEntry> splist = spl.handleSpl(manufacturer, channel, ignoreNonDevice);
        if (splist == null) {
            // The SPL key is parsed as a number. 1 and 2 set messages, and any other number leaves
            // message as it was. A non-numeric key throws NumberFormatException.
            long key = Long.parseLong(spl.getKey());
            if (1 == key) {
                setMessage("SPL数据解析出错");
            }
            else if (2 == key) {
                setMessage("无可用的eID");
            }
            Logger.log("checkService - handleSPL failed!");
            return false;
        }
        sortByOrder(splist);
        boolean found = false;
        for (SplEntry entry : splist) {
            // Stops the outer loop once an entry produced a hit, so lower-priority entries are
            // never bound.
            if (found) {
                break;
            }
            String alias = entry.getAppName();
            String allPkgs = entry.getPackages();
            boolean isVivo = allPkgs.contains("com.vivo.wallet");
            String channel_used = entry.getChannel();
            String priority = entry.getPriority();
            String[] pkgs = allPkgs.split("\\|");
            for (String pkgName : pkgs) {
                String className = "cn.telvotec.service.TeIDEngine";
                // className follows the last successful bind, so the hit records which service
                // class answered.
                boolean teidManager = bindeIDEngineService(pkgName, className);
                if (isVivo) {
                    if (!teidManager) {
                        className = "cn.telvotec.service.IeIDServiceEngine";
                        if (!bindeIDService(pkgName, className)) {
                            className = "cn.telvotec.service.pay.IeIDServiceEngine";
                            if (!bindPayService(pkgName, className)) {
                                continue;
                            }
                        }
                    }
                }
                else if (!teidManager) {
                    className = "cn.telvotec.service.IeIDServiceEngine";
                    if (!bindeIDService(pkgName, className)) {
                        continue;
                    }
                }
                // The inner loop breaks after the first package that binds, whether or not it is a
                // hit. Further packages of the same entry are tried only when earlier ones fail to
                // bind.
                found = recordAuthHit(serviceId, type, allowUnavailable, alias, pkgName, className, priority, channel_used);
                if (!found) {
                    unlinkeIDService();
                }
                break;
            }
        }
        return found;
    }

    /**
     * Both HTTP checks delegate to the shared HttpStatusChecker.
     */
    public boolean isHttpAvailable() {
        return HttpStatusChecker.getInstance().isAvailable();
    }

    public boolean isHttpOnline() {
        return HttpStatusChecker.getInstance().isOnline();
    }

    /**
     * Chooses the service used for the next operation and leaves the result in eIDAdapter,
     * eidState, channel, abilitiesTag and the LocalDataStore hit keys. When the built-in provider
     * does not settle the request, control falls through to checkService over the SPL list. It
     * reads serviceId, ignoreNonDevice, allowUnavailable and checkOnly from setConfig.
     */
    public void linkeIDService(String channel, String type) {
        Logger.log("linkeIDService - serviceId = \"" + serviceId + "\"");
        Logger.log("linkeIDService - channelTag = \"" + channel + "\"");
        Logger.log("linkeIDService - usedFor = \"" + type + "\"");
        Logger.log("linkeIDService - ignoreNonDevice = \"" + ignoreNonDevice + "\"");
        eIDAdapter = null;
        abilitiesTag = null;
        String manufacturer = EngineUtils.getManufacturer();
        // The built-in provider is tried only for the manufacturer family and only when the
        // requested channel is "ese" or "all".
        if (EngineUtils.isHuaweiFamily(manufacturer) && (channel.equals("ese") || channel.equals("all"))) {
            eIDAdapter = new HuaweiEidProvider(context, serviceId);
            LocalDataStore ds = LocalDataStore.getInstance(context);
            synchronized (this) {
                TeIDAbilitiesTagResult tagResult = new TeIDAbilitiesTagResult();
                // Shares the monitor with unlinkeIDService and fillAuthResult.
                long rc = eIDAdapter.checkAvailable(checkOnly, tagResult);
                if (TeIDServiceResult.TEID_SUCCESS.getIndex() == rc) {
                    abilitiesTag = tagResult.tag;
                    // With ignoreNonDevice, the method returns right after the built-in check,
                    // whatever its result. No hit is stored and the SPL list is never consulted.
                    if (ignoreNonDevice) {
                        setMessage(eIDAdapter.getErrorMessage());
                        return;
                    }
                }
                else if (type.equals("auth")) {
                    resultCode = rc;
                    if (ignoreNonDevice) {
                        setMessage(eIDAdapter.getErrorMessage());
                        return;
                    }
                }
            }
            // String concatenation turns a null tag into "null" instead of throwing.
            String strAbilitiesTag = "" + abilitiesTag;
            Logger.log("linkeIDService - eIDAbilitiesTag = \"" + strAbilitiesTag + "\"");
            if (abilitiesTag != null) {
                Logger.log("linkeIDService - get huawei eIDAbilitiesTag success");
                if (type.equals("auth")) {
                    if (EngineUtils.isAvailableAbility(abilitiesTag.getIndex())) {
                        this.channel = "ese";
                        this.eidState = true;
                        ds.putString2("SP_HIT_APP_NAME", "huawei");
                        ds.putString2("SP_HIT_PKG_NAME", "com.huawei.wallet");
                        ds.putString2("SP_HIT_SERVICE_NAME", "service in huawei wallet sdk");
                        // Priority -1 marks a hit from the built-in provider, which sits outside
                        // the SPL ordering.
                        ds.putInt2("SP_HIT_PRIORITY", -1);
                        ds.putString2("SP_HIT_CHANNEL", this.channel);
                        ds.putBoolean2("SP_HIT_EID_STATE", this.eidState);
                        ds.putLong2("SP_HIT_EID_ABILITIES_TAG", abilitiesTag.getIndex());
                        return;
                    }
                    // An unavailable ability counts only when allowUnavailable is set. Otherwise
                    // control falls through to the SPL search.
                    if (EngineUtils.isUnavailableAbility(abilitiesTag.getIndex()) && allowUnavailable) {
                        this.channel = "ese";
                        this.eidState = false;
                        ds.putString2("SP_HIT_APP_NAME", "huawei");
                        ds.putString2("SP_HIT_PKG_NAME", "com.huawei.wallet");
                        ds.putString2("SP_HIT_SERVICE_NAME", "service in huawei wallet sdk");
                        ds.putInt2("SP_HIT_PRIORITY", -1);
                        ds.putString2("SP_HIT_CHANNEL", this.channel);
                        ds.putBoolean2("SP_HIT_EID_STATE", this.eidState);
                        ds.putLong2("SP_HIT_EID_ABILITIES_TAG", abilitiesTag.getIndex());
                        return;
                    }
                }
                else if (type.equals("app_req_code")) {
                    // When no ability is available, the SPL services are searched as well.
                    if (EngineUtils.isAnyAvailable(abilitiesTag.getIndex())) {
                        return;
                    }
                }
            }
            else {
                String logger = "linkeIDService - get huawei or honor eIDAbilitiesTag failed, will continue check others' services";
                Logger.log(logger);
            }
        }
        // Reached when the built-in provider is absent, failed or not sufficient. checkService
        // resets eIDAdapter and resultCode, though abilitiesTag keeps the built-in value unless an
        // SPL hit replaces it.
        boolean available = checkService(manufacturer, serviceId, channel, allowUnavailable, type, ignoreNonDevice);
        if (available) {
            Logger.log("linkeIDService - 发现eID移动服务");
            if (type.equals("auth")) {
                if (isEidState()) {
                    Logger.log("linkeIDService - 有可用的eID");
                }
                else {
                    Logger.log("linkeIDService - 无可用的eID");
                }
            }
        }
        else {
            Logger.log("linkeIDService - 无可用的eID移动服务");
        }
    }

    /**
     * Releases the current binding, if any. It is safe to call repeatedly, because it does nothing
     * while connected is false.
     */
    public void unlinkeIDService() {
        synchronized (this) {
            Logger.log("unlinkeIDService BEGIN connected = " + connected);
            if (connected) {
                Context ctx = this.context.getApplicationContext();
                // Only one connection is unbound per call, chosen in the order plain engine, sign,
                // pay, which is the reverse of adapter selection.
                if (engine != null) {
                    Logger.log("unlinkeIDService unbindService - engineConnection");
                    ctx.unbindService(engineConnection);
                    engine = null;
                }
                else if (signEngine != null) {
                    Logger.log("unlinkeIDService unbindService - serviceConnection");
                    ctx.unbindService(serviceConnection);
                    signEngine = null;
                }
                else if (payEngine != null) {
                    Logger.log("unlinkeIDService unbindService - payServiceConnection");
                    ctx.unbindService(payServiceConnection);
                    payEngine = null;
                }
                connected = false;
                Logger.log("unlinkeIDService unbindService END");
            }
            else {
                Logger.log("unlinkeIDService END connected is false");
            }
        }
    }

    /**
     * Must come before linkeIDService, collectStatusList or findOneService, which read these
     * values. It also resets resultCode to success.
     */
    public void setConfig(String serviceId, boolean ignoreNonDevice, boolean allowUnavailable, boolean checkOnly) {
        resultCode = TeIDServiceResult.TEID_SUCCESS.getIndex();
        this.serviceId = serviceId;
        this.ignoreNonDevice = ignoreNonDevice;
        this.allowUnavailable = allowUnavailable;
        this.checkOnly = checkOnly;
    }

    public boolean isEidState() {
        return eidState;
    }

    public long getResultCode() {
        return resultCode;
    }

    /**
     * Holds the last checked tag. It is null when no check succeeded since the last
     * linkeIDService.
     */
    public TeIDAbilitiesTag getAbilitiesTag() {
        return abilitiesTag;
    }

    public EidProvider getAdapter() {
        return eIDAdapter;
    }

    /**
     * Returns "ese" for a built-in hit, or the SPL entry's channel for an SPL hit.
     */
    public String getHitChannel() {
        return channel;
    }

    /**
     * Empties the carrier map, so findOneService finds nothing until collectStatusList runs again.
     */
    public void clearCache() {
        carrierToPackage.clear();
    }

    /**
     * Unlike formatResult, stores the text as given.
     */
    public void setMessage(String msg) {
        this.message = msg;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The status query packet is the type-one marker followed by the byte 1.
     */
    public String prepareStatusPacket() {
        return new SignCmdBuilder().appendTypeOne().appendByte(1).build();
    }

    /**
     * The SMS packet is the type-one marker, the byte 2, then the phone number added through
     * appendHex.
     */
    public String prepareSmsPacket(String phoneNumber) {
        Logger.log("prepareSmsPacket - mobileNo = \"" + phoneNumber + "\"");
        return new SignCmdBuilder().appendTypeOne().appendByte(2).appendHex(phoneNumber).build();
    }

    /**
     * Returns 0 until fillAuthResult selects a policy, then the numeric TEE or REE value.
     */
    public int getGuiEnvPolicy() {
        return guiEnvPolicy;
    }
}
