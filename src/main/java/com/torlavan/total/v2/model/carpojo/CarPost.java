/*
 * Request body for a car entry. Callers fill it through the setters, and Gson writes each field
 * under its @SerializedName key. There are no getters, so the object is only built and sent.
 * Fields left unset stay null, and a Gson without serializeNulls leaves such keys out of the JSON.
 */
package com.torlavan.total.v2.model.carpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarPost {

    /**
     * Boxed, so the id can stay null and be left out of the body.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("CustomerCardNo")
    @Expose
    private String customerCardNo;
    @SerializedName("BrandId")
    @Expose
    private Integer brandId;
    @SerializedName("BrandName")
    @Expose
    private String brandName;
    @SerializedName("BrandImage")
    @Expose
    private String brandImage;
    @SerializedName("ModelName")
    @Expose
    private String modelName;
    /**
     * The model year is sent as a string, not a number.
     */
    @SerializedName("ModelYear")
    @Expose
    private String modelYear;
    @SerializedName("FuelType")
    @Expose
    private String fuelType;
    @SerializedName("TransmissionType")
    @Expose
    private String transmissionType;
    @SerializedName("Image")
    @Expose
    private String image;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCustomerCardNo(String customerCardNo) {
        this.customerCardNo = customerCardNo;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
