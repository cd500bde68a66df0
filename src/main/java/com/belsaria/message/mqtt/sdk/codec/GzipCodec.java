/*
 * Compresses text with GZIP and wraps the bytes in Base64, and reverses that, as the body step of
 * the MsgCodec framing. Text is UTF-8 on both sides through the charset field, and Base64 uses the
 * inherited BASE flags, so compress and decompress must share those flags to round-trip. Any
 * IOException surfaces as IllegalArgumentException, and null input gives null.
 */
package com.belsaria.message.mqtt.sdk.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCodec extends MsgCodec {
    /**
     * Single charset for stringToBytes and bytesToString, so compressed and decompressed text
     * agree.
     */
    private final Charset charset = StandardCharsets.UTF_8;

    /**
     * GZIP compress base64后的字符串
     */
    public String compress(String str) {
        if (str == null) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(stringToBytes(str));
            // finish writes the GZIP trailer into bos; without it toByteArray would return an
            // incomplete stream that decompress cannot read to the end.
            gzip.finish();
            return Base64.encodeToString(bos.toByteArray(), BASE);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } finally {
            // Closing gzip also closes bos; close errors are dropped so they cannot replace the
            // returned value or the exception already thrown.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * 解压 先base64解码，再解压缩
     */
    public String decompress(String str) {
        if (str == null) {
            return null;
        }
        GZIPInputStream gzip = null;
        ByteArrayOutputStream allOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            // Undo the Base64 step first; the decoded bytes must form a complete GZIP stream or
            // the GZIPInputStream constructor or a read throws IOException.
            byte[] decode = Base64.decode(str, BASE);
            byteArrayInputStream = new ByteArrayInputStream(decode);
            gzip = new GZIPInputStream(byteArrayInputStream);
            allOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int count;
            // Reads in 2048-byte chunks until read returns -1; for example 5000 inflated bytes
            // arrive as chunks of up to 2048 before the end marker.
            while ((count = gzip.read(buffer)) >= 0) {
                allOutputStream.write(buffer, 0, count);
            }
            return bytesToString(allOutputStream.toByteArray());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException ignore) {
                }
            }
            if (allOutputStream != null) {
                try {
                    allOutputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private String bytesToString(byte[] bytes) {
        return new String(bytes, charset);
    }

    private byte[] stringToBytes(String str) {
        return str.getBytes(charset);
    }

    @Override
    public String decodeBody(String body) {
        return decompress(body);
    }

    @Override
    protected String encodeBody(String body) {
        return compress(body);
    }

    /**
     * Round-trip check: compresses a JSON sample, decompresses it, and prints true when the text
     * comes back unchanged.
     */
    public static void main(String[] args) {
        GzipCodec gzipCodec = new GzipCodec();
        String compressed = gzipCodec.compress("{\"identifier\":\"1\",\"title\":\"通知标题\",\"content\":\"通知内容\",\"display\":[\"BAR\"]}");
        System.out.println("compressed:" + compressed);
        String s = gzipCodec.decompress(compressed);
        System.out.println("decompress:" + s);
        System.out.println(s.equals("{\"identifier\":\"1\",\"title\":\"通知标题\",\"content\":\"通知内容\",\"display\":[\"BAR\"]}"));
    }
}
