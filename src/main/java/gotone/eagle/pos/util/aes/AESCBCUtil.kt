/*
 * Encrypts card numbers into uppercase hex and decrypts such hex back, using AES in CBC mode with
 * PKCS5 padding and a fixed key and IV. Equal plaintexts therefore always give equal ciphertexts.
 * Each call builds its own Cipher through cipher(), so no cipher state is shared between calls.
 * Encryption errors propagate to the caller, while decrypt turns any Exception into an empty
 * string.
 */
package gotone.eagle.pos.util.aes

import com.selnovel.liblog.AppLog
import gotone.eagle.pos.util.card.ByteUtil
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 卡号加解密：AES/CBC/PKCS5Padding，密文为十六进制字符串（大写）
 *
 * 上送后台的卡号用 [encrypt] 加密；M1 卡第 5 块存的是卡号密文（卡号不超过 15 字节时正好一块 16 字节），读卡后用 [decrypt] 解密
 */
object AESCBCUtil {

    private const val TAG = "AESCBCUtil"

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /**
     * 密钥（16 字节，AES-128）
     */
    private const val KEY = "EaglePosCardKey1"

    /**
     * 偏移量（16 字节）
     */
    private const val IV = "EaglePosCardIv01"

    /**
     * 加密
     *
     * @param plain 明文（卡号）
     * @return 十六进制密文
     */
    fun encrypt(plain: String): String {
        val cipher = cipher(Cipher.ENCRYPT_MODE)
        // Padding always adds at least one byte: a 15-byte card number becomes 16 bytes (32 hex
        // chars), and a 16-byte one becomes 32 bytes (64 hex chars).
        return ByteUtil.bytes2HexStr(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    /**
     * 解密
     *
     * @param hex 十六进制密文
     * @return 明文；密文不合法（长度、填充、非十六进制）时返回空串
     */
    fun decrypt(hex: String): String {
        return try {
            val cipher = cipher(Cipher.DECRYPT_MODE)
            // Odd-length or non-hex input makes hexStr2Bytes throw IllegalArgumentException, which
            // is caught below just like a wrong length or bad padding.
            String(cipher.doFinal(ByteUtil.hexStr2Bytes(hex)), Charsets.UTF_8)
        } catch (e: Exception) {
            AppLog.e(TAG, "[解密失败]：data:$hex e:$e")
            ""
        }
    }

    private fun cipher(mode: Int): Cipher {
        // A new instance per call is needed because Cipher objects keep state between init and
        // doFinal.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            mode,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
        )
        return cipher
    }
}
