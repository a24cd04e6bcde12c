/*
 * Holds one profile's email, phone, birthday, sex, city, district, their codes, plate, card number
 * and payment as strings, along with an int view type. The two constants give the values 0 and 1
 * for that view type. There is no Gson mapping here, so instances are built in code through the
 * constructor, and every setter returns this for chaining.
 */
package com.torlavan.total.v2.model.profilepojo;

public class Profile {

    /**
     * Both constant names use the dotted capital İ (U+0130) rather than ASCII I. References must
     * spell them the same way, so typing PROFILE_TYPE will not compile.
     */
    public static final int PROFİLE_TYPE = 0;
    public static final int SETTİNG_TYPE = 1;
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly and bypass the setters.
     */
    String email;
    String phone;
    String birthday;
    String sex;
    String cities;
    String district;
    String plate;
    String cardNo;
    String citiesCode;
    String districtCode;
    String payment;
    /**
     * Nothing limits this to PROFİLE_TYPE or SETTİNG_TYPE; any int is stored as given.
     */
    int viewTpye;

    /**
     * Eleven String parameters follow viewTpye, with citiesCode and districtCode placed before
     * plate and cardNo, unlike the field order. Because all eleven are strings, a misordered call
     * compiles and stores values in the wrong fields.
     */
    public Profile(int viewTpye, String email, String phone, String birthday, String sex, String cities, String district, String citiesCode, String districtCode, String plate, String cardNo,String payment) {
        this.viewTpye = viewTpye;
        this.email = email;
        this.phone = phone;
        this.birthday = birthday;
        this.sex = sex;
        this.cities = cities;
        this.district = district;
        this.plate = plate;
        this.cardNo = cardNo;
        this.citiesCode = citiesCode;
        this.districtCode = districtCode;
       this.payment=payment;
    }

    public int getViewTpye() {
        return viewTpye;
    }

    /**
     * Every setter changes this same object and returns it, so several values can be set in one
     * chain, e.g. profile.setViewTpye(Profile.SETTİNG_TYPE).setEmail(e).setPhone(p).
     */
    public Profile setViewTpye(int viewTpye) {
        this.viewTpye = viewTpye;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCities() {
        return cities;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate() {
        return plate;
    }

    public String getSex() {
        return sex;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCitiesCode() {
        return citiesCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getPayment() {
        return payment;
    }

    public Profile setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public Profile setCities(String cities) {
        this.cities = cities;
        return this;
    }

    public Profile setDistrict(String district) {
        this.district = district;
        return this;
    }

    public Profile setEmail(String email) {
        this.email = email;
        return this;
    }

    public Profile setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public Profile setPlate(String plate) {
        this.plate = plate;
        return this;
    }

    public Profile setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public Profile setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public Profile setCitiesCode(String citiesCode) {
        this.citiesCode = citiesCode;
        return this;
    }

    public Profile setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public Profile setPayment(String payment) {
        this.payment = payment;
        return this;
    }
}
