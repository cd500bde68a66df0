/*
 * Shifts a byte array left by five bits as one bit string, logging the input, the masks and the
 * result.
 */
package com.solvetec.eid.util;

public final class ByteUtil {
	/**
	 * 整个字节数组左移5位，末尾补0，以新数组返回
	 * @param b 原始字节数组
	 * @return 移位后的新数组，b为null时返回null
	 */
	public static byte[] shiftBytes(final byte[] b) {
		LogUtil.logError("Byteutil", "b:" + HexUtils.toHexString(b) + ">>>shiftValue:5");

		if (b == null) {
			return null;
		}

		// 进行左移位操作
		byte[] tempBytes = new byte[b.length];
		// Works on a copy, so the caller's array is left unchanged.
		System.arraycopy(b, 0, tempBytes, 0, tempBytes.length);

		int maskH = 0xE0; // 取高3位
		int maskL = 0x1F; // 取低5位
		LogUtil.logError("Byteutil", "maskH:" + HexUtils.toHexString(new byte[] { (byte) maskH }));
		LogUtil.logError("Byteutil", "maskL:" + HexUtils.toHexString(new byte[] { (byte) maskL }));

		int i = 0;
		// 左移位操作
		while (i < tempBytes.length - 1) {
			//当前字节左移5位 低3位移到高3位
			int curValue = tempBytes[i] << 5;
			curValue = 0x1FE0 & curValue;
			tempBytes[i] = (byte) (curValue & 0xFF);

			//与下一位的高五位 与 或得到 当前字节的低五位
			curValue = tempBytes[i] | tempBytes[i + 1] >> 3 & maskL;
			tempBytes[i] = (byte) (curValue & 0xFF);
			i++;
		}
		//处理最后一位
		int curValue = tempBytes[i] << 5;
		curValue = 0x1FE0 & curValue;
		tempBytes[i] = (byte) (curValue & 0xFF);

		LogUtil.logError("Byteutil", "shift end tempBytes:" + HexUtils.toHexString(tempBytes));
		return tempBytes;
	}

}
