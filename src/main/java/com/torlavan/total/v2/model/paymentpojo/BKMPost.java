/*
 * Gson target for the token call's reply. Here "result" wraps one string under
 * "CreateBKMTokenResult", read through getResult().getCreateBKMTokenResult(); getResult() is null
 * when "result" is absent.
 */
package com.torlavan.total.v2.model.paymentpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BKMPost {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("CreateBKMTokenResult")
        @Expose
        private String createBKMTokenResult;

        public String getCreateBKMTokenResult() {
            return createBKMTokenResult;
        }
    }
}
