/*
 * Maps a reply whose "result" object carries one "Description" string. Gson fills each field by
 * its @SerializedName key, and a key missing from the JSON leaves its field null.
 */
package com.torlavan.total.v2.model.profilepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kvvk {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("Description")
        @Expose
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
