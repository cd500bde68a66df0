/*
 * Drives hashing, signing and signature checks against a card through an EidCardFacade, and keeps
 * the hash and sign state between calls. Each flow runs start, update, finish:
 * startHash/updateHash/finishHash, startSign/updateSignHash/signFinal and
 * startVerify/updateVerifyData/finishVerify. Boolean readiness flags gate each flow; the update
 * step sets them and the finish step needs them. All three flows share the hashAlg field and the
 * SHA-1, SHA-256 and SM3 digest objects, so starting one flow replaces the algorithm and digest
 * the others would use. Algorithm and key-container choice come from the CommandState filled by
 * readDeviceInfo. Every method returns a long code where 0 is success.
 */
package cn.telvotec.mobile.opensdk.card.api;

import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.Sha1Digest;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.Sha256Digest;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.HashDigest;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.SignEncoder;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.AsymmetricAlg;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.CardBuffers;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.FileSystem;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.HashItemsType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.KeyType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.RoleType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.UserAsymmetricAlgType;
import cn.telvotec.mobile.opensdk.defines.FinancialCardInfo;
import cn.telvotec.mobile.opensdk.defines.HashAlg;
import cn.telvotec.mobile.opensdk.defines.RandomLen;
import cn.telvotec.mobile.opensdk.defines.SessionInfo;
import cn.telvotec.mobile.opensdk.defines.FlagHolder;
import cn.telvotec.mobile.opensdk.defines.BytesHolder;
import cn.telvotec.mobile.opensdk.defines.HashAlgList;
import cn.telvotec.mobile.opensdk.defines.HashRequest;
import cn.telvotec.mobile.opensdk.defines.LongPair;
import cn.telvotec.mobile.opensdk.defines.SignAlgList;
import cn.telvotec.mobile.opensdk.defines.CommandState;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.HashDataFrom;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.PinResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.SignResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.TeIDCertInfo;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.TeIDSignAlg;
import cn.telvotec.mobile.opensdk.openapi.asyn.reader.CardReader;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds one EidCardFacade for its whole life and forwards most plain queries to it unchanged. The
 * hash, sign and verify methods add state and formatting on top of it, so one instance should run
 * one flow at a time.
 */
public class SignSession {
    private static final String CLASS_NAME = "cn.telvotec.mobile.opensdk.b.g.b";
    /**
     * Fixed 15-byte header placed in front of a 20-byte SHA-1 digest, making the 35-byte block
     * that signWithPrivateKey and verifySignature expect for SHA-1.
     */
    private static final byte[] SHA1_DIGEST_PREFIX = { 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a,
            0x05, 0x00, 0x04, 0x14 };
    /**
     * Fixed 19-byte header placed in front of a 32-byte SHA-256 digest, giving the 51-byte block
     * checked for SHA-256.
     */
    private static final byte[] SHA256_DIGEST_PREFIX = { 0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48,
            0x01, 0x65, 0x03, 0x04, 0x02, 0x01, 0x05, 0x00, 0x04, 0x20 };

    private EidCardFacade core = null;
    /**
     * Algorithm picked by the last startHash, startSign or startVerify; the update and finish
     * methods branch on it. The reset methods leave it unchanged.
     */
    HashAlg hashAlg = HashAlg.TEID_ALG_AUTO;
    /**
     * Only EXTERNAL_AND_CARD changes behaviour: the digest is then computed by the card instead of
     * by a local digest object.
     */
    HashDataFrom hashDataFrom = HashDataFrom.EXTERNAL;
    /**
     * In card mode, holds a copy of the newest chunk given to updateHash. finishHash sends it
     * last, together with the final card call.
     */
    byte[] hashData = null;
    /**
     * Set by startHash and required by updateHash; dataReady is then set by updateHash and
     * required by finishHash, so finishHash fails until at least one non-empty chunk has gone in.
     */
    boolean hashDataReady = false;
    boolean dataReady = false;
    /**
     * The sign flow uses the same two-stage gate as the hash flow: startSign sets signHashReady,
     * updateSignHash sets signFinalReady, and signFinal needs signFinalReady.
     */
    boolean signHashReady = false;
    boolean signFinalReady = false;
    /**
     * The verify flow uses the same two-stage gate, set by startVerify and updateVerifyData.
     */
    boolean verifyHashReady = false;
    boolean verifyFinalReady = false;
    /**
     * Signature saved by startVerify and used by finishVerify; resetVerifyState sets it back to
     * null.
     */
    SignResult signResult = null;

    /**
     * Digest objects are created fresh at each start call. Only the one matching hashAlg is used.
     */
    Sha1Digest sha1Hash = null;
    Sha256Digest sha256Hash = null;
    HashDigest sm3Hash = null;

    /**
     * Clears all three flow states so that every start method begins from closed flags.
     */
    public SignSession() {
        this.core = new EidCardFacade();
        resetHashState();
        resetSignState();
        resetVerifyState();
    }

    public static String getVersion() {
        return EidCardFacade.getVersion();
    }

    /**
     * AUTO counts as supported here; chooseHashAlgs later turns it into a concrete algorithm.
     */
    private boolean isSupportedHashAlg(HashAlg alg) {
        return alg == HashAlg.TEID_ALG_AUTO || alg == HashAlg.TEID_ALG_SHA1 || alg == HashAlg.TEID_ALG_SHA256
                || alg == HashAlg.TEID_ALG_SM3;
    }

    /**
     * AUTO is not in this list, so startVerify needs a concrete signature algorithm, while
     * startSign passes the request straight to chooseHashForSign.
     */
    private boolean isSupportedSignAlg(TeIDSignAlg alg) {
        return alg == TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA || alg == TeIDSignAlg.TEID_ALG_SM3_WITH_SM2;
    }

    /**
     * Digest size in bytes: 20 for SHA-1, 32 for SHA-256 and SM3. AUTO gets 0 through the fall-out
     * return.
     */
    int getHashLength(HashAlg hashAlg) {
        switch (hashAlg) {
        case TEID_ALG_SHA1:
            return 20;
        case TEID_ALG_SHA256:
            return 32;
        case TEID_ALG_SM3:
            return 32;
        }
        return 0;
    }

    /**
     * Signature size in bytes: 128 for SHA1_WITH_RSA and 64 for SM3_WITH_SM2. Any other algorithm
     * also gets 128.
     */
    int getSignLength(TeIDSignAlg signAlg) {
        switch (signAlg) {
            case TEID_ALG_SHA1_WITH_RSA:
                return 128;
            case TEID_ALG_SM3_WITH_SM2:
                return 64;
        }

        return 128;
    }

    public long getRandom() {
        return core.initCard(0);
    }

    /**
     * Signs a prepared hash block with the card's signing key. keyRequest.data must already be in
     * the form that signFinal builds: header plus digest for SHA-1 and SHA-256, the bare digest
     * for SM3. asymmetricAlg is only checked for null. The key container comes from getAlgIdBytes,
     * so device info is read first.
     */
    long signWithPrivateKey(AsymmetricAlg asymmetricAlg, HashRequest keyRequest, SignResult signResult) {
        if (null == asymmetricAlg || null == keyRequest || null == keyRequest.data || keyRequest.data.length <= 0
                || null == keyRequest.algorithm || null == signResult) {
            return 3759407109L;
        }

        // The expected length depends on the session's hashAlg, not on keyRequest.algorithm.
        // Example: SHA-1 needs 20 + 15 = 35 bytes, SHA-256 needs 32 + 19 = 51, SM3 needs 32. For
        // AUTO, no length is checked.
        if (this.hashAlg == HashAlg.TEID_ALG_SHA1) {
            int totalLen = getHashLength(HashAlg.TEID_ALG_SHA1) + SHA1_DIGEST_PREFIX.length;
            if (keyRequest.data.length != totalLen) {
                return 3759407109L;
            }
        } else if (this.hashAlg == HashAlg.TEID_ALG_SHA256) {
            int totalLen = getHashLength(HashAlg.TEID_ALG_SHA256) + SHA256_DIGEST_PREFIX.length;
            if (keyRequest.data.length != totalLen) {
                return 3759407109L;
            }
        } else if (this.hashAlg == HashAlg.TEID_ALG_SM3) {
            int totalLen = getHashLength(HashAlg.TEID_ALG_SM3);
            if (keyRequest.data.length != totalLen) {
                return 3759407109L;
            }
        }

        CommandState thisState = new CommandState();
        long iSdkRet = readDeviceInfo(thisState);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        // A null container means the device reported a key type that getAlgIdBytes does not map.
        byte[] privKeyContainer = getAlgIdBytes(thisState);
        if (privKeyContainer == null) {
            return 3759407139L;
        }


        // Sets the algorithm and a fresh output buffer only for SHA-1 (128 bytes) and SM3 (64
        // bytes). For other hashes, signResult keeps whatever the caller put in it.
        if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            signResult.alg = TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA;
            signResult.data = new byte[getSignLength(signResult.alg)];
        } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            signResult.alg = TeIDSignAlg.TEID_ALG_SM3_WITH_SM2;
            signResult.data = new byte[getSignLength(signResult.alg)];
        }

        Logger.logBytes("privateKeySign - container", privKeyContainer);
        Logger.logBytes("privateKeySign - hashResult", keyRequest.data);
        Logger.logBytes("privateKeySign - signResult", signResult.data);

        // signResult.data is passed to the card call as the result buffer, together with the
        // container and the prepared hash block.
        return this.core.privateKeyCalc(privKeyContainer, true, KeyType.TEID_SIGN, keyRequest.data, signResult.data, 0);
    }

    /**
     * Reads the signing key's buffers from the card into cardBuffers. computeSm2Digest takes the
     * first 64 bytes of responseBuffer from it as the public key.
     */
    long signWithContainer(CardBuffers cardBuffers) {
        CommandState thisState = new CommandState();
        long iSdkRet = readDeviceInfo(thisState);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        byte[] container = getAlgIdBytes(thisState);
        if (container == null) {
            return 3759407139L;
        }


        return core.readKeyBuffers(container, KeyType.TEID_SIGN, cardBuffers, 0);
    }

    public long readCardInfo(FinancialCardInfo info) {
        return this.core.readCardInfo(info, 0);
    }

    /**
     * Turns a requested hash into one concrete algorithm, which is appended to listAlgs. It checks
     * the request against what listHashAlgs reports. listAlgs must not be null; new entries go
     * after any existing ones, and callers read index 0.
     */
    long chooseHashAlgs(HashAlg requestHashAlg, HashAlgList listAlgs) {
        HashAlgList hashAlgList = new HashAlgList();
        long iSdkRet = listHashAlgs(hashAlgList);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        boolean sha1Exist = false;
        boolean sha256Exist = false;
        boolean sm3Exist = false;

        for (HashAlg alg : hashAlgList.algorithms) {
            if (alg == HashAlg.TEID_ALG_SHA1) {
                sha1Exist = true;
            } else if (alg == HashAlg.TEID_ALG_SHA256) {
                sha256Exist = true;
            } else if (alg == HashAlg.TEID_ALG_SM3) {
                sm3Exist = true;
            }
        }

        // If the card reports none of the three hashes, every request fails with this code, AUTO
        // included.
        if (!(sha1Exist || sha256Exist || sm3Exist)) {
            return 3759407169L;
        }

        if (null == listAlgs.algorithms) {
            listAlgs.algorithms = new ArrayList<HashAlg>();
        }

        // An explicit request succeeds only if the card reports that hash. Example: asking for
        // SHA-256 on a card that reports only SHA-1 returns the error below and adds nothing.
        if (HashAlg.TEID_ALG_AUTO != requestHashAlg) {
            if (HashAlg.TEID_ALG_SHA1 == requestHashAlg && sha1Exist) {
                listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA1);
                return 0L;
            } else if (HashAlg.TEID_ALG_SHA256 == requestHashAlg && sha256Exist) {
                listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA256);
                return 0L;
            } else if (HashAlg.TEID_ALG_SM3 == requestHashAlg && sm3Exist) {
                listAlgs.algorithms.add(HashAlg.TEID_ALG_SM3);
                return 0L;
            }

            return 3759407169L;
        }

        // AUTO order: SM3 if present, otherwise SHA-1 if present, otherwise SHA-256. Example: a
        // card reporting SHA-1 and SHA-256 gets SHA-1.
        if (sm3Exist) {
            listAlgs.algorithms.add(HashAlg.TEID_ALG_SM3);
        } else if (sha1Exist && sha256Exist) {
            listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA1);
        } else if (sha1Exist && !sha256Exist) {
            listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA1);
        } else if (!sha1Exist && sha256Exist) {
            listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA256);
        } else if (!sha1Exist && !sha256Exist) {
            listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA1);
        }

        return 0L;
    }

    /**
     * Opens a plain hashing session that finishHash closes, fed by updateHash. The hash state is
     * reset before the arguments are checked, so even a rejected call closes any earlier hash
     * session.
     */
    public long startHash(HashAlg hashAlg, HashDataFrom hashDataFrom) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        resetHashState();

        if (null == hashAlg || null == hashDataFrom) {
            return 3759407109L;
        }

        if (!isSupportedHashAlg(hashAlg)) {
            return 3759407109L;
        }

        HashAlgList hashAlgList = new HashAlgList();
        iSdkRet = chooseHashAlgs(hashAlg, hashAlgList);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        // The concrete algorithm from chooseHashAlgs is stored, so hashAlg is never AUTO after a
        // successful call.
        this.hashAlg = hashAlgList.algorithms.get(0);
        this.hashDataFrom = hashDataFrom;

        // Card mode: no local digest is created. The card hash is opened with a 512 * 24 = 12288
        // value, and chunk buffering starts empty.
        if (HashDataFrom.EXTERNAL_AND_CARD == hashDataFrom) {
            this.hashData = null;
            iSdkRet = this.core.startCardHash(this.hashAlg, (512 * 24));
            if (0L != iSdkRet) {
                return iSdkRet;
            }
        } else {
            // For SHA-1 and SHA-256, readiness is whatever init() returns, and the method returns
            // early. SM3 and card mode reach the shared hashDataReady = true below.
            if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
                this.sha1Hash = new Sha1Digest();
                this.hashDataReady = this.sha1Hash.init();
                return 0L;
            } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
                this.sha256Hash = new Sha256Digest();
                this.hashDataReady = this.sha256Hash.init();
                return 0L;
            } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
                this.sm3Hash = new HashDigest();
                this.sm3Hash.reset();
            } else {
                return 0L;
            }
        }
        this.hashDataReady = true;

        return 0L;
    }

    public long generateRandom(RandomLen randomLen, BytesHolder random) {
        return this.core.generateRandom(randomLen, random, 0);
    }

    /**
     * The CommandState filled here drives the other choices in this class. errorCode is read as a
     * bit set of supported hashes, cursor as the key type, mark as the file-system kind, and
     * random as the fallback SM2 user ID.
     */
    public long readDeviceInfo(CommandState cmdState) {
        return this.core.readDeviceInfo(cmdState);
    }

    public long readAppInfo(SessionInfo appInfo) {
        return core.readAppInfo(appInfo);
    }

    public long readKeyInfo(FlagHolder totalKeyNumber) {
        return this.core.readKeyInfo(totalKeyNumber);
    }

    /**
     * Reads the signing public key from the container that matches the card's key type.
     */
    public long readPublicKey(BytesHolder bytesHolder) {
        CommandState thisState = new CommandState();
        long iSdkRet = readDeviceInfo(thisState);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        byte[] privKeyContainer = getAlgIdBytes(thisState);
        if (privKeyContainer == null) {
            return 3759407139L;
        }


        return this.core.readPublicKey(privKeyContainer, KeyType.TEID_SIGN, bytesHolder, 0);
    }

    /**
     * Fills hashAlgList from the bits of errorCode in CommandState, in the fixed order SHA-1,
     * SHA-256, SM3. Any existing list is cleared first, so entries never pile up across calls. An
     * empty result is reported as an error.
     */
    public long listHashAlgs(HashAlgList hashAlgList) {
        if (null == hashAlgList) {
            return 3759407109L;
        }

        CommandState thisState = new CommandState();
        long iSdkRet = readDeviceInfo(thisState);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (hashAlgList.algorithms != null) {
            hashAlgList.algorithms.clear();
        } else {
            hashAlgList.algorithms = new ArrayList<HashAlg>();
        }

        if ((thisState.errorCode & HashItemsType.TEID_SHA1.getValue()) == HashItemsType.TEID_SHA1.getValue()) {
            hashAlgList.algorithms.add(HashAlg.TEID_ALG_SHA1);
        }
        if ((thisState.errorCode & HashItemsType.TEID_SHA256.getValue()) == HashItemsType.TEID_SHA256.getValue()) {
            hashAlgList.algorithms.add(HashAlg.TEID_ALG_SHA256);
        }
        if ((thisState.errorCode & HashItemsType.TEID_SM3.getValue()) == HashItemsType.TEID_SM3.getValue()) {
            hashAlgList.algorithms.add(HashAlg.TEID_ALG_SM3);
        }

        if (hashAlgList.algorithms.size() > 0) {
            return 0L;
        } else {
            return 3759407177L;
        }
    }

    /**
     * Closes a startHash session and writes the raw digest, with no header, into hashRequest.data,
     * sized by getHashLength. On success the hash state is reset, so a second finishHash without
     * new data fails the dataReady check.
     */
    public long finishHash(HashRequest hashRequest) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (!this.dataReady) {
            return 3759407172L;
        }

        if (null == hashRequest) {
            return 3759407109L;
        }

        int dataLen = getHashLength(this.hashAlg);
        hashRequest.algorithm = this.hashAlg;

        // Card mode: the last buffered chunk goes in with the final call. hashData is only null
        // here if updateHash was never called, and dataReady already rules that out.
        if (HashDataFrom.EXTERNAL_AND_CARD == this.hashDataFrom) {
            BytesHolder hashHolder = new BytesHolder();
            hashHolder.data = new byte[dataLen];

            iSdkRet = this.core.finishCardHash(this.hashAlg, this.hashData, hashHolder);
            if (0L != iSdkRet) {
                return iSdkRet;
            }

            hashRequest.data = new byte[dataLen];
            System.arraycopy(hashHolder.data, 0, hashRequest.data, 0, dataLen);
        } else {
            hashRequest.data = new byte[dataLen];

            if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
                byte[] digest = this.sha1Hash.finish();
                System.arraycopy(digest, 0, hashRequest.data, 0, digest.length);
            } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
                byte[] digest = this.sha256Hash.finish();
                System.arraycopy(digest, 0, hashRequest.data, 0, digest.length);
            } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
                // SM3 writes straight into the 32-byte output array, while SHA-1 and SHA-256
                // return a new array that is copied in.
                this.sm3Hash.doFinal(hashRequest.data);
            }
        }

        resetHashState();
        return 0L;
    }

    /**
     * Compares a signature against a hash block built the same way as for signing. For RSA hashes,
     * the card recovers the signed block with the public key and this code compares it. For SM3,
     * the card does the whole check. A mismatch returns 0 with verifyResult.enabled false, so
     * callers must read the flag and not only the code.
     */
    long verifySignature(HashRequest hashRequest, SignResult signResult, FlagHolder verifyResult) {

        if (null == hashRequest || null == hashRequest.data || hashRequest.data.length <= 0
                || null == hashRequest.algorithm || null == signResult || null == signResult.data
                || signResult.data.length <= 0 || null == verifyResult) {
            return 3759407109L;
        }

        // Length rules follow the session hashAlg. SHA-1: 35-byte block and 128-byte signature.
        // SHA-256: 51-byte block and also the 128-byte RSA length. SM3: 32-byte digest and 64-byte
        // signature.
        if (this.hashAlg == HashAlg.TEID_ALG_SHA1) {
            int totalLen = getHashLength(HashAlg.TEID_ALG_SHA1) + SHA1_DIGEST_PREFIX.length;
            if (hashRequest.data.length != totalLen) {
                return 3759407109L;
            }

            if (signResult.data.length != getSignLength(TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA)) {
                return 3759407109L;
            }
        } else if (this.hashAlg == HashAlg.TEID_ALG_SHA256) {
            int totalLen = getHashLength(HashAlg.TEID_ALG_SHA256) + SHA256_DIGEST_PREFIX.length;
            if (hashRequest.data.length != totalLen) {
                return 3759407109L;
            }

            if (signResult.data.length != getSignLength(TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA)) {
                return 3759407109L;
            }
        } else if (this.hashAlg == HashAlg.TEID_ALG_SM3) {
            int totalLen = getHashLength(HashAlg.TEID_ALG_SM3);
            if (hashRequest.data.length != totalLen) {
                return 3759407109L;
            }

            if (signResult.data.length != getSignLength(TeIDSignAlg.TEID_ALG_SM3_WITH_SM2)) {
                return 3759407109L;
            }
        }

        CommandState thisState = new CommandState();
        long iSdkRet = readDeviceInfo(thisState);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        byte[] publicKeyContainer = getAlgIdBytes(thisState);
        if (publicKeyContainer == null) {
            return 3759407139L;
        }


        // The recovered block must be as long as header plus digest: 15 + 20 = 35 bytes for SHA-1.
        if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            byte[] publicKeyCalc = new byte[SHA1_DIGEST_PREFIX.length + getHashLength(HashAlg.TEID_ALG_SHA1)];
            iSdkRet = this.core.publicKeyCalc(publicKeyContainer, false, KeyType.TEID_SIGN, signResult.data, publicKeyCalc,
                    0);

            // A low 16-bit status of 8 from the public-key call counts as "signature does not
            // match". It is reported as success with a false result, not as an error.
            if ((iSdkRet & 0xFFFF) == 8L) {
                verifyResult.enabled = false;
                return 0L;
            }

            if (0L != iSdkRet) {
                return iSdkRet;
            }

            // Both halves must match: the first 15 bytes against the fixed header, and the last 20
            // bytes against the digest part of hashRequest.data, skipping its own header.
            byte[] oidBytes = new byte[SHA1_DIGEST_PREFIX.length];
            System.arraycopy(publicKeyCalc, 0, oidBytes, 0, SHA1_DIGEST_PREFIX.length);
            boolean oidVerifyResult = Arrays.equals(oidBytes, SHA1_DIGEST_PREFIX);

            byte[] signVerifyResult = new byte[getHashLength(HashAlg.TEID_ALG_SHA1)];
            System.arraycopy(publicKeyCalc, SHA1_DIGEST_PREFIX.length, signVerifyResult, 0,
                    getHashLength(HashAlg.TEID_ALG_SHA1));
            byte[] hashBytes = new byte[getHashLength(HashAlg.TEID_ALG_SHA1)];
            System.arraycopy(hashRequest.data, SHA1_DIGEST_PREFIX.length, hashBytes, 0,
                    getHashLength(HashAlg.TEID_ALG_SHA1));
            boolean signVerify = Arrays.equals(hashBytes, signVerifyResult);

            verifyResult.enabled = oidVerifyResult && signVerify;
        } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
            // Same recovery as SHA-1, with a 19 + 32 = 51-byte buffer.
            byte[] publicKeyCalc = new byte[SHA256_DIGEST_PREFIX.length + getHashLength(HashAlg.TEID_ALG_SHA256)];
            Logger.logBytes("待验签数据", signResult.data);
            iSdkRet = this.core.publicKeyCalc(publicKeyContainer, false, KeyType.TEID_SIGN, signResult.data, publicKeyCalc,
                    0);
            Logger.logValue("publicKeyCalc", iSdkRet);
            if ((iSdkRet & 0xFFFF) == 8L) {
                verifyResult.enabled = false;
                return 0L;
            }

            if (0L != iSdkRet) {
                return iSdkRet;
            }

            Logger.logBytes("验签结果", publicKeyCalc);
            byte[] oidBytes = new byte[SHA256_DIGEST_PREFIX.length];
            System.arraycopy(publicKeyCalc, 0, oidBytes, 0, SHA256_DIGEST_PREFIX.length);
            Logger.logBytes("SHA256_OID", SHA256_DIGEST_PREFIX);
            Logger.logBytes("SHA256_OID_out", oidBytes);
            boolean oidVerifyResult = Arrays.equals(oidBytes, SHA256_DIGEST_PREFIX);

            byte[] signVerifyResult = new byte[getHashLength(HashAlg.TEID_ALG_SHA256)];
            System.arraycopy(publicKeyCalc, SHA256_DIGEST_PREFIX.length, signVerifyResult, 0,
                    getHashLength(HashAlg.TEID_ALG_SHA256));
            Logger.logBytes("实际签名数据", signVerifyResult);
            Logger.logBytes("hash数据（含SHA256-OID）", hashRequest.data);
            byte[] hashBytes = new byte[getHashLength(HashAlg.TEID_ALG_SHA256)];
            System.arraycopy(hashRequest.data, SHA256_DIGEST_PREFIX.length, hashBytes, 0,
                    getHashLength(HashAlg.TEID_ALG_SHA256));
            Logger.logBytes("hash数据", hashBytes);
            boolean signVerify = Arrays.equals(hashBytes, signVerifyResult);
            verifyResult.enabled = oidVerifyResult && signVerify;
        } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            Logger.logBytes("hashResult", hashRequest.data);
            Logger.logBytes("signResult", signResult.data);

            // The card gets a 96-byte block made of the 32-byte digest followed by the 64-byte
            // signature. signResult.data is also passed as the output buffer.
            byte[] calcData = new byte[getHashLength(HashAlg.TEID_ALG_SM3) + getSignLength(TeIDSignAlg.TEID_ALG_SM3_WITH_SM2)];
            System.arraycopy(hashRequest.data, 0, calcData, 0, getHashLength(HashAlg.TEID_ALG_SM3));
            System.arraycopy(signResult.data, 0, calcData, getHashLength(HashAlg.TEID_ALG_SM3), getSignLength(TeIDSignAlg.TEID_ALG_SM3_WITH_SM2));
            Logger.logBytes("total", calcData);
            iSdkRet = this.core.publicKeyCalc(publicKeyContainer, false, KeyType.TEID_SIGN, calcData, signResult.data, 0);
            Logger.logValue("publicKeyCalc", iSdkRet);
            // status words that mean the signature does not match
            long status = iSdkRet & 0xFFFF;
            // The card's verdict is all in the status: one of these two words means a mismatch,
            // any other non-zero is an error, and zero means the signature is valid.
            if (status == 0x6988L || status == 0x6300L) {
                verifyResult.enabled = false;
                return 0L;
            } else if (0L != iSdkRet) {
                verifyResult.enabled = false;
                return iSdkRet;
            } else {
                verifyResult.enabled = true;
            }
        }

        // Reaching here means every check passed or the SM3 check returned 0, so iSdkRet is 0.
        return iSdkRet;
    }

    public long readCertificate(LongPair longPair) {
        return this.core.readCertificate(longPair, 0);
    }

    /**
     * Lists at most one signature algorithm. It is picked by the key type in cursor, and only if
     * the matching hash bit is also set. Default or RSA key types need the SHA-1 bit; SM2 needs
     * the SM3 bit. Any other case, including a missing bit, returns the error below with an empty
     * list.
     */
    public long listSignAlgs(SignAlgList signAlgList) {
        if (null == signAlgList) {
            return 3759407109L;
        }

        CommandState thisState = new CommandState();
        long iSdkRet = readDeviceInfo(thisState);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (signAlgList.algorithms != null) {
            signAlgList.algorithms.clear();
        } else {
            signAlgList.algorithms = new ArrayList<TeIDSignAlg>();
        }

        if ((UserAsymmetricAlgType.TEID_USER_ASYM_ALG_DEFAULT.getValue() == thisState.cursor
                || UserAsymmetricAlgType.TEID_USER_ASYM_ALG_RSA.getValue() == thisState.cursor)) {
            if ((thisState.errorCode & HashItemsType.TEID_SHA1.getValue()) == HashItemsType.TEID_SHA1.getValue()) {
                signAlgList.algorithms.add(TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA);
            }
            if (signAlgList.algorithms.size() > 0) {
                return 0L;
            }
        } else if ((UserAsymmetricAlgType.TEID_USER_ASYM_ALG_SM2.getValue() == thisState.cursor)) {
            if ((thisState.errorCode & HashItemsType.TEID_SM3.getValue()) == HashItemsType.TEID_SM3.getValue()) {
                signAlgList.algorithms.add(TeIDSignAlg.TEID_ALG_SM3_WITH_SM2);
                return 0L;
            }
        }

        return 3759407184L;
    }

    /**
     * Closes a startSign session. It finishes the running digest, builds the hash block that
     * signWithPrivateKey expects, and signs it. The sign state is reset whatever the signing
     * result is, so a failed signFinal needs a new startSign.
     */
    public long signFinal(SignResult signResult) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (!this.signFinalReady) {
            return 3759407174L;
        }

        if (null == signResult) {
            return 3759407109L;
        }

        HashRequest hashRequest = new HashRequest();
        AsymmetricAlg asymmetricAlg = null;
        // SHA-1: 15-byte header + 20-byte digest = 35 bytes, marked RSA1024.
        if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            byte[] hashResultDataSHA1 = sha1Hash.finish();
            Logger.logBytes("signFinal - hashResultDataSHA1", hashResultDataSHA1);
            if (null == hashResultDataSHA1) {
                return 3759407110L;
            }

            byte[] newHashResult1 = new byte[SHA1_DIGEST_PREFIX.length + hashResultDataSHA1.length];
            System.arraycopy(SHA1_DIGEST_PREFIX, 0, newHashResult1, 0, SHA1_DIGEST_PREFIX.length);
            System.arraycopy(hashResultDataSHA1, 0, newHashResult1, SHA1_DIGEST_PREFIX.length, hashResultDataSHA1.length);
            hashRequest.algorithm = HashAlg.TEID_ALG_SHA1;
            hashRequest.data = new byte[newHashResult1.length];
            System.arraycopy(newHashResult1, 0, hashRequest.data, 0, newHashResult1.length);
            asymmetricAlg = AsymmetricAlg.TEID_ALG_RSA1024;
        } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
            byte[] hashResultDataSHA256 = sha256Hash.finish();
            Logger.logBytes("signFinal - hashResultDataSHA256", hashResultDataSHA256);
            if (null == hashResultDataSHA256) {
                return 3759407110L;
            }

            byte[] newHashResult1 = new byte[SHA256_DIGEST_PREFIX.length + hashResultDataSHA256.length];
            System.arraycopy(SHA256_DIGEST_PREFIX, 0, newHashResult1, 0, SHA256_DIGEST_PREFIX.length);
            System.arraycopy(hashResultDataSHA256, 0, newHashResult1, SHA256_DIGEST_PREFIX.length, hashResultDataSHA256.length);
            hashRequest.algorithm = HashAlg.TEID_ALG_SHA256;
            hashRequest.data = new byte[newHashResult1.length];
            System.arraycopy(newHashResult1, 0, hashRequest.data, 0, newHashResult1.length);
            asymmetricAlg = AsymmetricAlg.TEID_ALG_RSA1024;
        } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            int hashLength = getHashLength(this.hashAlg);
            hashRequest.algorithm = HashAlg.TEID_ALG_SM3;
            hashRequest.data = new byte[hashLength];
            sm3Hash.doFinal(hashRequest.data);
            asymmetricAlg = AsymmetricAlg.TEID_ALG_SM2;
        }

        iSdkRet = signWithPrivateKey(asymmetricAlg, hashRequest, signResult);
        resetSignState();
        return iSdkRet;
    }

    /**
     * Opens a verify session for the given signature. The signature is stored by reference and
     * read again in finishVerify. Card-side hashing is refused. The hash follows the signature's
     * algorithm through chooseHashForVerify, not a free choice.
     */
    public long startVerify(SignResult signResult, HashDataFrom verifyDataFrom, boolean canUseDefaultID) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        resetVerifyState();

        if (null == signResult || null == signResult.alg || null == signResult.data || signResult.data.length <= 0 || null == verifyDataFrom
                || HashDataFrom.EXTERNAL_AND_CARD == verifyDataFrom) {
            return 3759407109L;
        }

        if (!isSupportedSignAlg(signResult.alg)) {
            return 3759407109L;
        }

        this.signResult = signResult;

        HashAlgList hashAlgList = new HashAlgList();
        iSdkRet = chooseHashForVerify(this.signResult.alg, hashAlgList);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        this.hashAlg = hashAlgList.algorithms.get(0);

        // For SM3, the identity digest from computeSm2Digest is fed in first, before any data from
        // updateVerifyData, matching what startSign does for signing. For SHA-1 and SHA-256,
        // readiness is the init() result.
        if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            this.sha1Hash = new Sha1Digest();
            this.verifyHashReady = this.sha1Hash.init();
        } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
            this.sha256Hash = new Sha256Digest();
            this.verifyHashReady = this.sha256Hash.init();
        } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            this.sm3Hash = new HashDigest();
            this.sm3Hash.reset();

            BytesHolder userID = new BytesHolder();

            byte[] userIDBytes = null;

            // User ID source: with canUseDefaultID, the bytes of the signing certificate's SN;
            // otherwise a copy of the random field from device info. Signing and verifying must
            // use the same choice, or the SM3 digests differ.
            if (canUseDefaultID) {
                TeIDCertInfo certInfo = new TeIDCertInfo();
                iSdkRet = readSignCert(certInfo);
                if (0L != iSdkRet) {
                    return iSdkRet;
                }

                userIDBytes = ByteUtil2.toBytes(certInfo.getSN());
            } else {
                CommandState cmdState = new CommandState();
                iSdkRet = this.readDeviceInfo(cmdState);
                if (0L != iSdkRet) {
                    return iSdkRet;
                }

                userIDBytes = new byte[cmdState.random.length];
                System.arraycopy(cmdState.random, 0, userIDBytes, 0, cmdState.random.length);
            }

            iSdkRet = computeSm2Digest(userIDBytes, userID);
            if (0L != iSdkRet) {
                return iSdkRet;
            }

            this.sm3Hash.update(userID.data);

            this.verifyHashReady = true;

        } else {
            return 0L;
        }

        return 0L;
    }

    /**
     * Reads certificate details for the signing key from the container chosen by key type.
     */
    public long readSignCert(TeIDCertInfo certInfo) {
        CommandState thisState = new CommandState();
        long iSdkRet = readDeviceInfo(thisState);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        byte[] container = getAlgIdBytes(thisState);
        if (container == null) {
            return 3759407139L;
        }


        return this.core.readCertInfo(container, KeyType.TEID_SIGN, certInfo, 0);
    }

    /**
     * Maps a requested signature algorithm to the hash to run, and appends it to listAlgs. AUTO
     * gives SM3 when the card lists SM3_WITH_SM2, otherwise SHA-1. An explicit request must be
     * listed by the card. Because listSignAlgs fails on an empty list, AUTO also fails when the
     * card supports neither.
     */
    long chooseHashForSign(TeIDSignAlg alg, HashAlgList listAlgs) {
        SignAlgList signAlgList = new SignAlgList();
        long iSdkRet = listSignAlgs(signAlgList);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        boolean rsaExist = false;
        boolean sm2Exist = false;
        for (TeIDSignAlg signAlg : signAlgList.algorithms) {
            if (signAlg == TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA) {
                rsaExist = true;
            }
            if (signAlg == TeIDSignAlg.TEID_ALG_SM3_WITH_SM2) {
                sm2Exist = true;
            }
        }

        if (null == listAlgs.algorithms) {
            listAlgs.algorithms = new ArrayList<HashAlg>();
        }

        if (TeIDSignAlg.TEID_ALG_AUTO == alg) {
            if (!sm2Exist) {
                listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA1);
            } else {
                listAlgs.algorithms.add(HashAlg.TEID_ALG_SM3);
            }
        } else if (TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA == alg && rsaExist) {
            listAlgs.algorithms.add(HashAlg.TEID_ALG_SHA1);
        } else if (TeIDSignAlg.TEID_ALG_SM3_WITH_SM2 == alg && sm2Exist) {
            listAlgs.algorithms.add(HashAlg.TEID_ALG_SM3);
        } else {
            return 3759407170L;
        }

        return 0L;
    }

    /**
     * Opens a sign session fed by updateSignHash and closed by signFinal. The sign state is reset
     * before the arguments are checked. Card-side hashing is refused for signing.
     */
    public long startSign(TeIDSignAlg requestSignAlg, HashDataFrom hashDataFrom, boolean canUseDefaultID) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        resetSignState();

        if (null == requestSignAlg || null == hashDataFrom || hashDataFrom == HashDataFrom.EXTERNAL_AND_CARD) {
            return 3759407109L;
        }

        HashAlgList hashAlgList = new HashAlgList();
        iSdkRet = chooseHashForSign(requestSignAlg, hashAlgList);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        this.hashAlg = hashAlgList.algorithms.get(0);

        // SM3 signing starts its digest with the 32-byte identity value from computeSm2Digest, so
        // the signed digest covers that value followed by the message.
        if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            this.sm3Hash = new HashDigest();
            this.sm3Hash.reset();

            BytesHolder userID = new BytesHolder();

            byte[] userIDBytes = null;

            if (canUseDefaultID) {
                TeIDCertInfo certInfo = new TeIDCertInfo();
                iSdkRet = readSignCert(certInfo);
                if (0L != iSdkRet) {
                    return iSdkRet;
                }

                userIDBytes = ByteUtil2.toBytes(certInfo.getSN());
            } else {
                CommandState cmdState = new CommandState();
                iSdkRet = this.readDeviceInfo(cmdState);
                if (0L != iSdkRet) {
                    return iSdkRet;
                }

                userIDBytes = new byte[cmdState.random.length];
                System.arraycopy(cmdState.random, 0, userIDBytes, 0, cmdState.random.length);
            }

            iSdkRet = computeSm2Digest(userIDBytes, userID);
            if (0L != iSdkRet) {
                return iSdkRet;
            }

            this.sm3Hash.update(userID.data);

            this.signHashReady = true;
        } else if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            this.sha1Hash = new Sha1Digest();
            this.signHashReady = this.sha1Hash.init();
        } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
            this.sha256Hash = new Sha256Digest();
            this.signHashReady = this.sha256Hash.init();
        } else {
            return 0L;
        }

        return 0L;
    }

    public long setCardReader(CardReader reader) {
        return this.core.setCardReader(reader, 0L);
    }

    public long readStringInfo(StringResult stringResult) {
        return this.core.readStringInfo(stringResult, 0);
    }

    public long verifyUserPin(String pinCode, PinResult pinResult) {
        return this.core.verifyPin(RoleType.TEID_ROLE_USER, pinCode, pinResult, 0);
    }

    public long changeUserPin(String oldPinCode, String newPinCode, PinResult pinResult) {
        return this.core.changePin(RoleType.TEID_ROLE_USER, oldPinCode, newPinCode, pinResult, 0);
    }

    /**
     * Adds one chunk to the open hash session. Empty or null chunks are refused and leave
     * dataReady unchanged.
     */
    public long updateHash(byte[] hashData) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (!this.hashDataReady) {
            return 3759407171L;
        }

        if (null == hashData || hashData.length <= 0) {
            return 3759407109L;
        }

        // Card mode sends chunks one call late. Example with chunks c1, c2, c3: c1 is only stored;
        // c2 sends c1 and stores c2; c3 sends c2 and stores c3; finishHash then sends c3 with the
        // final call. The copy keeps later changes to the caller's array from reaching the card.
        if (HashDataFrom.EXTERNAL_AND_CARD == this.hashDataFrom) {
            if (null != this.hashData) {
                iSdkRet = this.core.updateCardHash(this.hashAlg, this.hashData);
                if (0L != iSdkRet) {
                    return iSdkRet;
                }
            }

            this.hashData = new byte[hashData.length];
            System.arraycopy(hashData, 0, this.hashData, 0, hashData.length);
        } else {
            if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
                this.sha1Hash.update(hashData);
            } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
                this.sha256Hash.update(hashData);
            } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
                this.sm3Hash.update(hashData);
            } else {
                return 0L;
            }
        }

        // Set only after data was accepted. finishHash refuses to run without it.
        this.dataReady = true;

        return 0L;
    }

    /**
     * Builds the SM2 identity value from a user ID, the four fixed 32-byte arrays below and the
     * card's 64-byte signing public key, then digests it with SignEncoder.digest into
     * sm2Identity.data. A null or empty ID is refused. This needs a card round trip through
     * signWithContainer.
     */
    long computeSm2Digest(byte[] IDBits, BytesHolder sm2Identity) {
        if (null == IDBits || IDBits.length <= 0 || null == sm2Identity) return 3759407109L;

        final byte[] A = {
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFC
        };

        final byte[] B = {
                (byte) 0x28, (byte) 0xE9, (byte) 0xFA, (byte) 0x9E, (byte) 0x9D, (byte) 0x9F, (byte) 0x5E, (byte) 0x34,
                (byte) 0x4D, (byte) 0x5A, (byte) 0x9E, (byte) 0x4B, (byte) 0xCF, (byte) 0x65, (byte) 0x09, (byte) 0xA7,
                (byte) 0xF3, (byte) 0x97, (byte) 0x89, (byte) 0xF5, (byte) 0x15, (byte) 0xAB, (byte) 0x8F, (byte) 0x92,
                (byte) 0xDD, (byte) 0xBC, (byte) 0xBD, (byte) 0x41, (byte) 0x4D, (byte) 0x94, (byte) 0x0E, (byte) 0x93
        };

        final byte[] Gx = {
                (byte) 0x32, (byte) 0xC4, (byte) 0xAE, (byte) 0x2C, (byte) 0x1F, (byte) 0x19, (byte) 0x81, (byte) 0x19,
                (byte) 0x5F, (byte) 0x99, (byte) 0x04, (byte) 0x46, (byte) 0x6A, (byte) 0x39, (byte) 0xC9, (byte) 0x94,
                (byte) 0x8F, (byte) 0xE3, (byte) 0x0B, (byte) 0xBF, (byte) 0xF2, (byte) 0x66, (byte) 0x0B, (byte) 0xE1,
                (byte) 0x71, (byte) 0x5A, (byte) 0x45, (byte) 0x89, (byte) 0x33, (byte) 0x4C, (byte) 0x74, (byte) 0xC7
        };

        final byte[] Gy = {
                (byte) 0xBC, (byte) 0x37, (byte) 0x36, (byte) 0xA2, (byte) 0xF4, (byte) 0xF6, (byte) 0x77, (byte) 0x9C,
                (byte) 0x59, (byte) 0xBD, (byte) 0xCE, (byte) 0xE3, (byte) 0x6B, (byte) 0x69, (byte) 0x21, (byte) 0x53,
                (byte) 0xD0, (byte) 0xA9, (byte) 0x87, (byte) 0x7C, (byte) 0xC6, (byte) 0x2A, (byte) 0x47, (byte) 0x40,
                (byte) 0x02, (byte) 0xDF, (byte) 0x32, (byte) 0xE5, (byte) 0x21, (byte) 0x39, (byte) 0xF0, (byte) 0xA0
        };

        // message = ENTL || ID || a || b || Gx || Gy || public key
        int messageLen = IDBits.length + 194;
        // Layout: 2-byte ID length in bits, ID, A, B, Gx, Gy (32 bytes each), then 64 public-key
        // bytes, so 2 + 128 + 64 = 194 bytes plus the ID. Example: a 16-byte ID gives 128 bits,
        // stored as 0x00 0x80, in a 210-byte message. Only 16 bits are kept, so IDs of 8192 bytes
        // or more wrap.
        int eniLen = IDBits.length * 8;
        byte[] message = new byte[messageLen];
        Arrays.fill(message, (byte) 0);
        message[0] = (byte) (eniLen >> 8 & 0xFF);
        message[1] = (byte) (eniLen & 0xFF);
        System.arraycopy(IDBits, 0, message, 2, IDBits.length);
        System.arraycopy(A, 0, message, IDBits.length + 2, A.length);
        System.arraycopy(B, 0, message, IDBits.length + 2 + 32, B.length);
        System.arraycopy(Gx, 0, message, IDBits.length + 2 + 32 + 32, Gx.length);
        System.arraycopy(Gy, 0, message, IDBits.length + 2 + 32 + 32 + 32, Gy.length);

        CardBuffers cardBuffers = new CardBuffers();
        long iSdkRet = signWithContainer(cardBuffers);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        // The public key goes at offset ID length + 130, after the two length bytes and the four
        // 32-byte arrays. responseBuffer must hold at least 64 bytes.
        System.arraycopy(cardBuffers.responseBuffer, 0, message, IDBits.length + 2 + 32 + 32 + 32 + 32, 64);

        byte[] pub = new byte[64];
        Arrays.fill(pub, (byte) 0);
        System.arraycopy(cardBuffers.responseBuffer, 0, pub, 0, 64);

        // Any exception from the digest is reported with the same code as a bad argument.
        try {
            sm2Identity.data = SignEncoder.digest(message);
        } catch (Exception exception) {
            return 3759407109L;
        }

        return 0L;
    }

    /**
     * Closes a startVerify session. The digest is finished into the same block formats as
     * signFinal and checked against the signature saved by startVerify. The verify state is reset
     * afterwards whatever the outcome, so the stored signature is dropped.
     */
    public long finishVerify(FlagHolder verifyResult) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (!this.verifyFinalReady) {
            return 3759407176L;
        }

        HashRequest hashRequest = new HashRequest();

        // SHA-1 block: 15-byte header + 20-byte digest = 35 bytes, the length verifySignature
        // requires.
        if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            byte[] hashResultDataSHA1 = sha1Hash.finish();
            if (null == hashResultDataSHA1) {
                return 3759407110L;
            }

            byte[] newHashResult1 = new byte[SHA1_DIGEST_PREFIX.length + hashResultDataSHA1.length];
            System.arraycopy(SHA1_DIGEST_PREFIX, 0, newHashResult1, 0, SHA1_DIGEST_PREFIX.length);
            System.arraycopy(hashResultDataSHA1, 0, newHashResult1, SHA1_DIGEST_PREFIX.length, hashResultDataSHA1.length);
            hashRequest.algorithm = HashAlg.TEID_ALG_SHA1;
            hashRequest.data = new byte[newHashResult1.length];
            System.arraycopy(newHashResult1, 0, hashRequest.data, 0, newHashResult1.length);
        } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
            byte[] hashResultDataSHA256 = sha256Hash.finish();
            if (null == hashResultDataSHA256) {
                return 3759407110L;
            }

            byte[] newHashResult1 = new byte[SHA256_DIGEST_PREFIX.length + hashResultDataSHA256.length];
            System.arraycopy(SHA256_DIGEST_PREFIX, 0, newHashResult1, 0, SHA256_DIGEST_PREFIX.length);
            System.arraycopy(hashResultDataSHA256, 0, newHashResult1, SHA256_DIGEST_PREFIX.length, hashResultDataSHA256.length);
            hashRequest.algorithm = HashAlg.TEID_ALG_SHA256;
            hashRequest.data = new byte[newHashResult1.length];
            System.arraycopy(newHashResult1, 0, hashRequest.data, 0, newHashResult1.length);
        } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            int hashLength = getHashLength(this.hashAlg);

            hashRequest.algorithm = HashAlg.TEID_ALG_SM3;
            hashRequest.data = new byte[hashLength];

            sm3Hash.doFinal(hashRequest.data);
        }

        iSdkRet = verifySignature(hashRequest, this.signResult, verifyResult);
        resetVerifyState();
        return iSdkRet;
    }

    /**
     * Unlike chooseHashForSign, there is no AUTO case. Only a signature algorithm the card lists
     * is accepted: SHA1_WITH_RSA gives SHA-1 and SM3_WITH_SM2 gives SM3. The result is appended to
     * listAlgs, created if null.
     */
    long chooseHashForVerify(TeIDSignAlg requestSignAlg, HashAlgList listAlgs) {
        SignAlgList signAlgList = new SignAlgList();
        long iSdkRet = listSignAlgs(signAlgList);
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        boolean rsaExist = false;
        boolean sm2Exist = false;
        for (TeIDSignAlg signAlg : signAlgList.algorithms) {
            if (signAlg == TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA) {
                rsaExist = true;
            }
            if (signAlg == TeIDSignAlg.TEID_ALG_SM3_WITH_SM2) {
                sm2Exist = true;
            }
        }

        HashAlg requestHashAlg = null;
        if (TeIDSignAlg.TEID_ALG_SHA1_WITH_RSA == requestSignAlg && rsaExist) {
            requestHashAlg = HashAlg.TEID_ALG_SHA1;
        }
        if (TeIDSignAlg.TEID_ALG_SM3_WITH_SM2 == requestSignAlg && sm2Exist) {
            requestHashAlg = HashAlg.TEID_ALG_SM3;
        }

        if (null == requestHashAlg) {
            return 3759407169L;
        } else {
            if (null == listAlgs.algorithms) {
                listAlgs.algorithms = new ArrayList<HashAlg>();
            }

            listAlgs.algorithms.add(requestHashAlg);
        }

        return 0L;
    }

    /**
     * Adds one chunk to the sign digest. Only a non-empty chunk sets signFinalReady, so signFinal
     * cannot run on a session that got no data.
     */
    public long updateSignHash(byte[] data) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (!this.signHashReady) {
            return 3759407173L;
        }

        if (null == data || data.length <= 0) {
            return 3759407109L;
        }

        if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            this.sha1Hash.update(data);
        } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
            this.sha256Hash.update(data);
        } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            this.sm3Hash.update(data);
        } else {
            return 0L;
        }

        this.signFinalReady = true;

        return 0L;
    }

    /**
     * Chooses the key-container identifier from the device info. Default and RSA key types use the
     * first string. SM2 uses the second, unless mark equals TEID_FS_101, in which case it uses the
     * first. Any other key type returns null, which callers turn into an error. The bytes come
     * from the platform default charset.
     */
    byte[] getAlgIdBytes(CommandState thisState) {
        byte[] algID = null;
        if ((UserAsymmetricAlgType.TEID_USER_ASYM_ALG_DEFAULT.getValue() == thisState.cursor
                || UserAsymmetricAlgType.TEID_USER_ASYM_ALG_RSA.getValue() == thisState.cursor)) {
            algID = "{4A7A26B1-ABA5-48ef-8B6A-24A4BA42E787}".getBytes();
        } else if (UserAsymmetricAlgType.TEID_USER_ASYM_ALG_SM2.getValue() == thisState.cursor) {
            if (FileSystem.TEID_FS_101.getValue() != thisState.mark) {
                algID = "{A677D82B-35F5-4094-BC41-883EC0F67D79}".getBytes();
            } else {
                algID = "{4A7A26B1-ABA5-48ef-8B6A-24A4BA42E787}".getBytes();
            }
        }

        return algID;
    }

    public long getKeyCount() {
        return this.core.getKeyCount(0);
    }

    /**
     * Adds one chunk to the verify digest. Only a non-empty chunk sets verifyFinalReady, which
     * finishVerify needs.
     */
    public long updateVerifyData(byte[] data) {
        long iSdkRet = this.core.checkStatus();
        if (0L != iSdkRet) {
            return iSdkRet;
        }

        if (!this.verifyHashReady) {
            return 3759407175L;
        }

        if (null == data || data.length <= 0) {
            return 3759407109L;
        }

        if (HashAlg.TEID_ALG_SHA1 == this.hashAlg) {
            this.sha1Hash.update(data);
        } else if (HashAlg.TEID_ALG_SHA256 == this.hashAlg) {
            this.sha256Hash.update(data);
        } else if (HashAlg.TEID_ALG_SM3 == this.hashAlg) {
            this.sm3Hash.update(data);
        } else {
            return 0L;
        }

        this.verifyFinalReady = true;

        return 0L;
    }

    public long getSlotCount() {
        return this.core.getSlotCount(0);
    }

    public long getStatus() {
        return this.core.getStatus();
    }

    public long getLastError() {
        return this.core.getLastError(0);
    }

    /**
     * Closes the hash flow. hashAlg and the digest objects stay as they are until the next start
     * call replaces them.
     */
    void resetHashState() {
        this.hashDataFrom = HashDataFrom.EXTERNAL;
        this.hashData = null;
        this.hashDataReady = false;
        this.dataReady = false;
    }

    /**
     * Clears both sign gates, so updateSignHash and signFinal fail until startSign runs again.
     */
    void resetSignState() {
        this.signHashReady = false;
        this.signFinalReady = false;
    }

    /**
     * Clears both verify gates and drops the stored signature reference.
     */
    void resetVerifyState() {
        this.verifyHashReady = false;
        this.verifyFinalReady = false;
        this.signResult = null;
    }

    public long getCardList() {
        return this.core.getCardList(0);
    }

    public long getPinStatus() {
        return this.core.getPinStatus(0);
    }

    /**
     * The same byte sizes that getHashLength and getSignLength return as literals: 20, 32, 32 for
     * the digests, 128 and 64 for the signatures. The private constructor stops instances.
     */
    final class AlgLengths
    {
        public static final int SHA1_LENGTH = 20;
        public static final int SHA256_LENGTH = 32;
        public static final int SM3_LENGTH = 32;
        public static final int RSA_SIGN_LENGTH = 128;
        public static final int SM2_SIGN_LENGTH = 64;

        private AlgLengths() {}
    }
}
