/*
 * Gson target for a reply whose "result" is a JSON array rather than an object; each element
 * becomes a Result with an Integer "Id" and a String "Adi".
 */
package com.torlavan.total.v2.model.travelpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cities {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public class Result {

        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("Adi")
        @Expose
        private String adi;

        public Integer getId() {
            return id;
        }

        public String getAdi() {
            return adi;
        }
    }
}
