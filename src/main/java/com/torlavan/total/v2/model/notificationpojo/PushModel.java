/*
 * Describes one device for Gson under the keys in each @SerializedName: a unique id, a customer
 * card number, a device token, brand, model, OS version, a platform flag and a status flag. All
 * values are set through the constructor and can be changed later through the setters.
 */
package com.torlavan.total.v2.model.notificationpojo;

import com.google.gson.annotations.SerializedName;

public class PushModel {
    @SerializedName("DeviceUniqueId")
    private String deviceUniqueId;
    @SerializedName("CustomerCardNo")
    private String customerCardNo;
    @SerializedName("DeviceToken")
    private String deviceToken;
    @SerializedName("BrandName")
    private String brandName;
    @SerializedName("ModelName")
    private String modelName;
    /**
     * The field is named oSVersion and the accessors getOSVersion/setOSVersion, but Gson reads the
     * field directly by its annotation key OSVersion. The accessor names have no effect on the
     * JSON.
     */
    @SerializedName("OSVersion")
    private String oSVersion;
    /**
     * These two flags are Boolean wrappers, so they can hold null. Unboxing a null from
     * getIsAndroid() or getStatus() into a boolean throws NullPointerException.
     */
    @SerializedName("IsAndroid")
    private Boolean isAndroid;
    @SerializedName("Status")
    private Boolean status;

    /**
     * Takes eight values in declaration order. With six adjacent String parameters and two Boolean
     * ones, swapped arguments compile without warning, for example a brand name passed where the
     * model name belongs.
     */
    public PushModel(String deviceUniqueId, String customerCardNo, String deviceToken, String brandName, String modelName, String oSVersion, Boolean isAndroid, Boolean status) {
        this.deviceUniqueId = deviceUniqueId;
        this.customerCardNo = customerCardNo;
        this.deviceToken = deviceToken;
        this.brandName = brandName;
        this.modelName = modelName;
        this.oSVersion = oSVersion;
        this.isAndroid = isAndroid;
        this.status = status;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public String getCustomerCardNo() {
        return customerCardNo;
    }

    public void setCustomerCardNo(String customerCardNo) {
        this.customerCardNo = customerCardNo;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOSVersion() {
        return oSVersion;
    }

    public void setOSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    public Boolean getIsAndroid() {
        return isAndroid;
    }

    public void setIsAndroid(Boolean isAndroid) {
        this.isAndroid = isAndroid;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
