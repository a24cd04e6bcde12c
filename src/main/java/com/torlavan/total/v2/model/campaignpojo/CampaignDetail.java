/*
 * Gson target for one campaign's detail. Here "result" is a single object, not a list as in
 * Campaign, holding a name, description, requirements, an id, a picture and a type. Every field is
 * a String, "CampId" included, so any numeric use needs parsing by the caller.
 */
package com.torlavan.total.v2.model.campaignpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignDetail {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("Requirements")
        @Expose
        private String requirements;
        /**
         * Read as text, unlike the int "Id" in Campaign.Result; Gson also accepts a JSON number
         * here and stores it in its text form.
         */
        @SerializedName("CampId")
        @Expose
        private String campId;
        @SerializedName("Picture")
        @Expose
        private String picture;
        @SerializedName("Type")
        @Expose
        private String type;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getRequirements() {
            return requirements;
        }

        public String getCampId() {
            return campId;
        }

        public String getPicture() {
            return picture;
        }

        public String getType() {
            return type;
        }
    }
}
