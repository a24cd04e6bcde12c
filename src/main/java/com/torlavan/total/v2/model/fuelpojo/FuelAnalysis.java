/*
 * Models a JSON response listing individual fuel transactions, mapped by Gson through
 * @SerializedName keys. The outer object holds a status code, a success flag and a Result, which
 * holds a response code, a message and a list of FuelAnalysisTransaction. Each transaction carries
 * an id, a manual flag, product fields, amount and quantity as text, a date held both as two
 * strings and as separate day, month and year integers, station and location codes, a km reading
 * and an IsTotal flag. Transaction setters return the same object so a caller can build one by
 * chaining calls.
 */
package com.torlavan.total.v2.model.fuelpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelAnalysis {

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
     * Result is a non-static inner class, so Java code creating one needs an enclosing
     * FuelAnalysis instance, as in analysis.new Result().
     */
    public class Result {

        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("FuelAnalysisTransactions")
        @Expose
        private List<FuelAnalysisTransaction> fuelAnalysisTransactions = null;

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

        public List<FuelAnalysisTransaction> getFuelAnalysisTransactions() {
            return fuelAnalysisTransactions;
        }

        public void setFuelAnalysisTransactions(List<FuelAnalysisTransaction> fuelAnalysisTransactions) {
            this.fuelAnalysisTransactions = fuelAnalysisTransactions;
        }
    }
    /**
     * This is also a non-static inner class, so building one in Java takes an outer instance, for
     * example analysis.new FuelAnalysisTransaction().setId(1).setAmount("100").
     */
    public class FuelAnalysisTransaction {

        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("IsManual")
        @Expose
        private Boolean isManual;
        @SerializedName("ProductId")
        @Expose
        private String productId;
        @SerializedName("ProductType")
        @Expose
        private String productType;
        /**
         * Amount and Quantity are strings here, while FuelPost holds AmountTl and QuantityLt as
         * Float. Moving values from one to the other needs parsing, for example with
         * Float.parseFloat, which throws NumberFormatException on empty or non-numeric text.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("Quantity")
        @Expose
        private String quantity;
        /**
         * The date arrives in five places: two strings plus the Day, Month and Year integers. No
         * code here keeps them consistent, so calling one setter leaves the others unchanged.
         */
        @SerializedName("TransactionDateStr")
        @Expose
        private String transactionDateStr;
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        @SerializedName("Day")
        @Expose
        private Integer day;
        @SerializedName("Month")
        @Expose
        private Integer month;
        @SerializedName("Year")
        @Expose
        private Integer year;
        @SerializedName("StationId")
        @Expose
        private String stationId;
        @SerializedName("StationName")
        @Expose
        private String stationName;
        /**
         * City and district codes are boxed Integers, so a missing key leaves null and unboxing it
         * throws NullPointerException.
         */
        @SerializedName("CityCode")
        @Expose
        private Integer cityCode;
        @SerializedName("DistrictCode")
        @Expose
        private Integer districtCode;
        @SerializedName("CurrentKm")
        @Expose
        private String currentKm;
        @SerializedName("IsTotal")
        @Expose
        private Boolean isTotal;

        public Integer getId() {
            return id;
        }

        /**
         * Each setter returns this, which allows chains such as
         * t.setDay(3).setMonth(5).setProductType(p).
         */
        public FuelAnalysisTransaction setId(Integer id) {
            this.id = id;
            return this;
        }

        /**
         * The accessor drops the is prefix of the field, so isManual is read through getManual and
         * written through setManual, while the JSON key stays IsManual.
         */
        public Boolean getManual() {
            return isManual;
        }

        public FuelAnalysisTransaction setManual(Boolean manual) {
            isManual = manual;
            return this;
        }

        public String getProductId() {
            return productId;
        }

        public FuelAnalysisTransaction setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public String getProductType() {
            return productType;
        }

        public FuelAnalysisTransaction setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public FuelAnalysisTransaction setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public String getQuantity() {
            return quantity;
        }

        public FuelAnalysisTransaction setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public String getTransactionDateStr() {
            return transactionDateStr;
        }

        public FuelAnalysisTransaction setTransactionDateStr(String transactionDateStr) {
            this.transactionDateStr = transactionDateStr;
            return this;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public FuelAnalysisTransaction setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
            return this;
        }

        public Integer getDay() {
            return day;
        }

        public FuelAnalysisTransaction setDay(Integer day) {
            this.day = day;
            return this;
        }

        public Integer getMonth() {
            return month;
        }

        public FuelAnalysisTransaction setMonth(Integer month) {
            this.month = month;
            return this;
        }

        public Integer getYear() {
            return year;
        }

        public FuelAnalysisTransaction setYear(Integer year) {
            this.year = year;
            return this;
        }

        public String getStationId() {
            return stationId;
        }

        public FuelAnalysisTransaction setStationId(String stationId) {
            this.stationId = stationId;
            return this;
        }

        public String getStationName() {
            return stationName;
        }

        public FuelAnalysisTransaction setStationName(String stationName) {
            this.stationName = stationName;
            return this;
        }

        public Integer getCityCode() {
            return cityCode;
        }

        public FuelAnalysisTransaction setCityCode(Integer cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Integer getDistrictCode() {
            return districtCode;
        }

        public FuelAnalysisTransaction setDistrictCode(Integer districtCode) {
            this.districtCode = districtCode;
            return this;
        }

        public String getCurrentKm() {
            return currentKm;
        }

        public FuelAnalysisTransaction setCurrentKm(String currentKm) {
            this.currentKm = currentKm;
            return this;
        }

        /**
         * IsTotal uses the same naming as getManual and is exposed as getTotal and setTotal,
         * returning null when the key was absent.
         */
        public Boolean getTotal() {
            return isTotal;
        }

        public FuelAnalysisTransaction setTotal(Boolean total) {
            isTotal = total;
            return this;
        }

    }
}
