/*
 * Gson target for a news list under "result", each item with an id, a name, a picture and a
 * creation date string.
 */
package com.torlavan.total.v2.model.newspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News {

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
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Picture")
        @Expose
        private String picture;
        /**
         * The key "CrateDate" is matched as written, while NewsDetail uses "CreateDate"; each
         * class follows its own response.
         */
        @SerializedName("CrateDate")
        @Expose
        private String crateDate;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getCrateDate() {
            return crateDate;
        }
    }
}
