/*
 * Maps the JSON reply of a coupon lookup, using the same statusCode, success and result envelope
 * as CampaignCreateCoupon, but here result holds a list of coupons under "GetCampaignCoupon" and
 * counts under "GetCount". Gson builds each list element as a GetCampaignCoupon from the declared
 * generic type. These nested types are separate from those in CampaignCreateCoupon, so objects
 * from the two replies cannot be passed in place of one another.
 */
package com.torlavan.total.v2.model.campaignpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignGetCoupon {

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
     * Null, not false, when the "success" key is absent; unboxing without a check throws
     * NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public class Result {

        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("GetCampaignCoupon")
        @Expose
        private List<GetCampaignCoupon> getCampaignCoupon = null;
        @SerializedName("GetCount")
        @Expose
        private GetCount getCount;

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

        /**
         * The doubled "get" comes from the field name; the JSON binding rests on the
         * SerializedName value, so renaming this method does not change the key.
         */
        public List<GetCampaignCoupon> getGetCampaignCoupon() {
            return getCampaignCoupon;
        }

        public void setGetCampaignCoupon(List<GetCampaignCoupon> getCampaignCoupon) {
            this.getCampaignCoupon = getCampaignCoupon;
        }

        public GetCount getGetCount() {
            return getCount;
        }

        public void setGetCount(GetCount getCount) {
            this.getCount = getCount;
        }

    }

    /**
     * One coupon in the lookup list; unlike the coupon in the creation reply, it has expiry and
     * confirmation dates but no start date, all kept as unparsed strings.
     */
    public class GetCampaignCoupon {

        @SerializedName("CampaignId")
        @Expose
        private String campaignId;
        @SerializedName("Coupon")
        @Expose
        private String coupon;
        /**
         * The key here is "CouponExpiredDate", while the creation reply uses "ExpiredDate"; each
         * class must keep its own key.
         */
        @SerializedName("CouponExpiredDate")
        @Expose
        private String couponExpiredDate;
        @SerializedName("CouponConfirmDate")
        @Expose
        private String couponConfirmDate;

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

        public String getCouponConfirmDate() {
            return couponConfirmDate;
        }

        public void setCouponConfirmDate(String couponConfirmDate) {
            this.couponConfirmDate = couponConfirmDate;
        }

        public String getCouponExpiredDate() {
            return couponExpiredDate;
        }

        public void setCouponExpiredDate(String couponExpiredDate) {
            this.couponExpiredDate = couponExpiredDate;
        }
    }

    /**
     * Uses the same two count keys as the creation reply, and the values are again strings that
     * need parsing before any subtraction or comparison.
     */
    public class GetCount {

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

}
