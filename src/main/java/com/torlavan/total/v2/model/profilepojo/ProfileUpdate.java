/*
 * Request body for a profile update. The caller fills it through the setters, and Gson writes each
 * field under its @SerializedName key. With a default Gson, fields left null are left out of the
 * JSON rather than sent as null. Gender, CityCode, DistrictCode, IsIzinliSms and Kvkk are Integers
 * here, while ProfileSummary reads the same keys as Strings, so values copied from a summary must
 * be parsed first.
 */
package com.torlavan.total.v2.model.profilepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUpdate {

    @SerializedName("CardNo")
    @Expose
    private String cardNo;
    @SerializedName("Firstname")
    @Expose
    private String firstname;
    @SerializedName("Surname")
    @Expose
    private String surname;
    /**
     * An Integer, so setting it from ProfileSummary's gender needs a parse. Integer.parseInt
     * throws NumberFormatException on empty or non-numeric text, and on null.
     */
    @SerializedName("Gender")
    @Expose
    private Integer gender;
    @SerializedName("BirthDate")
    @Expose
    private String birthDate;
    @SerializedName("GsmTel")
    @Expose
    private String gsmTel;
    @SerializedName("Tel")
    @Expose
    private String tel;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * ZipCode has a setter but no getter, as do Tel, MobilePayment and Kvkk, so these can be
     * written but not read back through this class.
     */
    @SerializedName("ZipCode")
    @Expose
    private String zipCode;
    /**
     * Same Integer type as the codes in ProfileCities.City and ProfileDistrict.District, so those
     * values can be set here without conversion.
     */
    @SerializedName("CityCode")
    @Expose
    private Integer cityCode;
    @SerializedName("DistrictCode")
    @Expose
    private Integer districtCode;
    /**
     * Sent as "VehicleNo"; the profile read returns the vehicle under "VehicleNo1".
     */
    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("RefCode")
    @Expose
    private String refCode;
    @SerializedName("SegmentCode")
    @Expose
    private String segmentCode;
    @SerializedName("MobilePayment")
    @Expose
    private String mobilePayment;
    /**
     * Integer here but String in ProfileSummary. For example, the text "1" must become Integer 1
     * before setIsIzinliSms.
     */
    @SerializedName("IsIzinliSms")
    @Expose
    private Integer isIzinliSms;
    @SerializedName("Kvkk")
    @Expose
    private Integer kvkk;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGsmTel() {
        return gsmTel;
    }

    public void setGsmTel(String gsmTel) {
        this.gsmTel = gsmTel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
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

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public void setMobilePayment(String mobilePayment) {
        this.mobilePayment = mobilePayment;
    }

    public Integer getIsIzinliSms() {
        return isIzinliSms;
    }

    public void setIsIzinliSms(Integer isIzinliSms) {
        this.isIzinliSms = isIzinliSms;
    }

    public void setKvkk(Integer kvkk) {
        this.kvkk = kvkk;
    }
}
