/*
 * Lists the result codes of the eID service, each paired with a Chinese message, and maps a
 * numeric code back to its constant. The codes fall into ranges: 0 for success, 0xE001 to 0xE003
 * for general outcomes, 0xE101 to 0xE108 for the management program, 0xE201 for service access,
 * 0xE301 and 0xE302 for creation, 0xE401 for signing or authentication, and 0xE501 for the GUI
 * environment.
 */
package cn.telvotec.service.defines;

public enum TeIDServiceResult {
    TEID_SUCCESS (0x00000000, "操作成功"),
    TEID_USER_CANCELLED(0x0000E001, "用户已取消"),
    TEID_COMMON_ERROR(0x0000E002, "通用错误"),
    TEID_DEVICE_NOT_SUPPORT(0x0000E003, "当前设备非本厂商手机"),

    TEID_ESE_APP_NO_INSTALLED(0x0000E101, "eID管理程序未安装"),
    TEID_ESE_APP_ACCOUNT_ERROR(0x0000E102, "eID管理程序登录失败"),
    TEID_ESE_APP_NOT_COMPATIBLE(0x0000E103, "eID管理程序接口不支持"),
    TEID_ESE_APP_ACCESS_FAILD(0x0000E104, "eID管理程序无访问权限"),
    TEID_ESE_APP_NETWORD_ERROR(0x0000E105, "eID管理程序网络异常"),
    TEID_ESE_APP_NOT_LOGIN(0x0000E106, "eID管理程序未登录"),
    TEID_ESE_APP_NOT_CONFIRM_AGREEMENT(0x0000E107, "eID管理程序隐私协议未同意"),
    TEID_ESE_APP_NEED_UPDATE(0x0000E108, "eID管理程序需要更新到新版本"),

    TEID_EID_SERVICE_ACCESS_FAILED(0x0000E201, "eID移动服务无访问权限"),
    TEID_CREATE_EID_FAILED(0x0000E301, "开通eID失败"),
    TEID_CREATE_EID_DIGITAL_ID_FAILED(0x0000E302, "开通eID数字身份失败"),
    TEID_EID_AUTH_FAILED(0x0000E401, "eID签名验证或身份认证失败"),

    TEID_GUI_ENV_NOT_SUPPORT(0x0000E501, "不支持的GUI环境类型");
    private long index;
    private String meaning;

    /**
     * Scans the constants in declaration order and returns the first one whose current index
     * equals i. An unlisted code such as 0xE999 yields null rather than an exception, so callers
     * must null-check the result.
     */
    public static TeIDServiceResult getEnum(long i) {
        for (TeIDServiceResult res : TeIDServiceResult.values()) {
            if (res.index == i) {
                return res;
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

    TeIDServiceResult(long index, String meaning) {
        this.index = index;
        this.meaning = meaning;
    }

    /**
     * Index and meaning can be changed on the shared constant itself. A change made here is seen
     * by every holder of that constant and by later getEnum lookups.
     */
    public final void setIndex(long index) {
        this.index = index;
    }

    public final void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
