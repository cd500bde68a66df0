package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the Sunmi PayLib SDK's ReadCardOptV2 (vendor AAR, not on any registry): the contactless reader
 * of the Sunmi P2, reduced to what the app calls for MIFARE Classic cards. In the SDK it is an AIDL interface to
 * the payment service; here it is a class that plays the reader itself.
 * <p>
 * The reader is a device, and the card in its field is one for all readers: a test (or the start) puts a card
 * there with {@link #presentMifareCard} and takes it away with {@link #removeCard}. The card has a UID, one key A
 * for every sector and 16-byte blocks by absolute block number (0..63, sector = block / 4); blocks not given
 * read as zeros.
 * <ul>
 * <li>checkCard for MIFARE reports findRFCard(uuid) at once when a card is in the field, otherwise when one is
 * presented while the search runs (on the presenting thread); after timeoutSec seconds without a card it reports
 * onError(-30005, the code on which ReadCardP2 searches again) on a timer thread.</li>
 * <li>mifareAuth(keyType 0 = key A, block, key) opens the block's sector: 0, or a negative code.</li>
 * <li>mifareReadBlock copies a block of the opened sector into out and returns 16, or a negative code.</li>
 * <li>cancelCheckCard ends the search without a report; cardOff closes the opened sector.</li>
 * </ul>
 * The other negative codes (-1 no card, -2 authentication failed, -3 bad block or buffer,
 * -4 a search for another card type) are this stand-in's own.
 */
public class ReadCardOptV2 {
    private static final int CHECK_CARD_TIMEOUT = -30005;
    private static final int ERROR_NO_CARD = -1;
    private static final int ERROR_AUTH = -2;
    private static final int ERROR_BLOCK = -3;
    private static final int ERROR_CARD_TYPE = -4;

    private static final int BLOCK_SIZE = 16;
    private static final int BLOCK_COUNT = 64;
    private static final int KEY_A = 0;

    private static final Object LOCK = new Object();
    private static final Timer TIMER = new Timer("ReadCardOptV2-checkCard", true);

    private static String cardUuid;
    private static byte[] cardKeyA;
    private static Map<Integer, byte[]> cardBlocks;
    private static int openSector = -1;
    private static CheckCardCallbackV2 pendingCheck;
    private static TimerTask pendingTimeout;

    /**
     * Puts a MIFARE Classic card in the reader's field, in place of any card there.
     *
     * @param uuid   the card's UID as the reader reports it (hex text)
     * @param keyA   the 6-byte key A of every sector
     * @param blocks 16-byte blocks by absolute block number (0..63)
     */
    public static void presentMifareCard(String uuid, byte[] keyA, Map<Integer, byte[]> blocks) {
        if (uuid == null || uuid.isEmpty()) {
            throw new IllegalArgumentException("uuid is empty");
        }
        if (keyA == null || keyA.length != 6) {
            throw new IllegalArgumentException("key A must have 6 bytes");
        }
        Map<Integer, byte[]> copy = new HashMap<>();
        for (Map.Entry<Integer, byte[]> block : blocks.entrySet()) {
            int number = block.getKey();
            if (number < 0 || number >= BLOCK_COUNT) {
                throw new IllegalArgumentException("block " + number + " is not on a MIFARE Classic 1K card");
            }
            if (block.getValue() == null || block.getValue().length != BLOCK_SIZE) {
                throw new IllegalArgumentException("block " + number + " must have 16 bytes");
            }
            copy.put(number, block.getValue().clone());
        }
        CheckCardCallbackV2 found;
        synchronized (LOCK) {
            cardUuid = uuid;
            cardKeyA = keyA.clone();
            cardBlocks = copy;
            openSector = -1;
            found = takePendingCheck();
        }
        if (found != null) {
            reportFound(found, uuid);
        }
    }

    /** Takes the card out of the reader's field. */
    public static void removeCard() {
        synchronized (LOCK) {
            cardUuid = null;
            cardKeyA = null;
            cardBlocks = null;
            openSector = -1;
        }
    }

    public void checkCard(int cardType, CheckCardCallbackV2 callback, int timeoutSec) throws RemoteException {
        if (cardType != AidlConstants.CardType.MIFARE.getValue()) {
            callback.onError(ERROR_CARD_TYPE, "only MIFARE cards are read here");
            return;
        }
        String uuid;
        synchronized (LOCK) {
            takePendingCheck();
            uuid = cardUuid;
            if (uuid == null) {
                pendingCheck = callback;
                pendingTimeout = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (LOCK) {
                            if (pendingCheck != callback) {
                                return;
                            }
                            pendingCheck = null;
                            pendingTimeout = null;
                        }
                        try {
                            callback.onError(CHECK_CARD_TIMEOUT, "check card timeout");
                        } catch (RemoteException ignored) {
                        }
                    }
                };
                TIMER.schedule(pendingTimeout, Math.max(0, timeoutSec) * 1000L);
            }
        }
        if (uuid != null) {
            callback.findRFCard(uuid);
        }
    }

    public int mifareAuth(int keyType, int block, byte[] key) throws RemoteException {
        synchronized (LOCK) {
            if (cardUuid == null) {
                return ERROR_NO_CARD;
            }
            if (block < 0 || block >= BLOCK_COUNT) {
                return ERROR_BLOCK;
            }
            if (keyType != KEY_A || !Arrays.equals(key, cardKeyA)) {
                openSector = -1;
                return ERROR_AUTH;
            }
            openSector = block / 4;
            return 0;
        }
    }

    public int mifareReadBlock(int block, byte[] out) throws RemoteException {
        synchronized (LOCK) {
            if (cardUuid == null) {
                return ERROR_NO_CARD;
            }
            if (block < 0 || block >= BLOCK_COUNT || out == null || out.length < BLOCK_SIZE) {
                return ERROR_BLOCK;
            }
            if (block / 4 != openSector) {
                return ERROR_AUTH;
            }
            byte[] data = cardBlocks.get(block);
            System.arraycopy(data != null ? data : new byte[BLOCK_SIZE], 0, out, 0, BLOCK_SIZE);
            return BLOCK_SIZE;
        }
    }

    public void cancelCheckCard() throws RemoteException {
        synchronized (LOCK) {
            takePendingCheck();
        }
    }

    public void cardOff(int cardType) throws RemoteException {
        synchronized (LOCK) {
            openSector = -1;
        }
    }

    /** Ends the running search, if any, and returns its callback. Called with LOCK held. */
    private static CheckCardCallbackV2 takePendingCheck() {
        CheckCardCallbackV2 callback = pendingCheck;
        if (pendingTimeout != null) {
            pendingTimeout.cancel();
        }
        pendingCheck = null;
        pendingTimeout = null;
        return callback;
    }

    private static void reportFound(CheckCardCallbackV2 callback, String uuid) {
        try {
            callback.findRFCard(uuid);
        } catch (RemoteException ignored) {
        }
    }
}
