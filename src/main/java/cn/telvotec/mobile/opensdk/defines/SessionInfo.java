/*
 * Groups session details: a parsed version tag, algorithm and mode objects, and three strings.
 */
package cn.telvotec.mobile.opensdk.defines;

public class SessionInfo {

    public ParsedTag version;
    public TypeCode algorithm;
    public StatusHolder mode;
    public String name;
    public String owner;
    public String serial;

    public SessionInfo() {
        reset();
    }

    /*
* @fn reset
* @brief 成员变量初始化 默认值
* */
    public void reset() {
        // version gets a fresh default tag, while algorithm and mode stay null until set.
        version = new ParsedTag();
        algorithm = null;
        mode = null;
        name = "";
        owner = "";
        serial = "";
    }
}
