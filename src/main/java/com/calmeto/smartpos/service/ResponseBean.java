/*
 * Holds the fields of one POS transaction result, all 23 of them strings, and moves them across
 * processes as a Parcelable. writeToParcel writes the fields in one fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in that order. The no-arg constructor and
 * the setters build a bean by hand; getters return the stored values unchanged. toString renders
 * every field as text.
 */
package com.calmeto.smartpos.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseBean implements Parcelable {
    //交易卡号
    private String cardNumber;
    //交易方式
    private String businessMode;
    //交易类型
    private String businessType;
    //交易类类型
    private String qrTransType;
    //交易码
    private String qrType;
    //批次号
    private String batchNumber;
    //流水号
    private String serialNumber;
    //交易时间
    private String transTime;
    //订单号
    private String orderNumber;
    //小票打印单号
    private String customerOrderNumber;
    //交易金额
    private String transAmount;
    //返回码
    private String responseCode;
    //终端号
    private String terminalCode;
    //签名图片路径
    private String signImaPath;
    //商户名称
    private String merchantName;
    //返回消息
    private String responsMsg;
    //第三方订单号
    private String thirdPartyTransOrderNum;
    //第三方大订单对应的小订单的信息
    private String thirdPartyInfo = "";
    //商户号
    private String merchantNumber;
    //返回给商家app的json
    private String orderData;
    //POS号
    private String posNo;
    //设备号
    private String posSn;
    //检索参考号
    private String retrievalReferenceNumber;

    /**
     * Protected constructor used only through CREATOR here; it must read the fields in exactly the
     * order writeToParcel writes them, because the parcel carries only values and a swapped read
     * moves data into the wrong fields.
     */
    protected ResponseBean(Parcel in) {
        // First of 23 string reads; a string written as null reads back as null.
        cardNumber = in.readString();
        businessMode = in.readString();
        businessType = in.readString();
        qrTransType = in.readString();
        qrType = in.readString();
        batchNumber = in.readString();
        serialNumber = in.readString();
        transTime = in.readString();
        orderNumber = in.readString();
        customerOrderNumber = in.readString();
        transAmount = in.readString();
        responseCode = in.readString();
        terminalCode = in.readString();
        signImaPath = in.readString();
        merchantName = in.readString();
        responsMsg = in.readString();
        thirdPartyTransOrderNum = in.readString();
        // This read replaces the "" default, so a bean rebuilt from a parcel whose thirdPartyInfo
        // was null has null here, not "".
        thirdPartyInfo = in.readString();
        merchantNumber = in.readString();
        orderData = in.readString();
        posNo = in.readString();
        posSn = in.readString();
        // Last read; a new field must be read after this one and written at the same position at
        // the end of writeToParcel.
        retrievalReferenceNumber = in.readString();
    }

    /**
     * A bean built here has every field null except thirdPartyInfo, which starts as "".
     */
    public ResponseBean() {
    }

    /**
     * Each getter and setter below returns or stores the value exactly as given, with no parsing
     * or checks; null is accepted and survives the parcel round trip.
     */
    public String getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    public String getThirdPartyTransOrderNum() {
        return thirdPartyTransOrderNum;
    }

    public void setThirdPartyTransOrderNum(String thirdPartyTransOrderNum) {
        this.thirdPartyTransOrderNum = thirdPartyTransOrderNum;
    }

    public String getThirdPartyInfo() {
        return thirdPartyInfo;
    }

    public void setThirdPartyInfo(String thirdPartyInfo) {
        this.thirdPartyInfo = thirdPartyInfo;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getQrTransType() {
        return qrTransType;
    }

    public void setQrTransType(String qrTransType) {
        this.qrTransType = qrTransType;
    }

    public String getQrType() {
        return qrType;
    }

    public void setQrType(String qrType) {
        this.qrType = qrType;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCustomerOrderNumber() {
        return customerOrderNumber;
    }

    public void setCustomerOrderNumber(String customerOrderNumber) {
        this.customerOrderNumber = customerOrderNumber;
    }

    /**
     * The amount is kept as a string; this class neither parses nor formats it.
     */
    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    /**
     * Holds whatever path text is set; no file is read or checked here.
     */
    public String getSignImaPath() {
        return signImaPath;
    }

    public void setSignImaPath(String signImaPath) {
        this.signImaPath = signImaPath;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getResponsMsg() {
        return responsMsg;
    }

    public void setResponsMsg(String responsMsg) {
        this.responsMsg = responsMsg;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getPosSn() {
        return posSn;
    }

    public void setPosSn(String posSn) {
        this.posSn = posSn;
    }

    public String getRetrievalReferenceNumber() {
        return retrievalReferenceNumber;
    }

    public void setRetrievalReferenceNumber(String retrievalReferenceNumber) {
        this.retrievalReferenceNumber = retrievalReferenceNumber;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field appears as the text null inside
        // quotes, e.g. cardNumber='null'.
        return "ResponseBean{" +
                "cardNumber='" + cardNumber + '\'' +
                ", businessMode='" + businessMode + '\'' +
                ", businessType='" + businessType + '\'' +
                ", qrTransType='" + qrTransType + '\'' +
                ", qrType='" + qrType + '\'' +
                ", batchNumber='" + batchNumber + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", transTime='" + transTime + '\'' +
                ", orderNumbe='" + orderNumber + '\'' +
                ", customerOrderNumber='" + customerOrderNumber + '\'' +
                ", transAmount='" + transAmount + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", terminalCode='" + terminalCode + '\'' +
                ", signImaPath='" + signImaPath + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", responsMsg='" + responsMsg + '\'' +
                ", thirdPartyTransOrderNum='" + thirdPartyTransOrderNum + '\'' +
                ", thirdPartyInfo='" + thirdPartyInfo + '\'' +
                ", merchantNumber='" + merchantNumber + '\'' +
                ", orderData='" + orderData + '\'' +
                ", posNo='" + posNo + '\'' +
                ", posSn='" + posSn + '\'' +
                ", retrievalReferenceNumber='" + retrievalReferenceNumber + '\'' +
                '}';
    }

    /**
     * Returns the same static CREATOR instance used to rebuild beans.
     */
    public static Creator<ResponseBean> getCreator() {
        return CREATOR;
    }

    /**
     * Android needs this public static field to rebuild ResponseBean objects; createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
        @Override
        public ResponseBean createFromParcel(Parcel in) {
            return new ResponseBean(in);
        }

        @Override
        public ResponseBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ResponseBean[size];
        }
    };

    /**
     * Writes the 23 fields in the fixed order the Parcel constructor reads them; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields can be written safely and come back as
        // null.
        dest.writeString(cardNumber);
        dest.writeString(businessMode);
        dest.writeString(businessType);
        dest.writeString(qrTransType);
        dest.writeString(qrType);
        dest.writeString(batchNumber);
        dest.writeString(serialNumber);
        dest.writeString(transTime);
        dest.writeString(orderNumber);
        dest.writeString(customerOrderNumber);
        dest.writeString(transAmount);
        dest.writeString(responseCode);
        dest.writeString(terminalCode);
        dest.writeString(signImaPath);
        dest.writeString(merchantName);
        dest.writeString(responsMsg);
        dest.writeString(thirdPartyTransOrderNum);
        dest.writeString(thirdPartyInfo);
        dest.writeString(merchantNumber);
        dest.writeString(orderData);
        dest.writeString(posNo);
        dest.writeString(posSn);
        // Last write, matching the final read in the Parcel constructor.
        dest.writeString(retrievalReferenceNumber);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
