/*
 * Plain mutable record of card text fields plus a photo as raw bytes, read and written directly
 * with no checks.
 */
package com.veltefen.idocr.core;

public class CardFileData {
    public String title;
    public String version;
    public String serialNumber;
    public String name;
    public String address;
    public String idNumber;
    public String issuer;
    public String validFrom;
    public String validTo;
    public byte[] headImage;
}
