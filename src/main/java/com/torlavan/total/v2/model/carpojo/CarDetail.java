/*
 * Maps the JSON reply for one vehicle's details: an envelope of statusCode, success and result,
 * where result holds a single Vehicle and a list of VehicleExtension records. Gson builds Result
 * from its declared type, and then the Vehicle and each list element as a VehicleExtension.
 * Vehicle's setters return nothing, while VehicleExtension's return this, so extension records can
 * be filled by chaining. All nested types are inner classes, so outside code creates them through
 * a CarDetail instance, e.g. detail.new VehicleExtension().
 */
package com.torlavan.total.v2.model.carpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarDetail {


    /**
     * Boxed so that absent keys stay null instead of defaulting to 0 or false; check for null
     * before unboxing either field.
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
     * Core vehicle record from the reply; Image and BrandImage are strings here, while Car keeps
     * its image as an int, so filling a Car from a Vehicle needs a conversion step.
     */
    public class Vehicle {

        @SerializedName("Image")
        @Expose
        private String image;
        /**
         * Null when the key is missing; Car's id and vecID are primitive ints, so passing this
         * value straight into them unboxes it and throws NullPointerException.
         */
        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("BrandImage")
        @Expose
        private String brandImage;

        /**
         * The same card number key also appears on each VehicleExtension; nothing here checks that
         * the two values agree.
         */
        @SerializedName("CustomerCardNo")
        @Expose
        private String customerCardNo;
        @SerializedName("BrandId")
        @Expose
        private Integer brandId;
        @SerializedName("BrandName")
        @Expose
        private String brandName;
        @SerializedName("ModelName")
        @Expose
        private String modelName;
        /**
         * Model year is a string, so numeric use needs Integer.parseInt, which throws
         * NumberFormatException on text that is not a valid integer.
         */
        @SerializedName("ModelYear")
        @Expose
        private String modelYear;
        /**
         * Fuel type and transmission type are free strings; nothing here limits them to the ids or
         * names in FuelAnalysisModelList.
         */
        @SerializedName("FuelType")
        @Expose
        private String fuelType;
        @SerializedName("TransmissionType")
        @Expose
        private String transmissionType;

        public String getBrandImage() {
            return brandImage;
        }

        public void setBrandImage(String brandImage) {
            this.brandImage = brandImage;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getBrandId() {
            return brandId;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCustomerCardNo() {
            return customerCardNo;
        }

        public void setCustomerCardNo(String customerCardNo) {
            this.customerCardNo = customerCardNo;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelYear() {
            return modelYear;
        }

        public void setModelYear(String modelYear) {
            this.modelYear = modelYear;
        }

        public String getFuelType() {
            return fuelType;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public String getTransmissionType() {
            return transmissionType;
        }

        public void setTransmissionType(String transmissionType) {
            this.transmissionType = transmissionType;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

    /**
     * One record type covers several groups of fields: CompanyName, KaskoType, StartDate, EndDate
     * and PoliceNo; MaintenceType, LastMaintenceDate and LastMaintencePlace; and Season,
     * Properties, TireBrand and YearOfProduction. Fields that a reply leaves out stay null, and
     * ExtensionType travels with every record.
     */
    public class VehicleExtension {

        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("CustomerCardNo")
        @Expose
        private String customerCardNo;
        /**
         * Refers to a vehicle by id; the mapping does not check that it equals the id of the
         * Vehicle in Result.
         */
        @SerializedName("VehicleId")
        @Expose
        private Integer vehicleId;
        @SerializedName("CompanyName")
        @Expose
        private String companyName;
        @SerializedName("KaskoType")
        @Expose
        private String kaskoType;
        /**
         * Dates are raw strings in the server's format; comparing them as strings orders them
         * correctly only when the year comes first and the parts are zero-padded, because
         * day-first text compares by day before year.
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
        /**
         * These keys keep the "Maintence" spelling; the annotation value must match the server's
         * key exactly, so changing it leaves these fields null.
         */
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
        @SerializedName("YearOfProduction")
        @Expose
        private String yearOfProduction;
        /**
         * Boxed Integer; a switch on it when the key is missing unboxes null and throws
         * NullPointerException.
         */
        @SerializedName("ExtensionType")
        @Expose
        private Integer extensionType;

        public Integer getId() {
            return id;
        }

        /**
         * Returns this so that a record can be built in one chain, e.g.
         * ext.setVehicleId(v).setExtensionType(t).setSeason(s).
         */
        public VehicleExtension setId(Integer id) {
            this.id = id;
            return this;
        }

        public Integer getVehicleId() {
            return vehicleId;
        }

        public VehicleExtension setVehicleId(Integer vehicleId) {
            this.vehicleId = vehicleId;
            return this;
        }

        public String getCustomerCardNo() {
            return customerCardNo;
        }

        public VehicleExtension setCustomerCardNo(String customerCardNo) {
            this.customerCardNo = customerCardNo;
            return this;
        }

        public String getCompanyName() {
            return companyName;
        }

        public VehicleExtension setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public String getKaskoType() {
            return kaskoType;
        }

        public VehicleExtension setKaskoType(String kaskoType) {
            this.kaskoType = kaskoType;
            return this;
        }

        public String getStartDate() {
            return startDate;
        }

        public VehicleExtension setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public String getEndDate() {
            return endDate;
        }

        public VehicleExtension setEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public String getPoliceNo() {
            return policeNo;
        }

        public VehicleExtension setPoliceNo(String policeNo) {
            this.policeNo = policeNo;
            return this;
        }

        public String getMaintenceType() {
            return maintenceType;
        }

        public VehicleExtension setMaintenceType(String maintenceType) {
            this.maintenceType = maintenceType;
            return this;
        }

        public String getLastMaintenceDate() {
            return lastMaintenceDate;
        }

        public VehicleExtension setLastMaintenceDate(String lastMaintenceDate) {
            this.lastMaintenceDate = lastMaintenceDate;
            return this;
        }

        public String getLastMaintencePlace() {
            return lastMaintencePlace;
        }

        public VehicleExtension setLastMaintencePlace(String lastMaintencePlace) {
            this.lastMaintencePlace = lastMaintencePlace;
            return this;
        }

        public String getSeason() {
            return season;
        }

        public VehicleExtension setSeason(String season) {
            this.season = season;
            return this;
        }

        public String getProperties() {
            return properties;
        }

        public VehicleExtension setProperties(String properties) {
            this.properties = properties;
            return this;
        }

        public String getTireBrand() {
            return tireBrand;
        }

        public VehicleExtension setTireBrand(String tireBrand) {
            this.tireBrand = tireBrand;
            return this;
        }

        public String getYearOfProduction() {
            return yearOfProduction;
        }

        public VehicleExtension setYearOfProduction(String yearOfProduction) {
            this.yearOfProduction = yearOfProduction;
            return this;
        }

        public Integer getExtensionType() {
            return extensionType;
        }

        public VehicleExtension setExtensionType(Integer extensionType) {
            this.extensionType = extensionType;
            return this;
        }

    }

    /**
     * Payload under "result": the vehicle comes as one JSON object, while the extensions come as a
     * JSON array mapped to a List.
     */
    public class Result {

        @SerializedName("Vehicle")
        @Expose
        private Vehicle vehicle;
        /**
         * A missing key leaves this null rather than an empty list, so iterate only after a null
         * check.
         */
        @SerializedName("VehicleExtensions")
        @Expose
        private List<VehicleExtension> vehicleExtensions = null;

        public Vehicle getVehicle() {
            return vehicle;
        }

        public void setVehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * Result.
         */
        public List<VehicleExtension> getVehicleExtensions() {
            return vehicleExtensions;
        }

        public void setVehicleExtensions(List<VehicleExtension> vehicleExtensions) {
            this.vehicleExtensions = vehicleExtensions;
        }

    }

}
