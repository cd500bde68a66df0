/*
 * Wraps one SignSession around a caller-supplied CardReader and exposes card operations as long
 * status codes, with each method handing its arguments to one or two session calls. The reader
 * reaches the session only in openDevice, through bindReader. Signing is split across signInit,
 * signUpdate and signFinal, which map to startSign, updateSignHash and signFinal on the session.
 * openDevice and closeDevice each make two calls and stop at the first nonzero code.
 */
package cn.telvotec.mobile.opensdk.openapi.asyn.nfc;

import cn.telvotec.mobile.opensdk.card.api.SignSession;
import cn.telvotec.mobile.opensdk.defines.BytesHolder;
import cn.telvotec.mobile.opensdk.defines.CommandState;
import cn.telvotec.mobile.opensdk.defines.FinancialCardInfo;
import cn.telvotec.mobile.opensdk.defines.FlagHolder;
import cn.telvotec.mobile.opensdk.defines.HashAlg;
import cn.telvotec.mobile.opensdk.defines.HashAlgList;
import cn.telvotec.mobile.opensdk.defines.HashRequest;
import cn.telvotec.mobile.opensdk.defines.LongPair;
import cn.telvotec.mobile.opensdk.defines.RandomLen;
import cn.telvotec.mobile.opensdk.defines.SessionInfo;
import cn.telvotec.mobile.opensdk.defines.SignAlgList;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.HashDataFrom;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.PinResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.SignResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.TeIDCertInfo;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.TeIDSignAlg;
import cn.telvotec.mobile.opensdk.openapi.asyn.reader.CardReader;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;

public class DeviceReader {
    private static final boolean USE_CERT_SN = true;
    /**
     * Created in the constructor and reused by every method of this instance.
     */
    private SignSession api = null;
    /**
     * Kept only until openDevice passes it to bindReader; the constructor accepts it without a
     * null check.
     */
    private CardReader cardReader = null;

    public DeviceReader(CardReader cardReader) {
        api = new SignSession();
        this.cardReader = cardReader;
    }

    private long changePin(String oldPin, String newPin, PinResult pinResult) {
        return api.changeUserPin(oldPin, newPin, pinResult);
    }

    private long getAbilityInfo(CommandState commandState) {
        return api.readDeviceInfo(commandState);
    }

    private long getAppInfo(SessionInfo sessionInfo) {
        return api.readAppInfo(sessionInfo);
    }

    private long getCardBankNO(StringResult stringResult) {
        return api.readStringInfo(stringResult);
    }

    private CardReader getCardReader() {
        return cardReader;
    }

    private long getCert(BytesHolder bytesHolder) {
        return api.readPublicKey(bytesHolder);
    }

    private long getFinancialCardInfo(FinancialCardInfo financialCardInfo) {
        return api.readCardInfo(financialCardInfo);
    }

    private long getHashAlgs(HashAlgList hashAlgList) {
        return api.listHashAlgs(hashAlgList);
    }

    private long getPinRange(LongPair longPair) {
        return api.readCertificate(longPair);
    }

    private long getRandom(RandomLen randomLen, BytesHolder bytesHolder) {
        return api.generateRandom(randomLen, bytesHolder);
    }

    private long getSignAlgs(SignAlgList signAlgList) {
        return api.listSignAlgs(signAlgList);
    }

    private long hashFinal(HashRequest hashRequest) {
        return api.finishHash(hashRequest);
    }

    private long hashInit(HashAlg hashAlg, HashDataFrom hashDataFrom) {
        return api.startHash(hashAlg, hashDataFrom);
    }

    private long hashUpdate(byte[] data) {
        return api.updateHash(data);
    }

    private long iseIDCard(FlagHolder flagHolder) {
        return api.readKeyInfo(flagHolder);
    }

    private long lock() {
        return api.getKeyCount();
    }

    private long reset() {
        return api.getLastError();
    }

    private long unlock() {
        return api.getPinStatus();
    }

    private long verifyFinal(FlagHolder flagHolder) {
        return api.finishVerify(flagHolder);
    }

    private long verifyInit(SignResult signResult, HashDataFrom hashDataFrom) {
        return api.startVerify(signResult, hashDataFrom, true);
    }

    private long verifyUpdate(byte[] data) {
        return api.updateVerifyData(data);
    }

    /**
     * A nonzero code from getRandom is returned at once and getCardList is not called; otherwise
     * the code from getCardList is the result.
     */
    public long closeDevice() {
        long retVal = api.getRandom();
        if (0 != retVal) {
            return retVal;
        }
        return api.getCardList();
    }

    /**
     * Public overload beside the private getCert(BytesHolder): this one fills a TeIDCertInfo
     * through readSignCert.
     */
    public long getCert(TeIDCertInfo teIDCertInfo) {
        return api.readSignCert(teIDCertInfo);
    }

    /**
     * Passes the PIN and pinResult unchanged to verifyUserPin and returns its code, with no checks
     * on the PIN here.
     */
    public long login(String pin, PinResult pinResult) {
        return api.verifyUserPin(pin, pinResult);
    }

    public long logout() {
        return api.getSlotCount();
    }

    /**
     * If bindReader returns nonzero, that code is returned and getStatus is never queried.
     */
    public long openDevice() {
        long retVal = api.bindReader(this.cardReader);
        if (0 != retVal) {
            return retVal;
        }
        return api.getStatus();
    }

    public long signFinal(SignResult signResult) {
        return api.signFinal(signResult);
    }

    /**
     * The third argument to startSign is fixed to true, so callers cannot choose it.
     */
    public long signInit(TeIDSignAlg teIDSignAlg, HashDataFrom hashDataFrom) {
        return api.startSign(teIDSignAlg, hashDataFrom, true);
    }

    /**
     * Forwards one byte array to updateSignHash; signFinal then gathers the outcome into
     * signResult.
     */
    public long signUpdate(byte[] data) {
        return api.updateSignHash(data);
    }
}
