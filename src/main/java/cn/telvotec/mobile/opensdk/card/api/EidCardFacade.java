/*
 * Exposes card operations through one object that must first be bound to a reader with
 * connectReader, which builds readerSession and cardInfo; releaseReader nulls both again. Almost
 * every method first checks that state, and most also check that the card's license flag is
 * enabled, then delegate to the CardSession, converting between byte arrays and Byte lists on the
 * way in and out. Results are long status codes where 0 means success, and a fixed nonzero value
 * is returned for rejected null arguments. The last certificate read is kept in static fields
 * shared by every instance and dropped on reset or release. Payment-card detection and card-number
 * reading instead send raw command APDUs and parse the hex replies here.
 */
package cn.telvotec.mobile.opensdk.card.api;

import cn.telvotec.mobile.opensdk.card.filedata.CardSession;
import cn.telvotec.mobile.opensdk.card.filedata.ReaderSessionFactory;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.stdeid.common.HexUtil;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.AsymmetricAlg;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.ByteListBuffer;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.CardBuffers;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.EndianType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.ExportPublicKeyType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.KeyInfo;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.KeyType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.RoleType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricAlg;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricAlgMode;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricKeyInfo;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.UserDataFileID;
import cn.telvotec.mobile.opensdk.defines.BytesHolder;
import cn.telvotec.mobile.opensdk.defines.CommandState;
import cn.telvotec.mobile.opensdk.defines.FinancialCardInfo;
import cn.telvotec.mobile.opensdk.defines.FlagHolder;
import cn.telvotec.mobile.opensdk.defines.HashAlg;
import cn.telvotec.mobile.opensdk.defines.IntHolder;
import cn.telvotec.mobile.opensdk.defines.LongPair;
import cn.telvotec.mobile.opensdk.defines.RandomLen;
import cn.telvotec.mobile.opensdk.defines.SessionInfo;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.PinResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.TeIDCertInfo;
import cn.telvotec.mobile.opensdk.openapi.asyn.reader.CardReader;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.security.cert.X509Certificate;

/**
 * Every public operation returns a status instead of throwing, so callers must check the return
 * value. Results come back through holder arguments or caller-supplied arrays.
 */
public class EidCardFacade {

    /**
     * Built from the CardReader in connectReader and set back to null by releaseReader. While it
     * is null, checkSession rejects every call that needs a card.
     */
    private ReaderSessionFactory readerSession = null;

    /**
     * The session all card traffic goes through. checkSession also requires its connection to be
     * non-null, so a session without a connection counts as not connected.
     */
    private CardSession cardInfo = null;

    private static final String VERSION = "1.0.6.13";

    private static final String TAG = "cn.telvotec.mobile.opensdk.b.g.a";

    private static final String CN_KEY = "CN";

    /**
     * This key and SERIAL_NUMBER_KEY are both accepted as the issuer serial number in
     * parseCertificate. Whichever matches in the later DN part wins.
     */
    private static final String OID_SERIAL_NUMBER_KEY = "OID.2.5.4.5";

    private static final String SERIAL_NUMBER_KEY = "SERIALNUMBER";

    private static final String CN_NAME_KEY = "CN";

    /**
     * Static, so the cached certificate is shared by all instances and outlives releaseReader only
     * until clearCachedBytes runs. cardInfo.readCertBytes fills this list directly. An empty list
     * means nothing is cached.
     */
    private static ArrayList<Byte> cachedBytes = new ArrayList<>();

    /**
     * Key of the cached bytes. readCertBytes compares it by array content and stores a clone, so a
     * caller changing its own array afterwards does not change the key.
     */
    private static byte[] cachedCertId = null;

    private static KeyType cachedCertType = null;

    /**
     * Plain string holder filled by loadCertificateInfo. Fields are written only after every value
     * has been read, so a parse failure leaves them all as empty strings.
     */
    class CertificateInfo {
        public String issuerDn = "";
        public String subjectDn = "";
        public String serialNumber = "";
        public String version = "";
        public String notBefore = "";
        public String notAfter = "";
        public String sigAlgName = "";
        public String sigAlgOid = "";
        public String sigAlgParams = "";

        private CertificateInfo() {}
    }

    /**
     * Parses the DER bytes with CertificateFactory, then re-wraps the encoding as a javax
     * X509Certificate to read its fields. It returns false for null input or for any exception,
     * which is logged, and in that case info is untouched.
     */
    private boolean loadCertificateInfo(byte[] certData, CertificateInfo info) {
        if (certData == null || info == null) {
            return false;
        }

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(certData);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            java.security.cert.Certificate tmpCert = cf.generateCertificate(bais);
            X509Certificate x509Cert = X509Certificate.getInstance(tmpCert.getEncoded());

            String version = certVersionName(x509Cert.getVersion());
            // The pattern ends with "E", so each date is followed by the weekday name in the
            // Chinese locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E", Locale.CHINA);
            String notBeforeTime = sdf.format(x509Cert.getNotBefore());
            String notAfterTime = sdf.format(x509Cert.getNotAfter());
            // BigInteger.toByteArray is two's-complement, so a serial whose top bit is set gains a
            // leading zero byte; for example, 0x80 gives the bytes {0x00, 0x80}.
            String serialNumber = HexUtil.toHexString(x509Cert.getSerialNumber().toByteArray());
            String sigAlgName = x509Cert.getSigAlgName();
            String sigAlgOid = x509Cert.getSigAlgOID();
            byte[] sigAlgParams = x509Cert.getSigAlgParams();
            String subjectDn = x509Cert.getSubjectDN().toString();
            String issuerDn = x509Cert.getIssuerDN().toString();

            info.version = version;
            info.serialNumber = serialNumber;
            info.notBefore = notBeforeTime;
            info.notAfter = notAfterTime;
            info.sigAlgOid = sigAlgOid;
            // The name and parameters fall back to "", and absent parameters are normal for many
            // algorithms. The OID is copied as returned.
            info.sigAlgName = sigAlgName == null ? "" : sigAlgName;
            info.sigAlgParams = sigAlgParams == null ? "" : ByteUtil2.bytesToHex(sigAlgParams);
            info.issuerDn = issuerDn;
            info.subjectDn = subjectDn;
        } catch (Exception e) {
            Logger.log(e.toString());
            return false;
        }
        return true;
    }

    /**
     * Maps the version field 0, 1 and 2 to "v1", "v2" and "v3". Any other value is returned as its
     * decimal text, so 5 gives "5".
     */
    private String certVersionName(int version) {
        String strVer = null;
        switch (version) {
            case 0:
                strVer = "v1";
                break;
            case 1:
                strVer = "v2";
                break;
            case 2:
                strVer = "v3";
                break;
        }

        if (null == strVer)
            return String.valueOf(version);

        return strVer;
    }

    /**
     * Static, so it needs no reader or session.
     */
    public static String getVersion() {
        return VERSION;
    }


    /**
     * Checks session status
     */
    private long checkSession() {
        // Only the local references are inspected and the card is not contacted. The value
        // returned here is the "not connected" status used throughout.
        if (readerSession == null || cardInfo == null || cardInfo.connection == null) {
            return 3759276053L;
        }

        return 0L;
    }

    /**
     * Gives the same result as checkSession. Methods call one or the other interchangeably as
     * their first gate.
     */
    private long checkSessionState() {
        long retVal = checkSession();
        if (0L != retVal) {
            return retVal;
        }
        return 0L;
    }

    /**
     * Empties the shared certificate cache so the next readCertBytes goes to the card.
     */
    private static void clearCachedBytes() {
        if (null != cachedBytes && cachedBytes.size() > 0) {
            cachedBytes.clear();
        }
    }

    /**
     * Needs only a session, not an enabled license, so it can run before the license flag is set.
     */
    public long initCard(int timeout) {
        long retVal = checkSessionState();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.resetCard(timeout);
    }

    /**
     * When pinResult is null, a throwaway PinResult is passed so cardInfo always receives a
     * holder. Its contents are discarded.
     */
    public long changePin(RoleType roldId, String oldPin, String newPin, PinResult pinResult,
            int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == pinResult) {
            PinResult tmpRes = new PinResult();
            return cardInfo.changePin(roldId, oldPin, newPin, tmpRes, timeout);
        }
        return cardInfo.changePin(roldId, oldPin, newPin, pinResult, timeout);
    }

    /**
     * Unlike changePin, a null pinResult is forwarded unchanged.
     */
    public long verifyPin(RoleType roleId, String pinCode, PinResult pinResult, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.verifyPin(roleId, pinCode, pinResult, timeout);
    }

    /**
     * remainTimes is an output holder and must be non-null.
     */
    public long authenticateRole(RoleType roleId, IntHolder remainTimes, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == remainTimes) {
            return 3759276037L;
        }

        return cardInfo.authenticateRole(roleId, remainTimes, timeout);
    }

    /**
     * Only the license is checked, and every argument is forwarded as given.
     */
    public long symmetricCrypt(SymmetricAlg symAlg, byte[] keySeed, byte[] keyCode,
            KeyType keyType, EndianType endianType, SymmetricKeyInfo symmetricKeyInfo, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.symmetricCrypt(symAlg, keySeed, keyCode, keyType, endianType, symmetricKeyInfo, timeout);
    }

    /**
     * readBuffer receives the file contents and must be non-null.
     */
    public long readUserData(UserDataFileID userDataFID, ByteListBuffer readBuffer, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == readBuffer) {
            return 3759276037L;
        }

        return cardInfo.readUserData(userDataFID, readBuffer, timeout);
    }

    public long writeUserData(UserDataFileID userDataFID, byte[] writeBuffer, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == writeBuffer) {
            return 3759276037L;
        }

        return cardInfo.writeUserData(userDataFID, writeBuffer, timeout);
    }

    /**
     * No timeout is passed to the session for this call.
     */
    public long establishChannel(SymmetricKeyInfo charmKey) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == charmKey) {
            return 3759276037L;
        }

        return cardInfo.establishChannel(charmKey);
    }

    /**
     * apduList is handed to the session as-is after both null checks.
     */
    public long transmitData(SymmetricKeyInfo charmKey, ArrayList<Byte> apduList, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == charmKey || null == apduList) {
            return 3759276037L;
        }

        return cardInfo.transmitData(charmKey, apduList, timeout);
    }

    /**
     * Only the key is null-checked. The mode, IVs and the clear list go to the session unchecked.
     */
    public long symmetricEncrypt(SymmetricKeyInfo encryptKey, SymmetricAlgMode algMode, byte[] ivSeed, byte[] ivCode, ArrayList<Byte> clear, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == encryptKey) {
            return 3759276037L;
        }

        return cardInfo.symmetricEncrypt(encryptKey, algMode, ivSeed, ivCode, clear, timeout);
    }

    /**
     * Mirrors symmetricEncrypt: only the key is null-checked.
     */
    public long symmetricDecrypt(SymmetricKeyInfo decryptKey, SymmetricAlgMode algMode, byte[] ivSeed, byte[] ivCode, ArrayList<Byte> cipher, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == decryptKey) {
            return 3759276037L;
        }

        return cardInfo.symmetricDecrypt(decryptKey, algMode, ivSeed, ivCode, cipher, timeout);
    }

    /**
     * Needs only a session, not a license. It first tries each directory-select command, and after
     * the first one that succeeds it tries the four application selects in order. The index of the
     * first application that answers decides the card type. The method returns 0 when a type was
     * found or when the directory selects succeeded without a match search being needed, and
     * otherwise returns the card status that ended the search.
     */
    public long readFinancialCardInfo(FinancialCardInfo info, int timeout) {
        long retVal = checkSessionState();
        if (0L != retVal) {
            return retVal;
        }

        if (null == info) {
            return 3759276037L;
        }

        String[] paymentApdu = {
                "00A404000E315041592E5359532E4444463031",
                "00A404000E325041592E5359532E4444463031"
        };
        String[] paymentBin = {
                "00A4040008A000000333010101",
                "00A4040008A000000333010102",
                "00A4040008A000000333010103",
                "00A4040008A000000333010106"
        };
        BytesHolder responseData = new BytesHolder();
        BytesHolder responseCodes = new BytesHolder();
        byte[] traceApdu;
        boolean searchDone = false;

        info.reset();
        // retVal is reset because it still holds the session-check result. From here on it changes
        // only when all four application selects fail.
        retVal = 0L;
        // Example: the first directory select fails with a status other than 0x6700 and the loop
        // continues; the second succeeds. paymentBin[0] fails and paymentBin[1] succeeds, so the
        // card is marked financial with TYPE_CREDIT_CARD and 0 is returned.
        for (int i = 0; i < 2 && !searchDone; i++) {
            traceApdu = ByteUtil2.hexToBytes(paymentApdu[i]);

            long tmpRes = cardInfo.sendApdu(traceApdu, responseData, responseCodes, 0);

            // The low 16 bits of the returned status carry the card's status word, which is why it
            // is masked before comparing.
            if (0L != tmpRes) {
                // wrong length: retry with an explicit Le byte
                if (0x6700 == (tmpRes & 0x0000FFFF)) {
                    // Appending "00" adds one trailing byte to the command, so the 19-byte select
                    // is resent as 20 bytes.
                    traceApdu = ByteUtil2.hexToBytes(paymentApdu[i] + "00");
                    tmpRes = cardInfo.sendApdu(traceApdu, responseData, responseCodes, 0);
                }

                if (tmpRes != 0L) {
                    // A failing first directory select moves on to the second one, but a failing
                    // second one ends the method with its status.
                    if (1 == i) {
                        return tmpRes;
                    }
                    continue;
                }
            }

            // Reached only after a directory select succeeded. The first application that answers
            // ends both loops through searchDone.
            for (int j = 0; j < 4; j++) {
                traceApdu = ByteUtil2.hexToBytes(paymentBin[j]);
                tmpRes = cardInfo.sendApdu(traceApdu, responseData, responseCodes, 0);
                if (0L != tmpRes) {
                    if (0x6700 == (tmpRes & 0x0000FFFF)) {
                        traceApdu = ByteUtil2.hexToBytes(paymentBin[j] + "00");
                        tmpRes = cardInfo.sendApdu(traceApdu, responseData, responseCodes, 0);
                    }

                    if (tmpRes != 0L) {
                        // When all four applications fail, the last failure is kept and searchDone
                        // stops the outer loop. The second directory select is then not tried,
                        // even if the first one succeeded.
                        if (3 == j) {
                            retVal = tmpRes;
                            searchDone = true;
                            break;
                        }
                        continue;
                    }
                }

                searchDone = true;
                info.setFinancialCard(true);
                // The index maps in order to debit, credit, semi-credit and cash card types.
                if (0 == j) {
                    info.setCardType(FinancialCardInfo.CardType.TYPE_DEBIT_CARD);
                } else if (1 == j) {
                    info.setCardType(FinancialCardInfo.CardType.TYPE_CREDIT_CARD);
                } else if (2 == j) {
                    info.setCardType(FinancialCardInfo.CardType.TYPE_SEMI_CREDIT_CARD);
                } else if (3 == j) {
                    info.setCardType(FinancialCardInfo.CardType.TYPE_CASH_CARD);
                } else {
                    break;
                }

                break;
            }
        }
        return retVal;
    }

    public long initHash(HashAlg hashAlg, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == hashAlg) {
            return 3759276037L;
        }

        return cardInfo.initHash(hashAlg, timeout);
    }

    public long hashUpdate(HashAlg hashAlg, byte[] data) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == hashAlg || null == data) {
            return 3759276037L;
        }

        return cardInfo.hashUpdate(hashAlg, data);
    }

    public long hashFinal(HashAlg hashAlg, byte[] data, BytesHolder hashApdu) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == hashAlg || null == data || null == hashApdu || null == hashApdu.data || hashApdu.data.length <= 0) {
            return 3759276037L;
        }

        return cardInfo.hashFinal(hashAlg, data, hashApdu);
    }

    public long computeHashList(HashAlg hashAlg, byte[] data, BytesHolder hashList, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == hashAlg || null == data || data.length <= 0 || null == hashList) {
            return 3759276037L;
        }

        ArrayList<Byte> hash = null;
        if (null != data) {
            hash = ByteUtil2.toByteList(data);
        }

        return cardInfo.computeHashList(hashAlg, hash, hashList, timeout);
    }

    public long generateRandom(RandomLen randomLen, BytesHolder random, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == randomLen || null == random) {
            return 3759276037L;
        }

        ArrayList<Byte> randomData = new ArrayList<>();
        retVal = cardInfo.generateRandom(randomLen, randomData, timeout);
        if (0L != retVal) {
            return retVal;
        }

        random.data = new byte[randomData.size()];
        for (int i = 0; i < randomData.size(); i++) {
            random.data[i] = randomData.get(i);
        }

        return retVal;
    }

    public long setReaderConfig(CommandState enableVerifyPin) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == enableVerifyPin) {
            return 3759276037L;
        }

        return cardInfo.setReaderConfig(enableVerifyPin);
    }

    public long setCardConfig(SessionInfo info) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == info) {
            return 3759276037L;
        }

        return cardInfo.setCardConfig(info);
    }

    /**
     * Uses only the session check, because this is the query checkLicense itself relies on.
     */
    public long getLicenseStatus(FlagHolder isUsed) {
        long retVal = checkSessionState();
        if (0L != retVal) {
            return retVal;
        }

        if (null == isUsed) {
            return 3759276037L;
        }

        return cardInfo.getLicenseStatus(isUsed);
    }


    /**
     * timeoutList must be non-null and is forwarded with the timeout.
     */
    public long setCommandTimeout(LongPair timeoutList, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == timeoutList) {
            return 3759276037L;
        }

        return cardInfo.setCommandTimeout(timeoutList, timeout);
    }

    /**
     * Needs no existing session. It replaces any current readerSession and cardInfo without
     * resetting them and does not clear the certificate cache. If createSession returns null, a
     * distinct status is returned and readerSession stays set.
     */
    public long connectReader(CardReader cardReader, long timeout) {
        long retVal = 0L;
        if (null == cardReader) {
            return 3759276037L;
        }

        readerSession = new ReaderSessionFactory(cardReader);
        cardInfo = readerSession.createSession();
        if (cardInfo == null) {
            return 3759276035L;
        }

        return retVal;
    }

    /**
     * Needs only a session. sign.data is cleared first, so it stays "" when no number is found.
     * The returned status is that of the last command sent, which can be 0 even when nothing was
     * parsed.
     */
    public long readCardNumber(StringResult sign, int timeout) {
        long retVal = checkSessionState();
        if (0L != retVal) {
            return retVal;
        }

        if (null == sign) {
            return 3759276037L;
        }
        sign.data = "";

        BytesHolder responseData = new BytesHolder();
        BytesHolder responseCodes = new BytesHolder();

        /* select each payment application in turn, then read the card number from its records */
        byte[] aid01 = ByteUtil2.hexToBytes("00A4040008A000000333010101");
        // These replace the last byte of the select command in turn, giving the same selects as
        // paymentBin[0], [1] and [3] in readFinancialCardInfo.
        byte[] lastByteList = {1, 2, 6};


        long tmpRes = 0L;

        for (int i = 0; i < lastByteList.length; i++) {
            aid01[aid01.length - 1] = lastByteList[i];
            tmpRes = cardInfo.sendApdu(aid01, responseData, responseCodes, timeout);

            if (0L == tmpRes) {
                // After a successful select, one record is read and its reply is scanned as
                // uppercase-or-lowercase hex text produced by bytesToHex.
                byte[] readApdu = ByteUtil2.hexToBytes("00B2010C00");
                tmpRes = cardInfo.sendApdu(readApdu, responseData, responseCodes, timeout);
                if (0L == tmpRes) {
                    String cardNum = ByteUtil2.bytesToHex(responseData.data);
                    String subCardNum = "";
                    String lengString = "";
                    String padString = "";
                    // Takes the first "57" in the hex text. The next two hex characters give a
                    // byte length, and that many bytes follow. The number is the part before the
                    // first 'D'. Example: "5708" followed by "1234567890123D45" gives len 8, 16
                    // hex characters, and the number "1234567890123".
                    int index = cardNum.indexOf("57");
                    if (index != -1) {
                        lengString = cardNum.substring(index + 2, index + 4);
                        int len = Integer.valueOf(lengString, 16);
                        // A length above 20 skips the rest of this application, including the
                        // second record read, and moves to the next select.
                        if (len > 20) continue;
                        subCardNum = cardNum.substring(index + 4, index + 4 + len * 2);
                        index = subCardNum.indexOf("D");
                        if (index != -1)
                            padString = subCardNum.substring(0, index);
                        else
                            padString = "";

                        // If there is no 'D', or the 'D' comes first, nothing is kept. subCardNum
                        // is cleared so the second read below runs.
                        if (!padString.equals("")) {
                            sign.data = padString;
                        } else {
                            subCardNum = "";
                        }
                    }

                    // Runs when "57" was absent or gave nothing. A second read is scanned for "5A"
                    // the same way, but the number ends at the first 'F', or is the whole value
                    // when there is no 'F'. Example: "5A08" followed by "123456789012345F" gives
                    // "123456789012345".
                    if (subCardNum.equals("")) {
                        readApdu = ByteUtil2.hexToBytes("00b2011c00");
                        tmpRes = cardInfo.sendApdu(readApdu, responseData, responseCodes, timeout);
                        if (0L != tmpRes) continue;

                        cardNum = ByteUtil2.bytesToHex(responseData.data);
                        lengString = "";
                        padString = "";
                        index = cardNum.indexOf("5A");
                        if (index != -1) {
                            lengString = cardNum.substring(index + 2, index + 4);
                            int nLen2 = Integer.valueOf(lengString, 16);
                            if (nLen2 > 20) continue;
                            subCardNum = cardNum.substring(index + 4, index + 4 + nLen2 * 2);
                            index = subCardNum.indexOf("F");
                            if (index != -1)
                                padString = subCardNum.substring(0, index);
                            else
                                padString = subCardNum;

                            if (!padString.equals("")) {
                                sign.data = padString;
                            }
                        }
                    }

                    // A found number ends the search. Otherwise the next application is selected
                    // and responseData is overwritten.
                    if (!padString.equals("")) {
                        break;
                    }
                }
            }
        }
        return tmpRes;
    }

    /**
     * The bytes are converted to a list and handed to the session in one call.
     */
    public long writeBytes(byte[] data, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == data) {
            return 3759276037L;
        }

        ArrayList<Byte> dataList = ByteUtil2.toByteList(data);
        return cardInfo.writeBytes(dataList, timeout);
    }

    /**
     * Only the license is checked, and every argument is forwarded as given.
     */
    public long asymmetricOperation(byte[] keySeed, KeyType keyType, AsymmetricAlg algId, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.asymmetricOperation(keySeed, keyType, algId, timeout);
    }

    public long verifySignature(byte[] keySeed, KeyType keyType, CardBuffers workMem, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == workMem) {
            return 3759276037L;
        }

        return cardInfo.verifySignature(keySeed, keyType, workMem, timeout);
    }

    /**
     * longSign and keyCode are forwarded, but the timeout is not passed on.
     */
    public long verifyDetached(byte[] keySeed, KeyType keyType, CardBuffers workMem, boolean longSign, byte[] keyCode,
            int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == workMem) {
            return 3759276037L;
        }

        return cardInfo.verifyDetached(keySeed, keyType, workMem, longSign, keyCode);
    }

    /**
     * Serves repeated reads of the same certificate from the static cache. A different id or type,
     * by content and by reference respectively, empties it first. An empty cache triggers a card
     * read, and the key is recorded only after the read succeeds. Example: reading id A twice
     * costs one card read, and then reading id B clears the cache and reads again. A zero-length
     * certificate is never considered cached.
     */
    public long readCertBytes(byte[] certId, KeyType certType, BytesHolder certBytes, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == certId || certId.length == 0 || null == certType || null == certBytes) {
            return 3759276037L;
        }

        if (!Arrays.equals(cachedCertId, certId) || cachedCertType != certType) {
            clearCachedBytes();
        }

        if (0 == cachedBytes.size()) {
            retVal = cardInfo.readCertBytes(certId, certType, cachedBytes, timeout);
            if (0L != retVal) {
                return retVal;
            }
            cachedCertId = certId.clone();
            cachedCertType = certType;
        }

        certBytes.data = new byte[cachedBytes.size()];
        for (int i = 0; i < cachedBytes.size(); i++) {
            certBytes.data[i] = cachedBytes.get(i);
        }

        return retVal;
    }

    /**
     * Gets the bytes through readCertBytes, so the cache and its type check apply, then parses
     * them and copies the fields into pCertInfo. A parse failure, an issuer DN with fewer than two
     * comma-separated parts, and a subject failure each return their own status.
     */
    public long parseCertificate(byte[] certId, KeyType certType, TeIDCertInfo pCertInfo,
            int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == certId || certId.length == 0 || null == pCertInfo) {
            return 3759276037L;
        }

        BytesHolder certBytes = new BytesHolder();
        retVal = readCertBytes(certId, certType, certBytes, 0);
        if (0L != retVal) {
            return retVal;
        }

        CertificateInfo certInfo = new CertificateInfo();
        if (!loadCertificateInfo(certBytes.data, certInfo)) {
            retVal = 3759276115L;
            return retVal;
        }

        pCertInfo.setSN(certInfo.serialNumber);
        pCertInfo.setVersion(certInfo.version);
        pCertInfo.setNotBefore(certInfo.notBefore);
        pCertInfo.setNotAfter(certInfo.notAfter);
        pCertInfo.setSigAlgName(certInfo.sigAlgName);
        pCertInfo.setSigAlgOID(certInfo.sigAlgOid);
        pCertInfo.setSigAlgParams(certInfo.sigAlgParams);

        String issuerDn = certInfo.issuerDn;
        String subjectDn = certInfo.subjectDn;
        // Example: "CN=Test CA, OU=Unit, C=CN" gives three parts. The issuer becomes "Test CA";
        // "C=CN" does not match because its key is "C". With no serial-number part, the issuer SN
        // falls back to the whole DN.
        String[] delimited = issuerDn.split(",");
        if (delimited.length < 2) {
            return 3759276116L;
        }

        String certOu = "";
        String certIssuerCn = "";
        String certSerialNumber = "";
        for (int i = 0; i < delimited.length; i++) {
            String[] pair = delimited[i].split("=");
            String key = pair[0].trim();
            if (key.equalsIgnoreCase(CN_KEY))
                certIssuerCn = pair[1].trim();

            if (key.equalsIgnoreCase(OID_SERIAL_NUMBER_KEY)) {
                certSerialNumber = pair[1].trim();
            } else if (key.equalsIgnoreCase(SERIAL_NUMBER_KEY)) {
                certSerialNumber = pair[1].trim();
            }
        }

        // The whole DN is used as the fallback whenever no matching part was found.
        if (certIssuerCn.length() <= 0) {
            certIssuerCn = issuerDn;
        }

        if (certSerialNumber.length() <= 0) {
            certSerialNumber = issuerDn;
        }
        pCertInfo.setIssuer(certIssuerCn);
        pCertInfo.setIssuerSN(certSerialNumber);

        /* 提取使用者，只取CN字段 */
        delimited = subjectDn.split(",");
        if (delimited.length <= 0) {
            return 3759276117L;
        }

        String certCn = "";
        for (int i = 0; i < delimited.length; i++) {
            // The key is everything before the first '='. Its untrimmed length must be at least 2
            // before trimming and comparing, and a later CN part overwrites an earlier one.
            int del = delimited[i].indexOf("=");
            String k = delimited[i].substring(0, del);
            if (k.length() >= 2 && k.trim().equalsIgnoreCase(CN_NAME_KEY)) {
                certCn = delimited[i].substring(del + 1).trim();
            }
        }

        if (certCn.length() > 0)
            pCertInfo.setSubject(certCn);
        else
            pCertInfo.setSubject(subjectDn);
        return 0L;
    }

    /**
     * Only the license is checked, and every argument is forwarded as given.
     */
    public long loadCertificateData(byte[] uuid, KeyInfo keyInfo, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.loadCertificateData(uuid, keyInfo, timeout);
    }

    /**
     * Needs only a session, not a license, and sends fidData as a raw command. fileId takes the
     * slot other callers use for response data, and fileContent the slot used for status codes.
     */
    public long selectAndRead(byte[] fidData, BytesHolder fileId, BytesHolder fileContent,
            int timeout) {
        long retVal = checkSession();
        if (0L != retVal) {
            return retVal;
        }

        if (null == fidData) {
            return 3759276037L;
        }

        return cardInfo.sendApdu(fidData, fileId, fileContent, timeout);
    }

    /**
     * The card signs before the output array is checked. A null or too-short outData therefore
     * returns the argument error after the signing has run. Bytes beyond the signature length are
     * left untouched.
     */
    public long signWithKey(byte[] uuid, boolean longSign, KeyType keyType, byte[] inData,
            byte[] outData, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == uuid) {
            return 3759276037L;
        }

        ArrayList<Byte> inDataList = ByteUtil2.toByteList(inData);
        ArrayList<Byte> outDataList = new ArrayList<>();
        retVal = cardInfo.signWithKey(uuid, longSign, keyType, inDataList, outDataList, timeout);
        if (0L != retVal) {
            return retVal;
        }

        if (null == outData || outData.length < outDataList.size()) {
            return 3759276037L;
        }

        for (int i = 0; i < outDataList.size(); i++) {
            outData[i] = outDataList.get(i);
        }

        return retVal;
    }

    /**
     * outData may be null only when the session returns no output bytes.
     */
    public long verifyWithKey(byte[] uuid, boolean longSign, KeyType keyType, byte[] signature, byte[] outData, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        ArrayList<Byte> inDataList = ByteUtil2.toByteList(signature);
        ArrayList<Byte> outDataList = new ArrayList<>();
        retVal = cardInfo.verifyWithKey(uuid, longSign, keyType, inDataList, outDataList, timeout);
        if (0L != retVal) {
            return retVal;
        }

        if (null == outData && outDataList.size() > 0) {
            return 3759276037L;
        }

        if (null != outData && outData.length < outDataList.size()) {
            return 3759276037L;
        }

        for (int i = 0; i < outDataList.size(); i++) {
            outData[i] = outDataList.get(i);
        }

        return retVal;
    }

    /**
     * cipherData is checked for null before the card call and for size after it. Extra trailing
     * bytes keep their old values.
     */
    public long encryptData(byte[] inData, byte[] cipherData, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == cipherData) {
            return 3759276037L;
        }

        ArrayList<Byte> plainList = ByteUtil2.toByteList(inData);
        ArrayList<Byte> cipherList = new ArrayList<>();
        retVal = cardInfo.encryptData(plainList, cipherList, timeout);
        if (0L != retVal) {
            return retVal;
        }

        if (cipherData.length < cipherList.size()) {
            return 3759276037L;
        }

        for (int i = 0; i < cipherList.size(); i++) {
            cipherData[i] = cipherList.get(i);
        }
        return retVal;
    }

    /**
     * Same copy rules as verifyWithKey: plainBytes may be null only when the result is empty.
     */
    public long decryptBytes(byte[] cipherBytes, byte[] plainBytes, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        ArrayList<Byte> cipherList = ByteUtil2.toByteList(cipherBytes);
        ArrayList<Byte> respApdu = new ArrayList<>();
        retVal = cardInfo.decryptBytes(cipherList, respApdu, timeout);
        if (0L != retVal) {
            return retVal;
        }

        if (null == plainBytes && respApdu.size() > 0) {
            return 3759276037L;
        }

        if (null != plainBytes && plainBytes.length < respApdu.size()) {
            return 3759276037L;
        }

        for (int i = 0; i < respApdu.size(); i++) {
            plainBytes[i] = respApdu.get(i);
        }

        return retVal;
    }

    /**
     * pData goes in as a list that the session may change, and the list is copied back into pData
     * from index 0.
     */
    public long exportKey(byte[] uuid, byte[] keyVer, CardBuffers pCardData, HashAlg nHashID,
            ExportPublicKeyType nExpType, byte[] pData, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        ArrayList<Byte> dataList = ByteUtil2.toByteList(pData);
        retVal = cardInfo.exportKey(uuid, keyVer, pCardData, nHashID, nExpType, dataList, timeout);
        if (0L != retVal) {
            return retVal;
        }

        for (int i = 0; i < dataList.size(); i++) {
            pData[i] = dataList.get(i);
        }

        return retVal;
    }

    /**
     * The contents of sign are passed in as the initial list. The result is copied back only up to
     * the shorter of the list and the array, so a longer result is truncated.
     */
    public long signHash(byte[] uuid, byte[] hashData, byte[] hashAlg, HashAlg hashId, byte[] sign, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        ArrayList<Byte> pKey = ByteUtil2.toByteList(sign);
        retVal = cardInfo.signHash(uuid, hashData, hashAlg, hashId, pKey, timeout);
        if (0L != retVal) {
            return retVal;
        }

        for (int i = 0; i < pKey.size() && i < sign.length; i++) {
            sign[i] = pKey.get(i);
        }

        return retVal;
    }

    public long writeRecords(byte[][] records, int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        if (null == records) {
            return 3759276037L;
        }

        return cardInfo.writeRecords(records, timeout);
    }

    /**
     * Package-private gate used by most operations. After the session check it asks cardInfo for
     * the license flag on every call, and a disabled flag yields its own status.
     */
    long checkLicense() {
        long retVal = checkSessionState();
        if (0L != retVal) {
            return retVal;
        }
        FlagHolder isUsed = new FlagHolder();
        retVal = cardInfo.getLicenseStatus(isUsed);
        if (0L != retVal) {
            return retVal;
        }
        if (!isUsed.enabled) {
            return 3759276096L;
        }
        return 0L;
    }

    /**
     * Needs only a session, not a license.
     */
    public long readBinary(int timeout) {
        long retVal = checkSession();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.readBinary(timeout);
    }

    /**
     * The certificate cache is cleared only when the reset succeeds. A failed reset keeps the
     * cached bytes.
     */
    public long resetCardState() {
        long retVal = checkSessionState();
        if (0L != retVal) {
            return retVal;
        }

        retVal = cardInfo.resetState(0);
        if (0L != retVal) {
            return retVal;
        }

        clearCachedBytes();
        return 0L;
    }

    public long updateKey(int timeout) {
        long retVal = checkLicense();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.updateKey(timeout);
    }

    /**
     * Needs only a session, not a license.
     */
    public long deleteFile(int timeout) {
        long retVal = checkSession();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.deleteFile(timeout);
    }

    /**
     * The status of resetCard is ignored. Nulling both fields makes every later call fail
     * checkSession until connectReader runs again, and the shared certificate cache is emptied
     * too.
     */
    public long releaseReader(int timeout) {
        long retVal = checkSession();
        if (0L != retVal) {
            return retVal;
        }

        cardInfo.resetCard(timeout);
        cardInfo = null;
        readerSession = null;
        clearCachedBytes();
        return 0L;
    }

    /**
     * Needs only a session, not a license.
     */
    public long readCardStatus(int timeout) {
        long retVal = checkSession();
        if (0L != retVal) {
            return retVal;
        }

        return cardInfo.readCardStatus(timeout);
    }
}
