/*
 * Holds a card number and a device identifier under the JSON keys CustomerCardNo and DeviceId.
 * Both carry @Expose, so they are kept when Gson is set to skip unmarked fields. There is no
 * constructor, so values come only from the setters.
 */
package com.torlavan.total.v2.model.notificationpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxPost {
    @Expose
    @SerializedName("CustomerCardNo")
    private String customerCardNo;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;

    public String getCustomerCardNo() {
        return customerCardNo;
    }

    public void setCustomerCardNo(String customerCardNo) {
        this.customerCardNo = customerCardNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
