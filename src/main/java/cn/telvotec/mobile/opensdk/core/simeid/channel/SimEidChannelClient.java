/*
 * Drives an identity applet on a card through the vcard SDK's TmKeyManager. selectChannel finds
 * out which channel types the card offers, picks one by policy, opens it and parses the returned
 * FCI into the cached cardInfo. Once currentChannel is set, sendApdu and sendApduRaw pass commands
 * through transmit. readCardInfo reads a file on the card to finish cardInfo.
 * sendApduAndGetResponse sends a command, then polls with 00 CF until the card signals that it is
 * done. Public calls return a SIMeIDResultCode index and leave a message in lastMessage for
 * getErrorMessage. The static VCardApiFft.instance holds the key manager and probe results;
 * releaseChannel clears them.
 */
package cn.telvotec.mobile.opensdk.core.simeid.channel;

import android.content.Context;

import cn.telvotec.mobile.opensdk.core.common.Apdu;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.simeid.BaseSimEidApi;
import cn.telvotec.mobile.opensdk.core.simeid.SIMeIDResultCode;
import cn.telvotec.mobile.opensdk.defines.BytesHolder;
import cn.telvotec.mobile.opensdk.defines.IdentityInfo;
import cn.telvotec.mobile.opensdk.defines.ParsedId;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDChannel;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDChannelList;

import com.vcard.sdk.api.AdnOpenTask;
import com.vcard.sdk.api.ChannelOpenTask;
import com.vcard.sdk.api.SdkConfig;
import com.vcard.sdk.api.TmKeyManager;
import com.vcard.sdk.api.VCardApiFft;
import com.vcard.sdk.env.CardEnvironment;
import com.vcard.sdk.result.TransmitResult;
import com.vcard.sdk.types.ChannelType;
import com.vcard.sdk.types.UiccSupportState;
import com.vcard.sdk.util.SdkLog;

import org.simeid.sdk.policy.SIMeIDChannelSelectPolicy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Keeps its state per client, but the key manager, the card flag and the channel list live on the
 * shared VCardApiFft.instance, so two clients can see each other's probe results.
 */
public class SimEidChannelClient extends BaseSimEidApi {

    /**
     * Wait between polls when the card's carrier type equals CARD_TYPE_CODE.
     */
    private static final long POLL_INTERVAL_MS = 1000L;
    /**
     * Wait between polls for every other carrier type.
     */
    private static final long LONG_POLL_INTERVAL_MS = 3000L;

    /**
     * Compared with the hex text of the two issueAuthority bytes read by readCardInfo. This value
     * selects the stricter polling branch in sendApduAndGetResponse.
     */
    private static final String CARD_TYPE_CODE = "0007";

    /**
     * Encoded in two bytes by buildLengthList and passed to the select command in readCardInfo.
     */
    private static final int MAX_DATA_LENGTH = 16384;
    /**
     * Number of bytes readCardInfo sets out to read from the selected file; the fixed field
     * offsets used in parsing all fall within it.
     */
    private static final int READ_CHUNK_SIZE = 64;
    /**
     * Cap on one READ BINARY Le value; 0xF0 is this number as a byte.
     */
    private static final int MAX_CHUNK_LENGTH = 240;

    private Context appContext;
    /**
     * Points to the shared VCardApiFft.instance taken at construction. releaseChannel nulls the
     * static, but this field keeps the old object.
     */
    private VCardApiFft fft = null;
    /**
     * Reused by every sendApdu call and handed out as sw.data. A caller must read the status word
     * before the next sendApdu, because that call zeroes and refills the same array.
     */
    private byte[] swBuffer = new byte[2];
    /**
     * Passed to every Apdu this class builds.
     */
    private long apduLength = 4096L;
    /**
     * Message for the most recent call. Success paths reset it to "".
     */
    private String lastMessage;
    /**
     * Caches the card data. parseFci fills the FCI fields and readCardInfo adds name, idNumber and
     * issueAuthority, so a later readCardInfo can return the cached data without touching the
     * card.
     */
    private IdentityInfo cardInfo;
    /**
     * Null means no channel is open. isChannelOpen, sendApdu and sendApduRaw gate on this, and
     * only openChannel sets it.
     */
    private ChannelType currentChannel;

    public SimEidChannelClient(Context context) {
        // Keeps the application context, so the shared instance does not hold an Activity.
        appContext = context.getApplicationContext();
        SdkLog.info("SolvetecEID_VCardApi_FFT", "getInstance");
        // Creates the shared instance on first use. A later client reuses it, together with any
        // key manager and channel list it already holds.
        if (VCardApiFft.instance == null) {
            VCardApiFft.instance = new VCardApiFft();
        }
        // The context is filled in only when absent, so the first client's context stays in place.
        if (VCardApiFft.instance.context == null) {
            SdkLog.info("SolvetecEID_VCardApi_FFT", "getInstance>>>mVCardApiFFT.mContext == null");
            VCardApiFft.instance.context = appContext;
        }
        fft = VCardApiFft.instance;
        Logger.log("FFT_SDK_VER = \"" + "V2.2.5" + "\"");
        cardInfo = new IdentityInfo();
        // Starts closed; selectChannel must succeed before any command can be sent.
        currentChannel = null;
        lastMessage = "";
    }

    // Polling command 00 CF 00 00 followed by the expected length
    private Apdu buildFetchApdu(byte lc) {
        // The five bytes form a CLA INS P1 P2 header plus one length byte. sendApduAndGetResponse
        // passes 0 at first, then the low byte of a 61XX status.
        Apdu apdu = new Apdu(apduLength, Apdu.CardType.EID_SMART_CARD);
        ArrayList<Byte> dataList = new ArrayList<>();
        dataList.add((byte) 0x00);
        dataList.add((byte) 0xcf);
        dataList.add((byte) 0x00);
        dataList.add((byte) 0x00);
        dataList.add(lc);
        apdu.setDataFromList(dataList);
        return apdu;
    }

    private String formatCosError(long retCode) {
        // Long.toHexString gives lowercase hex without leading zeros; a status of 0x6A82 becomes
        // "6a82" inside the message.
        lastMessage = "COS 错误（" + Long.toHexString(retCode) + "）";
        return lastMessage;
    }

    /**
     * Looks up the meaning of the code and appends the detail in parentheses when the detail is
     * non-empty. The detail must be non-null, since equals is called on it. Returns the stored
     * message.
     */
    private String setErrorMessage(long infix, String detail) {
        String base = SIMeIDResultCode.getEnum(infix).getMeaning();
        if (!detail.equals("")) {
            lastMessage = base + "(" + detail + ")";
        } else {
            lastMessage = base;
        }
        return lastMessage;
    }

    /**
     * Static and global: it sets the vcard SDK's log level to 1 when enabled and 0 when not, for
     * all clients.
     */
    public static void setLogEnabled(boolean enabled) {
        Logger.log("setSDKLogState = \"" + (enabled ? "已打开" : "已关闭") + "\"");
        SdkLog.level = enabled ? 1 : 0;
    }

    private static boolean isSimCardType(String carrierType) {
        // The exact text "0007" selects the carrier-specific status handling in
        // sendApduAndGetResponse; any other value, including lowercase variants, does not.
        return carrierType.equals(CARD_TYPE_CODE);
    }

    private byte[] transmit(byte[] data) {
        VCardApiFft fftInstance = fft;
        ChannelType channel = currentChannel;
        // Fetches the key manager lazily, in case releaseChannel or a fresh instance left it null.
        if (fftInstance.keyManager == null) {
            fftInstance.keyManager = TmKeyManager.getInstance();
        }
        // Uses currentChannel as read at call time. Callers check isChannelOpen first.
        TransmitResult transmitResult = fftInstance.keyManager.transmit(channel, data);
        if (transmitResult == null) {
            setErrorMessage(SIMeIDResultCode.RC_08.getIndex(), TmKeyManager.getLastError());
            return null;
        }
        if (transmitResult.success) {
            // On success the SDK returns hex text, which is decoded back to raw response bytes
            // that include the status word.
            return ByteUtil2.hexToBytes(transmitResult.content);
        }
        // Failure detail combines the SDK's content text and its code. A null result uses the key
        // manager's last error instead.
        setErrorMessage(SIMeIDResultCode.RC_08.getIndex(), transmitResult.content + "(" + transmitResult.code + ")");
        return null;
    }

    /**
     * Works on the hex text, not on bytes, and locates each tag with indexOf. Each check returns
     * on its first failure, so cardInfo may keep fields from earlier in the parse. On success it
     * returns RC_00 and clears lastMessage.
     */
    private long parseFci(String responseHex) {
        Logger.log("parseFCI - strFCI = \"" + responseHex + "\"");
        int idx;
        String tag;
        if (-1 == (idx = responseHex.indexOf(tag = "6F"))) {
            Logger.log("parseFCI - NOT find \"" + tag + "\"");
            setErrorMessage(SIMeIDResultCode.RC_05.getIndex(), "NOT find \"" + tag + "\"");
            return SIMeIDResultCode.RC_05.getIndex();
        }
        // Later searches start after the two-character "6F" match, so they scan only what follows
        // it.
        String remaining = responseHex.substring(idx + 2);
        if (-1 == (idx = remaining.indexOf(tag = "84"))) {
            Logger.log("parseFCI - NOT find \"" + tag + "\"");
            setErrorMessage(SIMeIDResultCode.RC_05.getIndex(), "NOT find \"" + tag + "\"");
            return SIMeIDResultCode.RC_05.getIndex();
        }
        // Skips four hex characters (tag and one length byte) and takes 16, which is 8 bytes. The
        // response must hold those characters, or substring throws.
        String aidPart = remaining.substring(idx + 4, idx + 4 + 16);
        // The AID is compared case-insensitively against the AID from the base class, so hex case
        // from the SDK does not matter.
        if (!aidPart.equalsIgnoreCase(ByteUtil2.toHex(aid))) {
            Logger.log("parseFCI - AID [" + aidPart + "] NOT matched");
            setErrorMessage(SIMeIDResultCode.RC_06.getIndex(), "AID [" + aidPart + "] NOT matched");
            return SIMeIDResultCode.RC_06.getIndex();
        }
        if (-1 == (idx = remaining.indexOf(tag = "73"))) {
            Logger.log("parseFCI - NOT find \"" + tag + "\"");
            setErrorMessage(SIMeIDResultCode.RC_05.getIndex(), "NOT find \"" + tag + "\"");
            return SIMeIDResultCode.RC_05.getIndex();
        }
        // Tags 92, 91, 94 and 95 are all searched from the "73" position, so their order inside
        // this part does not matter. The first match of each wins.
        String tail = remaining.substring(idx);
        if (-1 == (idx = tail.indexOf(tag = "92"))) {
            Logger.log("parseFCI - NOT find \"" + tag + "\"");
            setErrorMessage(SIMeIDResultCode.RC_05.getIndex(), "NOT find \"" + tag + "\"");
            return SIMeIDResultCode.RC_05.getIndex();
        }
        // Each value is read as four hex characters after the tag and its length byte. For
        // example, "9202ABCD" yields "ABCD".
        String cardId = tail.substring(idx + 4, idx + 4 + 4);
        cardInfo.parsedId = new ParsedId(cardId);
        if (-1 == (idx = tail.indexOf(tag = "91"))) {
            Logger.log("parseFCI - NOT find \"" + tag + "\"");
            setErrorMessage(SIMeIDResultCode.RC_05.getIndex(), "NOT find \"" + tag + "\"");
            return SIMeIDResultCode.RC_05.getIndex();
        }
        cardInfo.validTo = tail.substring(idx + 4, idx + 4 + 4);
        if (-1 == (idx = tail.indexOf(tag = "94"))) {
            Logger.log("parseFCI - NOT find \"" + tag + "\"");
            setErrorMessage(SIMeIDResultCode.RC_05.getIndex(), "NOT find \"" + tag + "\"");
            return SIMeIDResultCode.RC_05.getIndex();
        }
        cardInfo.validFrom = tail.substring(idx + 4, idx + 4 + 4);
        if (-1 == (idx = tail.indexOf(tag = "95"))) {
            Logger.log("parseFCI - NOT find \"" + tag + "\"");
            setErrorMessage(SIMeIDResultCode.RC_05.getIndex(), "NOT find \"" + tag + "\"");
            return SIMeIDResultCode.RC_05.getIndex();
        }
        cardInfo.nation = tail.substring(idx + 4, idx + 4 + 4);
        lastMessage = "";
        return SIMeIDResultCode.RC_00.getIndex();
    }

    /**
     * Finds the available channel types, reusing them if a card was already found, and picks one
     * by policy. It then adds the chosen TeIDChannel to channelList and opens it. The FCI returned
     * by open is parsed to check the AID and to fill cardInfo.
     */
    private long openChannel(SIMeIDChannelSelectPolicy policy, TeIDChannelList channelList) {
        String aidHex;
        if (fft == null) {
            lastMessage = "FFT == null";
            return SIMeIDResultCode.RC_02.getIndex();
        }
        long resultCode;
        aidHex = ByteUtil2.toHex(aid);
        Logger.log("openChannel - AID = \"" + aidHex + "\"");
        ArrayList<ChannelType> channelTypeList;
        VCardApiFft fftInstance = fft;
        SdkLog.info("SolvetecEID_VCardApi_FFT", "openChannel");
        if (fftInstance.keyManager == null) {
            SdkLog.info("SolvetecEID_VCardApi_FFT", "mTmKeyManager is null");
            fftInstance.keyManager = TmKeyManager.getInstance();
        }
        SdkLog.info("SolvetecEID_VCardApi_FFT", "mTmKeyManager:" + fftInstance.keyManager.hashCode() + ">>>hasCard:" + fftInstance.hasCard);
        // Probe results stay cached until releaseChannel resets hasCard and channelTypes. Later
        // selects skip the threads and waits.
        if (fftInstance.hasCard && fftInstance.channelTypes != null) {
            channelTypeList = fftInstance.channelTypes;
        } else {
            // The list is reset before the task starts, presumably for the task to fill. When the
            // first wait ends, the result is read only through hasCard.
            fftInstance.channelTypes = new ArrayList<>();
            fftInstance.openTask = new ChannelOpenTask(fftInstance, aidHex);
            new Thread(fftInstance.openTask).start();
            fftInstance.openSignal.close();
            // Waits at most 3 s. The returned flag is only logged, and a timeout is judged by
            // hasCard alone.
            boolean suc = fftInstance.openSignal.block(3000L);
            SdkLog.info("SolvetecEID_VCardApi_FFT", "openChannel111>>>noOpenTimeOut:" + suc + ">>>hasCard:" + fftInstance.hasCard);
            SdkLog.info("SolvetecEID_VCardApi_FFT", "openChannel111>>>isEIDTransModel:" + SdkConfig.isEIDTransModel + ">>>isCanOpenADN:" + SdkConfig.isCanOpenADN);
            // Fall back to the ADN route when the first attempt found no card
            if (!SdkConfig.isEIDTransModel && !fftInstance.hasCard && SdkConfig.isCanOpenADN) {
                fftInstance.openTask = new AdnOpenTask(fftInstance);
                new Thread(fftInstance.openTask).start();
                fftInstance.openSignal.close();
                boolean suc2 = fftInstance.openSignal.block(10000L);
                SdkLog.info("SolvetecEID_VCardApi_FFT", "openChannel222>>>noOpenTimeOut:" + suc2 + ">>>hasCard:" + fftInstance.hasCard);
            }

            // Stays null unless a card was found, which turns into RC_02 below together with the
            // key manager's last error.
            channelTypeList = null;
            if (fftInstance.hasCard) {
                Serializable objToLog = "null";
                ArrayList<ChannelType> list = fftInstance.channelTypes;
                if (list != null && list.size() != 0) {
                    objToLog = fftInstance.channelTypes.get(0);
                }
                SdkLog.info("SolvetecEID_VCardApi_FFT", "openChannel>>>channelTypeList:" + objToLog);
                channelTypeList = fftInstance.channelTypes;
            }
        }
        if (channelTypeList == null) {
            Logger.log("openChannel - channel list = null");
            lastMessage = TmKeyManager.getLastError();
            return SIMeIDResultCode.RC_02.getIndex();
        }
        // Despite their names, these flags record whether the card listed CHANNEL_OMA and
        // CHANNEL_UICC respectively.
        boolean hasBluetooth = false;
        boolean hasUsb = false;
        Iterator<ChannelType> iter = channelTypeList.iterator();
        while (iter.hasNext()) {
            ChannelType channelType = iter.next();
            if (channelType.equals(ChannelType.CHANNEL_OMA)) {
                Logger.log("openChannel OMA only");
                hasBluetooth = true;
            }
            if (channelType.equals(ChannelType.CHANNEL_UICC)) {
                Logger.log("openChannel UICC only");
                hasUsb = true;
            }
        }

        // Cleared first so that a stale channel from an earlier select cannot survive an unmatched
        // policy.
        currentChannel = null;
        TeIDChannel channel;
        // A null policy and CH_AUTO take identical steps: OMA is preferred, and UICC is chosen
        // only when OMA is absent.
        if (policy == null) {
            Logger.log("openChannel policy = null");
            if (hasBluetooth && hasUsb) {
                currentChannel = ChannelType.CHANNEL_OMA;
                // Added only if absent, so repeated selects do not list the same channel twice.
                if (!channelList.channels.contains(channel = TeIDChannel.CH_OMA)) {
                    channelList.channels.add(channel);
                }
            } else if (hasBluetooth) {
                currentChannel = ChannelType.CHANNEL_OMA;
                if (!channelList.channels.contains(channel = TeIDChannel.CH_OMA)) {
                    channelList.channels.add(channel);
                }
            } else if (hasUsb) {
                currentChannel = ChannelType.CHANNEL_UICC;
                if (!channelList.channels.contains(channel = TeIDChannel.CH_UICC)) {
                    channelList.channels.add(channel);
                }
            }
        } else if (policy == SIMeIDChannelSelectPolicy.CH_AUTO) {
            Logger.log("openChannel policy = SIMeIDChannelSelectPolicy.CH_AUTO");
            if (hasBluetooth && hasUsb) {
                Logger.log("openChannel OMA & UICC and OMA selected");
                currentChannel = ChannelType.CHANNEL_OMA;
                if (!channelList.channels.contains(channel = TeIDChannel.CH_OMA)) {
                    channelList.channels.add(channel);
                }
            } else if (hasBluetooth) {
                currentChannel = ChannelType.CHANNEL_OMA;
                if (!channelList.channels.contains(channel = TeIDChannel.CH_OMA)) {
                    channelList.channels.add(channel);
                }
            } else if (hasUsb) {
                currentChannel = ChannelType.CHANNEL_UICC;
                if (!channelList.channels.contains(channel = TeIDChannel.CH_UICC)) {
                    channelList.channels.add(channel);
                }
            }
        } else if (policy == SIMeIDChannelSelectPolicy.CH_OMA && hasBluetooth) {
            Logger.log("openChannel policy = SIMeIDChannelSelectPolicy.CH_OMA");
            currentChannel = ChannelType.CHANNEL_OMA;
            if (!channelList.channels.contains(channel = TeIDChannel.CH_OMA)) {
                channelList.channels.add(channel);
            }
        } else if (policy == SIMeIDChannelSelectPolicy.CH_UICC) {
            Logger.log("openChannel policy = SIMeIDChannelSelectPolicy.CH_UICC");
            // When UICC was not listed, the reported UICC support state chooses the error: RC_0B
            // when unsupported and RC_0C when supported.
            if (!hasUsb) {
                UiccSupportState regStatus = CardEnvironment.current.uiccSupport;
                if (UiccSupportState.UICC_NOT_SUPPORT == regStatus) {
                    lastMessage = TmKeyManager.getLastError();
                    return SIMeIDResultCode.RC_0B.getIndex();
                } else if (UiccSupportState.UICC_SUPPORT == regStatus) {
                    lastMessage = TmKeyManager.getLastError();
                    return SIMeIDResultCode.RC_0C.getIndex();
                }
            }

            currentChannel = ChannelType.CHANNEL_UICC;
            if (!channelList.channels.contains(channel = TeIDChannel.CH_UICC)) {
                channelList.channels.add(channel);
            }
        }

        Logger.log("openChannel curChannel = " + currentChannel);

        // Reached with null when no policy branch picked a channel, for example when the card
        // listed neither type.
        if (currentChannel == null) {
            recordError(SIMeIDResultCode.RC_07.getIndex());
            return SIMeIDResultCode.RC_07.getIndex();
        }
        byte[] fciBytes;
        TmKeyManager keyManager = fft.keyManager;
        // A missing key manager yields an empty FCI, which parseFci rejects with RC_05 because
        // "6F" is not found.
        if (keyManager == null) {
            fciBytes = new byte[0];
        } else {
            fciBytes = keyManager.open(currentChannel);
        }
        // A null from open is a failed open: the result is RC_02 with the key manager's last
        // error.
        if (fciBytes == null) {
            lastMessage = TmKeyManager.getLastError();
            return SIMeIDResultCode.RC_02.getIndex();
        }
        String fciHex = ByteUtil2.toHex(fciBytes);
        Logger.log("openChannel - fci = \"" + fciHex + "\"");
        // Leaves currentChannel set even when the FCI check fails.
        resultCode = parseFci(fciHex);
        if (resultCode != SIMeIDResultCode.RC_00.getIndex()) {
            return resultCode;
        }
        lastMessage = "";
        return SIMeIDResultCode.RC_00.getIndex();
    }

    private String recordError(long resultCode) {
        return setErrorMessage(resultCode, "");
    }

    private boolean isChannelOpen() {
        if (currentChannel != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns the cached card data once cardInfo is complete. Otherwise it selects the file and
     * reads it chunk by chunk. Bytes 6–7, 8–15 and 19–20 are decoded into cardInfo, and the result
     * is copied into info. With no open channel the result is RC_08.
     */
    @Override
    public long readCardInfo(IdentityInfo info) {
        long resultCode;

        if (isChannelOpen()) {
            if (info == null) {
                resultCode = SIMeIDResultCode.RC_01.getIndex();
                setErrorMessage((long) resultCode, "参数info为空");
                return resultCode;
            } else if (cardInfo.isComplete()) {
                info.name = cardInfo.name;
                info.idNumber = cardInfo.idNumber;
                info.issueAuthority = cardInfo.issueAuthority;
                info.parsedId = cardInfo.parsedId;
                info.validFrom = cardInfo.validFrom;
                info.nation = cardInfo.nation;
                info.validTo = cardInfo.validTo;
                lastMessage = "";
                return SIMeIDResultCode.RC_00.getIndex();
            }
            // Blanks the caller's object before the card read, so a failure below leaves it reset
            // rather than half old.
            info.reset();

            ArrayList<Byte> accumulatedData = new ArrayList<>();
            BytesHolder responseData = new BytesHolder();
            BytesHolder sw = new BytesHolder();
            ArrayList<Byte> maxLengthList = ByteUtil2.buildLengthList(MAX_DATA_LENGTH, 2);
            ArrayList<Byte> p2List = new ArrayList<>();
            p2List.add(Byte.valueOf((byte)2));

            Apdu selectApdu = new Apdu(apduLength, Apdu.CardType.EID_SMART_CARD);
            // The select command is 00 A4 00 00, built with the one-byte list holding 2 and the
            // two-byte length list. It must return 9000 before any read.
            selectApdu.setCommandWithLists((byte)0x00, (byte)0xa4, (byte)0x00, (byte)0x00, p2List, maxLengthList);
            resultCode = sendApdu(selectApdu.getData(), responseData, sw);
            if (resultCode != SIMeIDResultCode.RC_00.getIndex()) {
                return resultCode;
            }

            int swVal = ByteUtil2.toInt(sw.data);
            if (swVal != 0x9000) {
                formatCosError(swVal);
                return SIMeIDResultCode.RC_04.getIndex();
            }

            // Starts with 64 bytes to read. Since 64 is below the 240 cap, the first READ BINARY
            // normally asks for all of it at once.
            int bytesRemaining = READ_CHUNK_SIZE;
            int offset = 0;
            boolean error = false;
            boolean cosError = false;

            // Read the file in chunks of at most MAX_CHUNK_LENGTH bytes
            while (bytesRemaining > 0) {
                // The offset is split into P1 and P2: offset 0x0123 gives P1 0x01 and P2 0x23.
                byte offsetHigh = (byte)((0xFF00 & offset) >> 8);
                byte offsetLow = (byte)(offset & 0xFF);
                byte[] leArr = new byte[1];
                byte le;
                if (MAX_CHUNK_LENGTH < bytesRemaining) {
                    le = (byte)0xF0;
                } else {
                    le = (byte)bytesRemaining;
                }
                leArr[0] = le;

                Apdu readApdu = new Apdu(apduLength, Apdu.CardType.EID_SMART_CARD);
                readApdu.setCommand((byte)0x00, (byte)0xB0, offsetHigh, offsetLow, leArr);
                // Cleared because sendApdu leaves responseData untouched when only a status word
                // comes back. Without this, stale data from the select would be counted as a
                // chunk.
                responseData.data = null;
                resultCode = sendApdu(readApdu.getData(), responseData, sw);
                if (resultCode != SIMeIDResultCode.RC_00.getIndex()) {
                    error = true;
                    break;
                }

                swVal = ByteUtil2.toInt(sw.data);
                if (swVal != 0x9000) {
                    formatCosError(swVal);
                    cosError = true;
                    break;
                }

                if (responseData.data != null && responseData.data.length > 0) {
                    for (int i = 0; i < responseData.data.length; i++) {
                        accumulatedData.add(Byte.valueOf(responseData.data[i]));
                    }
                    int chunkLen = responseData.data.length;
                    offset += chunkLen;
                    // A chunk longer than requested drives the count below zero, which also ends
                    // the loop.
                    bytesRemaining -= chunkLen;
                } else {
                    resultCode = SIMeIDResultCode.RC_03.getIndex();
                    setErrorMessage(resultCode, "resp = null");
                    error = true;
                    break;
                }
            }

            // Transport failures keep their own code, and any status other than 9000 maps to
            // RC_04. Either way cardInfo keeps only what parseFci set.
            if (error) {
                return resultCode;
            } else if (cosError) {
                return SIMeIDResultCode.RC_04.getIndex();
            }

            byte[] allData = ByteUtil2.toByteArray(accumulatedData);
            byte[] nameLenBytes = new byte[2];
            // Bytes 6 and 7 are read as one integer and stored as decimal text: 0x01 0x2C becomes
            // "300".
            System.arraycopy(allData, 6, nameLenBytes, 0, 2);
            swVal = ByteUtil2.toInt(nameLenBytes);
            cardInfo.name = Integer.toString(swVal, 10);

            byte[] idNumberBytes = new byte[8];
            System.arraycopy(allData, 8, idNumberBytes, 0, 8);
            // Bytes 8 to 15 are turned into text by ByteUtil2.toAscii.
            cardInfo.idNumber = ByteUtil2.toAscii(idNumberBytes);

            byte[] issueAuthorityBytes = new byte[2];
            System.arraycopy(allData, 19, issueAuthorityBytes, 0, 2);
            // Bytes 19 and 20 are kept as hex text. sendApduAndGetResponse compares this value
            // with CARD_TYPE_CODE, so 0x00 0x07 gives "0007".
            cardInfo.issueAuthority = ByteUtil2.toHex(issueAuthorityBytes);

            info.name = cardInfo.name;
            info.idNumber = cardInfo.idNumber;
            info.issueAuthority = cardInfo.issueAuthority;
            // The fields set by parseFci during openChannel are copied along with the three read
            // here.
            info.parsedId = cardInfo.parsedId;
            info.validFrom = cardInfo.validFrom;
            info.nation = cardInfo.nation;
            info.validTo = cardInfo.validTo;
            lastMessage = "";
            return SIMeIDResultCode.RC_00.getIndex();
        }
        resultCode = SIMeIDResultCode.RC_08.getIndex();
        setErrorMessage((long) resultCode, "通道未打开或已关闭");
        return resultCode;
    }

    @Override
    public long selectChannel(SIMeIDChannelSelectPolicy policy, TeIDChannelList channelList) {
        // Fails with RC_01 when channelList is null, before any channel work. An existing list is
        // emptied so it shows only the channel chosen by this call.
        if (channelList == null) {
            long resultCode = SIMeIDResultCode.RC_01.getIndex();
            setErrorMessage(resultCode, "参数eIDChannelList为空");
            return resultCode;
        }
        if (channelList.channels != null) {
            channelList.channels.clear();
        } else {
            channelList.channels = new ArrayList<>();
        }
        long resultCode = openChannel(policy, channelList);
        if (resultCode != SIMeIDResultCode.RC_00.getIndex()) {
            return resultCode;
        }
        lastMessage = "";
        return SIMeIDResultCode.RC_00.getIndex();
    }

    /**
     * Needs an open channel and non-empty data and holders. The last two response bytes go to sw
     * through the shared swBuffer, and any bytes before them go to responseData. Exceptions from
     * the transport become RC_02 with the exception text.
     */
    @Override
    public long sendApdu(byte[] data, BytesHolder responseData, BytesHolder sw) {
        if (!isChannelOpen()) {
            recordError(SIMeIDResultCode.RC_08.getIndex());
            return SIMeIDResultCode.RC_08.getIndex();
        } else if (data == null || data.length == 0 || responseData == null || sw == null) {
            recordError(SIMeIDResultCode.RC_01.getIndex());
            return SIMeIDResultCode.RC_01.getIndex();
        }
        // Zeroed up front, so the status from the previous call does not linger while this one is
        // in progress.
        Arrays.fill(swBuffer, (byte) 0);
        try {
            Logger.log("----------------------------");
            Logger.log("sendApdu - cmd = \"" + ByteUtil2.toHex(data) + "\"");
            byte[] response = transmit(data);
            if (response == null) {
                setErrorMessage(SIMeIDResultCode.RC_03.getIndex(), "resp = null");
                return SIMeIDResultCode.RC_03.getIndex();
            } else if (2 > response.length) {
                setErrorMessage(SIMeIDResultCode.RC_03.getIndex(), "resp少于2个字节");
                return SIMeIDResultCode.RC_03.getIndex();
            }
            swBuffer[0] = response[response.length - 2];
            swBuffer[1] = response[response.length - 1];
            sw.data = swBuffer;
            Logger.log("sendApdu - sw = \"" + ByteUtil2.toHex(sw.data) + "\"");
            // With exactly two bytes, responseData.data keeps whatever the caller put there.
            // Callers that loop must clear it or pass a fresh holder.
            if (2 < response.length) {
                responseData.data = Arrays.copyOf(response, response.length - 2);
                Logger.log("sendApdu - recv = \"" + ByteUtil2.toHex(responseData.data) + "\"");
            }
            Logger.log("----------------------------");
            lastMessage = "";
            return SIMeIDResultCode.RC_00.getIndex();
        } catch (Exception e) {
            Logger.log("sendApdu - 向SIMeID透传异常: " + e.toString());
            setErrorMessage(SIMeIDResultCode.RC_02.getIndex(), e.toString());
            return SIMeIDResultCode.RC_02.getIndex();
        }
    }

    @Override
    public long sendApduRaw(byte[] data, StringResult result) {
        if (!isChannelOpen()) {
            recordError(SIMeIDResultCode.RC_08.getIndex());
            return SIMeIDResultCode.RC_08.getIndex();
        } else if (data == null || data.length == 0 || result == null) {
            recordError(SIMeIDResultCode.RC_01.getIndex());
            return SIMeIDResultCode.RC_01.getIndex();
        }
        try {
            Logger.log("----------------------------");
            Logger.log("sendApdu - cmd = \"" + ByteUtil2.toHex(data) + "\"");
            byte[] response = transmit(data);
            if (response == null) {
                setErrorMessage(SIMeIDResultCode.RC_03.getIndex(), "resp = null");
                return SIMeIDResultCode.RC_03.getIndex();
            } else if (2 > response.length) {
                setErrorMessage(SIMeIDResultCode.RC_03.getIndex(), "resp少于2个字节");
                return SIMeIDResultCode.RC_03.getIndex();
            }
            result.data = ByteUtil2.toHex(response);
            Logger.log("sendApdu - resp = \"" + result.data + "\"");
            Logger.log("----------------------------");
            lastMessage = "";
            return SIMeIDResultCode.RC_00.getIndex();
        } catch (Exception e) {
            Logger.log("sendApdu - 向卡片透传异常: " + e.toString());
            setErrorMessage(SIMeIDResultCode.RC_02.getIndex(), e.toString());
            return SIMeIDResultCode.RC_02.getIndex();
        }
    }

    @Override
    public String getErrorMessage() {
        return lastMessage;
    }

    @Override
    public long sendApduAndGetResponse(byte[] data, StringResult result) {
        if (data == null || data.length == 0 || result == null) {
            recordError(SIMeIDResultCode.RC_01.getIndex());
            return SIMeIDResultCode.RC_01.getIndex();
        }
        IdentityInfo info = new IdentityInfo();
        long resultCode = readCardInfo(info);
        if (SIMeIDResultCode.RC_00.getIndex() != resultCode) {
            return resultCode;
        }
        String carrierType = info.issueAuthority;
        Logger.log("sendApduAndGetResponse - carrierType = \"" + info.issueAuthority + "\"");
        BytesHolder respData = new BytesHolder();
        BytesHolder sw = new BytesHolder();
        Logger.log("sendApduAndGetResponse - cmd = \"" + ByteUtil2.toHex(data) + "\"");
        resultCode = sendApdu(data, respData, sw);
        if (SIMeIDResultCode.RC_00.getIndex() != resultCode) {
            return resultCode;
        }
        long retCode = ByteUtil2.toInt(sw.data);
        Logger.log("sendApduAndGetResponse - ulRetCode = " + Long.toHexString(retCode));
        // For the "0007" carrier, status 9503 right after the command stops with RC_09 before any
        // polling.
        if (isSimCardType(carrierType) && retCode == 0x9503L) {
            formatCosError(retCode);
            return SIMeIDResultCode.RC_09.getIndex();
        }
        StringBuilder allData = new StringBuilder();
        allData.delete(0, allData.length());
        // The first fetch carries length 0, until a 61XX status supplies one.
        byte lc = (byte)0x00;
        // Poll the card until the response is complete
        while (true) {
            Apdu fetchApdu = buildFetchApdu(lc);
            // Fresh holders each round, because sendApdu leaves responseData untouched when only a
            // status comes back.
            respData = new BytesHolder();
            sw = new BytesHolder();
            resultCode = sendApdu(fetchApdu.getData(), respData, sw);
            if (resultCode != SIMeIDResultCode.RC_00.getIndex()) {
                Logger.log("sendApduAndGetResponse - ret = " + resultCode);
                return resultCode;
            }
            retCode = ByteUtil2.toInt(sw.data);
            Logger.log("sendApduAndGetResponse - ulRetCode = " + Long.toHexString(retCode));
            if (isSimCardType(carrierType)) {
                if (retCode == 0x9501L) {
                    Logger.log("sendApduAndGetResponse - FOUND 9501!");
                    Logger.log("sendApduAndGetResponse - STK start to dealwith and polling again!");
                    try {
                        // An interrupt during any of these sleeps is only logged, and polling then
                        // goes on at once without waiting.
                        Thread.sleep(POLL_INTERVAL_MS);
                        continue;
                    } catch (InterruptedException e) {
                        Logger.log(e.toString());
                    }
                } else if ((0xFF00L & retCode) == 0x6100L) {
                    Logger.log("sendApduAndGetResponse - FOUND 61XX and ulRetCode = " + Long.toHexString(retCode));
                    // The low byte of a 61XX status becomes the length for the next fetch: 0x6120
                    // gives lc 0x20, which is 32.
                    lc = (byte)(0x00FFL & retCode);
                    Logger.log("sendApduAndGetResponse - LC updated! and LC = " + lc);
                    Logger.log("sendApduAndGetResponse - STK data comes and polling again!");
                    try {
                        Thread.sleep(POLL_INTERVAL_MS);
                        continue;
                    } catch (InterruptedException e) {
                        Logger.log(e.toString());
                    }
                } else if (retCode == 0x9502L) {
                    Logger.log("sendApduAndGetResponse - FOUND 9502!");
                    Logger.log("sendApduAndGetResponse - polling completed");
                    result.data = allData.toString();
                    Logger.log("sendApduAndGetResponse - resp = \"" + result.data + "\"");
                    // A completion with no 9000 chunk gathered counts as an empty answer and
                    // returns RC_0A.
                    if (result.data == null || result.data.equals("")) {
                        formatCosError(retCode);
                        return SIMeIDResultCode.RC_0A.getIndex();
                    } else {
                        break;
                    }
                } else if (retCode == 0x9000L) {
                    String partData = ByteUtil2.toHex(respData.data);
                    Logger.log("sendApduAndGetResponse - resp [part data] = \"" + partData + "\"");
                    // Each 9000 chunk is appended as hex, so the final result joins all parts in
                    // the order received.
                    allData.append(partData);
                    try {
                        Thread.sleep(POLL_INTERVAL_MS);
                        continue;
                    } catch (InterruptedException e) {
                        Logger.log(e.toString());
                    }
                } else {
                    formatCosError(retCode);
                    return SIMeIDResultCode.RC_04.getIndex();
                }
            } else {
                // For other carriers, 9501 and 9502 both just mean wait 3 s and poll again.
                if (retCode == 0x9501L || retCode == 0x9502L) {
                    Logger.log("sendApduAndGetResponse - STK handling and will polling again!");
                    try {
                        Thread.sleep(LONG_POLL_INTERVAL_MS);
                        continue;
                    } catch (InterruptedException e) {
                        Logger.log(e.toString());
                    }
                } else if (retCode == 0x9000L) {
                    // A 9000 without data bytes is treated as an empty answer, RC_0A.
                    if (respData.data == null || 0 >= respData.data.length) {
                        formatCosError(retCode);
                        return SIMeIDResultCode.RC_0A.getIndex();
                    }
                    byte[] respDataBytes = respData.data;
                    result.data = ByteUtil2.toHex(respDataBytes);
                    Logger.log("sendApduAndGetResponse - recv = \"" + result.data + "\"");
                    break;
                } else {
                    formatCosError(retCode);
                    return SIMeIDResultCode.RC_04.getIndex();
                }
            }
        }
        lastMessage = "";
        return SIMeIDResultCode.RC_00.getIndex();
    }

    @Override
    public void releaseChannel() {
        if (fft == null) {
            Logger.log("releaseChannel failed since FFT == null");
            return;
        }
        Logger.log("FFT.closeChannel BEGIN");
        VCardApiFft fftInstance = fft;
        fftInstance.hasCard = false;
        fftInstance.channelTypes = null;
        if (fftInstance.keyManager != null) {
            // Clears the key manager's state before closing it; both run only when one exists.
            TmKeyManager.clearState();
            fftInstance.keyManager.close();
            fftInstance.keyManager = null;
        }
        Logger.log("FFT.closeChannel END");
        Logger.log("FFT.releaseChannel BEGIN");
        // A client built after this creates a new shared instance, while this client keeps its old
        // reference.
        VCardApiFft.instance = null;
        Logger.log("FFT.releaseChannel END");
        currentChannel = null;
        if (cardInfo != null) {
            cardInfo.reset();
        }
    }
}
