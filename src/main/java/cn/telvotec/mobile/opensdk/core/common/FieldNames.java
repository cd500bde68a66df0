/*
 * String constants named as message fields, covering sequence and time stamps, SDK and package
 * identification, security, signing and encryption factors, and result fields.
 */
package cn.telvotec.mobile.opensdk.core.common;

public class FieldNames {
	public static final String BIZ_SEQUENCE_ID = "biz_sequence_id";

	public static final String BIZ_TIME = "biz_time";

	public static final String MANUFACTURER = "manufacturer";

	/**
	 * SDK 版本号
	 */
	public static final String SDK_VERSION_CODE = "sdk_version_code";

	/**
	 * SDK 版本名
	 */
	public static final String SDK_VERSION_NAME = "sdk_version_name";

	public static final String PKG_NAME = "pkg_name";

	/**
	 * 安全因子
	 */
	public static final String SECURITY_FACTOR = "security_factor";

	/**
	 * 签名因子
	 */
	public static final String SIGN_FACTOR = "sign_factor";

	/**
	 * 加密因子
	 */
	public static final String ENCRYPT_FACTOR = "encrypt_factor";

	public static final String ENCRYPT_TYPE = "encrypt_type";

	public static final String SIGN_TYPE = "sign_type";

	public static final String SIGN = "sign";

	public static final String RESULT = "result";
	/**
	 * SUCCESS_CODE and DEFAULT_DETAIL are values rather than field names, two and seven characters
	 * long, placed next to the RESULT and RESULT_DETAIL keys.
	 */
	public static final String SUCCESS_CODE = "00";
	public static final String RESULT_DETAIL = "result_detail";
	public static final String DEFAULT_DETAIL = "0000000";
	public static final String RESULT_TIME = "result_time";
}
