/*
 * Reports the device model name from Android's Build.MODEL field.
 */
package com.solvetec.eid.util;

import android.os.Build;

public class DeviceInfo {

	private static final String TAG = "DemoSdk_" + DeviceInfo.class.getSimpleName();

	/**
	 * 获取设备型号
	 */
	public static String getModel() {
		return Build.MODEL;
	}
}
