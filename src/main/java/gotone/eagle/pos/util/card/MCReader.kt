/*
 * Reads MIFARE Classic cards through Android NFC, wrapping one MifareClassic handle. Calls must
 * run get, connect, authenticate, read, close in that order. readSectorAllBlock authenticates on
 * its own, while readBlockDataWithoutAuthNew relies on sector 1 having been authenticated earlier
 * on the same connection. The card-number block holds ciphertext that AESCBCUtil turns into the
 * plain number. connect and the card-number read throw IOException, whereas failures in
 * authenticate, per-block reads and close are logged and become false, null or nothing.
 */
package gotone.eagle.pos.util.card

import android.nfc.Tag
import android.nfc.tech.MifareClassic

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.util.aes.AESCBCUtil

import java.io.IOException

/**
 * 原生 NFC 读 M1 卡（MIFARE Classic）
 *
 * 用法：[get] -> [connect] -> [authenticate] -> [readSectorAllBlock] / [readBlockDataWithoutAuthNew] -> [close]
 */
class MCReader private constructor(private val mfc: MifareClassic) {

    companion object {
        private const val TAG = "MCReader"

        /**
         * 存放卡号密文的块（扇区 1 的第 2 块）
         */
        private const val CARD_NO_BLOCK = 5

        /**
         * 标签不是 M1 卡（或本机不支持 MIFARE Classic）时返回 null
         */
        fun get(tag: Tag?): MCReader? {
            if (tag == null) return null
            // MifareClassic.get returns null when the tag does not offer that technology, e.g. on
            // hardware without MIFARE Classic support.
            val mfc = MifareClassic.get(tag) ?: return null
            return MCReader(mfc)
        }
    }

    /**
     * 连接卡片，失败时抛 IOException
     */
    @Throws(IOException::class)
    fun connect() {
        mfc.connect()
    }

    val isConnected: Boolean
        get() = mfc.isConnected

    fun close() {
        try {
            mfc.close()
        } catch (e: IOException) {
            AppLog.e(TAG, "[关闭连接失败]：e:$e")
        }
    }

    /**
     * 用密钥 A（或 B）验证扇区
     */
    fun authenticate(sector: Int, key: ByteArray, useAsKeyB: Boolean): Boolean {
        return try {
            // A wrong key gives false from the platform call; only I/O trouble such as a removed
            // card reaches the catch.
            if (useAsKeyB) {
                mfc.authenticateSectorWithKeyB(sector, key)
            } else {
                mfc.authenticateSectorWithKeyA(sector, key)
            }
        } catch (e: IOException) {
            AppLog.e(TAG, "[扇区鉴权失败]：sector:$sector e:$e")
            false
        }
    }

    /**
     * 验证扇区后读出扇区内全部块，返回每块的十六进制数据；验证失败返回 null，读不到的块为 null
     */
    fun readSectorAllBlock(sector: Int, key: ByteArray, useAsKeyB: Boolean): Array<String?>? {
        if (!authenticate(sector, key, useAsKeyB)) return null
        // Example: sector 1 on a 1K card starts at block 4 with count 4, so blocks 4..7 are read,
        // including the sector trailer as the last entry.
        val first = mfc.sectorToBlock(sector)
        val count = mfc.getBlockCountInSector(sector)
        // A failing block leaves null in its slot and does not stop the blocks after it.
        return Array(count) { i ->
            try {
                ByteUtil.bytes2HexStr(mfc.readBlock(first + i))
            } catch (e: IOException) {
                AppLog.e(TAG, "[读块失败]：block:${first + i} e:$e")
                null
            }
        }
    }

    /**
     * 读卡号块（第 5 块）并解密出卡号，扇区 1 需已验证，不再鉴权；读失败抛 IOException，解密失败返回空串
     *
     * @param uuid 卡片 uuid，仅用于日志
     */
    @Throws(IOException::class)
    fun readBlockDataWithoutAuthNew(uuid: String?): String {
        // One block is 16 bytes, i.e. 32 hex chars, which is exactly one AES block of ciphertext;
        // data that does not decrypt gives "".
        val data = ByteUtil.bytes2HexStr(mfc.readBlock(CARD_NO_BLOCK))
        AppLog.d(TAG, "[读卡号块]：uuid:$uuid data:$data")
        return AESCBCUtil.decrypt(data)
    }
}
