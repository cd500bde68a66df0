/*
 * Converts between byte arrays and uppercase hex strings, and sorts an NFC tag into one of four
 * MIFARE Classic support codes. The hex helpers are the format bridge for card blocks and AES
 * ciphertext in the other card and AES code.
 */
package gotone.eagle.pos.util.card

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcA

object ByteUtil {

    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    /**
     * 字节数组转十六进制字符串（大写），null 时返回空串
     */
    fun bytes2HexStr(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking to 0..255 keeps negative bytes from indexing below zero, e.g. byte -1
            // becomes 255 and prints as "FF".
            val v = b.toInt() and 0xFF
            sb.append(HEX_CHARS[v ushr 4])
            sb.append(HEX_CHARS[v and 0x0F])
        }
        return sb.toString()
    }

    /**
     * 十六进制字符串转字节数组，大小写均可；长度为奇数或含非十六进制字符时抛 IllegalArgumentException
     */
    fun hexStr2Bytes(hex: String): ByteArray {
        val str = hex.trim()
        require(str.length % 2 == 0) { "hex length is odd: $str" }
        val bytes = ByteArray(str.length / 2)
        for (i in bytes.indices) {
            val high = Character.digit(str[i * 2], 16)
            val low = Character.digit(str[i * 2 + 1], 16)
            require(high >= 0 && low >= 0) { "not a hex string: $str" }
            // Example: "a5" gives high 10 and low 5, so (10 shl 4) or 5 = 0xA5, stored as byte
            // -91.
            bytes[i] = ((high shl 4) or low).toByte()
        }
        return bytes
    }

    /**
     * 检查标签能否按 M1 卡（MIFARE Classic）读取
     *
     * @return 0 支持；-1 没有标签；-2 不是 M1 卡；-3 是 M1 卡但本机 NFC 不支持 MIFARE Classic
     */
    fun checkMIFAREClassicSupport(tag: Tag?): Int {
        if (tag == null) return -1
        if (tag.techList.contains(MifareClassic::class.java.name)) return 0
        // 本机支持时系统会给出 MifareClassic；没有时按 SAK 判断卡片本身是否是 M1 卡
        val sak = NfcA.get(tag)?.sak?.toInt() ?: return -2
        // Bit 0x08 set with bit 0x20 clear marks the card as MIFARE Classic, e.g. SAK 0x08 gives
        // -3 while 0x20 or 0x28 gives -2.
        return if (sak and 0x08 != 0 && sak and 0x20 == 0) -3 else -2
    }
}
