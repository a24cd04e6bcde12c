/*
 * Models a JSON response with a status code, a success flag and a nested Result of ten fields such
 * as quantity, amount, product, merchant, plate, payment date, token and a response code. Gson
 * fills the outer fields and the Result by key, and callers reach the nested data through
 * getResult(). The outer setters return nothing, while every Result setter returns the same
 * instance so calls can be chained.
 */
package com.torlavan.total.v2.model.paymentpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FillingInfo {

    /**
     * Integer and Boolean wrappers start as null and stay null when their key is missing from the
     * JSON. Check for null before unboxing statusCode or success.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * Stays null when the JSON has no result key or the key holds null, so check getResult()
     * before reading its fields.
     */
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
     * Result is a non-static inner class, so each instance belongs to an enclosing FillingInfo.
     * Code outside this class must create one through an existing instance, e.g. info.new
     * Result().
     */
    public class Result {

        /**
         * Quantity and Amount are strings. Any arithmetic needs parsing first, and parsing throws
         * NumberFormatException on non-numeric text.
         */
        @SerializedName("Quantity")
        @Expose
        private String quantity;
        /**
         * ResponseCode is the only numeric field in Result. As an Integer, it is null when the key
         * is absent.
         */
        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("Token")
        @Expose
        private String token;
        @SerializedName("Merchant")
        @Expose
        private String merchant;
        @SerializedName("MerchantId")
        @Expose
        private String merchantId;
        @SerializedName("PaymentDate")
        @Expose
        private String paymentDate;
        @SerializedName("Plate")
        @Expose
        private String plate;
        @SerializedName("Product")
        @Expose
        private String product;
        @SerializedName("ProductId")
        @Expose
        private String productId;
        @SerializedName("Amount")
        @Expose
        private String amount;

        public String getPlate() {
            return plate;
        }

        public Integer getResponseCode() {
            return responseCode;
        }

        public String getAmount() {
            return amount;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getProduct() {
            return product;
        }

        public String getProductId() {
            return productId;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getToken() {
            return token;
        }

        /**
         * Each Result setter writes one field and returns this, so values can be set in one chain
         * such as result.setAmount(a).setPlate(p).setQuantity(q).
         */
        public Result setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Result setToken(String token) {
            this.token = token;
            return this;
        }

        public Result setMerchant(String merchant) {
            this.merchant = merchant;
            return this;
        }

        public Result setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Result setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
            return this;
        }

        public Result setPlate(String plate) {
            this.plate = plate;
            return this;
        }

        public Result setProduct(String product) {
            this.product = product;
            return this;
        }

        public Result setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Result setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public Result setResponseCode(Integer responseCode) {
            this.responseCode = responseCode;
            return this;
        }
    }

}
