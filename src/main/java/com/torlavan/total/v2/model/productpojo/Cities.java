/*
 * Gson target for cities: each Cities holds a city id and a name, both strings, and the inner
 * CitiesList wraps a list of them under "result".
 */
package com.torlavan.total.v2.model.productpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Cities {

    /**
     * The city id is kept as a string, not a number.
     */
    @SerializedName("CityID")
    @Expose
    private String cityID;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getCityID() {
        return cityID;
    }

    public String getName() {
        return name;
    }

    /**
     * Nested inside Cities even though it holds a list of Cities; the whole response is read as
     * CitiesList and each item as Cities.
     */
    public class CitiesList {

        @SerializedName("result")
        @Expose
        private ArrayList<Cities> result;

        public ArrayList<Cities> getResult() {
            return result;
        }
    }
}
