/*
 * Carries a bonus amount and a card number as a Gson-mapped request body; the SerializedName
 * values fix the JSON keys as "Bonus" and "CardNo", whatever the Java field names are.
 */
package com.torlavan.total.v2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DonateRequest {
    @SerializedName("Bonus")
    @Expose
    private Double bonus;
    @SerializedName("CardNo")
    @Expose
    private String cardNo;

    public Double getBonus() {
        return bonus;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setBonus(Double bonus) {
        this.bonus = bonus;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
