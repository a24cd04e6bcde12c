/*
 * Holds one fuel entry as a flat Gson object: card number, city and district codes, station name,
 * product type, amount in Tl and quantity in Lt as Float, a km reading as text, the date split
 * into day, month and year integers, and an IsTotal flag. Every field is boxed, so any field left
 * unset stays null. With default Gson settings, null fields are left out of serialized JSON and
 * are written as null only when serializeNulls is on.
 */
package com.torlavan.total.v2.model.fuelpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelPost {

    @SerializedName("CustomerCardNo")
    @Expose
    private String customerCardNo;
    @SerializedName("CityCode")
    @Expose
    private Integer cityCode;
    @SerializedName("DistrictCode")
    @Expose
    private Integer districtCode;
    @SerializedName("StationName")
    @Expose
    private String stationName;
    @SerializedName("ProductType")
    @Expose
    private String productType;
    /**
     * This is a Float, unlike the string Amount in FuelAnalysisTransaction, so the value is stored
     * as a number, but float keeps only about seven significant decimal digits.
     */
    @SerializedName("AmountTl")
    @Expose
    private Float amountTl;
    @SerializedName("QuantityLt")
    @Expose
    private Float quantityLt;
    @SerializedName("CurrentKm")
    @Expose
    private String currentKm;
    /**
     * Day, month and year are stored separately and never checked against each other, so a
     * combination such as day 31 with month 2 passes through unchanged.
     */
    @SerializedName("DateDay")
    @Expose
    private Integer dateDay;
    @SerializedName("DateMonth")
    @Expose
    private Integer dateMonth;
    @SerializedName("DateYear")
    @Expose
    private Integer dateYear;
    @SerializedName("IsTotal")
    @Expose
    private Boolean isTotal;

    public String getCustomerCardNo() {
        return customerCardNo;
    }

    public void setCustomerCardNo(String customerCardNo) {
        this.customerCardNo = customerCardNo;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public Integer getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(Integer districtCode) {
        this.districtCode = districtCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * This returns null if setAmountTl was never called or was given null, as getQuantityLt does.
     */
    public Float getAmountTl() {
        return amountTl;
    }

    public void setAmountTl(Float amountTl) {
        this.amountTl = amountTl;
    }

    public Float getQuantityLt() {
        return quantityLt;
    }
    public void setQuantityLt(Float quantityLt) {
        this.quantityLt = quantityLt;
    }

    public String getCurrentKm() {
        return currentKm;
    }

    public void setCurrentKm(String currentKm) {
        this.currentKm = currentKm;
    }

    public Integer getDateDay() {
        return dateDay;
    }

    public void setDateDay(Integer dateDay) {
        this.dateDay = dateDay;
    }

    public Integer getDateMonth() {
        return dateMonth;
    }

    public void setDateMonth(Integer dateMonth) {
        this.dateMonth = dateMonth;
    }

    public Integer getDateYear() {
        return dateYear;
    }

    public void setDateYear(Integer dateYear) {
        this.dateYear = dateYear;
    }

    /**
     * This uses getIsTotal, not the getTotal spelling of FuelAnalysisTransaction, for the same
     * IsTotal key.
     */
    public Boolean getIsTotal() {
        return isTotal;
    }

    public void setIsTotal(Boolean isTotal) {
        this.isTotal = isTotal;
    }
}
