/*
 * Maps the JSON reply of a coupon-creation call: an envelope of statusCode, success and result,
 * where result carries its own response code and message, one issued coupon and a pair of counts.
 * Gson follows the declared field types to build Result, and then CampaignCoupon and Count inside
 * it. Every field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation maps
 * the same fields as a default one.
 */
package com.torlavan.total.v2.model.campaignpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignCreateCoupon {


    /**
     * The envelope statusCode and success sit beside result's own ResponseCode; they are separate
     * JSON keys, so a reply can fill one and leave another null.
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

    /**
     * Boxed Boolean, null when "success" is missing; unboxing it in a condition then throws
     * NullPointerException, so compare with Boolean.TRUE.equals instead.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    /**
     * Inner (non-static) class, so code outside must create one through an enclosing instance,
     * e.g. reply.new CampaignCoupon().
     */
    public class CampaignCoupon {

        /**
         * The JSON key is spelled "StatDate"; the annotation value must match the server's key
         * exactly or this field stays null.
         */
        @SerializedName("StatDate")
        @Expose
        private String statDate;
        @SerializedName("ExpiredDate")
        @Expose
        private String expiredDate;
        @SerializedName("CampaignId")
        @Expose
        private String campaignId;
        @SerializedName("Coupon")
        @Expose
        private String coupon;


        public String getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getStatDate() {
            return statDate;
        }

        public void setStatDate(String statDate) {
            this.statDate = statDate;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

    }

    /**
     * Coupon counts arrive as strings, so arithmetic needs parsing first: a total of "10" and a
     * remaining count of "3" give 7 only after Integer.parseInt on both.
     */
    public class Count {

        @SerializedName("TotalCouponCount")
        @Expose
        private String totalCouponCount;
        @SerializedName("RemainingCouponCount")
        @Expose
        private String remainingCouponCount;

        public String getTotalCouponCount() {
            return totalCouponCount;
        }

        public void setTotalCouponCount(String totalCouponCount) {
            this.totalCouponCount = totalCouponCount;
        }

        public String getRemainingCouponCount() {
            return remainingCouponCount;
        }

        public void setRemainingCouponCount(String remainingCouponCount) {
            this.remainingCouponCount = remainingCouponCount;
        }

    }


    /**
     * Payload under "result": it holds at most one coupon and one count object, and each is null
     * when its key is absent from the reply.
     */
    public class Result {

        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("CampaignCoupon")
        @Expose
        private CampaignCoupon campaignCoupon;
        @SerializedName("Count")
        @Expose
        private Count count;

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

        public CampaignCoupon getCampaignCoupon() {
            return campaignCoupon;
        }

        public void setCampaignCoupon(CampaignCoupon campaignCoupon) {
            this.campaignCoupon = campaignCoupon;
        }

        public Count getCount() {
            return count;
        }

        public void setCount(Count count) {
            this.count = count;
        }

    }


}
