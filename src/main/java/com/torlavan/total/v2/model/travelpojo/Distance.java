/*
 * Gson target for a reply whose "result" object carries one Double under "Uzunluk". A missing key
 * leaves it null, so unboxing it to double needs a check first.
 */
package com.torlavan.total.v2.model.travelpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Distance {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("Uzunluk")
        @Expose
        private Double uzunluk;

        public Double getUzunluk() {
            return uzunluk;
        }
    }
}
