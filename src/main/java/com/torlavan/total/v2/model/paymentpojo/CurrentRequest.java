/*
 * Gson target for a reply whose "result" object holds one string under
 * "GetCurrentRequestIdV2Result".
 */
package com.torlavan.total.v2.model.paymentpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentRequest {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("GetCurrentRequestIdV2Result")
        @Expose
        private String getCurrentRequestIdV2Result;

        /**
         * The getter name is the field name with "get" put in front, which gives getGet.
         */
        public String getGetCurrentRequestIdV2Result() {
            return getCurrentRequestIdV2Result;
        }
    }
}
