/*
 * Exposes one process-wide engine through which an app finds which eID carrier channels work,
 * reads the identity data held on them, and builds the request and sign packets its server
 * exchanges. The embedded secure element is reached through GarteTroManager and its adapter,
 * SIM-based OMA and UICC through SimeidRouter, while NFC and SMS only need packets built by the
 * router. eID_GetInfo must succeed first: it records the chosen channel in chatType, along with
 * serviceId, createNow and the mobile number, and eID_GetUsedChannel, eID_ParseSignRequiringData
 * and the String form of eID_PerformSign branch on that stored state. Calls that touch a carrier
 * link or open it around their work. Failures return a long code from TeIDResultCode and leave a
 * readable message in lastError, which successful paths set to an empty string.
 */
package cn.telvotec.mobile.opensdk.openapi;

import android.content.Context;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.api2.GarteTro;
import cn.telvotec.mobile.opensdk.api2.ValueHolder;
import cn.telvotec.mobile.opensdk.internal.spl.SplInitializer;
import cn.telvotec.mobile.opensdk.command.SignCmdBuilder;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.simeid.SIMeIDResultCode;
import cn.telvotec.mobile.opensdk.core.simeid.SimeidRouter;
import cn.telvotec.mobile.opensdk.core.simeid.channel.SimEidChannelClient;
import cn.telvotec.mobile.opensdk.defines.IdentityInfo;
import cn.telvotec.mobile.opensdk.gartetro.GarteTroManager;
import cn.telvotec.mobile.opensdk.gartetro.EngineUtils;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.TeIDSignAlg;
import cn.telvotec.mobile.opensdk.openapi.req.ReqParams;
import cn.telvotec.mobile.opensdk.openapi.req.TeIDChannelSelectPolicy;
import cn.telvotec.mobile.opensdk.openapi.req.TeIDChannelSelectPolicyList;
import cn.telvotec.mobile.opensdk.openapi.req.TeIDSignResult;
import cn.telvotec.mobile.opensdk.openapi.resp.SignRequiringData;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDChannel;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDChannelList;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDInfo;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDInfoList;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDResultCode;
import cn.telvotec.service.defines.TeIDServiceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动eID签名引擎对象，App持有此对象可以调用它提供的接口完成eID身份信息获取，eID过程签名
 */
public class TeIDSignEngine {

	
	private static final String TAG = "cn.telvotec.mobile.opensdk.openapi.TeIDSignEngine";

	/**
	 * Tag handed to Logger.setEnabled by eID_EnableLog.
	 */
	private static final String LOG_TAG = "eID-Sign-Engine";

	/**
	 * Abilities tag last read from the router after linkService; checks later in the same call
	 * read this field rather than asking the router again.
	 */
	private long eIDAbilitiesTagIndex = 0;
	/**
	 * volatile so the double-checked locking in eID_GetInstance sees a fully built engine from any
	 * thread.
	 */
	private static volatile TeIDSignEngine oneInstance = null;
	/**
	 * Policy taken from the params of the most recent eID_GetInfo call; it is stored before that
	 * call's other checks run.
	 */
	private TeIDChannelSelectPolicy eIDChannelSelectPolicy = TeIDChannelSelectPolicy.CH_NONE;
	/**
	 * Set only by eID_GetInfo when a channel's packet is ready. No code here puts it back to 255,
	 * so the value from the last successful eID_GetInfo persists.
	 */
	private int chatType = 255; // 255为无效值，1~5分别对应CHAT_TYPE_NFC、CHAT_TYPE_SMS、CHAT_TYPE_OMA、CHAT_TYPE_ESE、CHAT_TYPE_UICC
	/**
	 * Filled only when the policy is CH_SMS, and used to build the SMS packet.
	 */
	private String strMobileNo = "";
	/**
	 * Raw id from the request params, replaced by the EngineUtils.makeServiceId result before the
	 * ESE service is linked; the ESE branch of eID_PerformSign reuses whatever value is stored
	 * here.
	 */
	private String serviceId = "";
	/**
	 * Passed to router.setServiceConfig and used to decide whether eID_GetInfo may call createEid
	 * when no eID exists.
	 */
	private boolean createNow = false;
	/**
	 * Relation id parsed from the latest signCmd in eID_PerformSign(String, StringResult) and
	 * copied into every packet that method builds.
	 */
	private String strRelationId = "";
	/**
	 * Message for the last failed call, built by buildLastError; an empty string means the last
	 * call that set it succeeded.
	 */
	private String lastError = "";
	
	/**
	 * Application context shared by the service id helper, the NFC check and the router
	 * singletons.
	 */
	private Context context = null;
	/**
	 * ESE service router: links and unlinks the service, hands out the adapter and abilities tag,
	 * and builds the request packets for all channels.
	 */
	private GarteTroManager router = null;
	/**
	 * SIM channel router used for the OMA and UICC channels: opens and releases channels, reads
	 * identity info and sends APDUs.
	 */
	private SimeidRouter simeidRouter = null;
	private SplInitializer splHandler = null;
	/**
	 * Adapter obtained after each router.linkService; overwritten by every method that links the
	 * ESE service, including the channel probe.
	 */
	private GarteTro eIDAdapter = null;
	
	/**
	 * 使用默认值初始化TeIDSignEngine对象
	 */
	private TeIDSignEngine() {
		super();
		eIDChannelSelectPolicy = TeIDChannelSelectPolicy.CH_NONE;
		chatType = 255;
		strMobileNo = "";
		serviceId = "";
		createNow = false;
		eIDAdapter = null;
		strRelationId = "";
		lastError = "";
		Logger.log("eID SDK VERSION：" + eID_GetVersion());
	}

	/**
	 * 使用入参初始化TeIDSignEngine对象
	 */
	private TeIDSignEngine(Context context) {
		// this() runs first so every field has its default before the context and services are set
		// up.
		this();

		// Holds the application context, since the singleton outlives any Activity that first
		// asked for it.
		this.context = context.getApplicationContext();
		// The SPL helper is created and initialized before the two routers are fetched.
		splHandler = new SplInitializer(this.context);
		splHandler.initialize();
		router = GarteTroManager.getInstance(this.context);
		simeidRouter = SimeidRouter.getInstance(this.context);
	}

	/**
	 * Shortcut for a message made of the code's meaning alone.
	 */
	private String buildLastError(long resultCode) {
		return buildLastError(resultCode, "");
	}

	private String buildLastError(long resultCode, String errorMsg) {
		return buildLastError(resultCode, errorMsg, "");
	}
	
	/**
	 * Turns a code into its TeIDResultCode meaning, adds the detail and optional channel label,
	 * stores the text in lastError and returns it. For a code meaning M, detail x and channel OMA
	 * the result is M(OMA->x); with no channel it is M(x); with no detail it is just M.
	 */
	private String buildLastError(long resultCode, String errorMsg, String channel) {
		String result_str = TeIDResultCode.getEnum (resultCode).getMeaning ();
		if (!TextUtils.isEmpty(errorMsg)) {
			if (TextUtils.isEmpty(channel)) {
				result_str += ("(" + errorMsg + ")");
			}else{
				result_str += ("(" + channel + "->" + errorMsg + ")");
			}
		}
		lastError = result_str;
		return lastError;
	}

	/**
	 * Probe behind eID_ChannelAvailable: fills channelList with the channels that both appear in
	 * policyList and answer on this device, returning false with lastError set when the inputs are
	 * bad or nothing answers.
	 */
	private boolean channelAvailable(TeIDChannelSelectPolicyList policyList, TeIDChannelList channelList) {
		if (null == policyList || null == policyList.getPolicies() || policyList.getPolicies().isEmpty()) {
			buildLastError(TeIDResultCode.RC_01.getIndex(), "参数policyList无效");
			return false;
		}

		if (null == channelList) {
			buildLastError(TeIDResultCode.RC_01.getIndex(), "参数channelList无效");
			return false;
		}
		// The caller's list is reused but cleared first, so channels from an earlier probe never
		// carry over.
		if (null != channelList.channels) {
			channelList.channels.clear();
		}else{
			channelList.channels = new ArrayList<TeIDChannel>();
		}

		TeIDChannelList pkgChannelList = new TeIDChannelList();
		List<TeIDChannelSelectPolicy> policies = policyList.getPolicies();
		// The SIM side is asked once, for OMA and UICC together, and only when one of them is
		// requested.
		boolean checkSIMEid = policies.contains(TeIDChannelSelectPolicy.CH_OMA) ||
				policies.contains(TeIDChannelSelectPolicy.CH_UICC);
		if (checkSIMEid) {
			// The channel is opened just to learn which SIM channels exist, then closed at once;
			// only pkgChannelList is kept, and the flag stays true only for an RC_00 result.
			checkSIMEid = simeidRouter.openChannel(null, pkgChannelList) == TeIDResultCode.RC_00.getIndex();
			simeidRouter.closeChannel();
		}
		//判断TeIDChannel模式
		for (TeIDChannelSelectPolicy policy :
				policies) {

			// ESE is probed by linking the service with createNow false (eID_GetInfo passes the
			// caller's createNow), so probing never asks for an eID to be created.
			if(TeIDChannelSelectPolicy.CH_ESE == policy){

				serviceId = EngineUtils.makeServiceId(context, serviceId);

				router.setServiceConfig(serviceId, false);
				router.linkService("ese", "auth");
				// Side effect: the probe replaces the adapter that later calls may use.
				eIDAdapter = router.getAdapter();
				// ESE counts as available only when the router's abilities tag passes
				// isAvailableAbility; a linked service without that ability is left out.
				if (EngineUtils.isAvailableAbility(router.getAbilitiesTag ()) && policies.contains(TeIDChannelSelectPolicy.CH_ESE)) {
					if (!channelList.channels.contains(TeIDChannel.CH_ESE)) {
						channelList.channels.add(TeIDChannel.CH_ESE);
					}
				}
				router.unlinkService();
			}
			// The SIM result is merged on the first loop pass whatever that pass's policy is, then
			// the flag is cleared. With policies [NFC, OMA] and OMA found, OMA is added during the
			// NFC pass, before NFC itself.
			if (checkSIMEid) {
				for (TeIDChannel teIDChannel :
						pkgChannelList.channels) {
					if (teIDChannel == TeIDChannel.CH_OMA && policies.contains(TeIDChannelSelectPolicy.CH_OMA)) {
						if (!channelList.channels.contains(TeIDChannel.CH_OMA)) {
							channelList.channels.add(TeIDChannel.CH_OMA);
						}
					}
					if (teIDChannel == TeIDChannel.CH_UICC && policies.contains(TeIDChannelSelectPolicy.CH_UICC)) {
						if (!channelList.channels.contains(TeIDChannel.CH_UICC)) {
							channelList.channels.add(TeIDChannel.CH_UICC);
						}
					}
				}
				checkSIMEid = false; //仅查询一次
			}
			// NFC needs no session; it is listed when the device reports NFC support.
			if (TeIDChannelSelectPolicy.CH_NFC == policy && EngineUtils.isNfcSupported(context) &&
					policies.contains(TeIDChannelSelectPolicy.CH_NFC)) {
				if (!channelList.channels.contains(TeIDChannel.CH_NFC)) {
					channelList.channels.add(TeIDChannel.CH_NFC);
				}
			}
		}
		router.unlinkService();

		// An empty result is an error, RC_0A, even when every step ran without failing.
		if (channelList.channels.isEmpty()) {
			buildLastError(TeIDResultCode.RC_0A.getIndex());
			return false;
		}
		setLastError("");
		return true;
	}

	/**
	 * One switch controls both this SDK's logger and the SIM channel client's own logging.
	 */
	public static void eID_EnableLog(boolean enable) {
		Logger.setEnabled(enable, LOG_TAG);
		SimEidChannelClient.setLogEnabled(enable);
	}

	/**
	 * 获取eID签名引擎对象
	 * @param context 上下文对象
	 * @return 返回eID签名引擎对象，该对象在程序运行期间始终保持唯一
	 */
	public static TeIDSignEngine eID_GetInstance(Context context) {
		// Double-checked locking: only the first call's context builds the engine; later calls
		// return the same object and ignore their context argument.
		TeIDSignEngine result = null;
		if (null == oneInstance) {
			synchronized (TeIDSignEngine.class) {
				if (null == oneInstance) {
					oneInstance = new TeIDSignEngine(context);
					result = oneInstance;
				}else{
					result = oneInstance;
				}
			}
		}else{
			result = oneInstance;
		}

		return result;
	}

	/**
	 * eID对应的SDK版本信息
	 * @return SDK版本字符串
	 */
	public static String eID_GetVersion() {
		return "v3.1.15.5-alpha-2021-0223carrierLabel-1";
	}

	/**
	 * Writes the text as given, without the code meaning that buildLastError adds; success paths
	 * pass an empty string.
	 */
	private void setLastError(String errorMsg) {
		this.lastError = errorMsg;
	}

	/**
	 * 检测ESE、OMA、UICC、NFC通道可用性
	 * @param channelList 出参，返回可用的通道类型
	 * @return 成功true,失败false
	 */
	public boolean eID_ChannelAvailable(TeIDChannelList channelList) {
		// Probes ESE, OMA, UICC and NFC in that order; SMS and AUTO are never probed.
		TeIDChannelSelectPolicyList policyList = new TeIDChannelSelectPolicyList();
		policyList.add(TeIDChannelSelectPolicy.CH_ESE).add(TeIDChannelSelectPolicy.CH_OMA).
				add(TeIDChannelSelectPolicy.CH_UICC).add(TeIDChannelSelectPolicy.CH_NFC);
		return channelAvailable(policyList, channelList);
	}

	/**
	 * 获取eID载体信息，可为下一步执行的签名等业务操作做准备
	 * @param params 入参，描述相关信息的结构体
	 * @param eIDReqPacket 出参，返回要请求的eID载体信息
	 * @return 返回0x00000000表示成功，其他值表示错误码,获取结果另见lastError
	 */
	public long eID_GetInfo(ReqParams params, StringResult eIDReqPacket) {
		//----------------------------------------------------------------------------------------
		if (null == params) {
			// The first check: null params gives RC_01 before any engine state is touched.
			TeIDResultCode resultCode = TeIDResultCode.RC_01;
			buildLastError(resultCode.getIndex(), "参数params为空");
			return resultCode.getIndex();
		}else{
			// The policy field is overwritten before it is validated, so a rejected call still
			// changes it.
			eIDChannelSelectPolicy = params.geteIDChannelSelectPolicy ();
			Logger.log("eID_GetInfo - eIDChannelSelectPolicy = " + eIDChannelSelectPolicy);
		}
		//----------------------------------------------------------------------------------------
		if (null == eIDChannelSelectPolicy || TeIDChannelSelectPolicy.CH_NONE == eIDChannelSelectPolicy) {
			// CH_NONE, the default policy, is rejected like null.
			TeIDResultCode resultCode = TeIDResultCode.RC_01;
			buildLastError(resultCode.getIndex(), "参数params的eID通道选择策略无效");
			return resultCode.getIndex();
		}
		//----------------------------------------------------------------------------------------
		createNow = params.isCreateNow ();
		Logger.log("checkReqParams - createNow = " + createNow);
		//----------------------------------------------------------------------------------------
		serviceId = params.getServiceId();
		Logger.log("checkReqParams - serviceId = " + serviceId);
		//----------------------------------------------------------------------------------------
		if (TeIDChannelSelectPolicy.CH_SMS == eIDChannelSelectPolicy) {
			// The mobile number is read and checked only for SMS; other policies keep the previous
			// value.
			strMobileNo = params.getMobileNo();
			Logger.log("checkReqParams - mobileNo = " + strMobileNo);
			if (!SignCmdBuilder.isValidMobileNo(strMobileNo)) {
				TeIDResultCode resultCode = TeIDResultCode.RC_01;
				buildLastError(resultCode.getIndex(), "参数params的手机号无效");
				return resultCode.getIndex();
			}
			//------------------------------
		}
		//----------------------------------------------------------------------------------------
		if (null == eIDReqPacket) {
			// The output holder is checked only after the fields above are updated, so a null
			// holder still leaves them changed.
			TeIDResultCode resultCode = TeIDResultCode.RC_01;
			buildLastError(resultCode.getIndex(), "参数eIDReqPacket为空");
			return resultCode.getIndex();
		}
		//----------------------------------------------------------------------------------------
		// ---------------- 处理可能操作ESE的情况 ---------------
		// 如果eID通道选择策略是ESE或者是自动策略，
		if (TeIDChannelSelectPolicy.CH_ESE == eIDChannelSelectPolicy || TeIDChannelSelectPolicy.CH_AUTO == eIDChannelSelectPolicy) {
			// ESE and AUTO both need a valid serviceId, since both link the ESE service before
			// choosing a path.
			if (!ByteUtil2.isValid(serviceId)) {
				TeIDResultCode resultCode = TeIDResultCode.RC_01;
				buildLastError(resultCode.getIndex(), "参数params的serviceId无效");
				return resultCode.getIndex();
			}

			// The made id replaces the raw one in the field, so later ESE calls reuse it without
			// building it again.
			serviceId = EngineUtils.makeServiceId(context, serviceId);
			router.setServiceConfig(serviceId, createNow);
			router.linkService("ese", "auth");
			eIDAdapter = router.getAdapter();
			// The abilities tag is captured once here and drives every ESE decision below.
			eIDAbilitiesTagIndex = router.getAbilitiesTag();
		}
		//ESE类型无可用eID情况
		if (TeIDChannelSelectPolicy.CH_ESE == eIDChannelSelectPolicy && !EngineUtils.isEidBaseType(eIDAdapter)) {
			// 并且指定ESE通道，则引擎返回0x07表示无可用的eID。
			router.unlinkService();

			// An explicit ESE request with no eID-base adapter stops here with RC_07, whereas AUTO
			// goes on to the SIM channels.
			String resultMsg = "无可用的eID";
			TeIDResultCode resultCode = TeIDResultCode.RC_07;
			buildLastError(resultCode.getIndex(), resultMsg, eIDChannelSelectPolicy.toString());
			return resultCode.getIndex();
		}
		//----------------------------------------------------------------------------------------
		// ----------- 开始处理正常的3种情况 ----------------
		// 选择自动，则引擎按照eSE、OMA、UICC的顺序进行选择
		if (TeIDChannelSelectPolicy.CH_AUTO == eIDChannelSelectPolicy) {

			//先判断serviceId，再判断通道是否有这个能力
			if (ByteUtil2.isValid(serviceId)) {
				// do { } while (false) groups the ESE attempts; any failure drops to the unlink
				// below and on to the SIM channels.
				do {

					// eSE
					if (EngineUtils.isEidBaseType(eIDAdapter)) {

						// Ready eID: build the packet and return at once with chatType set to ESE.
						if (EngineUtils.isAvailableAbility(eIDAbilitiesTagIndex)) {

							long getInfoResultCode = router.prepareIdcarrierPacket(eIDReqPacket);
							if (TeIDResultCode.RC_00.getIndex() == getInfoResultCode) {
								router.unlinkService();

								chatType = CHAT_TYPE_ESE;
								setLastError("");
								return TeIDResultCode.RC_00.getIndex();
							}
						}

						//是否需要进行create
						if (createNow && EngineUtils.isUnavailableAbility(eIDAbilitiesTagIndex)) {

							long createEidResult;
							// Adapter calls run under the engine's own lock, the same monitor used
							// around getEidInfo, getEidDigitalId and sign, so threads sharing the
							// singleton never drive the adapter at the same time.
							synchronized (this) {
								createEidResult = eIDAdapter.createEid ();
							}

							// Only after a successful create is the packet build tried again; any
							// failure falls to the SIM channels.
							if (TeIDServiceResult.TEID_SUCCESS.getIndex() == createEidResult) {

								long createResultCode = router.prepareIdcarrierPacket(eIDReqPacket);
								if (TeIDResultCode.RC_00.getIndex() == createResultCode) {
									router.unlinkService();

									chatType = CHAT_TYPE_ESE;
									setLastError("");
									return TeIDResultCode.RC_00.getIndex();
								}
							}
						}
					}
					// Unlinks after any ESE failure so the SIM attempt starts with the ESE service
					// released.
					router.unlinkService();
				} while (false);
			}

			// OMA/UICC：先尝试OMA，否则尝试UICC
			TeIDChannelList channelList = new TeIDChannelList();
			SimeidRouter simeidService = simeidRouter;
			do {
				// CH_AUTO lets the SIM router report which channels exist; a failed open skips
				// both SIM attempts.
				long openChannelResultCode = simeidService.openChannel(org.b.a.a.a.CH_AUTO, channelList);
				if (SIMeIDResultCode.RC_00.getIndex() != openChannelResultCode) {
					break;
				}

				// OMA is preferred; because of the else-if, when OMA is listed but its packet
				// fails, UICC is not tried in this call.
				if (channelList.channels.contains(TeIDChannel.CH_OMA)) {

					long prepareOmaResult = router.prepareOmaPacket(eIDReqPacket, "OMA");
					if (TeIDResultCode.RC_00.getIndex() == prepareOmaResult) {

						Logger.log("releaseChannel begin");
						EngineUtils.releaseChannel(simeidService);
						Logger.log("releaseChannel end");

						chatType = CHAT_TYPE_OMA;
						setLastError("");
						return TeIDResultCode.RC_00.getIndex();
					}
				}else if (channelList.channels.contains(TeIDChannel.CH_UICC)) {

					long prepareOmaResult = router.prepareOmaPacket(eIDReqPacket, "UICC");
					if (TeIDResultCode.RC_00.getIndex() == prepareOmaResult) {

						Logger.log("releaseChannel begin");
						EngineUtils.releaseChannel(simeidService);
						Logger.log("releaseChannel end");

						chatType = CHAT_TYPE_UICC;
						setLastError("");
						return TeIDResultCode.RC_00.getIndex();
					}
				}
			} while (false);

			// The channel is released on the failure path as well.
			Logger.log("releaseChannel begin");
			EngineUtils.releaseChannel(simeidService);
			Logger.log("releaseChannel end");

			// 执行到这里表示3种都不可用
			long resultCode = TeIDResultCode.RC_02.getIndex();
			// Reached only when ESE, OMA and UICC all fail; AUTO never falls back to NFC or SMS,
			// and the result is always RC_02.
			String resultMsg = "当前设备暂不支持AUTO策略";
			buildLastError(resultCode, resultMsg);
			return resultCode;
		}
		//----------------------------------------------------------------------------------------
		if(eIDChannelSelectPolicy == TeIDChannelSelectPolicy.CH_ESE){
			// The adapter check repeats the one above, so control reaches this block's end only
			// when the eID has no usable ability and no create is attempted.
			if(EngineUtils.isEidBaseType(eIDAdapter)){	//有eID

				//-----------------------------
				if (EngineUtils.isAvailableAbility(eIDAbilitiesTagIndex)) {

					// On failure the router's own code is returned, while lastError is built from
					// RC_02's meaning plus the router's message.
					long packetResultCode = router.prepareIdcarrierPacket(eIDReqPacket);
					if (TeIDResultCode.RC_00.getIndex() != packetResultCode) {
						router.unlinkService();

						String adapterErrorMsg = router.getResultMessage();
						Logger.log(adapterErrorMsg);
						long resultCode = TeIDResultCode.RC_02.getIndex();
						buildLastError(resultCode, adapterErrorMsg, eIDChannelSelectPolicy.toString());

						return packetResultCode;
					}

					chatType = CHAT_TYPE_ESE;
					setLastError("");
					return TeIDResultCode.RC_00.getIndex();
				}else{

					// The abilities tag is compared with the service's user-cancelled result, and
					// that case is reported as RC_04.
					if (TeIDServiceResult.TEID_USER_CANCELLED.getIndex() == eIDAbilitiesTagIndex) {

						router.unlinkService();

						String adapterErrorMsg = router.getResultMessage();
						Logger.log(adapterErrorMsg);
						long resultCode = TeIDResultCode.RC_04.getIndex();
						buildLastError(resultCode, adapterErrorMsg, eIDChannelSelectPolicy.toString());

						return resultCode;
					}
					// A create is attempted only when the tag says unavailable and the caller
					// asked for creation.
					if(EngineUtils.isUnavailableAbility(eIDAbilitiesTagIndex) && createNow){

						long createEidResult;
						synchronized (this) {
							createEidResult = eIDAdapter.createEid ();
						}
						if(TeIDServiceResult.TEID_SUCCESS.getIndex() == createEidResult){

							// The -1 is overwritten at once by the packet result.
							long packetResultCode = -1;
							packetResultCode = router.prepareIdcarrierPacket(eIDReqPacket);
							if (TeIDResultCode.RC_00.getIndex() != packetResultCode) {

								router.unlinkService();
								String adapterErrorMsg = eIDAdapter.getLastError();
								Logger.log(adapterErrorMsg);
								long resultCode = TeIDResultCode.RC_02.getIndex();
								buildLastError(resultCode, adapterErrorMsg, eIDChannelSelectPolicy.toString());

								return packetResultCode;
							}

							chatType = CHAT_TYPE_ESE;
							setLastError("");
							return TeIDResultCode.RC_00.getIndex();
						}else{
							router.unlinkService();
							// After a failed create, a user cancel maps to RC_04 with the router's
							// message, and any other failure maps to RC_08 with the adapter's
							// message.
							if (TeIDServiceResult.TEID_USER_CANCELLED.getIndex() ==  createEidResult) {

								String adapterErrorMsg = router.getResultMessage();
								Logger.log(adapterErrorMsg);
								long resultCode = TeIDResultCode.RC_04.getIndex();
								buildLastError(resultCode, adapterErrorMsg, eIDChannelSelectPolicy.toString());

								return resultCode;
							}else{

								String adapterErrorMsg = eIDAdapter.getLastError();
								Logger.log(adapterErrorMsg);
								long resultCode = TeIDResultCode.RC_08.getIndex();
								buildLastError(resultCode, adapterErrorMsg, "ESE");

								return resultCode;
							}
						}
					}
				}

			}
			// Reached when the eID exists but is neither usable, cancelled nor creatable.
			router.unlinkService();

			// The adapter's error text is added in full-width parentheses only when an adapter
			// exists and its text is not empty.
			String resultMsg = "当前设备暂不支持ESE eID" + (null != eIDAdapter ? (eIDAdapter.getLastError().equals("") ? "": "（" + eIDAdapter.getLastError() + "）"): "");
			Logger.log(resultMsg);
			long resultCode = TeIDResultCode.RC_02.getIndex();
			buildLastError(resultCode, resultMsg, "ESE");
			return resultCode;
		}

		//----------------------------------------------------------------------------------------
		if(eIDChannelSelectPolicy == TeIDChannelSelectPolicy.CH_OMA){	//OMA
			// The timing is used only for the elapsed-time log after the channel opens.
			long startTimeStamp = System.currentTimeMillis ();	//毫秒
			//-----------------------------
			TeIDChannelList channelList = new TeIDChannelList();
			SimeidRouter simeidService = simeidRouter;
			// A failed open releases the channel and returns the SIM router's own code, with
			// lastError built from that code and the router's message.
			long openChannelResultCode = simeidService.openChannel(org.b.a.a.a.CH_OMA, channelList);
			if (SIMeIDResultCode.RC_00.getIndex() != openChannelResultCode) {

				Logger.log("releaseChannel begin");
				EngineUtils.releaseChannel(simeidService);
				Logger.log("releaseChannel end");

				buildLastError(openChannelResultCode, simeidService.getLastError(), "OMA");

				return openChannelResultCode;
			} else{

				long endTimeStamp = System.currentTimeMillis ();	//毫秒
				Logger.log("[ELAPSE MILLIS] eID_GetInfo[OMA] - openChannel = "
						+ (endTimeStamp - startTimeStamp) + " ms "); //OMA打开耗时
			}

			//-----------------------------
			long prepareResultCode = router.prepareOmaPacket(eIDReqPacket, "OMA");
			//-----------------------------
			Logger.log("releaseChannel begin");
			// The channel is released before the packet result is checked, so it is closed on both
			// outcomes.
			EngineUtils.releaseChannel(simeidService);
			Logger.log("releaseChannel end");
			//-----------------------------
			if(prepareResultCode != TeIDResultCode.RC_00.getIndex()){
				// The router's code is returned as it is; this path leaves lastError unchanged.
				return  prepareResultCode;
			}
			//-----------------------------
			chatType = CHAT_TYPE_OMA;
			setLastError("");
		}else if(eIDChannelSelectPolicy == TeIDChannelSelectPolicy.CH_UICC){	//uicc

			// The same steps as the OMA branch, with CH_UICC and a UICC label.
			long startTimeStamp = System.currentTimeMillis ();	//毫秒
			//-----------------------------
			TeIDChannelList channelList = new TeIDChannelList ();
			SimeidRouter simeidService = simeidRouter;
			long openChannelResultCode = simeidService.openChannel(org.b.a.a.a.CH_UICC, channelList);
			if (SIMeIDResultCode.RC_00.getIndex() != openChannelResultCode) {

				Logger.log("releaseChannel begin");
				EngineUtils.releaseChannel(simeidService);
				Logger.log("releaseChannel end");

				buildLastError(openChannelResultCode, simeidService.getLastError(), "UICC");

				return openChannelResultCode;
			} else{

				long endTimeStamp = System.currentTimeMillis ();	//毫秒
				Logger.log("[ELAPSE MILLIS] eID_GetInfo[UICC] - openChannel = "
						+ (endTimeStamp - startTimeStamp) + " ms "); //UICC打开耗时
			}

			//-----------------------------
			long prepareResultCode = router.prepareOmaPacket(eIDReqPacket, "UICC");
			//-----------------------------
			Logger.log("releaseChannel begin");
			EngineUtils.releaseChannel(simeidService);
			Logger.log("releaseChannel end");
			//-----------------------------
			if(prepareResultCode != TeIDResultCode.RC_00.getIndex ()){
				return prepareResultCode;
			}
			//-----------------------------
			chatType = CHAT_TYPE_UICC;
			setLastError("");
		}
		else if(eIDChannelSelectPolicy == TeIDChannelSelectPolicy.CH_NFC) {
			// NFC opens no session; the request is the router's status packet.
			eIDReqPacket.data = router.prepareStatusPacket ();
			chatType = CHAT_TYPE_NFC;
			setLastError("");
		}
		else if(eIDChannelSelectPolicy == TeIDChannelSelectPolicy.CH_SMS){
			Logger.log("strMobileNo = \"" + strMobileNo + "\"");
			// The SMS packet is built from the number validated above.
			eIDReqPacket.data = router.prepareSmsPacket(strMobileNo);
			chatType = CHAT_TYPE_SMS;
			setLastError("");
		}
		//----------------------------------------------------------------------------------------
		if(255 == chatType){
			Logger.log("获取eID载体信息为空");
			long resultCode = TeIDResultCode.RC_02.getIndex();
			String errorMsg = "获取eID载体信息为空";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}else if(TextUtils.isEmpty(eIDReqPacket.data)){
			Logger.log("获取eID载体信息为空");
			long resultCode = TeIDResultCode.RC_02.getIndex();
			String errorMsg = "获取eID载体信息为空";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}
		//----------------------------------------------------------------------------------------
		return TeIDResultCode.RC_00.getIndex();
	}

	/**
	 * 获取全部错误描述
	 * @return 返回错误描述
	 */
	public String eID_GetLastError() {
		return lastError;
	}

	/**
	 * 获取实际使用的eID通道，应用可调此接口获取当前使用的eID通道
	 * @return 返回实际使用的eID通道
	 */
	public TeIDChannel eID_GetUsedChannel() {
		//----------------------------------------------------------------------------------------
		if (255 == chatType) {
			//应用下请先调用eID_GetInfo接口成功后才可以调用本接口
			buildLastError(TeIDResultCode.RC_0A.getIndex(), "请先成功调用eID_GetInfo");
			// Returns null with RC_0A in lastError until some eID_GetInfo call has recorded a
			// channel.
			return null;
		}

		TeIDChannel teIDChannel = null;
		// Maps the stored chat type back to its channel; a value outside 1..5 yields null but
		// still clears lastError.
		switch (chatType) {
			case CHAT_TYPE_NFC:
				//NFC类型
				teIDChannel = TeIDChannel.CH_NFC;
				break;
			case CHAT_TYPE_OMA:
				//OMA类型
				teIDChannel = TeIDChannel.CH_OMA;
				break;
			case CHAT_TYPE_SMS:
				//短信模式
				teIDChannel = TeIDChannel.CH_SMS;
				break;
			case CHAT_TYPE_ESE:
				//ESE类型
				teIDChannel = TeIDChannel.CH_ESE;
				break;
			case CHAT_TYPE_UICC:
				//UICC类型
				teIDChannel = TeIDChannel.CH_UICC;
				break;
			default:
				break;
		}

		setLastError("");
		return teIDChannel;
	}

	/**
	 * 获取eID申请码，供eID申请者使用
	 * @param eIDAppReqCode 出参，返回字符串类型的eID申请码
	 * @return 返回0x00000000表示成功，其他值表示错误码
	 */
	public long eID_GeteIDAppReqCode(StringResult eIDAppReqCode) {
		if(null == eIDAppReqCode){
			Logger.log("eID_GeteIDAppReqCode失败：参数eIDAppReqCode为空");
			long resultCode = TeIDResultCode.RC_01.getIndex();
			String errorMsg = "参数eIDAppReqCode为空";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}

		// Uses the stored serviceId, which an earlier eID_GetInfo may have set, and stores the
		// made id back.
		serviceId = EngineUtils.makeServiceId(context, serviceId);

		router.setServiceConfig(serviceId, false);
		// Links with the app_req_code purpose instead of the auth purpose used elsewhere.
		router.linkService("ese", "app_req_code");

		eIDAdapter = router.getAdapter();
		eIDAbilitiesTagIndex = router.getAbilitiesTag();

		if (!EngineUtils.isEidBaseType(eIDAdapter)) {

			router.unlinkService();

			String resultMsg = "无可用的eID";
			Logger.log("eID_GeteIDAppReqCode失败：" + resultMsg);
			long resultCode = TeIDResultCode.RC_0E.getIndex();
			buildLastError(resultCode, resultMsg, "ESE");

			return resultCode;
		}

		// With no usable ability the message is the tag's meaning and number, e.g. meaning M and
		// tag n give M(n); a tag with no enum entry leaves the detail empty. Both cases return
		// RC_0E.
		if (!EngineUtils.isAnyAvailable(eIDAbilitiesTagIndex)) {

			router.unlinkService();

			String resultMsg = "";
			TeIDAbilitiesTag tagEnum = TeIDAbilitiesTag.getEnum(eIDAbilitiesTagIndex);
			if (tagEnum != null) {
				long errCode = eIDAbilitiesTagIndex;
				String errorName = tagEnum.getMeaning();
				resultMsg = errorName + "(" + errCode + ")";
			}

			Logger.log("eID_GeteIDAppReqCode失败：" + resultMsg);
			long resultCode = TeIDResultCode.RC_0E.getIndex();
			buildLastError(resultCode, resultMsg, "ESE");

			return resultCode;
		}

		ValueHolder getEidDigitalIdResult = new ValueHolder();
		long getInfoResultCode;
		synchronized (this) {
			getInfoResultCode = eIDAdapter.getEidDigitalId (getEidDigitalIdResult);
		}

		// The service is unlinked before the result is checked; the adapter's error text is still
		// read afterwards.
		router.unlinkService();

		// Any non-zero adapter result maps to RC_0D with the adapter's message on the ESE label.
		if(0 != getInfoResultCode){

			Logger.log("eID_GeteIDAppReqCode失败：" + eIDAdapter.getLastError ());
			long resultCode = TeIDResultCode.RC_0D.getIndex ();
			String resultMsg = eIDAdapter.getLastError ();

			buildLastError(resultCode, resultMsg, "ESE");

			return resultCode;
		}

		// Only on success is the holder's value copied into the caller's output.
		eIDAppReqCode.data = getEidDigitalIdResult.value;
		Logger.log("eID_GeteIDAppReqCode" + " - eIDAppReqCode：" + eIDAppReqCode.data);

		return TeIDResultCode.RC_00.getIndex();
	}

	/**
	 * 获取eIDDigId，之后接入申请码，供eID申请方使用
	 * @param eIDDigId 出参，返回eIDDigId
	 * @return 返回0x00000000表示成功，其他值表示错误码
	 * @deprecated 已被eID_GeteIDAppReqCode代替
	 */
	@Deprecated
	public long eID_GeteIDDigId(StringResult eIDDigId) {
		if(null == eIDDigId){
			Logger.log("eID_GeteIDDigId失败：参数eIDDigId为空");
			long resultCode = TeIDResultCode.RC_01.getIndex();
			String errorMsg = "参数eIDDigId为空";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}

		// 底层返回eIDAppReqCode
		long resultCode = eID_GeteIDAppReqCode(eIDDigId);
		return resultCode;
	}

	/**
	 * 按照策略列表读取各通道内的eID信息集，仅支持ESE、OMA、UICC策略
	 * @param policyList 入参，通道选择策略列表
	 * @param eIDInfoList 出参，返回获取到的eID信息集，返回多个被访问通道中eID信息集的合集
	 * @return 返回0x00000000表示成功，其他值表示错误码
	 */
	public long eID_GeteIDInfo(TeIDChannelSelectPolicyList policyList, TeIDInfoList eIDInfoList) {

		// The list must hold at least one policy.
		if (null == policyList || null == policyList.getPolicies() || policyList.getPolicies().isEmpty()) {
			long resultCode = TeIDResultCode.RC_01.getIndex();
			String errorMsg = "参数policyList为空";
			buildLastError(resultCode, errorMsg);

			return resultCode;
		}

		List<TeIDChannelSelectPolicy> policies = policyList.getPolicies();
		// Only ESE, OMA and UICC may appear; a single NONE, AUTO, NFC or SMS entry rejects the
		// whole list.
		if (policies.contains(TeIDChannelSelectPolicy.CH_NONE) || policies.contains(TeIDChannelSelectPolicy.CH_AUTO) ||
				policies.contains(TeIDChannelSelectPolicy.CH_NFC) || policies.contains(TeIDChannelSelectPolicy.CH_SMS)) {
			long resultCode = TeIDResultCode.RC_01.getIndex();
			String errorMsg = "参数policyList指定策略不支持";
			buildLastError(resultCode, errorMsg);

			return resultCode;
		}

		if (null == eIDInfoList) {
			long resultCode = TeIDResultCode.RC_01.getIndex();
			String errorMsg = "参数eIDInfoList无效";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		} else{
			// The caller's list is reused and cleared, so entries never accumulate across calls.
			if (null != eIDInfoList.infoList) {
				eIDInfoList.infoList.clear();
			}else{
				eIDInfoList.infoList = new ArrayList<TeIDInfo>();
			}
		}

		TeIDChannelList pkgChannelList = new TeIDChannelList();
		// Short-circuit: the SIM channel is opened only when OMA or UICC is requested, and it
		// stays open until the release after the loop.
		boolean checkSIMEid = (policies.contains(TeIDChannelSelectPolicy.CH_OMA) ||
				policies.contains(TeIDChannelSelectPolicy.CH_UICC)) &&
				simeidRouter.openChannel(org.b.a.a.a.CH_AUTO, pkgChannelList) == SIMeIDResultCode.RC_00.getIndex();
		//依次判断policyList中根据策略从哪个通道中读取TEiDInfo信息
		for (TeIDChannelSelectPolicy policy :
				policies) {
			// ESE is read once for each CH_ESE entry in the list; a failed read is skipped without
			// touching lastError.
			if (TeIDChannelSelectPolicy.CH_ESE == policy) {
				// 指定读取eSE eID

				serviceId = EngineUtils.makeServiceId(context, serviceId);

				router.setServiceConfig(serviceId, false);
				router.linkService("ese", "auth");
				eIDAdapter = router.getAdapter();
				eIDAbilitiesTagIndex = router.getAbilitiesTag();

				if ((true == EngineUtils.isEidBaseType(eIDAdapter)) && EngineUtils.isAvailableAbility(eIDAbilitiesTagIndex)) {

					// The info object is built and filled under the engine lock that guards other
					// adapter calls.
					synchronized (this) {
						TeIDInfo eIDInfo = new TeIDInfo();
						long getInfoResultCode = eIDAdapter.getEidInfo(eIDInfo);
						if (0 == getInfoResultCode) {
							eIDInfoList.add(eIDInfo);
						}
					}
				}
				router.unlinkService();
			}
			// The SIM identity is read once, on the first loop pass, whichever policy that pass
			// holds.
			if (checkSIMEid) {
				// OMA或UICC通道只读取一次
				if (pkgChannelList.channels.contains(TeIDChannel.CH_OMA) ||
						pkgChannelList.channels.contains(TeIDChannel.CH_UICC)) {

					IdentityInfo identityInfo = new IdentityInfo();
					long getInfoResultCode = simeidRouter.readIdentityInfo(identityInfo);
					if (SIMeIDResultCode.RC_00.getIndex() == getInfoResultCode) {
						// The SIM identity fields are copied into a TeIDInfo, with the parsed id
						// converted to a string.
						eIDInfoList.add(new TeIDInfo(identityInfo.idNumber, identityInfo.name,
								identityInfo.issueAuthority, identityInfo.parsedId.toString(), identityInfo.validFrom,
								identityInfo.validTo, identityInfo.nation));
					}
					Logger.log("eID_GeteIDInfo - getChannel ：" + simeidRouter.getLastError());
				}
				checkSIMEid = false;
			}
		}

		Logger.log("releaseChannel BEGIN");
		// Released unconditionally, including when no SIM channel was opened.
		EngineUtils.releaseChannel(simeidRouter);
		Logger.log("releaseChannel END");

		// Succeeds when any channel yielded info. With [ESE, OMA], a failed ESE read and a good
		// OMA read give one entry and RC_00; failures on the other channels are not reported.
		if (eIDInfoList.infoList.isEmpty()) {
			//全部错误，单独提取一个错误码
			long resultCode = TeIDResultCode.RC_0F.getIndex();
			String resultMsg = "无可用的eID";

			buildLastError( resultCode, resultMsg);
			return resultCode;
		}

		setLastError("");
		return TeIDResultCode.RC_00.getIndex();
	}

	/**
	 * 验证签名请求信息，将待签名数据赋值给signRequiringData后由应用业务执行签名，若签名成功则跳转到eID_PerformSign接口执行签名结果打包
	 * @param signCmd 入参，由签名服务端提供
	 * @param signRequiringData 出参，对应signCmd中的签名数据
	 * @return 返回0x00000000表示成功，其他值表示错误码
	 */
	public long eID_ParseSignRequiringData(String signCmd, SignRequiringData signRequiringData) {

		Logger.log("eID_ParseSignRequiringData - signCmd = \"" + signCmd + "\"");
		Logger.log("eID_ParseSignRequiringData - chatType = \"" + chatType + "\"");

		TeIDResultCode resultCode;

		do {
			// Only the NFC channel recorded by eID_GetInfo may parse data to sign; any other
			// channel, or none, gives RC_07.
			if(255 == chatType || CHAT_TYPE_NFC != chatType){
				// 仅NFC通道支持解析待签名数据
				resultCode = TeIDResultCode.RC_07;
				buildLastError(resultCode.getIndex());
				break;
			}else if(!ByteUtil2.isValid(signCmd)){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signCmd无效";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}

			if(null == signRequiringData){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signRequiringData为空";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}

			// The parser is given the stored chat type, so the same signCmd is read according to
			// the recorded channel.
			SignCmdBuilder signCmdBuilder = new SignCmdBuilder();
			if(!signCmdBuilder.parseSignCmd(chatType, signCmd)){
				resultCode = TeIDResultCode.RC_06;
				String resultMsg = signCmdBuilder.getErrorMessage();
				buildLastError(resultCode.getIndex(), resultMsg);
				break;
			}
			// 解析
			String strRelationIdFromSignCmd = signCmdBuilder.getRelationId ();
			Logger.log("eID_ParseSignRequiringData - strRelationIdFromSignCmd = \"" + strRelationIdFromSignCmd + "\"");
			if (strRelationIdFromSignCmd != null) {
				signRequiringData.setRelationId(strRelationIdFromSignCmd);
			}else{
				signRequiringData.setRelationId(null);
			}
			// Relation id and data to sign are copied as parsed, nulls included.
			String strDataToSignFromSignCmd = signCmdBuilder.getDataToSign ();
			Logger.log("eID_ParseSignRequiringData - strDataToSignFromSignCmd = \"" + strDataToSignFromSignCmd + "\"");
			if (strDataToSignFromSignCmd != null) {
				signRequiringData.setDataToSign(strDataToSignFromSignCmd);
			}else{
				signRequiringData.setDataToSign(null);
			}

			setLastError("");
			resultCode = TeIDResultCode.RC_00;
		}while(false);
		// do { } while (false) gives one exit; each failed check has already written lastError
		// before its break.
		return resultCode.getIndex();
	}

	/**
	 * 执行签名
	 * @param signPacket 出参，返回应用侧完成签名业务步骤后，传输到业务服务器的签名请求信息
	 * @param signResult 入参，对应application层待签名数据对应的签名结果
	 * @return 返回0x00000000表示成功，其他值表示错误码
	 */
	public long eID_PerformSign(TeIDSignResult signResult, StringResult signPacket) {
		// Builds the packet for the NFC flow, after the app has signed the data from
		// eID_ParseSignRequiringData; it does not read chatType.
		TeIDResultCode resultCode;

		// The checks run in order and the first failure is the one reported.
		do {
			if(null == signResult){
				resultCode = TeIDResultCode.RC_01;
				buildLastError(resultCode.getIndex(), "参数signResult为空");
				break;
			}

			if(null == signPacket){
				resultCode = TeIDResultCode.RC_01;
				buildLastError(resultCode.getIndex(), "参数eIDSignPacket为空");
				break;
			}

			String pgr_relationId = signResult.getRelationId();
			Logger.log("eID_PerformSign - relationId = \"" + pgr_relationId + "\"");
			if(!ByteUtil2.isValid(pgr_relationId)){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signResult的关联ID无效";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}

			String pgr_eIDSign = signResult.geteIDSign();
			Logger.log("eID_PerformSign - eIDSign = \"" + pgr_eIDSign + "\"");
			if(!ByteUtil2.isValid(pgr_eIDSign)){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signResult的eIDSign无效";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}

			String pgr_eIDSignAlg = signResult.geteIDSignAlg();
			Logger.log("eID_PerformSign - eIDSignAlg = \"" + pgr_eIDSignAlg + "\"");
			if(!ByteUtil2.isValid(pgr_eIDSignAlg)){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signResult的eIDSignAlg无效";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}else{
				// Only the two algorithm values from TeIDSignAlg are accepted.
				if(!pgr_eIDSignAlg.equals(TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA.getValue())
						&& !pgr_eIDSignAlg.equals(TeIDSignAlg.TEID_ALG_SM3_WITH_SM2.getValue())){
					resultCode = TeIDResultCode.RC_01;
					String errorMsg = "参数signResult的eIDSignAlg不支持";
					buildLastError(resultCode.getIndex(), errorMsg);
					break;
				}
			}

			String pgr_certSN = signResult.geteIDCertSN ();
			Logger.log("eID_PerformSign - certSN = \"" + pgr_certSN + "\"");
			if(!ByteUtil2.isValid(pgr_certSN)){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signResult的eIDCertSN无效";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}

			String pgr_eIDCertIssuer = signResult.geteIDCertIssuer();
			// The issuer must be non-empty both as given and after formatting; the packet is built
			// from the raw issuer and the formatted one is only used for this check.
			String strIssuer = ByteUtil2.formatIssuer(pgr_eIDCertIssuer);
			Logger.log("eID_PerformSign - certIssuer = \"" + pgr_eIDCertIssuer + "\"");
			if(TextUtils.isEmpty(pgr_eIDCertIssuer) || TextUtils.isEmpty(strIssuer)){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signResult的eIDCertIssuer无效";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}

			String pgr_eIDCertIssuerSN = signResult.geteIDCertIssuerSN ();
			Logger.log("eID_PerformSign - certIssuerSN = \"" + pgr_eIDCertIssuerSN + "\"");
			if(!ByteUtil2.isValid(pgr_eIDCertIssuerSN)){
				resultCode = TeIDResultCode.RC_01;
				String errorMsg = "参数signResult的eIDCertIssuerSN无效";
				buildLastError(resultCode.getIndex(), errorMsg);
				break;
			}

			// Chat type 1 matches CHAT_TYPE_NFC, so the packet is tagged for the NFC flow.
			signPacket.data = new SignCmdBuilder().init().setChatType(1).setRelationId(pgr_relationId)
					.setSignInfo(pgr_eIDSignAlg, pgr_certSN, pgr_eIDCertIssuer, pgr_eIDCertIssuerSN, pgr_eIDSign).build();
			Logger.log("eID_PerformSign - result.data = \"" + signPacket.data + "\"");

			setLastError("");
			resultCode = TeIDResultCode.RC_00;
		}while(false);
		return resultCode.getIndex();
	}

	/**
	 * 获取签名结果
	 * @param signCmd 入参，由服务端下发的签名验证数据密文
	 * @param signPacket 出参，返回应用侧完成签名业务步骤后，传输到业务服务器的签名请求信息
	 * @return 返回0x00000000表示成功，其他值表示错误码
	 */
	public long eID_PerformSign(String signCmd, StringResult signPacket) {

		Logger.log("eID_PerformSign - signCmd = \"" + signCmd + "\"");
		Logger.log("eID_PerformSign - chatType = \"" + chatType + "\"");
		//----------------------------------------------------------------------------------------
		if (255 == chatType) {
			long resultCode = TeIDResultCode.RC_05.getIndex();
			buildLastError(resultCode);
			return resultCode;
		}
		//----------------------------------------------------------------------------------------
		if(CHAT_TYPE_NFC == chatType){
			long resultCode = TeIDResultCode.RC_07.getIndex();
			String errorMsg = "请确认前置调用eID_GetInfo传入的策略不是NFC";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}
		//----------------------------------------------------------------------------------------
		if(!ByteUtil2.isValid(signCmd)){
			long resultCode = TeIDResultCode.RC_01.getIndex();
			String errorMsg = "参数signCmd无效";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}
		//----------------------------------------------------------------------------------------
		if(null == signPacket){
			long resultCode = TeIDResultCode.RC_01.getIndex();
			String errorMsg = "参数eIDSignPacket为空";
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}
		//----------------------------------------------------------------------------------------
		SignCmdBuilder signCmdBuilder = new SignCmdBuilder();
		// The command is parsed according to the recorded channel; a parse failure gives RC_06
		// with the parser's message.
		if(!signCmdBuilder.parseSignCmd(chatType, signCmd)){
			long resultCode = TeIDResultCode.RC_06.getIndex();
			String errorMsg = signCmdBuilder.getErrorMessage();
			buildLastError(resultCode, errorMsg);
			return resultCode;
		}
		// Stored in the field, then copied into whichever packet the branch below builds.
		strRelationId = signCmdBuilder.getRelationId();
		Logger.log("eID_PerformSign - strRelationId = \"" + strRelationId + "\"");
		//----------------------------------------------------------------------------------------
		switch (chatType) {
			case CHAT_TYPE_SMS: {
				// SMS needs no carrier work; the packet holds only chat type 2 and the relation
				// id.
				signPacket.data = new SignCmdBuilder().init().setChatType(2).setRelationId(strRelationId).build();	//短信

				Logger.log("eID_PerformSign - result.data = \"" + signPacket.data + "\"");
			}
				break;

			case CHAT_TYPE_ESE:{	//ese模式
				String signCmdApdu = signCmdBuilder.getApdu();
				Logger.log("eID_PerformSign - signCmd = \"" + signCmdApdu + "\"");

				// Relinks with the serviceId already made by eID_GetInfo; no new id is made here.
				router.setServiceConfig(serviceId, false);
				router.linkService("ese", "auth");
				eIDAdapter = router.getAdapter();
				eIDAbilitiesTagIndex = router.getAbilitiesTag();
				if(!EngineUtils.isEidBaseType(eIDAdapter)){
					router.unlinkService();
					String resultMsg = "无可用的eID";
					Logger.log("eID_PerformSign失败：" + resultMsg);
					long resultCode = TeIDResultCode.RC_0A.getIndex();
					buildLastError(resultCode, resultMsg, "ESE");
					return resultCode;
				}

				// An eID without a usable ability fails with RC_0A, detailed by the tag's meaning
				// and number as in eID_GeteIDAppReqCode.
				if(!EngineUtils.isAvailableAbility(eIDAbilitiesTagIndex)){

					router.unlinkService();

					String resultMsg = "";
					TeIDAbilitiesTag tagEnum = TeIDAbilitiesTag.getEnum(eIDAbilitiesTagIndex);
					if(tagEnum != null){
						long errCode = eIDAbilitiesTagIndex;
						String errorName = tagEnum.getMeaning();
						resultMsg = errorName + "(" + errCode + ")";
					}
					Logger.log("eID_PerformSign失败：" + resultMsg);
					long resultCode = TeIDResultCode.RC_0A.getIndex();
					buildLastError(resultCode, resultMsg, "ESE");
					return resultCode;
				}

				ValueHolder signResultData = new ValueHolder ();
				long signResultCode;
				synchronized (this) {
					// The signing command is run by the adapter under the engine lock.
					signResultCode  = eIDAdapter.sign (signCmdApdu, signResultData);
				}

				// The service is unlinked before the result is inspected, so every outcome below
				// runs with it released.
				router.unlinkService();

				if (TeIDResultCode.RC_00.getIndex() != signResultCode) {
					// A user cancel maps to RC_04 and any other failure to RC_03, both with the
					// adapter's message.
					if (TeIDServiceResult.TEID_USER_CANCELLED.getIndex() == signResultCode) {

						String resultMsg = eIDAdapter.getLastError ();
						Logger.log(resultMsg);
						long resultCode = TeIDResultCode.RC_04.getIndex();
						buildLastError(resultCode, resultMsg, "ESE");

						return resultCode;
					}else{

						long resultCode = TeIDResultCode.RC_03.getIndex();
						String errorMsg = eIDAdapter.getLastError();
						buildLastError(resultCode, errorMsg, "ESE");

						return resultCode;
					}
				}

				String strSignResultData = signResultData.value;
				Logger.log("eID_PerformSign - signResultData = \"" + strSignResultData + "\"");

				// The ESE result is wrapped with chat type 4 and the stored relation id.
				signPacket.data = new SignCmdBuilder().init().setChatType(4).setRelationId(strRelationId)
						.setSignData(strSignResultData).build();	//ESE

				Logger.log("eID_PerformSign - result.data = \"" + signPacket.data + "\"");
			}
			break;

			case CHAT_TYPE_OMA:{	//oma模式

				String strSignCmdApdu = signCmdBuilder.getApdu();
				Logger.log("eID_PerformSign - apdu = \"" + strSignCmdApdu + "\"");

				long startTimeStamp = System.currentTimeMillis ();	//毫秒
				StringResult openChannelAplteResultMsg = new StringResult();

				// The OMA channel is checked or opened before the APDU is sent; on failure the
				// helper's message goes into lastError under RC_03.
				boolean checkResultCode = EngineUtils.checkLocalChannel(org.b.a.a.a.CH_OMA, simeidRouter, openChannelAplteResultMsg);
				if(!checkResultCode){
					long resultCode = TeIDResultCode.RC_03.getIndex();
					String errorMsg = openChannelAplteResultMsg.data;
					buildLastError(resultCode, errorMsg, "OMA");

					Logger.log("eID_PerformSign - releaseChannel begin");
					EngineUtils.releaseChannel(simeidRouter);
					Logger.log("eID_PerformSign - releaseChannel end");

					return resultCode;
				}else{

					long endTimeStamp = System.currentTimeMillis ();	//毫秒
					Logger.log("[ELAPSE MILLIS] eID_PerformSign[OMA] - openChannel = "
							+ (endTimeStamp - startTimeStamp) + " ms "); //OMA打开耗时
				}

				startTimeStamp = System.currentTimeMillis ();	//毫秒
				// The parsed APDU is a hex string and is converted to bytes for the SIM router.
				byte[] apduBa = ByteUtil2.hexToBytes(strSignCmdApdu);
				StringResult signPacket1 = new StringResult();

				long sendApduResultCode = simeidRouter.sendApdu(apduBa, signPacket1);
				if(SIMeIDResultCode.RC_00.getIndex() != sendApduResultCode){

					long resultCode = TeIDResultCode.RC_03.getIndex();
					String errorMsg = "执行签名指令失败：" + simeidRouter.getLastError();
					buildLastError(resultCode, errorMsg, "OMA");

					Logger.log("eID_PerformSign - releaseChannel begin");
					EngineUtils.releaseChannel(simeidRouter);
					Logger.log("eID_PerformSign - releaseChannel end");

					return resultCode;
				}else{

					long endTimeStamp = System.currentTimeMillis ();	//毫秒
					Logger.log("[ELAPSE MILLIS] eID_PerformSign[OMA] - sendApduAndGetResponse = "
							+ (endTimeStamp - startTimeStamp) + " ms "); //OMA指令执行耗时
				}

				Logger.log("eID_PerformSign - signPacket = " + signPacket1.data);
				// A null or empty card response counts as a failed signature.
				if(null == signPacket1.data || signPacket1.data.length() <= 0){

					Logger.log("eID_PerformSign - releaseChannel begin");
					EngineUtils.releaseChannel(simeidRouter);
					Logger.log("eID_PerformSign - releaseChannel end");

					long resultCode = TeIDResultCode.RC_03.getIndex();
					String errorMsg = "执行签名指令失败：卡片响应为空。";
					buildLastError(resultCode, errorMsg, "OMA");

					return resultCode;
				}

				String strSignPacket1 = signPacket1.data;
				Logger.log("eID_PerformSign - signPacket = \"" + strSignPacket1 + "\"");

				// The channel is released before the packet is built, so it is closed on success
				// as well.
				Logger.log("eID_PerformSign - releaseChannel begin");
				EngineUtils.releaseChannel(simeidRouter);
				Logger.log("eID_PerformSign - releaseChannel end");

				// OMA and UICC both use chat type 3 in the outgoing packet.
				signPacket.data = new SignCmdBuilder().init().setChatType(3).setRelationId(strRelationId)
						.setSignData(strSignPacket1).build();	//OMA

				Logger.log("eID_PerformSign - result.data = \"" + signPacket.data + "\"");
			}
				break;

			case CHAT_TYPE_UICC:{	//uicc

				String strSignCmdApdu = signCmdBuilder.getApdu();
				Logger.log("eID_PerformSign - apdu = \"" + strSignCmdApdu + "\"");

				long startTimeStamp = System.currentTimeMillis ();	//毫秒
				StringResult openChannelAplteResultMsg = new StringResult();

				// Same flow as OMA, with the UICC channel and label.
				boolean checkResultCode = EngineUtils.checkLocalChannel(org.b.a.a.a.CH_UICC, simeidRouter, openChannelAplteResultMsg);
				if(!checkResultCode){
					long resultCode = TeIDResultCode.RC_03.getIndex();
					String errorMsg = openChannelAplteResultMsg.data;
					buildLastError(resultCode, errorMsg, "UICC");

					Logger.log("eID_PerformSign - releaseChannel begin");
					EngineUtils.releaseChannel(simeidRouter);
					Logger.log("eID_PerformSign - releaseChannel end");

					return resultCode;
				}else{

					long endTimeStamp = System.currentTimeMillis ();	//毫秒
					Logger.log("[ELAPSE MILLIS] eID_PerformSign[UICC] - openChannel = "
							+ (endTimeStamp - startTimeStamp) + " ms "); //UICC打开耗时
				}

				startTimeStamp = System.currentTimeMillis ();	//毫秒
				byte[] apduBa = ByteUtil2.hexToBytes(strSignCmdApdu);
				StringResult signPacket1 = new StringResult();

				long sendApduResultCode = simeidRouter.sendApdu(apduBa, signPacket1);
				if(SIMeIDResultCode.RC_00.getIndex() != sendApduResultCode){

					long resultCode = TeIDResultCode.RC_03.getIndex();
					String errorMsg = "执行签名指令失败：" + simeidRouter.getLastError();
					buildLastError(resultCode, errorMsg, "UICC");

					Logger.log("eID_PerformSign - releaseChannel begin");
					EngineUtils.releaseChannel(simeidRouter);
					Logger.log("eID_PerformSign - releaseChannel end");

					return resultCode;
				}else{

					long endTimeStamp = System.currentTimeMillis ();	//毫秒
					Logger.log("[ELAPSE MILLIS] eID_PerformSign[UICC] - sendApduAndGetResponse = "
							+ (endTimeStamp - startTimeStamp) + " ms "); //UICC指令执行耗时
				}

				Logger.log("eID_PerformSign - signPacket = " + signPacket1.data);
				if(null == signPacket1.data || signPacket1.data.length() <= 0){

					Logger.log("eID_PerformSign - releaseChannel begin");
					EngineUtils.releaseChannel(simeidRouter);
					Logger.log("eID_PerformSign - releaseChannel end");

					long resultCode = TeIDResultCode.RC_03.getIndex();
					String errorMsg = "执行签名指令失败：卡片响应为空。";
					buildLastError(resultCode, errorMsg, "UICC");

					return resultCode;
				}

				String strSignPacket1 = signPacket1.data;
				Logger.log("eID_PerformSign - signPacket = \"" + strSignPacket1 + "\"");

				Logger.log("eID_PerformSign - releaseChannel begin");
				EngineUtils.releaseChannel(simeidRouter);
				Logger.log("eID_PerformSign - releaseChannel end");

				// The UICC result is tagged with chat type 3, the same as OMA.
				signPacket.data = new SignCmdBuilder().init().setChatType(3).setRelationId(strRelationId)
						.setSignData(strSignPacket1).build();	//UICC

				Logger.log("eID_PerformSign - result.data = \"" + signPacket.data + "\"");
			}
			default:
				break;
		}
		// Reached after each branch builds its packet; success clears lastError.
		setLastError("");
		return TeIDResultCode.RC_00.getIndex();
	}

	/**
	 * Chat type values stored in chatType; they match the numbers listed at the field, with 255
	 * meaning none.
	 */
	private static final int CHAT_TYPE_NFC = 1;
	private static final int CHAT_TYPE_SMS = 2;
	private static final int CHAT_TYPE_OMA = 3;
	private static final int CHAT_TYPE_ESE = 4;
	private static final int CHAT_TYPE_UICC = 5;
}
