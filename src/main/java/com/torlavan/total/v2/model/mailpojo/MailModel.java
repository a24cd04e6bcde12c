/*
 * Wraps one CustomerInformation and one DeviceInformation so that Gson produces a single JSON
 * object with two nested objects under those two keys.
 */
package com.torlavan.total.v2.model.mailpojo;

import com.google.gson.annotations.SerializedName;

public class MailModel {
    @SerializedName("CustomerInformation")
    private CustomerInformation customerInformation;
    @SerializedName("DeviceInformation")
    private DeviceInformation deviceInformation;

    /**
     * Stores both references as given, without copying or checking them. Later changes made
     * through the nested objects' setters therefore show up in this model.
     */
    public MailModel(CustomerInformation customerInformation, DeviceInformation deviceInformation) {
        this.customerInformation = customerInformation;
        this.deviceInformation = deviceInformation;
    }

    public CustomerInformation getCustomerInformation() {
        return customerInformation;
    }

    public void setCustomerInformation(CustomerInformation customerInformation) {
        this.customerInformation = customerInformation;
    }

    public DeviceInformation getDeviceInformation() {
        return deviceInformation;
    }

    public void setDeviceInformation(DeviceInformation deviceInformation) {
        this.deviceInformation = deviceInformation;
    }
}
