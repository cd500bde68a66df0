/*
 * Holds msg, code and secretKey strings as public fields with matching getters and setters that
 * only read and assign.
 */
package com.veltefen.idocr.sdk.bean;

public class SecreKeyRequest {
    public String msg;
    public String code;
    public String secretKey;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Prints all three fields, each in single quotes; a null field shows as null.
     */
    @Override
    public String toString() {
        return "SecreKeyRequest{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", secretKey='" + secretKey + '\'' +
                '}';
    }

}
