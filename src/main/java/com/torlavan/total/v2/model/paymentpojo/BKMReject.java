/*
 * Gson target for a payment rejection reply, whose "result" object carries one Integer under
 * "PaymentRejectedResult".
 */
package com.torlavan.total.v2.model.paymentpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BKMReject {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Boxed, so a missing value is null, and unboxing it throws.
         */
        @SerializedName("PaymentRejectedResult")
        @Expose
        private Integer paymentRejectedResult;

        public Integer getPaymentRejectedResult() {
            return paymentRejectedResult;
        }
    }
}
