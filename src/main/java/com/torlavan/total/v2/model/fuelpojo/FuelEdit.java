package com.torlavan.total.v2.model.fuelpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelEdit {

    @SerializedName("Id")
    @Expose
    private Integer id;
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
    @SerializedName("AmountTl")
    @Expose
    private Float amountTl;
    @SerializedName("QuantityLt")
    @Expose
    private Float quantityLt;
    @SerializedName("CurrentKm")
    @Expose
    private String currentKm;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(Integer districtCode) {
        this.districtCode = districtCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setAmountTl(Float amountTl) {
        this.amountTl = amountTl;
    }

    public void setQuantityLt(Float quantityLt) {
        this.quantityLt = quantityLt;
    }

    public void setCurrentKm(String currentKm) {
        this.currentKm = currentKm;
    }

    public void setDateDay(Integer dateDay) {
        this.dateDay = dateDay;
    }

    public void setDateMonth(Integer dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateYear(Integer dateYear) {
        this.dateYear = dateYear;
    }

    public void setIsTotal(Boolean isTotal) {
        this.isTotal = isTotal;
    }
}
