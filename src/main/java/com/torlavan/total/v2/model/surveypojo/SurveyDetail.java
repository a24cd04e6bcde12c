/*
 * Gson data holder for the single-survey response returned by FaqApi.getSurveyID. It has the same
 * envelope keys as Survey, but "result" holds one SurveyDetailResult object instead of a list. The
 * inner type repeats the field set and JSON keys of Survey.Result, so a change to one entry shape
 * usually has to be made in both places. Unlike Survey, both classes here have all-argument
 * constructors, so instances can be built by hand.
 */
package com.torlavan.total.v2.model.surveypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyDetail {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("result")
    @Expose
    private SurveyDetailResult result = null;
    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Gson sets fields directly by reflection rather than through this constructor, so it only
     * matters for code that builds a response in Java. Passing null for any argument is allowed
     * because every field is boxed.
     */
    public SurveyDetail(Integer statusCode, SurveyDetailResult result, Boolean success) {
        this.statusCode = statusCode;
        this.result = result;
        this.success = success;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public SurveyDetailResult getResult() {
        return result;
    }
    public void setResult(SurveyDetailResult result) {
        this.result = result;
    }

    public Boolean getSuccess() {
        return success;
    }
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    // RESULT

    public class SurveyDetailResult {

        /**
         * Keys match Survey.Result exactly, including the spelling "CampainId", so the same JSON
         * entry parses into either type.
         */
        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("SurveyName")
        @Expose
        private String surveyName;
        @SerializedName("SurveyDescription")
        @Expose
        private String surveyDescription;
        @SerializedName("SurveyLink")
        @Expose
        private String surveyLink;
        @SerializedName("SurveyRepeat")
        @Expose
        private Boolean surveyRepeat;
        /**
         * Long, unlike the Integer fields, as in Survey.Result; keep both in step if the type
         * changes.
         */
        @SerializedName("SurveyType")
        @Expose
        private Long surveyType;
        @SerializedName("SurveyTime")
        @Expose
        private Integer surveyTime;
        @SerializedName("CampainId")
        @Expose
        private Integer campainId;
        @SerializedName("Station")
        @Expose
        private Boolean station;
        @SerializedName("StationSelected")
        @Expose
        private Boolean stationSelected;
        /**
         * Date strings are stored unparsed, in whatever format the server sends.
         */
        @SerializedName("SurveyPublishDate")
        @Expose
        private String surveyPublishDate;
        @SerializedName("SurveyEndDate")
        @Expose
        private String surveyEndDate;
        @SerializedName("SurveyIsActive")
        @Expose
        private Boolean surveyIsActive;
        @SerializedName("CmsId")
        @Expose
        private String CmsId;

        /**
         * Takes fourteen arguments in field declaration order. Several neighbours share a type,
         * such as the four Booleans (station, stationSelected, surveyIsActive and surveyRepeat)
         * and the string fields, so swapping two of them still compiles and silently stores values
         * in the wrong fields.
         */
        public SurveyDetailResult(Integer id, String surveyName, String surveyDescription, String surveyLink, Boolean surveyRepeat, Long surveyType, Integer surveyTime, Integer campainId, Boolean station, Boolean stationSelected, String surveyPublishDate, String surveyEndDate, Boolean surveyIsActive, String CmsId) {
            this.id = id;
            this.surveyName = surveyName;
            this.surveyDescription = surveyDescription;
            this.surveyLink = surveyLink;
            this.surveyRepeat = surveyRepeat;
            this.surveyType = surveyType;
            this.surveyTime = surveyTime;
            this.campainId = campainId;
            this.station = station;
            this.stationSelected = stationSelected;
            this.surveyPublishDate = surveyPublishDate;
            this.surveyEndDate = surveyEndDate;
            this.surveyIsActive = surveyIsActive;
            // The parameter has the same name as the field, so this. is required; without it the
            // assignment would only write the parameter to itself.
            this.CmsId = CmsId;
        }

        public Integer getId() {
            return id;
        }
        public void setId(Integer id) {
            this.id = id;
        }

        public String getSurveyName() {
            return surveyName;
        }
        public void setSurveyName(String surveyName) {
            this.surveyName = surveyName;
        }

        public String getSurveyDescription() {
            return surveyDescription;
        }
        public void setSurveyDescription(String surveyDescription) {
            this.surveyDescription = surveyDescription;
        }

        public String getSurveyLink() {
            return surveyLink;
        }
        public void setSurveyLink(String surveyLink) {
            this.surveyLink = surveyLink;
        }

        public Boolean getSurveyRepeat() {
            return surveyRepeat;
        }
        public void setSurveyRepeat(Boolean surveyRepeat) {
            this.surveyRepeat = surveyRepeat;
        }

        public Long getSurveyType() {
            return surveyType;
        }
        public void setSurveyType(Long surveyType) {
            this.surveyType = surveyType;
        }

        public Integer getSurveyTime() {
            return surveyTime;
        }
        public void setSurveyTime(Integer surveyTime) {
            this.surveyTime = surveyTime;
        }

        public Integer getCampainId() {
            return campainId;
        }
        public void setCampainId(Integer campainId) {
            this.campainId = campainId;
        }

        public Boolean getStation() {
            return station;
        }
        public void setStation(Boolean station) {
            this.station = station;
        }

        public Boolean getStationSelected() {
            return stationSelected;
        }
        public void setStationSelected(Boolean stationSelected) {
            this.stationSelected = stationSelected;
        }

        public String getSurveyPublishDate() {
            return surveyPublishDate;
        }
        public void setSurveyPublishDate(String surveyPublishDate) {
            this.surveyPublishDate = surveyPublishDate;
        }

        public String getSurveyEndDate() {
            return surveyEndDate;
        }
        public void setSurveyEndDate(String surveyEndDate) {
            this.surveyEndDate = surveyEndDate;
        }

        public Boolean getSurveyIsActive() {
            return surveyIsActive;
        }
        public void setSurveyIsActive(Boolean surveyIsActive) {
            this.surveyIsActive = surveyIsActive;
        }

        public String getCmsId() {
            return CmsId;
        }
        /**
         * Returns void, unlike Survey.Result.setCmsId, which returns the instance for chaining.
         */
        public void setCmsId(String CmsId) {
            this.CmsId = CmsId;
        }

    }


}
