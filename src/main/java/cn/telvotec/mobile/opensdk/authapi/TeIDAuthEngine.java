/*
 * Singleton engine that runs eID operations (request-packet building, authentication, creation,
 * ability and status queries, app request codes) through a shared router and the provider adapter
 * the router hands out after linking a channel. Most operations follow the same pattern: set the
 * router's service config, link a channel tag with a purpose, get the provider, check its
 * abilities tag, make one provider call while holding the engine's monitor, then unlink.
 * eID_BuildReqPacket must succeed before eID_Auth, because it records the hit channel in chatType
 * and the GUI environment type that eID_Auth requires. Each public call returns a TeIDResultCode
 * index and leaves a readable message in lastError for eID_GetLastError; success sets it to empty.
 */
package cn.telvotec.mobile.opensdk.authapi;

import android.content.Context;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.api.DigitalIdHolder;
import cn.telvotec.mobile.opensdk.api.EidProvider;
import cn.telvotec.mobile.opensdk.command.EIdCmdBuilder;
import cn.telvotec.mobile.opensdk.command.SignCmdBuilder;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.gartetro.GarteTroManager2;
import cn.telvotec.mobile.opensdk.gartetro.EngineUtils;
import cn.telvotec.mobile.opensdk.internal.spl.SplInitializer;
import cn.telvotec.service.defines.TeIDServiceResult;

import java.util.ArrayList;

/**
 * One instance per process holds the per-session state (chosen eID type, GUI type, relation id,
 * service id) that later calls read, so calls on it are stateful rather than independent.
 */
public class TeIDAuthEngine {

    private static final String TAG = "cn.telvotec.mobile.opensdk.authapi.TeIDAuthEngine";
    /**
     * Tag handed to Logger.setEnabled when logging is switched on or off.
     */
    private static final String LOG_TAG = "eID-Auth-Engine";

    /**
     * Application context, set only by the Context constructor; eID_BuildReqPacket, eID_Create,
     * eID_GetAbilitiesTag, eID_GeteIDAppReqCode and eID_GeteIDStatusList pass it to
     * EngineUtils.makeServiceId.
     */
    private Context context = null;

    /**
     * 255表示尚未选定eID类型，4为eSE，3为SIMeID
     */
    private int chatType = 255;

    /**
     * Overwritten by most public entry points, first with the caller's raw value and, once it
     * passes validation, with the value returned by EngineUtils.makeServiceId.
     */
    private String serviceId = "";

    /**
     * Copied from the request params by eID_BuildReqPacket; when true and the abilities tag
     * reports an unavailable ability, that method tries createEid before giving up.
     */
    private boolean createNow = false;

    /**
     * Captured from the parsed command in eID_Auth and embedded into the signed response packet
     * built from the same command.
     */
    private String strRelationId = "";

    /**
     * 错误描述，SDK内部使用
     */
    private String lastError = "";

    /**
     * 用于标记UI属性，0表示未设置
     */
    private int guiEnvType = 0;


    /**
     * Shared by all operations; each link call should be paired with unlinkeIDService before the
     * method returns.
     */
    private GarteTroManager2 router = null;

    private SplInitializer splHandler = null;

    /**
     * Sets the same defaults as the field initializers and logs the SDK version once, when the
     * singleton is built.
     */
    private TeIDAuthEngine() {
        chatType = 255;
        serviceId = "";
        createNow = false;
        strRelationId = "";

        lastError = "";

        Logger.log("eID SDK VERSION：" + eID_GetVersion());
    }

    /**
     * Runs this() first so the defaults are in place, then keeps the application context because
     * the singleton outlives whatever component passed the context in. SPL initialization runs
     * before the router instance is obtained.
     */
    private TeIDAuthEngine(Context context) {
        this();

        this.context = context.getApplicationContext();

        splHandler = new SplInitializer(this.context);
        splHandler.initialize();

        router = GarteTroManager2.getInstance(this.context);
    }

    /**
     * Build LastError from a result code
     */
    private String buildLastError(long eIDDevResultThis) {
        // Delegates with an empty detail, so the message is just the code's meaning.
        return buildLastError(eIDDevResultThis, "");
    }

    /**
     * Build LastError from a result code and a detail message
     */
    private String buildLastError(long eIDDevResultThis, String errMsgThis) {
        // Delegates with an empty device type, so any detail is added without a type prefix.
        return buildLastError(eIDDevResultThis, errMsgThis, "");
    }

    /**
     * Build LastError from a result code, a detail message and the eID type
     */
    private String buildLastError(long eidDevErrCode, String errMessageThis, String deviceType) {
        // Starts from the meaning of the result code and appends the detail only when it is
        // non-empty. For example, detail "x" with type "TYPE_ESE" gives meaning + "(TYPE_ESE->x)",
        // detail "x" with no type gives meaning + "(x)", and an empty detail ignores the type
        // entirely. The returned value is the string just stored in lastError.
        String errMessageThat = TeIDResultCode.getEnum(eidDevErrCode).getMeaning();
        if (!TextUtils.isEmpty(errMessageThis)) {
            if (TextUtils.isEmpty(deviceType)) {
                errMessageThat += "(" + errMessageThis + ")";
            } else {
                errMessageThat += "(" + deviceType + "->" + errMessageThis + ")";
            }
        }
        setLastError(errMessageThat);

        return lastError;
    }

    /**
     * Use this function to enable or disable printouts of useful technical information such as warnings and errors.
     */
    public static void eID_EnableLog(boolean enable) {
        Logger.setEnabled(enable, LOG_TAG);
    }

    /**
     * volatile so a thread that sees a non-null reference also sees a fully constructed engine in
     * the double-checked lock below.
     */
    private static volatile TeIDAuthEngine oneInstance = null;

    /**
     * 获得TeIDAuthEngine实例
     *
     * @param context 上下文
     */
    public static TeIDAuthEngine eID_GetInstance(Context context) {
        // Double-checked locking: only the first call constructs the engine, so only the first
        // caller's context is used and later context arguments are ignored.
        if (oneInstance == null) {
            synchronized (TeIDAuthEngine.class) {
                if (oneInstance == null) {
                    oneInstance = new TeIDAuthEngine(context);
                }
            }
        }
        return oneInstance;
    }

    /**
     * 获取TeID Auth SDK版本
     */
    public static String eID_GetVersion() {
        return "v3.1.15.5-alpha-2021-0223carrierLabel-1";
    }

    private void setLastError(String lastError) {
        this.lastError = lastError;
    }

    /**
     * Use the eID authentication function to complete eID real-name authentication.
     *
     * @param eIDCmd 请求数据包(Binary)
     * @param result 响应数据包(Binary)
     * @return 操作结果
     */
    public long eID_Auth(String eIDCmd, StringResult result) {
        Logger.log("eID_Auth - eIDCmd = \"" + eIDCmd + "\"");

        // Precondition: a prior eID_BuildReqPacket must have chosen a channel (chatType not 255)
        // and stored a non-zero GUI environment type; otherwise RC_05 is returned before any
        // argument is checked.
        if (255 == chatType || 0 == guiEnvType) {
            long rc = TeIDResultCode.RC_05.getIndex();
            buildLastError(rc);

            return rc;
        }

        if (!ByteUtil2.isValid(eIDCmd)) {
            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数eIDCmd无效");

            return rc;
        }

        if (result == null) {
            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数respPacket为空");

            return rc;
        }

        // Cleared after validation, so any later failure leaves the caller with an empty string
        // rather than stale data.
        result.data = "";

        EIdCmdBuilder eidCmdBuilder = new EIdCmdBuilder();
        // The command is interpreted for the eID type chosen earlier, so the same eIDCmd can parse
        // differently depending on the last eID_BuildReqPacket.
        if (!eidCmdBuilder.parse(chatType, eIDCmd)) {
            long rc = TeIDResultCode.RC_06.getIndex();
            buildLastError(rc, eidCmdBuilder.getErrorMessage());

            return rc;
        }

        strRelationId = eidCmdBuilder.getRelationId();

        String apduThis = eidCmdBuilder.getApdu();
        Logger.log("eID_Auth - apdu = \"" + apduThis + "\"");

        // Maps the stored type back to a router channel tag and a policy; the policy is used only
        // as the device label in error messages. For example, chatType 4 gives tag "ese" and label
        // TYPE_ESE.
        TeIDTypeSelectPolicy eIDTypeSelectPolicy = TeIDTypeSelectPolicy.TYPE_AUTO;
        String channelTag = "all";
        if (4 == chatType) {
            channelTag = "ese";
            eIDTypeSelectPolicy = TeIDTypeSelectPolicy.TYPE_ESE;
        } else if (3 == chatType) {
            channelTag = "simeid";
            eIDTypeSelectPolicy = TeIDTypeSelectPolicy.TYPE_SIMEID;
        }
        Logger.log("eID_Auth - channelTarget = \"" + channelTag + "\"");

        // Links for the "auth" purpose; every return after this point unlinks first.
        router.linkeIDService(channelTag, "auth");

        EidProvider eidProvider = router.getAdapter();
        // Three gates, each returning RC_07: a provider of the base type, a non-null abilities
        // tag, and an ability the engine treats as available.
        if (!EngineUtils.isEidBaseType(eidProvider)) {
            router.unlinkeIDService();

            long rc = TeIDResultCode.RC_07.getIndex();
            buildLastError(rc, "无可用的eID", eIDTypeSelectPolicy.toString());

            return rc;
        }

        TeIDAbilitiesTag abilitiesTag = router.getAbilitiesTag();
        if (null == abilitiesTag) {
            router.unlinkeIDService();

            long rc = TeIDResultCode.RC_07.getIndex();
            buildLastError(rc, "无可用的eID");

            return rc;
        }

        if (!EngineUtils.isAvailableAbility(abilitiesTag.getIndex())) {
            router.unlinkeIDService();

            String msg = abilitiesTag.getMeaning() + "(" + abilitiesTag + ")";
            Logger.log("eID_Auth失败：" + msg);
            long rc = TeIDResultCode.RC_07.getIndex();
            buildLastError(rc, msg, eIDTypeSelectPolicy.toString());

            return rc;
        }

        DigitalIdHolder digitalIdHolder = new DigitalIdHolder();
        long resExec;
        // Holds the engine's monitor around the provider call, the same monitor used around
        // createEid and getQrCode elsewhere, so provider calls from different threads run one at a
        // time.
        synchronized (TeIDAuthEngine.this) {
            resExec = eidProvider.transmit(apduThis, guiEnvType, digitalIdHolder);
        }

        // Unlinked once here, before the result is examined, so all three outcomes below share it.
        router.unlinkeIDService();

        if (TeIDResultCode.RC_00.getIndex() == resExec) {
            String resp = digitalIdHolder.digitalId;
            Logger.log("eID_Transmit - resultData = \"" + resp + "\"");

            // On success the raw response is wrapped as a type 4 packet carrying the relation id
            // parsed from the request.
            result.data = new SignCmdBuilder().begin().setType(4).setRelationId(strRelationId).setData(resp).build();
            Logger.log("eID_Auth - result.data = \"" + result.data + "\"");

            setLastError("");

            return TeIDResultCode.RC_00.getIndex();
        } else if (TeIDServiceResult.TEID_USER_CANCELLED.getIndex() == resExec) {
            String msg = eidProvider.getErrorMessage();
            Logger.log(msg);

            long rc = TeIDResultCode.RC_04.getIndex();
            buildLastError(rc, msg, eIDTypeSelectPolicy.toString());

            return rc;
        }

        long rc = TeIDResultCode.RC_03.getIndex();
        buildLastError(rc, eidProvider.getErrorMessage(), eIDTypeSelectPolicy.toString());

        return rc;
    }

    /**
     * 根据请求参数构建请求数据包(Binary)。
     *
     * @param params 请求参数
     * @param result 请求数据包(Binary)
     */
    public long eID_BuildReqPacket(ReqParams params, StringResult result) {
        // Checks params, both selection policies and result before any state changes; a null or
        // TYPE_NONE eID policy is rejected.
        if (null == params) {
            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数params为空");

            return rc;
        }

        TeIDTypeSelectPolicy eIDTypeSelectPolicy = params.geteIDTypeSelectPolicy();
        Logger.log("eID_BuildReqPacket - eIDTypeSelectPolicy = " + eIDTypeSelectPolicy);

        if (null == eIDTypeSelectPolicy || TeIDTypeSelectPolicy.TYPE_NONE == eIDTypeSelectPolicy) {
            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数params的eID类型选择策略无效");

            return rc;
        }

        GuiEnvTypeSelectPolicy guiEnvTypeSelectPolicy = params.getGuiEnvTypeSelectPolicy();
        Logger.log("eID_BuildReqPacket - guiEnvTypeSelectPolicy = " + guiEnvTypeSelectPolicy);
        if (null == guiEnvTypeSelectPolicy) {
            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数params的GUI环境类型选择策略无效");

            return rc;
        }

        if (null == result) {
            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数reqPacket为空");

            return rc;
        }

        // createNow and serviceId are written to fields before the serviceId check, so a call
        // rejected for an invalid serviceId still leaves them overwritten.
        createNow = params.isCreateNow();
        Logger.log("eID_BuildReqPacket - createNow = " + createNow);

        serviceId = params.getServiceId();
        Logger.log("eID_BuildReqPacket - serviceId = " + serviceId);

        if (!ByteUtil2.isValid(serviceId)) {
            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数params的serviceId无效");

            return rc;
        }

        // guiEnvType is reset to 0 here, which blocks eID_Auth until this call reaches a
        // successful fillAuthResult; createNow is handed to the router config as its third
        // argument.
        serviceId = EngineUtils.makeServiceId(context, serviceId);
        guiEnvType = 0;
        router.setConfig(serviceId, false, createNow, false);

        // TYPE_ESE maps to "ese", TYPE_SIMEID to "simeid", and any other policy, such as automatic
        // selection, to "all".
        String channelTag = "all";
        if (TeIDTypeSelectPolicy.TYPE_ESE == eIDTypeSelectPolicy) {
            channelTag = "ese";
        } else if (TeIDTypeSelectPolicy.TYPE_SIMEID == eIDTypeSelectPolicy) {
            channelTag = "simeid";
        }
        Logger.log("eID_BuildReqPacket - channelTag = " + channelTag);

        router.linkeIDService(channelTag, "auth");

        EidProvider eidProvider = router.getAdapter();
        if (!EngineUtils.isEidBaseType(eidProvider)) {
            router.unlinkeIDService();

            long rc = TeIDResultCode.RC_07.getIndex();
            buildLastError(rc, "无可用的eID");

            return rc;
        }

        // result.data and chatType are reset only once a provider is found, so from here a failure
        // leaves chatType at 255 and eID_GetUsedType reports no type.
        result.data = "";
        chatType = 255;
        String channel = router.getHitChannel();
        Logger.log("eID_BuildReqPacket - channel = " + channel);
        // The router's hit channel decides the stored type: "ese" gives 4, "simeid" gives 3,
        // anything else unlinks and returns RC_07.
        switch (channel) {
            case "ese":
                chatType = 4;
                break;
            case "simeid":
                chatType = 3;
                break;
            default:
                router.unlinkeIDService();
                Logger.log("无可用的eID");

                long rc = TeIDResultCode.RC_07.getIndex();
                buildLastError(rc, "无可用的eID");

                return rc;
        }

        // Read now but consulted only when the ability check below does not lead to success, to
        // detect a user cancel.
        long resCode = router.getResultCode();
        Logger.log("eID_BuildReqPacket - resCode = " + resCode);

        TeIDAbilitiesTag abilitiesTag = router.getAbilitiesTag();
        Logger.log("eID_BuildReqPacket - abilitiesTag = " + abilitiesTag);

        if (null == abilitiesTag) {
            router.unlinkeIDService();
            Logger.log("无可用的eID");

            long rc = TeIDResultCode.RC_07.getIndex();
            buildLastError(rc, "无可用的eID");

            return rc;
        }

        // Happy path: with a usable ability, the router fills the request packet, and guiEnvType
        // is taken from the router so eID_Auth can later pass it to transmit.
        if (EngineUtils.isAvailableAbility(abilitiesTag.getIndex())) {
            long rc = router.fillAuthResult(channel, chatType, guiEnvTypeSelectPolicy, result);
            if (TeIDResultCode.RC_00.getIndex() == rc) {
                guiEnvType = router.getGuiEnvPolicy();
                router.unlinkeIDService();

                setLastError("");

                return TeIDResultCode.RC_00.getIndex();
            }
        }

        // Checked only after the ability path failed; a cancel reported by the router maps to
        // RC_04 with the router's message.
        if (TeIDServiceResult.TEID_USER_CANCELLED.getIndex() == resCode) {
            router.unlinkeIDService();
            String msg = router.getMessage();
            Logger.log(msg);

            long rc = TeIDResultCode.RC_04.getIndex();
            buildLastError(rc, msg);

            return rc;
        }

        // With createNow set and an ability that is reported unavailable, the eID is created under
        // the engine's monitor and the packet fill is retried once.
        if (createNow && EngineUtils.isUnavailableAbility(abilitiesTag.getIndex())) {
            long rc;
            synchronized (TeIDAuthEngine.this) {
                rc = eidProvider.createEid();
            }

            if (TeIDServiceResult.TEID_SUCCESS.getIndex() == rc) {
                rc = router.fillAuthResult(channel, chatType, guiEnvTypeSelectPolicy, result);
                if (TeIDResultCode.RC_00.getIndex() == rc) {
                    router.unlinkeIDService();
                    guiEnvType = router.getGuiEnvPolicy();

                    setLastError("");

                    return TeIDResultCode.RC_00.getIndex();
                }
            }

            // A cancel during creation or the retried fill maps to RC_04; any other failure on
            // this branch maps to RC_08 with the provider's message.
            if (TeIDServiceResult.TEID_USER_CANCELLED.getIndex() == rc) {
                router.unlinkeIDService();
                String msg = eidProvider.getErrorMessage();
                Logger.log(msg);

                long errCode = TeIDResultCode.RC_04.getIndex();
                buildLastError(errCode, msg);

                return errCode;
            }

            router.unlinkeIDService();
            String msg = eidProvider.getErrorMessage();
            Logger.log(msg);

            long errCode = TeIDResultCode.RC_08.getIndex();
            buildLastError(errCode, msg);

            return errCode;
        }

        router.unlinkeIDService();

        // result.data was emptied above, so it is non-empty here only if a fillAuthResult call
        // wrote it; that is still reported as success, and guiEnvType is not updated on this path.
        if (255 != chatType && !TextUtils.isEmpty(result.data)) {
            setLastError("");
            return TeIDResultCode.RC_00.getIndex();
        }

        Logger.log("无可用的eID");

        // Reached when no branch produced a packet; reported as RC_02.
        long errCode = TeIDResultCode.RC_02.getIndex();
        buildLastError(errCode, "无可用的eID");

        return errCode;
    }

    /**
     * 激活eID。
     *
     * @param params 请求参数
     */

    public long eID_Create(ReqParams params) {
        // Always targets the "ese" channel; the router config passes true for both of its second
        // and third flags here.
        serviceId = params.getServiceId();
        Logger.log("eID_Create - serviceId = " + serviceId);

        if (!ByteUtil2.isValid(serviceId)) {
            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数params的serviceId无效");

            return errCode;
        }

        serviceId = EngineUtils.makeServiceId(context, serviceId);

        router.setConfig(serviceId, true, true, false);
        router.linkeIDService("ese", "auth");

        EidProvider eidProvider = router.getAdapter();

        // Without a base-type provider this returns RC_08 with the router's own message.
        if (!EngineUtils.isEidBaseType(eidProvider)) {
            router.unlinkeIDService();

            long errCode = TeIDResultCode.RC_08.getIndex();
            buildLastError(errCode, router.getMessage());

            return errCode;
        }

        long resCode = router.getResultCode();
        Logger.log("eID_Create - resCode = 0x" + Long.toHexString(resCode));

        // Maps router status codes: app needs update gives RC_0D, agreement not confirmed or not
        // logged in gives RC_0E, and anything else gives RC_08 with the router's message.
        if (TeIDServiceResult.TEID_SUCCESS.getIndex() != resCode) {
            router.unlinkeIDService();

            if (TeIDServiceResult.TEID_ESE_APP_NEED_UPDATE.getIndex() == resCode) {
                long errCode = TeIDResultCode.RC_0D.getIndex();
                buildLastError(errCode);

                return errCode;
            }

            if (TeIDServiceResult.TEID_ESE_APP_NOT_CONFIRM_AGREEMENT.getIndex() == resCode ||
                    TeIDServiceResult.TEID_ESE_APP_NOT_LOGIN.getIndex() == resCode) {
                long errCode = TeIDResultCode.RC_0E.getIndex();
                buildLastError(errCode);

                return errCode;
            }

            long errCode = TeIDResultCode.RC_08.getIndex();
            buildLastError(errCode, router.getMessage());

            return errCode;
        }

        TeIDAbilitiesTag teIDAbilitiesTag = router.getAbilitiesTag();
        Logger.log("eID_Create - abilitiesTag = " + teIDAbilitiesTag);

        if (null == teIDAbilitiesTag) {
            router.unlinkeIDService();

            long errCode = TeIDResultCode.RC_08.getIndex();
            buildLastError(errCode, "无可用的eID");

            return errCode;
        }

        // Creation proceeds only when the tag satisfies isUnavailableAbility; any other tag fails
        // with RC_08 and the tag's meaning as detail.
        if (!EngineUtils.isUnavailableAbility(teIDAbilitiesTag.getIndex())) {
            router.unlinkeIDService();

            String msg = teIDAbilitiesTag.getMeaning();
            Logger.log(msg);

            long errCode = TeIDResultCode.RC_08.getIndex();
            buildLastError(errCode, msg);

            return errCode;
        }

        // Same engine monitor as the other provider calls, so creation cannot overlap a transmit
        // or QR request from another thread.
        long resultCode;
        synchronized (TeIDAuthEngine.this) {
            resultCode = eidProvider.createEid();
        }

        if (TeIDServiceResult.TEID_SUCCESS.getIndex() == resultCode) {
            router.unlinkeIDService();

            setLastError("");

            return TeIDResultCode.RC_00.getIndex();
        }

        // Unlinks before reading the provider message; a cancel maps to RC_04 and any other
        // failure to RC_08.
        router.unlinkeIDService();

        String msg = eidProvider.getErrorMessage();
        Logger.log(msg);

        if (TeIDServiceResult.TEID_USER_CANCELLED.getIndex() == resultCode) {
            long errCode = TeIDResultCode.RC_04.getIndex();
            buildLastError(errCode, msg);

            return errCode;
        }

        long errCode = TeIDResultCode.RC_08.getIndex();
        buildLastError(errCode, msg);

        return errCode;
    }

    /**
     * 获取能力标识。
     *
     * @param params 请求参数
     */
    public long eID_GetAbilitiesTag(ReqParams params, TeIDAbilitiesTagResult result) {
        serviceId = params.getServiceId();
        Logger.log("eID_GetAbilitiesTag - serviceId = " + serviceId);

        if (!ByteUtil2.isValid(serviceId)) {
            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数params的serviceId无效");

            return errCode;
        }

        // serviceId is validated before result is null-checked, so a null result with a bad
        // serviceId reports the serviceId error.
        serviceId = EngineUtils.makeServiceId(context, serviceId);

        if (null == result) {
            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数result为空");

            return errCode;
        }

        router.setConfig(serviceId, true, false, false);
        router.linkeIDService("ese", "auth");

        EidProvider eidProvider = router.getAdapter();

        // do/while(false) serves as a breakable block: a missing provider breaks out, and a
        // non-success status that matches neither special code falls out the bottom; both reach
        // RC_0C after unlinking.
        do {
            if (!EngineUtils.isEidBaseType(eidProvider)) {
                router.unlinkeIDService();

                break;
            }

            long resCode = router.getResultCode();
            Logger.log("eID_GetAbilitiesTag - resCode = 0x" + Long.toHexString(resCode));

            if (TeIDServiceResult.TEID_SUCCESS.getIndex() == resCode) {
                TeIDAbilitiesTag teIDAbilitiesTag = router.getAbilitiesTag();
                Logger.log("eID_GetAbilitiesTag - abilitiesTag = " + teIDAbilitiesTag);

                // The tag is stored as the router returned it, without a null check, so a success
                // can carry a null tag.
                result.tag = teIDAbilitiesTag;
                router.unlinkeIDService();

                setLastError("");

                return TeIDResultCode.RC_00.getIndex();
            } else {
                router.unlinkeIDService();

                // Same special-code mapping as eID_Create: needs update gives RC_0D, agreement or
                // login missing gives RC_0E.
                if (TeIDServiceResult.TEID_ESE_APP_NEED_UPDATE.getIndex() == resCode) {
                    long errCode = TeIDResultCode.RC_0D.getIndex();
                    buildLastError(errCode);

                    return errCode;
                }

                if (TeIDServiceResult.TEID_ESE_APP_NOT_CONFIRM_AGREEMENT.getIndex() == resCode ||
                        TeIDServiceResult.TEID_ESE_APP_NOT_LOGIN.getIndex() == resCode) {
                    long errCode = TeIDResultCode.RC_0E.getIndex();
                    buildLastError(errCode);

                    return errCode;
                }
            }
        } while (false);

        // The router's message is read after unlinking and used as the RC_0C detail.
        long errCode = TeIDResultCode.RC_0C.getIndex();
        buildLastError(errCode, router.getMessage());

        return errCode;
    }

    /**
     * 获取错误信息
     */
    public String eID_GetLastError() {
        // Empty after the most recent successful call; otherwise the message built by
        // buildLastError.
        return lastError;
    }

    /**
     * 判断是否使用过eID，在eID_BuildReqPacket()调用成功后本函数才有效。
     */
    public TeIDType eID_GetUsedType() {
        // Reflects the channel recorded by the most recent eID_BuildReqPacket that got as far as
        // choosing one; 255 sets an RC_05 message and returns TYPE_NONE.
        if (255 == chatType) {
            long rc = TeIDResultCode.RC_05.getIndex();
            buildLastError(rc);

            return TeIDType.TYPE_NONE;
        }

        TeIDType usedType = TeIDType.TYPE_NONE;
        // Only 4 and 3 are assigned to chatType besides 255, giving TYPE_ESE and TYPE_SIMEID; a
        // success clears lastError.
        switch (chatType) {
            case 4:
                usedType = TeIDType.TYPE_ESE;
                break;
            case 3:
                usedType = TeIDType.TYPE_SIMEID;
                break;
        }

        setLastError("");

        return usedType;
    }

    /**
     * 获取eID应用请求码。
     *
     * @param params        请求参数
     * @param result     eID应用请求码
     */
    public long eID_GeteIDAppReqCode(ReqParams params, StringResult result) {
        if (null == params) {
            Logger.log("eID_GeteIDAppReqCode失败：参数params为空");

            long rc = TeIDResultCode.RC_01.getIndex();
            buildLastError(rc, "参数params为空");

            return rc;
        } else {
            // serviceId is read and checked before the selection policy and result, and it is
            // stored in the field even when rejected.
            serviceId = params.getServiceId();
            if (!ByteUtil2.isValid(serviceId)) {
                Logger.log("eID_GeteIDAppReqCode失败：参数params的serviceId无效");

                long rc = TeIDResultCode.RC_01.getIndex();
                buildLastError(rc, "参数params的serviceId无效");

                return rc;
            }

            TeIDTypeSelectPolicy eIDTypeSelectPolicy = params.geteIDTypeSelectPolicy();
            Logger.log("eID_GeteIDAppReqCode - eIDTypeSelectPolicy = " + eIDTypeSelectPolicy);

            if (null == eIDTypeSelectPolicy || TeIDTypeSelectPolicy.TYPE_NONE == eIDTypeSelectPolicy) {
                Logger.log("eID_GeteIDAppReqCode失败：参数params的eID类型选择策略无效");

                long rc = TeIDResultCode.RC_01.getIndex();
                buildLastError(rc, "参数params的eID类型选择策略无效");

                return rc;
            }

            if (null == result) {
                Logger.log("eID_GeteIDAppReqCode失败：参数eIDAppReqCode为空");

                long rc = TeIDResultCode.RC_01.getIndex();
                buildLastError(rc, "参数eIDAppReqCode为空");

                return rc;
            }

            // Prepare ChannelTag
            String channelTag = "all";
            if (TeIDTypeSelectPolicy.TYPE_ESE == eIDTypeSelectPolicy) {
                channelTag = "ese";
            } else if (TeIDTypeSelectPolicy.TYPE_SIMEID == eIDTypeSelectPolicy) {
                channelTag = "simeid";
            }

            // Unlike eID_Auth, this path does not touch chatType or guiEnvType, so it does not
            // depend on or disturb a pending authentication.
            serviceId = EngineUtils.makeServiceId(context, serviceId);
            router.setConfig(serviceId, false, false, false);

            Logger.log("linkeIDService - channelTag = " + channelTag);
            // Links with the "app_req_code" purpose instead of "auth"; every failure after this
            // point maps to RC_09.
            router.linkeIDService(channelTag, "app_req_code");

            EidProvider eidProvider = router.getAdapter();
            if (!EngineUtils.isEidBaseType(eidProvider)) {
                router.unlinkeIDService();

                Logger.log("eID_GeteIDAppReqCode失败：无可用的eID");

                long rc = TeIDResultCode.RC_09.getIndex();
                buildLastError(rc, "无可用的eID");

                return rc;
            }

            TeIDAbilitiesTag abilitiesTag = router.getAbilitiesTag();
            if (null == abilitiesTag) {
                router.unlinkeIDService();

                Logger.log("eID_GeteIDAppReqCode失败：无可用的eID");

                long rc = TeIDResultCode.RC_09.getIndex();
                buildLastError(rc, "无可用的eID");

                return rc;
            }

            // Gated by isAnyAvailable, not the isAvailableAbility check that eID_Auth uses.
            if (!EngineUtils.isAnyAvailable(abilitiesTag.getIndex())) {
                router.unlinkeIDService();

                String msg = abilitiesTag.getMeaning() + "(" + abilitiesTag.toString() + ")";
                Logger.log("eID_GeteIDAppReqCode失败：" + msg);
                long rc = TeIDResultCode.RC_09.getIndex();
                buildLastError(rc, msg);

                return rc;
            }

            DigitalIdHolder digitalIdHolder = new DigitalIdHolder();
            long resExec;
            synchronized (TeIDAuthEngine.this) {
                // Fetches the request code into the holder under the engine's monitor; a return of
                // 0 means success.
                resExec = eidProvider.getQrCode(digitalIdHolder);
            }

            router.unlinkeIDService();

            // The router is unlinked before either branch, so both outcomes leave it unlinked.
            if (0L == resExec) {
                result.data = digitalIdHolder.digitalId;
                Logger.log("eID_GeteIDAppReqCode - eIDAppReqCode：" + result.data);

                setLastError("");

                return TeIDResultCode.RC_00.getIndex();
            } else {
                String msg = eidProvider.getErrorMessage();
                Logger.log("eID_GeteIDAppReqCode失败：" + msg);
                long rc = TeIDResultCode.RC_09.getIndex();
                buildLastError(rc, msg);

                return rc;
            }
        }
    }

    /**
     * 根据TeIDStatus获取eID应用请求码。
     *
     * @param eIDStatus 标准实名状态对象
     */
    public long eID_GeteIDAppReqCode(TeIDStatus eIDStatus, StringResult result) {
        // Builds the request code from a status object already obtained, instead of selecting a
        // channel by policy; every input check fails with RC_01.
        if (null == eIDStatus) {
            Logger.log("eID_GeteIDAppReqCode失败：参数eIDStatus为空");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数eIDStatus为空");

            return errCode;
        }

        if (null == result) {
            Logger.log("eID_GeteIDAppReqCode失败：参数eIDAppReqCode为空");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数eIDAppReqCode为空");

            return errCode;
        }

        TeIDType eIDType = eIDStatus.geteIDType();
        // Only ESE and SIMeID statuses are accepted; any other type, including null, is rejected.
        if (!((eIDType == TeIDType.TYPE_ESE) || (eIDType == TeIDType.TYPE_SIMEID))) {
            Logger.log("eID_GeteIDAppReqCode失败：参数eIDStatus的eIDType无效或不支持");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数eIDStatus的eIDType无效或不支持");

            return errCode;
        }

        TeIDAbilitiesTag eIDAbilitiesTag = eIDStatus.geteIDAbilitiesTag();
        if (null == eIDAbilitiesTag) {
            Logger.log("eID_GeteIDAppReqCode失败：参数eIDStatus的eIDAbilitiesTag无效");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数eIDStatus的eIDAbilitiesTag无效");

            return errCode;
        }

        // The status's cached tag is checked first; the provider's live tag is checked again
        // inside the locked block.
        if (!EngineUtils.isAnyAvailable(eIDAbilitiesTag.getIndex())) {
            Logger.log("eID_GeteIDAppReqCode失败：参数eIDStatus的eIDAbilitiesTag不支持获取eID应用请求码");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数eIDStatus的eIDAbilitiesTag不支持获取eID应用请求码");

            return errCode;
        }

        TeIDInfo eIDInfo = eIDStatus.geteIDInfo();
        // A carrier id built from the issuer and the info's idcarrier selects the router link; a
        // null info or an empty idcarrier goes to the RC_01 else branch.
        if (null != eIDInfo && !TextUtils.isEmpty(eIDInfo.getIdcarrier())) {
            String carrierId = EngineUtils.buildCarrierId(eIDStatus.getIssuer(), eIDInfo.getIdcarrier());
            router.linkCarrier(carrierId);

            EidProvider eidProvider = router.getAdapter();
            // Here only a null provider is rejected, not the base-type check used by the other
            // methods.
            if (null == eidProvider) {
                router.unlinkeIDService();

                Logger.log("eID_GeteIDAppReqCode失败：无可用的eID");

                long errCode = TeIDResultCode.RC_09.getIndex();
                buildLastError(errCode, "无可用的eID");

                return errCode;
            }

            DigitalIdHolder digitalIdHolder = new DigitalIdHolder();
            long resExec;
            // The ability re-query and the QR call sit in one locked block so no other provider
            // call can run between them; returning from inside the block releases the monitor.
            synchronized (TeIDAuthEngine.this) {
                TeIDAbilitiesTagResult tagResult = new TeIDAbilitiesTagResult();
                if (eidProvider.queryAbilitiesTag(false, tagResult) != TeIDServiceResult.TEID_SUCCESS.getIndex()) {
                    String msg = eidProvider.getErrorMessage();
                    Logger.log("eID_GeteIDAppReqCode失败：" + msg);

                    long errCode = TeIDResultCode.RC_09.getIndex();
                    buildLastError(errCode, msg, "ESE");

                    return errCode;
                }

                // The freshly queried tag must also pass isAnyAvailable; its meaning becomes the
                // RC_09 detail, with the fixed label "ESE".
                if (!EngineUtils.isAnyAvailable(tagResult.tag.getIndex())) {
                    String msg = tagResult.tag.getMeaning();
                    Logger.log("eID_GeteIDAppReqCode失败：" + msg);

                    long errCode = TeIDResultCode.RC_09.getIndex();
                    buildLastError(errCode, msg, "ESE");

                    return errCode;
                }

                resExec = eidProvider.getQrCode(digitalIdHolder);
            }

            router.unlinkeIDService();

            // Any non-zero result maps to RC_09 with the provider's message; success copies the
            // holder's value into result.data.
            if (0L != resExec) {
                Logger.log("eID_GeteIDAppReqCode：" + eidProvider.getErrorMessage());

                long errCode = TeIDResultCode.RC_09.getIndex();
                buildLastError(errCode, eidProvider.getErrorMessage(), "ESE");

                return errCode;
            }

            result.data = digitalIdHolder.digitalId;
            Logger.log("eID_GeteIDAppReqCode - eIDAppReqCode：" + result.data);

            setLastError("");

            return TeIDResultCode.RC_00.getIndex();
        } else {
            Logger.log("eID_GeteIDAppReqCode失败：参数eIDStatus的eIDInfo无效或eIDInfo中的idcarrier为空");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数eIDStatus的eIDInfo无效或eIDInfo中的idcarrier为空");

            return errCode;
        }
    }

    /**
     * 获取标准实名状态列表。
     */
    public long eID_GeteIDStatusList(ReqParams params, TeIDStatusList eIDStatusList) {
        // Validates params, serviceId and then the output list, in that order, each failing with
        // RC_01.
        if (null == params) {
            Logger.log("eID_GeteIDStateList失败：参数params为空");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数params为空");

            return errCode;
        }

        serviceId = params.getServiceId();
        if (!ByteUtil2.isValid(serviceId)) {
            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数params的serviceId无效");

            return errCode;
        }

        if (null == eIDStatusList) {
            Logger.log("eID_GeteIDStateList失败：参数eIDStatusList为空");

            long errCode = TeIDResultCode.RC_01.getIndex();
            buildLastError(errCode, "参数eIDStatusList为空");

            return errCode;
        } else {
            // The caller's list is reused: cleared when present, created when null, so the result
            // never mixes with entries from a previous query.
            if (null != eIDStatusList.statusList) {
                eIDStatusList.statusList.clear();
            } else {
                eIDStatusList.statusList = new ArrayList<>();
            }

            //每次查询前清理缓存
            router.clearCache();

            // Collects statuses over the "all" channel into the caller's list; success is decided
            // only by whether the list ended up non-empty.
            serviceId = EngineUtils.makeServiceId(context, serviceId);
            router.setConfig(serviceId, false, false, false);
            router.collectStatusList("all", eIDStatusList);
            if (!eIDStatusList.statusList.isEmpty()) {
                setLastError("");

                return TeIDResultCode.RC_00.getIndex();
            } else {
                // An empty list unlinks the router and reports RC_0A.
                router.unlinkeIDService();

                long errCode = TeIDResultCode.RC_0A.getIndex();
                buildLastError(errCode, "无可用的eID");

                return errCode;
            }
        }
    }

}
