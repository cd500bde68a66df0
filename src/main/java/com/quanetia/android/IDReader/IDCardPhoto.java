/*
 * Converts WLT photo data, given as bytes or as a hex string, into an Android Bitmap through
 * WLTService.wlt2Bmp and IDPhotoHelper.Bgr2Bitmap, returning null whenever wlt2Bmp does not return
 * 1.
 */
package com.quanetia.android.IDReader;

import android.graphics.Bitmap;

public class IDCardPhoto {

	public static Bitmap getIDCardPhoto(byte[] wlt) {
		byte[] buf = new byte[WLTService.imgLength];

		int ret = WLTService.wlt2Bmp(wlt, buf);
		if (1 == ret) {
			Bitmap bitmap = IDPhotoHelper.Bgr2Bitmap(buf);
			return bitmap;
		}

		return null;
	}
	
	public static Bitmap getIDCardPhoto(String wlt) {
		byte[] buf = new byte[WLTService.imgLength];

		int ret = WLTService.wlt2Bmp(HexString2Bytes(wlt), buf);
		if (1 == ret) {
			Bitmap bitmap = IDPhotoHelper.Bgr2Bitmap(buf);
			return bitmap;
		}

		return null;
	}
	
	public static byte[] HexString2Bytes(String text) {
        int len = text.length() / 2;
        byte[] resault = new byte[len];
        for (int i = 0, j = 0; i < len; i++) {
            char start = text.charAt(j++);
            char end = text.charAt(j++);
            // Two characters make one byte, high nibble first, so "1F" gives 0x1F; len rounds
            // down, so an odd trailing character is ignored.
            resault[i] = (byte) (parse(start) << 4 | parse(end));
        }
        return resault;
    }
    
    private static int parse(char c) {
        // Letters count from 10 and digits from 0; the mask keeps only the low four bits.
        int result = c >= 'a' ? c - 'a' + 10 : ((c >= 'A') ? c - 'A' + 10 : c - '0');
        return result & 0x0F;

    }

}
