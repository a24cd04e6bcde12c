/*
 * Gson target for inbox messages under "result". Each Result has an id, body text, a date-time
 * string and a deep link string.
 */
package com.torlavan.total.v2.model.notificationpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxResult {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public class Result {

        /**
         * A primitive int, so a missing "Id" reads as 0.
         */
        @SerializedName("Id")
        @Expose
        private int id;
        @SerializedName("Body")
        @Expose
        private String body;
        @SerializedName("DateTime")
        @Expose
        private String dateTime;
        /**
         * Kept as an unparsed string; it is null when the message has no "DeepUrl".
         */
        @SerializedName("DeepUrl")
        @Expose
        private String deepUrl;

        public int getId() {
            return id;
        }

        public String getBody() {
            return body;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDeepUrl() {
            return deepUrl;
        }
    }
}
