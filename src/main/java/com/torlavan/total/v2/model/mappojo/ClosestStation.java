/*
 * Gson target for a list of nearby stations under "result". Each Result has an id, a name, place
 * fields, a distance and coordinates. Distance stays the server's string, while latitude and
 * longitude are boxed Doubles that are null when absent.
 */
package com.torlavan.total.v2.model.mappojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClosestStation {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public class Result {

        @SerializedName("Id")
        @Expose
        private int id;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("CityName")
        @Expose
        private String cityName;
        @SerializedName("CountyName")
        @Expose
        private String countyName;
        @SerializedName("District")
        @Expose
        private String district;
        /**
         * Gson matches the key exactly as written, "Adress", so this name must follow the server's
         * JSON.
         */
        @SerializedName("Adress")
        @Expose
        private String adress;
        /**
         * Distance is text, so sorting stations by it needs parsing first; compared as strings,
         * "10" comes before "9".
         */
        @SerializedName("Distance")
        @Expose
        private String distance;
        @SerializedName("Latitude")
        @Expose
        private Double latitude;
        /**
         * The key is "Longtitude" here but "Longitude" in StationDetail; each class follows its
         * own response.
         */
        @SerializedName("Longtitude")
        @Expose
        private Double longtitude;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getDistrict() {
            return district;
        }

        public String getAdress() {
            return adress;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * Boxed Double: unboxing a missing coordinate to double throws NullPointerException.
         */
        public Double getLatitude() {
            return latitude;
        }

        public Double getLongtitude() {
            return longtitude;
        }
    }
}
