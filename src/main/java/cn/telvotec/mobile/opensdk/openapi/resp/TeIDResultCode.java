/*
 * Maps result codes 0x00 to 0x0F to constants with Chinese descriptions, and getEnum converts a
 * raw code back to its constant.
 */
package cn.telvotec.mobile.opensdk.openapi.resp;

public enum TeIDResultCode {

    RC_00(0x00, "操作成功"),
   
    RC_01(0x01, "参数错误"),

    RC_02(0x02, "eID请求数据包获取失败"),
   
    RC_03(0x03, "eID业务指令透传失败"),

    RC_04(0x04, "用户已取消"),

    RC_05(0x05, "请先调用eID_GetInfo"),

    RC_06(0x06, "signCmd无效"),

    RC_07(0x07, "不支持的通道"),

    RC_08(0x08, "eID开通失败"),

    RC_09(0x09, "eID业务指令透传操作被占用"),

    RC_0A(0x0A, "无可用的通道"),

    RC_0B(0x0B, "UICC通道不支持"),

    RC_0C(0x0C, "UICC通道未检测卡或者hash值不匹配"),

    RC_0D(0x0D, "eID应用请求码（原eID数字身份二维码）获取失败"),

    RC_0E(0x0E, "当前设备暂不支持获取eID应用请求码（原eID数字身份二维码）"),

    RC_0F(0x0F, "当前设备暂不支持获取eID载体相关信息列表");

    private long    index = 0;

    private String  meaning = "";

    private TeIDResultCode(long idx, String vl) {
        index = idx;
        setMeaning(vl);
    }

    /**
     * Returns the first constant whose current index matches, or null otherwise: getEnum(0x0A)
     * gives RC_0A, while getEnum(0x10) gives null.
     */
    public static TeIDResultCode getEnum(long index) {
        for (TeIDResultCode et : values()) {
            if (et.index == index) {
                return et;
            }
        }

        return null;
    }

    public final long getIndex() {
        return index;
    }

    public final String getMeaning() {
        return meaning;
    }

    /**
     * Alters the shared constant for the whole process, which also changes what getEnum finds for
     * that code.
     */
    public final void setIndex(long idx) {
        index = idx;
    }

    public final void setMeaning(String vl) {
        meaning = vl;
    }
}
