/*
 * Gson data holder for a survey-list response. It is an outer envelope with a status code, a
 * success flag and a list of survey entries. Each entry is an inner Result whose fields map
 * one-to-one to PascalCase JSON keys through @SerializedName. Nothing here validates or converts
 * values, and every field is a boxed type, so a key missing from the JSON leaves that field null.
 * FaqApi.getSurveyList returns this type.
 */
package com.torlavan.total.v2.model.surveypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Survey {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Integer getStatusCode() {
        return statusCode;
    }
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public List<Result> getResult() {
        return result;
    }
    public void setResult(List<Result> result) {
        this.result = result;
    }

    public Boolean getSuccess() {
        return success;
    }
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * A non-static inner class, so any instance created with new in Java code needs an enclosing
     * Survey, as in survey.new Result().
     */
    public class Result {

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
         * Read as Long while the other numeric fields are Integer; a fractional or non-numeric
         * JSON value here makes Gson fail the whole parse.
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
         * Publish and end dates are kept as the raw JSON text; any date parsing or comparison has
         * to happen in the caller.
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
         * Unlike every other setter in this class, it returns this, so calls can be chained, as in
         * result.setCmsId("x").setId(1) working only in that order.
         */
        public Result setCmsId(String cmsId) {
            CmsId = cmsId;
            return this;
        }
    }

}
