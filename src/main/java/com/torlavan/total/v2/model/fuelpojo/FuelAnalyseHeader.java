/*
 * Models a JSON response read by Gson through @SerializedName keys, whose result holds a list of
 * monthly fuel figures. The outer object carries the status code and success flag, and Result
 * carries the response code, the message and the list. Each entry has a month number, an amount
 * and a quantity as primitive float, a transaction count and an IsTotal flag. Nothing here sets,
 * sorts or checks the entries.
 */
package com.torlavan.total.v2.model.fuelpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelAnalyseHeader {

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
    public class Result {

        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("FuelAnalysisesNumeric")
        @Expose
        private List<FuelAnalysisesNumeric> fuelAnalysisesNumeric = null;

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

        public List<FuelAnalysisesNumeric> getFuelAnalysisesNumeric() {
            return fuelAnalysisesNumeric;
        }

        public void setFuelAnalysisesNumeric(List<FuelAnalysisesNumeric> fuelAnalysisesNumeric) {
            this.fuelAnalysisesNumeric = fuelAnalysisesNumeric;
        }

    }
    /**
     * This is a non-static inner class, so Java code that builds one needs an enclosing
     * FuelAnalyseHeader instance.
     */
    public class FuelAnalysisesNumeric {

        @SerializedName("Month")
        @Expose
        private Integer month;
        /**
         * Primitive floats default to 0 when the key is missing, so a missing amount or quantity
         * reads as 0.0 and cannot be told apart from a real zero. The boxed month and count read
         * as null instead.
         */
        @SerializedName("MontlyAmount")
        @Expose
        private float montlyAmount;
        @SerializedName("MontlyQuantity")
        @Expose
        private float montlyQuantity;
        @SerializedName("MontlytXCount")
        @Expose
        private Integer montlytXCount;
        @SerializedName("IsTotal")
        @Expose
        private Boolean isTotal;

        public Integer getMonth() {
            return month;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        public float getMontlyAmount() {
            return montlyAmount;
        }

        public void setMontlyAmount(float montlyAmount) {
            this.montlyAmount = montlyAmount;
        }

        public float getMontlyQuantity() {
            return montlyQuantity;
        }

        public void setMontlyQuantity(float montlyQuantity) {
            this.montlyQuantity = montlyQuantity;
        }

        public Integer getMontlytXCount() {
            return montlytXCount;
        }

        public void setMontlytXCount(Integer montlytXCount) {
            this.montlytXCount = montlytXCount;
        }

        public Boolean getIsTotal() {
            return isTotal;
        }

        public void setIsTotal(Boolean isTotal) {
            this.isTotal = isTotal;
        }

    }
}
