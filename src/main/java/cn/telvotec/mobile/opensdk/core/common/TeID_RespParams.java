package cn.telvotec.mobile.opensdk.core.common;

import java.io.Serializable;

/**
 * 统一返回接口规范的实体类
 */

public class TeID_RespParams implements Serializable {
    /**
     * Keep this value fixed so serialized instances stay readable. obj must itself be serializable
     * for writing to succeed.
     */
    private static final long serialVersionUID = 3211279644466407480L;

    public String envTag = "";    // the tag of this object
    public boolean isOK = false;  // common result; true is ok, false is fail
    public String more = "";      // other result; may be 'failMsg'

    // 成功执行成功，其他值执行失败
    public final static String RESULT_CODE = "00";

    // 返回结果是否等于 RESULT_CODE（忽略大小写）
    public static boolean isSuccess(String flag){
        // A null flag gives false.
        return RESULT_CODE.equalsIgnoreCase(flag);
    }

    public TeID_RespParams() {
        this.envTag = "";
        this.isOK = false;
        this.more = "";
        this.obj = null;
    }

    /**
     * obj keeps its field initializer, null.
     */
    public TeID_RespParams(String envTag) {
        this.envTag = envTag;
        this.isOK = false;
        this.more = "";
    }

    public Object obj = null; // other result


    // 加载数据到响应实体类
    public TeID_RespParams build(Object obj) {
        // Leaves isOK and more unchanged, and returns this for chaining.
        this.obj = obj;
        return this;
    }

    // 加载返回结果 和 描述到实体类
    public TeID_RespParams build(boolean isOK, String more) {
        this.isOK = isOK;
        this.more = more;
        return this;
    }
}
