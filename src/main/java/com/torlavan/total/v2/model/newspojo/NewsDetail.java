/*
 * Gson target for one news item's detail: a single "result" object with a name, description,
 * creation date, YouTube URL and picture, all kept as strings.
 */
package com.torlavan.total.v2.model.newspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsDetail {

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
        /**
         * Raw date text, not parsed here.
         */
        @SerializedName("CreateDate")
        @Expose
        private String createDate;
        /**
         * Null when the key is missing; the URL is not checked here.
         */
        @SerializedName("YoutubeUrl")
        @Expose
        private String youtubeUrl;
        @SerializedName("Picture")
        @Expose
        private String picture;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }

        public String getPicture() {
            return picture;
        }
    }
}
