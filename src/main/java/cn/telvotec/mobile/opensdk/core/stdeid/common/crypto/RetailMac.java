package cn.telvotec.mobile.opensdk.core.stdeid.common.crypto;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;

/**
 * Retail mac calculator,
 * for mac calculation
 */
public class RetailMac {
    /**
     * RetailMac algorithm implementation.
     * main function is to generate mac
     * @param iv    - initial vector, 8 bytes
     * @param msg   - message for mac calculation
     * @param key   - key for mac calculation
     * @param mac   - output parameter of MAC,
     */
    public static void retailMac(byte[] iv, byte[] msg, byte[] key, ArrayList<Byte> mac) {
        // Appends 4 MAC bytes to mac without clearing it first. On invalid parameters nothing is
        // appended. The IV must hold at least 8 bytes.
        int msgLen = msg.length;
        int keyLen = key.length;
        byte[] midResult = null;

        // The key length must be a multiple of 8, which also guarantees the 8 bytes read into
        // keyL.
        if (iv.length == 0 || msgLen == 0 || keyLen == 0 || (keyLen % 8) != 0) {
            Logger.log("perform - params are NOT valid!");
            return;
        }

        ArrayList<Byte> keyL = new ArrayList<Byte>();   //left part of key
        ArrayList<Byte> keyR = new ArrayList<Byte>();   //right part of key

        //get left part & right part of key
        for (int i = 0; i < 8; i++) {
            keyL.add(key[i]);
        }
        if (keyLen >= 16) {
            for (int i = 8; i < 16; i++) {
                keyR.add(key[i]);
            }
        }

        //do iteration
        ArrayList<Byte> outputBlock = new ArrayList<Byte>();
        ArrayList<Byte> stepInput = new ArrayList<Byte>();
        for (int i = 0; i < 8; i++) //initialize outputBlock with IV
        {
            outputBlock.add(iv[i]);
        }
        byte[] keyLArray = ByteUtil2.toByteArray(keyL);
        // Only whole 8-byte blocks are chained, so a trailing 1-7 bytes add nothing to the MAC.
        // Pad the message, for example with Padding.pad, before calling.
        for (int i = 0; i < (msg.length / 8); i++) {
            //step1: calculate XOR
            for (int j = 0; j < 8; j++) {
                stepInput.add((byte) (outputBlock.get(j) ^ msg[i * 8 + j]));
            }
            //step2: do single DES encryption
            midResult = encrypt(keyLArray, ByteUtil2.toByteArray(stepInput), "DES", "/ECB/NoPadding");

            //step3: put parameters in place
            outputBlock = ByteUtil2.toByteList(midResult);
            stepInput.clear();
        }

        //decrypt, encrypt and get first 4 bytes
        if (16 == keyLen) {
            ArrayList<Byte> midInput;
            midInput = ByteUtil2.toByteList(decrypt(ByteUtil2.toByteArray(keyR), ByteUtil2.toByteArray(outputBlock), "DES", "/ECB/NoPadding"));
            ArrayList<Byte> output = ByteUtil2.toByteList(encrypt(ByteUtil2.toByteArray(keyL), ByteUtil2.toByteArray(midInput), "DES", "/ECB/NoPadding"));
            for (int i = 0; i < 4; i++) {
                mac.add(output.get(i));
            }
        } else {    //only for 8 bytes
            for (int i = 0; i < 4; i++) {
                mac.add(outputBlock.get(i));
            }
        }

        return;
    }

    //decrypt data with given key using the given algorithm and padding mode
    public static byte[] decrypt(byte[] key, byte[] input, String alg, String cipherPad) {
        byte[] cipherText = null;
        // cipherPad is appended directly to alg, so it must start with "/". Any failure is logged
        // and null is returned.
        try {
            // continue with decryption
            Cipher cipher = Cipher.getInstance(alg + cipherPad);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, alg));
            cipherText = cipher.doFinal(input);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        return cipherText;
    }

    //encrypt data with given key using the given algorithm and padding mode
    public static byte[] encrypt(byte[] key, byte[] output, String alg, String cipherPad) {
        byte[] cipherText = null;
        // Same contract as decrypt: cipherPad starts with "/", and the result is null on failure.
        try {
            // Create cipher
            Cipher cipher = Cipher.getInstance(alg + cipherPad);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, alg));
            cipherText = cipher.doFinal(output);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        return cipherText;
    }

}
