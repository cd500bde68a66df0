/*
 * Builds a data file from fixed-size UTF-16LE text fields behind a header and a trailing XOR byte,
 * parses it, and checks which text field each card property reads: title from the first, version
 * the second, serialNumber the third, name the fourth, idNumber the sixth and validTo the ninth.
 */
package com.veltefen.idocr.core

import org.junit.Assert.assertEquals
import org.junit.Test

class DataFileParserTest {
    /**
     * Pads to size / 2 characters, and UTF-16LE uses 2 bytes for each of these characters, so the
     * field is exactly size bytes. For example, "张三" with 30 gives 15 characters and 30 bytes.
     */
    private fun field(text: String, size: Int) = text.padEnd(size / 2).toByteArray(Charsets.UTF_16LE)

    @Test
    fun readsTheIdCardTextFields() {
        // The field sizes add up to 256: 30+2+4+16+70+36+30+16+16 plus 36 zero bytes.
        val text = field("张三", 30) + field("1", 2) + field("01", 4) + field("19900101", 16) + field("北京市东城区", 70) +
            field("110101199001011234", 36) + field("北京市公安局东城分局", 30) + field("20200101", 16) + field("20400101", 16) + ByteArray(36)
        // header: total length 270, text 256 bytes, no photo, security or reserve; the last byte XORs the others
        val body = byteArrayOf(0x01, 0x0E, 0, 0, 0, 0x01, 0x00, 0, 0, 0, 0, 0, 0) + text
        // The appended byte is the XOR of every byte before it.
        val card = DataFileParser().parseFile(body + body.fold(0) { x, b -> x xor b.toInt() }.toByte())

        assertEquals("张三", card.title)
        assertEquals("1", card.version)
        assertEquals("01", card.serialNumber)
        assertEquals("19900101", card.name)
        assertEquals("110101199001011234", card.idNumber)
        assertEquals("20400101", card.validTo)
    }
}
