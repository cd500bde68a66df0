/*
 * Encrypts a UTF-8 string under a hex-encoded key through the shared CipherEngine instance and
 * returns the ciphertext as hex, or null when any step throws.
 */
package com.veltefen.idocr.core;

import android.util.Log;

import java.security.Security;

import org.eid_bc.bouncycastle.jce.provider.BouncyCastleProvider;
import org.eid_bc.bouncycastle.pqc.math.linearalgebra.ByteUtils;

public class CipherHelper {

    static{
        // The static initializer registers the provider once, before encryptHex can first run.
        Security.addProvider(new BouncyCastleProvider());
    }

    public static String encryptHex(String key, String src){
        try{
            byte[] bkey = ByteUtils.fromHexString(key);
            byte[] bsrc = src.getBytes("UTF-8");
            byte[] benc = CipherEngine.getInstance().encrypt(bsrc, bkey);

            return ByteUtils.toHexString(benc);
        } catch (Exception e) {
            Log.e( "Exception", Log.getStackTraceString( e ) );
        }
        return null;
    }
}
