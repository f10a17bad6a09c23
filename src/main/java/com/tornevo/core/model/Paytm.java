/*
 * An immutable bundle of seven order strings, set by the constructor and read through getters when
 * the payment request is built.
 */
package com.tornevo.core.model;

/**
 * The order fields sent to the Paytm payment SDK together with their checksum.
 */
public class Paytm {
    private String orderId;
    private String custId;
    private String channelId;
    /**
     * The amount as text, so its decimal format is whatever the caller supplies, and it must match
     * the value the checksum was made from.
     */
    private String txnAmount;
    private String website;
    private String callBackUrl;
    private String industryTypeId;

    /**
     * Parameter order is orderId, custId, channelId, txnAmount, website, callBackUrl,
     * industryTypeId; all are strings, so swapped arguments compile unnoticed.
     */
    public Paytm(String orderId, String custId, String channelId, String txnAmount, String website, String callBackUrl, String industryTypeId) {
        this.orderId = orderId;
        this.custId = custId;
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }
}
