/*
 * Request body that FaqApi.postSurveyMap serialises with Gson to link a survey to a customer. It
 * is a flat set of boxed fields with fixed JSON keys. By default Gson omits fields that are still
 * null, so any value the caller does not set is left out of the request.
 */
package com.torlavan.total.v2.model.surveypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyPost {

    @SerializedName("SurveyId")
    @Expose
    private Integer surveyId;
    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    /**
     * The key is spelled "CampaingId" here but "CampainId" in the survey responses, so a value
     * copied from Survey.Result must go into this differently named field.
     */
    @SerializedName("CampaingId")
    @Expose
    private Integer campaingId;

    /**
     * These two keys are lower camel case, unlike the PascalCase keys above, and are sent exactly
     * as written.
     */
    @SerializedName("gsm")
    @Expose
    private String gsm;

    @SerializedName("cardNo")
    @Expose
    private String cardNo;

    public Integer getSurveyId() {
        return surveyId;
    }
    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public String getCustomerId() {
        return customerId;
    }
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getCampaingId() {
        return campaingId;
    }
    public void setCampaingId(Integer campaingId) {
        this.campaingId = campaingId;
    }

    public String getGsm() {
        return gsm;
    }
    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public String getCardNo() {
        return cardNo;
    }
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
