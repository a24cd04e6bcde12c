/*
 * Pairs a fuel type id with its display name, both plain strings set through the constructor or
 * the setters; FuelAnalysisModelList builds its fixed catalogue from these pairs.
 */
package com.torlavan.total.v2.model;

public class FuelAnalysisModel {


    private String fuelTypeId;
    private String fuelTypeName;

    public FuelAnalysisModel(String fuelTypeId, String fuelTypeName) {
        this.fuelTypeId = fuelTypeId;
        this.fuelTypeName = fuelTypeName;
    }

    public String getFuelTypeName() {
        return fuelTypeName;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }

    public String getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(String fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }


}
