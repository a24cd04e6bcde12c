/*
 * Request body holding six device and app strings, all set once in the constructor and never
 * changed afterwards.
 */
package com.torlavan.total.v2.model.mailpojo;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the device part of a mail, sent under MailModel's "DeviceInformation" key.
 */
public class DeviceInformation {
    @SerializedName("Os")
    private String os;
    @SerializedName("OsVersion")
    private String osVersion;
    @SerializedName("AppName")
    private String appName;
    @SerializedName("AppVersion")
    private String appVersion;
    @SerializedName("Build")
    private String build;
    @SerializedName("DeviceId")
    private String deviceId;

    /**
     * Arguments are taken in field order; all six are String, so swapping two of them still
     * compiles.
     */
    public DeviceInformation(String os, String osVersion, String appName, String appVersion, String build, String deviceId) {
        this.os = os;
        this.osVersion = osVersion;
        this.appName = appName;
        this.appVersion = appVersion;
        this.build = build;
        this.deviceId = deviceId;
    }
}
