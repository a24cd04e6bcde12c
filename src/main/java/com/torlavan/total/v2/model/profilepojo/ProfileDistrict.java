/*
 * Gson target for a district list. The reply's "result" object holds the "Districts" array and a
 * "ResponseMessage" text, and each array entry becomes a District with an Integer code and a name.
 */
package com.torlavan.total.v2.model.profilepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileDistrict {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Null, not empty, when the reply has no "Districts" key, so callers that loop over it
         * need a null check.
         */
        @SerializedName("Districts")
        @Expose
        private List<District> districts;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        public List<District> getDistricts() {
            return districts;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }

    public class District {

        /**
         * A boxed Integer: a missing code stays null, and unboxing it to int throws
         * NullPointerException.
         */
        @SerializedName("DistrictCode")
        @Expose
        private Integer districtCode;
        @SerializedName("DistrictName")
        @Expose
        private String districtName;

        public Integer getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
