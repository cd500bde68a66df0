/*
 * Holds the fields of one POS request as strings, plus one boolean flag, and moves them across
 * processes as a Parcelable. A caller builds the request with the no-arg constructor and setters.
 * writeToParcel then writes all 24 strings and the flag in one fixed order, the flag last as a
 * single byte. On the other side CREATOR calls the Parcel constructor, which reads them back in
 * that same order. Field defaults apply only to beans built with the no-arg constructor, because
 * the Parcel constructor overwrites every field. toString renders the string fields as text.
 */
package com.calmeto.smartpos.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传给商家app的数据类
 */
public class RequestBean implements Parcelable {
    //交易金额
    private String transAmount;
    //是否需要电签
    private String isNeedElectronicSignature = "0";
    //打印联数
    private String printPage = "2";
    //业务模式
    private String businessMode;
    //业务类型
    private String businessType;
    //交易类型
    private String qrTransType;
    //码标识
    private String qrType;
    //第三方交易大订单号
    private String thirdPartyTransOrderNum;
    //重打印的原订单号
    private String reprintOrder;
    //消费撤销的原交易信息
    private String purchaseVoidOrderNo;
    /**
     * These three fields, like transAmount and the business and QR fields above, have no
     * initializer, so their getters return null until a setter or the Parcel constructor fills
     * them.
     */
    private String purchaseVoidTrackNo;
    private String purchaseVoidbatchNo;
    private String purchaseVoidAmount;

    /**
     * Unlike the purchase-void fields, these return-goods fields start as empty strings, so a
     * fresh bean returns "" rather than null for them.
     */
    private String returnGoodsNum = "";
    private String returnGoodsDate = "";
    private String returnGoodsbatchNum = "";
    private String returnGoodsTrackNo = "";
    private String returnGoodsAmount = "";

    //第三方小订单信息
    private String thirdPartyInfo = "";
    //商家内部打印类型
    private String printOrderType = "";
    //合作方，商家第三方信息
    private String partner = "";
    //扫码业务 ：异步回传的url
    private String payCallbackUrl = "";
    //结算业务 :半结算业务的异步回传url
    private String settleCallbackUrl = "";
    //扫码业务时修改订单号用
    private String extraOrderNo = "";
    //单商户模式
    private boolean isSimpleMode;

    /**
     * A bean built here starts with isNeedElectronicSignature "0", printPage "2", empty strings
     * for the fields given "" above, null for the rest and isSimpleMode false.
     */
    public RequestBean() {
    }

    /**
     * Each getter and setter below returns or stores the value exactly as given, with no parsing
     * or checks; a setter accepts null, and writeToParcel and the Parcel constructor carry that
     * null across.
     */
    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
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

    public String getReturnGoodsAmount() {
        return returnGoodsAmount;
    }

    public void setReturnGoodsAmount(String returnGoodsAmount) {
        this.returnGoodsAmount = returnGoodsAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    /**
     * The amount stays a string here; no number is parsed or formatted in this class.
     */
    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getReturnGoodsNum() {
        return returnGoodsNum;
    }

    public void setReturnGoodsNum(String returnGoodsNum) {
        this.returnGoodsNum = returnGoodsNum;
    }

    public String getReturnGoodsDate() {
        return returnGoodsDate;
    }

    public void setReturnGoodsDate(String returnGoodsDate) {
        this.returnGoodsDate = returnGoodsDate;
    }

    public String getReturnGoodsbatchNum() {
        return returnGoodsbatchNum;
    }

    public void setReturnGoodsbatchNum(String returnGoodsbatchNum) {
        this.returnGoodsbatchNum = returnGoodsbatchNum;
    }

    public String getReturnGoodsTrackNo() {
        return returnGoodsTrackNo;
    }

    public void setReturnGoodsTrackNo(String returnGoodsTrackNo) {
        this.returnGoodsTrackNo = returnGoodsTrackNo;
    }

    public String getReprintOrder() {
        return reprintOrder;
    }

    public void setReprintOrder(String reprintOrder) {
        this.reprintOrder = reprintOrder;
    }

    public String getIsNeedElectronicSignature() {
        return isNeedElectronicSignature;
    }

    /**
     * Overwrites the "0" default; any string, including null, is kept as is.
     */
    public void setIsNeedElectronicSignature(String isNeedElectronicSignature) {
        this.isNeedElectronicSignature = isNeedElectronicSignature;
    }

    public String getPrintPage() {
        return printPage;
    }

    /**
     * Overwrites the "2" default; the value is not checked to be a number.
     */
    public void setPrintPage(String printPage) {
        this.printPage = printPage;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    /**
     * The parameter name differs from the field, but the value is stored in businessMode.
     */
    public void setBusinessMode(String transmode) {
        this.businessMode = transmode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String transType) {
        this.businessType = transType;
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

    public String getPurchaseVoidOrderNo() {
        return purchaseVoidOrderNo;
    }

    public void setPurchaseVoidOrderNo(String purchaseVoidOrderNo) {
        this.purchaseVoidOrderNo = purchaseVoidOrderNo;
    }

    public String getPurchaseVoidTrackNo() {
        return purchaseVoidTrackNo;
    }

    public void setPurchaseVoidTrackNo(String purchaseVoidTrackNo) {
        this.purchaseVoidTrackNo = purchaseVoidTrackNo;
    }

    public String getPurchaseVoidbatchNo() {
        return purchaseVoidbatchNo;
    }

    public void setPurchaseVoidbatchNo(String purchaseVoidbatchNo) {
        this.purchaseVoidbatchNo = purchaseVoidbatchNo;
    }

    public String getPurchaseVoidAmount() {
        return purchaseVoidAmount;
    }

    public void setPurchaseVoidAmount(String purchaseVoidAmount) {
        this.purchaseVoidAmount = purchaseVoidAmount;
    }

    public String getPrintOrderType() {
        return printOrderType;
    }

    public void setPrintOrderType(String printOrderType) {
        this.printOrderType = printOrderType;
    }

    public String getPayCallbackUrl() {
        return payCallbackUrl;
    }

    public void setPayCallbackUrl(String payCallbackUrl) {
        this.payCallbackUrl = payCallbackUrl;
    }

    public String getSettleCallbackUrl() {
        return settleCallbackUrl;
    }

    public void setSettleCallbackUrl(String settleCallbackUrl) {
        this.settleCallbackUrl = settleCallbackUrl;
    }

    public String getExtraOrderNo() {
        return extraOrderNo;
    }

    public void setExtraOrderNo(String extraOrderNo) {
        this.extraOrderNo = extraOrderNo;
    }

    public boolean isSimpleMode() {
        return isSimpleMode;
    }

    /**
     * The only non-string field; it travels as the single byte written last in writeToParcel.
     */
    public void setSimpleMode(boolean simpleMode) {
        isSimpleMode = simpleMode;
    }

    /**
     * Returns the same static CREATOR that Android uses to rebuild beans from a Parcel.
     */
    public static Creator<RequestBean> getCreator() {
        return CREATOR;
    }

    @Override
    public String toString() {
        // Plain string concatenation prints a null field as the text null inside quotes, e.g.
        // transAmount='null'.
        return "RequestBean{" +
                "transAmount='" + transAmount + '\'' +
                ", isNeedElectronicSignature='" + isNeedElectronicSignature + '\'' +
                ", printPage='" + printPage + '\'' +
                ", businessMode='" + businessMode + '\'' +
                ", businessType='" + businessType + '\'' +
                ", qrTransType='" + qrTransType + '\'' +
                ", qrType='" + qrType + '\'' +
                ", thirdPartyTransOrderNum='" + thirdPartyTransOrderNum + '\'' +
                ", reprintOrder='" + reprintOrder + '\'' +
                ", purchaseVoidOrderNo='" + purchaseVoidOrderNo + '\'' +
                ", purchaseVoidTrackNo='" + purchaseVoidTrackNo + '\'' +
                ", purchaseVoidbatchNo='" + purchaseVoidbatchNo + '\'' +
                ", purchaseVoidAmount='" + purchaseVoidAmount + '\'' +
                ", returnGoodsNum='" + returnGoodsNum + '\'' +
                ", returnGoodsDate='" + returnGoodsDate + '\'' +
                ", returnGoodsbatchNum='" + returnGoodsbatchNum + '\'' +
                ", returnGoodsTrackNo='" + returnGoodsTrackNo + '\'' +
                ", returnGoodsAmount='" + returnGoodsAmount + '\'' +
                ", thirdPartyInfo='" + thirdPartyInfo + '\'' +
                ", printOrderType='" + printOrderType + '\'' +
                ", partner='" + partner + '\'' +
                ", payCallbackUrl='" + payCallbackUrl + '\'' +
                ", settleCallbackUrl='" + settleCallbackUrl + '\'' +
                ", extraOrderNo='" + extraOrderNo + '\'' +
                '}';
    }

    /**
     * Reads must match writeToParcel exactly, field for field: Parcel values carry no names, so a
     * swapped or missing read shifts every later field into the wrong variable. Field initializers
     * run before this body, so parcel values replace the defaults. For example, a bean whose
     * printPage was set to null before writing comes back with printPage null, not "2".
     */
    protected RequestBean(Parcel in) {
        // First of 24 string reads, in the same order as the writes at the top of writeToParcel.
        transAmount = in.readString();
        isNeedElectronicSignature = in.readString();
        printPage = in.readString();
        businessMode = in.readString();
        businessType = in.readString();
        qrTransType = in.readString();
        qrType = in.readString();
        thirdPartyTransOrderNum = in.readString();
        reprintOrder = in.readString();
        purchaseVoidOrderNo = in.readString();
        purchaseVoidTrackNo = in.readString();
        purchaseVoidbatchNo = in.readString();
        purchaseVoidAmount = in.readString();
        returnGoodsNum = in.readString();
        returnGoodsDate = in.readString();
        returnGoodsbatchNum = in.readString();
        returnGoodsTrackNo = in.readString();
        returnGoodsAmount = in.readString();
        thirdPartyInfo = in.readString();
        printOrderType = in.readString();
        partner = in.readString();
        payCallbackUrl = in.readString();
        settleCallbackUrl = in.readString();
        // Last string read; a new string field must be read after this one and written at the
        // matching place in writeToParcel.
        extraOrderNo = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isSimpleMode = in.readByte() != 0;
    }

    /**
     * Android needs a public static CREATOR field to rebuild a Parcelable; createFromParcel hands
     * the parcel to the protected constructor.
     */
    public static final Creator<RequestBean> CREATOR = new Creator<RequestBean>() {
        @Override
        public RequestBean createFromParcel(Parcel in) {
            return new RequestBean(in);
        }

        @Override
        public RequestBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new RequestBean[size];
        }
    };

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them; the flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First of 24 string writes; Parcel.writeString accepts null, and readString on the other
        // side then returns null.
        dest.writeString(transAmount);
        dest.writeString(isNeedElectronicSignature);
        dest.writeString(printPage);
        dest.writeString(businessMode);
        dest.writeString(businessType);
        dest.writeString(qrTransType);
        dest.writeString(qrType);
        dest.writeString(thirdPartyTransOrderNum);
        dest.writeString(reprintOrder);
        dest.writeString(purchaseVoidOrderNo);
        dest.writeString(purchaseVoidTrackNo);
        dest.writeString(purchaseVoidbatchNo);
        dest.writeString(purchaseVoidAmount);
        dest.writeString(returnGoodsNum);
        dest.writeString(returnGoodsDate);
        dest.writeString(returnGoodsbatchNum);
        dest.writeString(returnGoodsTrackNo);
        dest.writeString(returnGoodsAmount);
        dest.writeString(thirdPartyInfo);
        dest.writeString(printOrderType);
        dest.writeString(partner);
        dest.writeString(payCallbackUrl);
        dest.writeString(settleCallbackUrl);
        dest.writeString(extraOrderNo);
        // Encodes the boolean as 1 for true and 0 for false, written last to match the final read
        // in the constructor.
        dest.writeByte((byte) (isSimpleMode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
