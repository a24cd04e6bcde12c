/*
 * Gson target for the version check. A top-level "statusCode" sits beside a "result" object that
 * holds two flags plus a title and a message to show.
 */
package com.torlavan.total.v2.model.profilepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionUpdate {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * Boxed like the rest, so it is null when the reply has no "statusCode".
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Boolean, not boolean: an absent key leaves null, and testing it directly in an if
         * unboxes it and throws NullPointerException. Boolean.TRUE.equals(...) accepts null.
         */
        @SerializedName("ForceUpdate")
        @Expose
        private Boolean forceUpdate;
        @SerializedName("NewVersionInfo")
        @Expose
        private Boolean newVersionInfo;
        @SerializedName("MessageTitle")
        @Expose
        private String messageTitle;
        @SerializedName("Message")
        @Expose
        private String message;

        public Boolean getForceUpdate() {
            return forceUpdate;
        }

        public Boolean getNewVersionInfo() {
            return newVersionInfo;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessage() {
            return message;
        }
    }
}
