/*
 * Gson target for a campaign list under "result". CampaignAdapter reads each Result's id, name,
 * picture and close date. getResult() returns null when "result" is absent.
 */
package com.torlavan.total.v2.model.campaignpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Campaign {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public class Result {

        /**
         * A primitive int, so a missing "Id" becomes 0.
         */
        @SerializedName("Id")
        @Expose
        private int id;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Picture")
        @Expose
        private String picture;
        /**
         * Kept as the server's string; CampaignAdapter shows only the text before the first "T".
         */
        @SerializedName("CloseDate")
        @Expose
        private String closeDate;
        /**
         * Boxed, so it is null rather than false when the key is missing.
         */
        @SerializedName("IsSpecial")
        @Expose
        private Boolean isSpecial;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public Boolean getIsSpecial() {
            return isSpecial;
        }
    }
}
