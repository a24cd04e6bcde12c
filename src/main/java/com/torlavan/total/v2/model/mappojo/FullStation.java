/*
 * Gson target for the full station list under "result", with an id, station name, city, county,
 * district and address for each station. Its keys differ from ClosestStation's for similar data
 * ("StationName", "City", "County" and "Address" against "Name", "CityName", "CountyName" and
 * "Adress"), so one class cannot read the other's JSON.
 */
package com.torlavan.total.v2.model.mappojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullStation {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public class Result {

        /**
         * A primitive int, so a station without "Id" reads as 0.
         */
        @SerializedName("Id")
        @Expose
        private int id;
        @SerializedName("StationName")
        @Expose
        private String stationName;
        @SerializedName("City")
        @Expose
        private String city;
        @SerializedName("County")
        @Expose
        private String county;
        @SerializedName("District")
        @Expose
        private String district;
        @SerializedName("Address")
        @Expose
        private String address;

        public int getId() {
            return id;
        }

        public String getStationName() {
            return stationName;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }
}
