/*
 * Checks the SDK's crypto and command helpers against results computed another way. The digest of
 * "abc" is compared with a fixed hex value. The retail MAC and the session-key MAC are compared
 * with alg3, which is built from plain JCE DES calls using the shared key and iv fields. The
 * output of encryptList is decrypted with JCE to show its padding. A sign command is built with
 * SignCmdBuilder and then parsed back by both SignCmdBuilder and EIdCmdBuilder, including a case
 * that must be rejected.
 */
package cn.telvotec.mobile.opensdk

import cn.telvotec.mobile.opensdk.command.EIdCmdBuilder
import cn.telvotec.mobile.opensdk.command.SignCmdBuilder
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.HashDigest
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.RetailMac
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.TripleDes2
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EidToolsTest {
    /**
     * 16 bytes. alg3 uses the first 8 as the left key and the last 8 as the right key.
     */
    private val key = ByteUtil2.hexToBytes("0123456789ABCDEFFEDCBA9876543210")
    /**
     * 8-byte chaining value for the CBC helpers. It is passed to the SDK MAC calls too, so both
     * sides start from the same chaining value.
     */
    private val iv = ByteUtil2.hexToBytes("1122334455667788")

    private fun des(mode: Int, key: ByteArray, data: ByteArray, iv: ByteArray? = null): ByteArray {
        // NoPadding means the data must be a whole number of 8-byte blocks, or doFinal throws.
        // Callers pad beforehand.
        val cipher = Cipher.getInstance(if (iv == null) "DES/ECB/NoPadding" else "DES/CBC/NoPadding")
        if (iv == null) cipher.init(mode, SecretKeySpec(key, "DES")) else cipher.init(mode, SecretKeySpec(key, "DES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    // ISO 9797-1 MAC algorithm 3: DES-CBC under the left key, then decrypt (right key) and encrypt (left key)
    private fun alg3(data: ByteArray): ByteArray {
        // With CBC the last ciphertext block depends on every input block, so only that block is
        // kept.
        val last = des(Cipher.ENCRYPT_MODE, key.copyOf(8), data, iv).takeLast(8).toByteArray()
        // The MAC is cut to its first 4 bytes, so the SDK results are compared at that length.
        return des(Cipher.ENCRYPT_MODE, key.copyOf(8), des(Cipher.DECRYPT_MODE, key.copyOfRange(8, 16), last)).copyOf(4)
    }

    @Test
    fun sm3DigestOfAbc() {
        val sm3 = HashDigest().apply { reset(); update("abc".toByteArray()) }
        // doFinal writes the 32-byte digest into this buffer.
        val out = ByteArray(32).also { sm3.doFinal(it) }
        assertEquals("66C7F0F462EEEDD9D1F2D46BDC10E4E24167C4875CF2F7A2297DA02B8F4BA8E0", ByteUtil2.bytesToHex(out).uppercase())
    }

    @Test
    fun retailMacAndSessionKeyMac() {
        val msg = ByteUtil2.hexToBytes("00112233445566778899AABBCCDDEEFF")
        // retailMac appends its result to the list. msg is exactly two blocks, and alg3 adds no
        // padding, so the check passes only if retailMac adds none for a 16-byte message either.
        val mac = ArrayList<Byte>().also { RetailMac.retailMac(iv, msg, key, it) }
        assertArrayEquals(alg3(msg), mac.toByteArray())

        // 3DES MAC of a card random under a two-key session key (padding 80 00..)
        val random = ByteUtil2.hexToBytes("A1B2C3D4")
        val sessionMac = ArrayList<Byte>()
        // The 4 and 0x10 equal the lengths of the random and of the key. The expected value pads
        // the 4-byte random with 80 00 00 00 to one block, so computeMac must apply that padding
        // itself.
        TripleDes2.computeMac(ByteUtil2.toByteList(iv), ByteUtil2.toByteList(random), 4, ByteUtil2.toByteList(key), 0x10, sessionMac)
        assertArrayEquals(alg3(random + ByteUtil2.hexToBytes("80000000")), sessionMac.toByteArray())

        // 7 bytes: length byte + data + 80 fill one block exactly
        val key24 = key + key.copyOf(8)
        val data = ByteUtil2.hexToBytes("01020304050607")
        // key24 repeats the first 8 key bytes after the 16, giving the 24-byte DESede form with
        // keys K1 K2 K1.
        val enc = TripleDes2.encryptList(ByteUtil2.toByteList(key24), ByteUtil2.toByteList(data), "DESede", "/ECB/NoPadding")
        val plain = Cipher.getInstance("DESede/ECB/NoPadding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key24, "DESede")) }
            .doFinal(enc.toByteArray())
        // The length byte 07 plus the 7 data bytes fill the first 8-byte block, so 80 begins a
        // second block and seven zero bytes complete it, giving 16 bytes in all.
        assertEquals("07010203040506078000000000000000", ByteUtil2.bytesToHex(plain).uppercase())
    }

    @Test
    fun signCommandBuiltAndParsedBack() {
        val relationId = "CC553E51755741818B1D2457568EE2FE"
        // The byte after appendTypeOne equals the first argument later passed to parseSignCmd: 1
        // here, 3 in the APDU case.
        val cmd = SignCmdBuilder().appendTypeOne().appendByte(1).appendBytes(relationId.toByteArray())
            .appendLengthPrefixed("pay 100.00").build()

        val parsed = SignCmdBuilder()
        assertTrue(parsed.parseSignCmd(1, cmd))
        assertEquals(relationId, parsed.relationId)
        assertEquals("pay 100.00", parsed.dataToSign)
        val eid = EIdCmdBuilder()
        // The same bytes are accepted by EIdCmdBuilder and give the same data to sign.
        assertTrue(eid.parseEIdCmd(1, cmd))
        assertEquals("pay 100.00", eid.dataToSign)

        val apdu = SignCmdBuilder().appendTypeOne().appendByte(3).appendBytes(relationId.toByteArray())
            .appendByte(1).appendByte(5).appendHex("80CA9F7F00").build()
        // The parser object is reused, so the APDU assertion also shows that a second parse
        // overwrites the earlier result.
        assertTrue(parsed.parseSignCmd(3, apdu))
        assertEquals("80CA9F7F00", parsed.apdu.uppercase())

        // This command starts with byte 2 instead of the appendTypeOne prefix. It must be
        // rejected, and errorMessage must be set to the fixed text.
        assertFalse(parsed.parseSignCmd(1, SignCmdBuilder().appendByte(2).appendByte(1).appendBytes(relationId.toByteArray()).build()))
        assertEquals("signCmd的版本不支持", parsed.errorMessage)
    }
}
