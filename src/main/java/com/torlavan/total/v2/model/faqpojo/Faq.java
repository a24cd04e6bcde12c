/*
 * Gson target for help content. Here "result" holds a list of Detail entries, each with a name and
 * a description, plus one phone string. Detail is nested in Faq and reached through
 * Result.getDetails(), which returns null when "Details" is missing.
 */
package com.torlavan.total.v2.model.faqpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Faq {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("Details")
        @Expose
        private List<Detail> details;
        /**
         * A single phone string for the whole result, kept as text.
         */
        @SerializedName("Phone")
        @Expose
        private String phone;

        public List<Detail> getDetails() {
            return details;
        }

        public String getPhone() {
            return phone;
        }
    }

    public class Detail {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Description")
        @Expose
        private String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
