/*
 * Models a JSON response envelope mapped by Gson through @SerializedName keys. The outer object
 * holds a status code, a success flag and a Result. Result holds a response code, a message and
 * one CustomerBonus. Every bonus figure, including amounts, point totals and litres, is kept as a
 * String exactly as received, so sums or comparisons need parsing first.
 */
package com.torlavan.total.v2.model.clubtotalpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClubTotalHeader {

    /**
     * Integer and Boolean are boxed, so a key missing from the JSON leaves null rather than 0 or
     * false. Callers that unbox getStatusCode or getSuccess into int or boolean get a
     * NullPointerException in that case.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Result is a non-static inner class, so Java code creating one needs an enclosing instance,
     * as in header.new Result().
     */
    public class Result {

        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        /**
         * This is a single object, not a list, and it is null when the key is absent, so callers
         * of getCustomerBonus need a null check before reading any figure.
         */
        @SerializedName("CustomerBonus")
        @Expose
        private CustomerBonus customerBonus;

        public Integer getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(Integer responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public CustomerBonus getCustomerBonus() {
            return customerBonus;
        }

        public void setCustomerBonus(CustomerBonus customerBonus) {
            this.customerBonus = customerBonus;
        }

    }
    /**
     * CustomerBonus is likewise a non-static inner class tied to an enclosing ClubTotalHeader
     * instance.
     */
    public class CustomerBonus {

        @SerializedName("ActivationDate")
        @Expose
        private String activationDate;
        @SerializedName("TotalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("TotalAward")
        @Expose
        private String totalAward;
        /**
         * Several figures come in pairs, a plain value and a Tl variant, each a separate string,
         * and nothing here keeps one consistent with the other.
         */
        @SerializedName("TotalAwardTl")
        @Expose
        private String totalAwardTl;
        @SerializedName("TotalARedeem")
        @Expose
        private String totalARedeem;
        @SerializedName("TotalARedeemTl")
        @Expose
        private String totalARedeemTl;

        /**
         * The count is also text, so it must be parsed, for example with Integer.parseInt, which
         * throws NumberFormatException on empty or non-numeric text.
         */
        @SerializedName("TotalCount")
        @Expose
        private String totalCount;

        @SerializedName("NetBonusPoint")
        @Expose
        private String netBonusPoint;
        @SerializedName("NetBonusTl")
        @Expose
        private String netBonusTl;
        @SerializedName("TotalQuantityLt")
        @Expose
        private String totalQuantityLt;

        public String getActivationDate() {
            return activationDate;
        }

        public void setActivationDate(String activationDate) {
            this.activationDate = activationDate;
        }

        public String getNetBonusPoint() {
            return netBonusPoint;
        }

        public void setNetBonusPoint(String netBonusPoint) {
            this.netBonusPoint = netBonusPoint;
        }

        public String getNetBonusTl() {
            return netBonusTl;
        }

        public void setNetBonusTl(String netBonusTl) {
            this.netBonusTl = netBonusTl;
        }

        public String getTotalQuantityLt() {
            return totalQuantityLt;
        }

        public void setTotalQuantityLt(String totalQuantityLt) {
            this.totalQuantityLt = totalQuantityLt;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalAward() {
            return totalAward;
        }

        public void setTotalAward(String totalAward) {
            this.totalAward = totalAward;
        }

        public String getTotalAwardTl() {
            return totalAwardTl;
        }

        public void setTotalAwardTl(String totalAwardTl) {
            this.totalAwardTl = totalAwardTl;
        }

        public String getTotalARedeem() {
            return totalARedeem;
        }

        public void setTotalARedeem(String totalARedeem) {
            this.totalARedeem = totalARedeem;
        }

        public String getTotalARedeemTl() {
            return totalARedeemTl;
        }

        public void setTotalARedeemTl(String totalARedeemTl) {
            this.totalARedeemTl = totalARedeemTl;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

    }
}
