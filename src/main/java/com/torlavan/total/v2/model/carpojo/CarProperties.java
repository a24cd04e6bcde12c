/*
 * Holds one vehicle record for Gson, binding each field to a capitalised JSON key through
 * @SerializedName. Two identifiers and a type code are Integer. Every other value is kept as the
 * raw text received, including the dates, the year of production and the policy number. Nothing
 * here parses, checks or links the fields, so callers must do any conversion, and a field whose
 * key is missing stays null.
 */
package com.torlavan.total.v2.model.carpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarProperties {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("VehicleId")
    @Expose
    private Integer vehicleId;
    @SerializedName("CustomerCardNo")
    @Expose
    private String customerCardNo;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    @SerializedName("KaskoType")
    @Expose
    private String kaskoType;
    /**
     * Start and end dates are plain strings in whatever format the JSON carries, and no order
     * between them is checked.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("PoliceNo")
    @Expose
    private String policeNo;
    @SerializedName("MaintenceType")
    @Expose
    private String maintenceType;
    @SerializedName("LastMaintenceDate")
    @Expose
    private String lastMaintenceDate;
    @SerializedName("LastMaintencePlace")
    @Expose
    private String lastMaintencePlace;
    @SerializedName("Season")
    @Expose
    private String season;
    @SerializedName("Properties")
    @Expose
    private String properties;
    @SerializedName("TireBrand")
    @Expose
    private String tireBrand;
    /**
     * This is held as a String, so a year arrives as text and must be parsed before any
     * arithmetic.
     */
    @SerializedName("YearOfProduction")
    @Expose
    private String yearOfProduction;
    /**
     * This is Integer rather than int, so an absent key leaves null, and unboxing that null into
     * an int, for example from getExtensionType, throws NullPointerException.
     */
    @SerializedName("ExtensionType")
    @Expose
    private Integer extensionType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getCustomerCardNo() {
        return customerCardNo;
    }

    public void setCustomerCardNo(String customerCardNo) {
        this.customerCardNo = customerCardNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getKaskoType() {
        return kaskoType;
    }

    public void setKaskoType(String kaskoType) {
        this.kaskoType = kaskoType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPoliceNo() {
        return policeNo;
    }

    public void setPoliceNo(String policeNo) {
        this.policeNo = policeNo;
    }

    public String getMaintenceType() {
        return maintenceType;
    }

    public void setMaintenceType(String maintenceType) {
        this.maintenceType = maintenceType;
    }

    public String getLastMaintenceDate() {
        return lastMaintenceDate;
    }

    public void setLastMaintenceDate(String lastMaintenceDate) {
        this.lastMaintenceDate = lastMaintenceDate;
    }

    public String getLastMaintencePlace() {
        return lastMaintencePlace;
    }

    public void setLastMaintencePlace(String lastMaintencePlace) {
        this.lastMaintencePlace = lastMaintencePlace;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getTireBrand() {
        return tireBrand;
    }

    public void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    public String getYearOfProduction() {
        return yearOfProduction;
    }

    public void setYearOfProduction(String yearOfProduction) {
        this.yearOfProduction = yearOfProduction;
    }

    public Integer getExtensionType() {
        return extensionType;
    }

    public void setExtensionType(Integer extensionType) {
        this.extensionType = extensionType;
    }

}
