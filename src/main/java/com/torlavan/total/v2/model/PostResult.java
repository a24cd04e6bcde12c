/*
 * Gson target for a reply whose "result" object carries a numeric response code and a message.
 * getResult() returns null when the reply has no "result".
 */
package com.torlavan.total.v2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResult {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Integer rather than int, so a missing code stays null instead of becoming 0.
         */
        @SerializedName("ResponseCode")
        @Expose
        private Integer responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        public Integer getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }
}
