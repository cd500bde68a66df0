package com.veltefen.idocr.core;

public class CardFileData {
    public String name;
    public String sex;
    public String nation;
    public String birthDate;
    public String address;
    public String idNumber;
    public String issuer;
    public String validFrom;
    public String validTo;
    public byte[] headImage;
}
