/*
 * Declares phone digital-identity operations that each return a long status and hand data back
 * through caller-supplied holders (ValueHolder, AbilitiesTagHolder) or a TeIDInfo; getLastError
 * returns a String.
 */
package cn.telvotec.mobile.opensdk.api2;

import cn.telvotec.mobile.opensdk.openapi.resp.TeIDInfo;

public abstract class GarteTro {
    //创建手机数字身份
    public abstract long createEid();

    //获取eID数字标识
    public abstract long getEidDigitalId(ValueHolder valueHolder);

    //获取eID状态标签
    public abstract long getAbilitiesTag(AbilitiesTagHolder tagHolder);

    //获取手机数字身份信息
    public abstract long getEidInfo(TeIDInfo teIdInfo);

    //电子签名
    public abstract long sign(String msgDataBase64, ValueHolder signedDataHolder);

    public abstract String getLastError();
}
