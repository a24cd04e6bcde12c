/*
 * Gson target for one station's detail. Here "result" is a single object with place, phone and
 * coordinates, plus two nested lists. StationParametersByStation items carry only an image string,
 * and CampaignsByStation items carry an id, a name, expiry text and a picture. Both nested types
 * live in StationDetail and are reached through Result's getters, which return null rather than an
 * empty list when their keys are missing.
 */
package com.torlavan.total.v2.model.mappojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationDetail {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("CityName")
        @Expose
        private String cityName;
        @SerializedName("District")
        @Expose
        private String district;
        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("Phone")
        @Expose
        private String phone;
        /**
         * Boxed Doubles, null when a coordinate is missing, so callers must check them before
         * unboxing.
         */
        @SerializedName("Latitude")
        @Expose
        private Double latitude;
        /**
         * Spelled "Longitude" here, unlike the "Longtitude" key in ClosestStation.
         */
        @SerializedName("Longitude")
        @Expose
        private Double longitude;
        @SerializedName("StationParametersByStations")
        @Expose
        private List<StationParametersByStation> stationParametersByStations;
        @SerializedName("CampaignsByStations")
        @Expose
        private List<CampaignsByStation> campaignsByStations;

        public String getCityName() {
            return cityName;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public List<StationParametersByStation> getStationParametersByStations() {
            return stationParametersByStations;
        }

        public List<CampaignsByStation> getCampaignsByStations() {
            return campaignsByStations;
        }
    }

    /**
     * Only the image string of each station parameter is mapped; Gson ignores any other keys in
     * those objects.
     */
    public class StationParametersByStation {

        @SerializedName("Image")
        @Expose
        private String image;

        public String getImage() {
            return image;
        }
    }

    public class CampaignsByStation {

        /**
         * A primitive int, so a missing "Id" is 0.
         */
        @SerializedName("Id")
        @Expose
        private int id;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * The key "ExpairedDate" is matched exactly as written. The value stays raw text, and
         * nothing here trims it.
         */
        @SerializedName("ExpairedDate")
        @Expose
        private String expairedDate;
        @SerializedName("Picture")
        @Expose
        private String picture;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExpairedDate() {
            return expairedDate;
        }

        public String getPicture() {
            return picture;
        }
    }
}
