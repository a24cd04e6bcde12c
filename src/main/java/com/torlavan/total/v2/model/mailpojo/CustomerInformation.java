/*
 * Carries six string values describing a customer and their message, and Gson writes and reads
 * them under the JSON keys in each @SerializedName rather than under the Java field names. The
 * constructor sets all six at once, and the setters replace them one at a time. No value is
 * checked, so nulls and empty strings are stored as given.
 */
package com.torlavan.total.v2.model.mailpojo;

import com.google.gson.annotations.SerializedName;

public class CustomerInformation {
    @SerializedName("FirstNameLastName")
    private String firstNameLastName;
    /**
     * Gson matches keys character for character, so this spelling is exactly what appears in the
     * JSON. Changing the annotation changes the payload; renaming the Java field does not.
     */
    @SerializedName("EmailAdress")
    private String emailAdress;
    @SerializedName("Gsm")
    private String gsm;
    @SerializedName("TotalCardNo")
    private String totalCardNo;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("Message")
    private String message;

    /**
     * Arguments follow the field declaration order. All six are strings, so swapping two of them
     * still compiles.
     */
    public CustomerInformation(String firstNameLastName, String emailAdress, String gsm, String totalCardNo, String subject, String message) {
        this.firstNameLastName = firstNameLastName;
        this.emailAdress = emailAdress;
        this.gsm = gsm;
        this.totalCardNo = totalCardNo;
        this.subject = subject;
        this.message = message;
    }

    public String getFirstNameLastName() {
        return firstNameLastName;
    }

    public void setFirstNameLastName(String firstNameLastName) {
        this.firstNameLastName = firstNameLastName;
    }

    public String getEmailAdress() {
        return emailAdress;
    }

    public void setEmailAdress(String emailAdress) {
        this.emailAdress = emailAdress;
    }

    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public String getTotalCardNo() {
        return totalCardNo;
    }

    public void setTotalCardNo(String totalCardNo) {
        this.totalCardNo = totalCardNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
