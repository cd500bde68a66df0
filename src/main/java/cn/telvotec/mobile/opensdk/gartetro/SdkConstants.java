package cn.telvotec.mobile.opensdk.gartetro;

/**
 * eID SDK相关版本号
 */
public final class SdkConstants {
    /**
     * 库对外的版本号 v1.3
     */
    public static final String libVersion = "v1.3";
    /**
     * 库的版本号 v3.1.15.5
     */
    private static final String versionName = "v3.1.15.5";
    /**
     * 库的版本号 1
     */
    public static final String versionCode = "1";


    /**
     * 版本号分隔符
     */
    private static final String separator = "-";
    /**
     * 编译类型(Build-Type)
     */
    private static final String buildType = "alpha";
    /**
     * 编译日期(Build-Date)
     */
    private static final String buildDate = "2021-0223";
    /**
     * 版本标签
     */
    private static final String carrierLabel = "carrierLabel-1";
    /**
     * 完整的版本名称
     */
    public static final String fullVersionName = versionName + separator + buildType
            + separator + buildDate + carrierLabel;

    /**
     * 默认的SPL更新获取地址
     */
    public static final String splQueryUrl = "http://www.spl-service.example/emss/spl.jsp";
}
