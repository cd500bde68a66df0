/*
 * Converts between bytes, hex strings and length-prefixed hex. Output hex is uppercase with two
 * digits per byte; hexToLV puts a byte length from encodeLength in front of a hex string and logs
 * the result through LogUtil.
 */
package com.solvetec.eid.util;

public final class HexUtils {
	private static String tag = "DemoSdk_FCharUtils";

	public static String toHexByte(int result) {
		String toHexString;

		// Only the low 8 bits are kept and a single digit is zero-padded, so 10 gives "0A" and 300
		// gives "2C".
		toHexString = Integer.toHexString(result & 255);
		if (toHexString.length() < 2) {
			toHexString = "0".concat(String.valueOf(String.valueOf(toHexString)));
		}
		return toHexString.toUpperCase();
	}

	/**
	 * Byte[] 转换为 字符串 "010C420102"
	 */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		StringBuffer stringBuffer = new StringBuffer();
		String temp = null;
		for (int i = 0; i < bytes.length; i++) {
			// Negative bytes give eight sign-extended digits, such as "ffffff80" for (byte) 0x80,
			// so only the last two are kept.
			temp = Integer.toHexString(bytes[i]);
			if (temp.length() > 2) {
				temp = temp.substring(temp.length() - 2);
				temp = temp.toUpperCase();
			} else if (temp.length() == 1) {
				temp = "0" + temp.toUpperCase();
			} else {
				temp = temp.toUpperCase();
			}
			stringBuffer.append(temp);
		}
		return stringBuffer.toString();
	}

	/**
	 * 字符串 转换为 byte[]
	 */
	public static byte[] stringToBytes(String str) {
		byte[] b = new byte[str.length()];
		for (int i = 0; i < b.length; i++) {
			// Each char is cut to its low 8 bits.
			b[i] = (byte) str.charAt(i);
		}
		return b;
	}

	/**
	 * 获取tlv-所需num8  已转换为hexstr
	 */
	private static String encodeLength(int size) {
		// Sizes up to 127 take one byte; larger sizes give the high byte plus 0x80 and then the
		// low byte, so 300 becomes "812C".
		return (size > 127 ? toHexByte((char)(size >> 8) + 128) + toHexByte((char)(size - ((char)(size >> 8)<< 8))) : toHexByte(size)).toUpperCase();
	}
	/**
	 * 加长度 L 到hexstr  转为 lv
	 */
	public static String hexToLV(String hexStr) {
		if (hexStr == null || "".equals(hexStr)) {
			return "";
		}

		int len = hexStr.length();

		// Two hex characters make one byte, so "0102" becomes "020102".
		String hexLen = encodeLength(len / 2);
		String rs = hexLen + hexStr;
		LogUtil.logInfo(tag, "hexStr2LV>>>rs:" + rs);

		return rs;
	}
	/**
	 * 将字节数组转换为16进制字符串并返回
	 * @return 数组为null或为空时返回null
	 */
	public static String toHexString(byte[] b) {
		StringBuilder result = new StringBuilder("");
		if (b != null && b.length > 0) {
			for (int i = 0; i < b.length; i++) {
				String hex = Integer.toHexString(b[i] & 0xff);
				if (hex.length() < 2) {
					result.append(0);
				}
				result.append(hex);
			}
			return result.toString().toUpperCase();
		}
		return null;
	}
	
	/**
	 * 将16进制字符串转换为字节数组并返回
	 * @param hexstr 16进制字符串
	 * @return 长度不为偶数时返回null
	 */
	public static byte[] hexToBytes(String hexstr) {
		int len = hexstr.length();
		if (len % 2 != 0) {// 长度不为偶数时返回空
			return null;
		}
		byte[] responseBody = new byte[len / 2];//两个字符是一个字节
		int index = 0;
		while (index < len) {
			String item = hexstr.substring(index, index + 2);
			// 两位一组，表示一个字节,把这样表示的16进制字符串，还原成一个进制字节
			responseBody[index / 2] = (byte) Integer.parseInt(item, 16);
			index += 2;
		}
		return responseBody;
	}
}
