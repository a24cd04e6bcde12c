/*
 * Gson target for the profile read. "result" holds a ResponseCode, a ResponseMessage and a nested
 * "ResultPojo" object with the member's stored details. Every detail field is a String, including
 * codes, flags and amounts, so callers that need numbers must parse them. Access goes getResult(),
 * then getResultPojo(), then a field getter, and each step can return null when its key is missing
 * from the reply.
 */
package com.torlavan.total.v2.model.profilepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileSummary {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Boxed, so it is null when the key is absent. Comparing it with == against an int literal
         * unboxes it and throws NullPointerException in that case.
         */
        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        /**
         * Null when the reply carries no "ResultPojo" object, so check it before reading any
         * detail field.
         */
        @SerializedName("ResultPojo")
        @Expose
        private ResultPojo resultPojo;

        public Integer getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public ResultPojo getResultPojo() {
            return resultPojo;
        }

        public class ResultPojo {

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
             * Gender is a String here, but ProfileUpdate sends it as an Integer, so this value
             * must be converted before it is set on an update.
             */
            @SerializedName("Gender")
            @Expose
            private String gender;
            @SerializedName("BirthDate")
            @Expose
            private String birthDate;
            @SerializedName("Email")
            @Expose
            private String email;
            @SerializedName("GsmTel")
            @Expose
            private String gsmTel;
            @SerializedName("Tel")
            @Expose
            private String tel;
            @SerializedName("Address")
            @Expose
            private String address;
            @SerializedName("City")
            @Expose
            private String city;
            /**
             * CityCode and DistrictCode are Strings here, while ProfileCities, ProfileDistrict and
             * ProfileUpdate use Integer for the same keys. Matching one against a list entry needs
             * Integer.parseInt or a string comparison.
             */
            @SerializedName("CityCode")
            @Expose
            private String cityCode;
            @SerializedName("District")
            @Expose
            private String district;
            @SerializedName("DistrictCode")
            @Expose
            private String districtCode;
            /**
             * Read under "VehicleNo1", while ProfileUpdate writes the key "VehicleNo"; the two
             * bodies use different key names.
             */
            @SerializedName("VehicleNo1")
            @Expose
            private String vehicleNo1;
            @SerializedName("RefCode")
            @Expose
            private String refCode;
            /**
             * Read under "Segment"; ProfileUpdate's key for a segment value is "SegmentCode".
             */
            @SerializedName("Segment")
            @Expose
            private String segment;
            /**
             * Kvkk and IsIzinliSms arrive as Strings, but ProfileUpdate takes them as Integer, so
             * copying them across needs parsing.
             */
            @SerializedName("Kvkk")
            @Expose
            private String kvkk;
            @SerializedName("IsIzinliSms")
            @Expose
            private String isIzinliSms;
            @SerializedName("MobilePayment")
            @Expose
            private String mobilePayment;
            /**
             * AwardBonus and NetBonusTl are kept as text, so any arithmetic on them needs a parse
             * first.
             */
            @SerializedName("AwardBonus")
            @Expose
            private String awardBonus;
            @SerializedName("NetBonusTl")
            @Expose
            private String netBonusTl;

            public String getCardNo() {
                return cardNo;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getSurname() {
                return surname;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public String getEmail() {
                return email;
            }

            public String getGsmTel() {
                return gsmTel;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getDistrict() {
                return district;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public String getVehicleNo1() {
                return vehicleNo1;
            }

            public String getRefCode() {
                return refCode;
            }

            public String getSegment() {
                return segment;
            }

            public String getKvkk() {
                return kvkk;
            }

            public String getIsIzinliSms() {
                return isIzinliSms;
            }

            public String getMobilePayment() {
                return mobilePayment;
            }

            public String getAwardBonus() {
                return awardBonus;
            }

            public String getNetBonusTl() {
                return netBonusTl;
            }
        }
    }
}
