package com.newland.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Newland AIDL contactless (RF) card reader (com.newland.aidl.rfcard) of the N910 terminal.
 * {@link Stub} here is the reader itself: a test puts a Mifare card on it with {@link Stub#putCard} (serial
 * number, the sector key, 16-byte blocks by block number) and takes it away with {@link Stub#removeCard}.
 * powerOn answers at once: the card's serial number, or null when no card is there. authenticate is true when
 * the serial number and the key match the card, and opens that block's sector for readData; readData gives
 * the block's 16 bytes (zeros for a block never written), or null when the sector is not open. powerOff
 * closes the card.
 */
public interface AidlRFCard extends IInterface {
    PowerOnRFResult powerOn(int[] cardTypes, int timeout) throws RemoteException;

    boolean authenticate(int keyMode, byte[] serialNo, int block, byte[] key) throws RemoteException;

    byte[] readData(int block) throws RemoteException;

    void powerOff() throws RemoteException;

    class Stub extends Binder implements AidlRFCard {
        private static final String DESCRIPTOR = "com.newland.aidl.rfcard.AidlRFCard";
        private static final int BLOCK_SIZE = 16;

        private static byte[] cardSerialNo;
        private static byte[] cardKey;
        private static final Map<Integer, byte[]> cardBlocks = new HashMap<>();

        private boolean poweredOn;
        private int openSector = -1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Puts a card on the reader, in place of any card there. */
        public static synchronized void putCard(byte[] serialNo, byte[] key, Map<Integer, byte[]> blocks) {
            cardSerialNo = serialNo.clone();
            cardKey = key.clone();
            cardBlocks.clear();
            for (Map.Entry<Integer, byte[]> block : blocks.entrySet()) {
                if (block.getValue().length != BLOCK_SIZE) {
                    throw new IllegalArgumentException("block " + block.getKey() + " is not 16 bytes");
                }
                cardBlocks.put(block.getKey(), block.getValue().clone());
            }
        }

        /** Takes the card away. */
        public static synchronized void removeCard() {
            cardSerialNo = null;
            cardKey = null;
            cardBlocks.clear();
        }

        /** The reader behind a binder; only local binders (the stand-in reader) are understood. */
        public static AidlRFCard asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlRFCard ? (AidlRFCard) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public PowerOnRFResult powerOn(int[] cardTypes, int timeout) {
            synchronized (Stub.class) {
                openSector = -1;
                poweredOn = cardSerialNo != null;
                return poweredOn ? new PowerOnRFResult(cardSerialNo.clone()) : null;
            }
        }

        @Override
        public boolean authenticate(int keyMode, byte[] serialNo, int block, byte[] key) {
            synchronized (Stub.class) {
                openSector = -1;
                if (!poweredOn || cardSerialNo == null || !Arrays.equals(serialNo, cardSerialNo)
                        || !Arrays.equals(key, cardKey)) {
                    return false;
                }
                openSector = block / 4;
                return true;
            }
        }

        @Override
        public byte[] readData(int block) {
            synchronized (Stub.class) {
                if (!poweredOn || cardSerialNo == null || openSector < 0 || block / 4 != openSector) {
                    return null;
                }
                byte[] data = cardBlocks.get(block);
                return data == null ? new byte[BLOCK_SIZE] : data.clone();
            }
        }

        @Override
        public void powerOff() {
            synchronized (Stub.class) {
                poweredOn = false;
                openSector = -1;
            }
        }
    }
}
