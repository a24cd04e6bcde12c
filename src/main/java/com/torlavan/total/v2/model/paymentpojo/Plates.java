/*
 * Gson target for a plates reply: "result" holds a list of plate strings and a response message.
 */
package com.torlavan.total.v2.model.paymentpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Plates {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Null when "Plates" is absent, while an empty JSON array gives an empty list. Each plate
         * is a plain string with no id.
         */
        @SerializedName("Plates")
        @Expose
        private List<String> plates;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        public List<String> getPlates() {
            return plates;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }
}
