/*
 * Gson target for a city list. The reply's "result" object holds the "Cities" array and a
 * "ResponseMessage" text, and each array entry becomes a City with an Integer code and a name.
 */
package com.torlavan.total.v2.model.profilepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileCities {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Null, not empty, when the reply has no "Cities" key, so callers that iterate it need a
         * null check first.
         */
        @SerializedName("Cities")
        @Expose
        private List<City> cities;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        public List<City> getCities() {
            return cities;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }

    public class City {

        /**
         * A boxed Integer, so a missing code stays null, and unboxing it to int then throws
         * NullPointerException.
         */
        @SerializedName("CityCode")
        @Expose
        private Integer cityCode;
        @SerializedName("CityName")
        @Expose
        private String cityName;

        public Integer getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
