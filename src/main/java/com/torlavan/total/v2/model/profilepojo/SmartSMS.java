/*
 * Gson target for a reply whose "result" object carries one Integer "VerificationCode". The field
 * stays null if the key is missing, so check for null before unboxing it.
 */
package com.torlavan.total.v2.model.profilepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartSMS {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Held as a number, so leading zeros are not kept; a code written as 0042 prints as 42.
         */
        @SerializedName("VerificationCode")
        @Expose
        private Integer verificationCode;

        public Integer getVerificationCode() {
            return verificationCode;
        }
    }
}
