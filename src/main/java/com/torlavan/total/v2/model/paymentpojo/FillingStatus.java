/*
 * Gson target for a filling status reply: "result" wraps one string under "FillingStatusResult",
 * kept as the server's text.
 */
package com.torlavan.total.v2.model.paymentpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FillingStatus {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("FillingStatusResult")
        @Expose
        private String fillingStatusResult;

        /**
         * Null when this key is missing; getResult() itself is null when "result" is missing, so
         * check it first.
         */
        public String getFillingStatusResult() {
            return fillingStatusResult;
        }
    }
}
