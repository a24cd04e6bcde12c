/*
 * Gson target for a transaction history. Here "result" is one object whose "Transactions" array
 * becomes a list of Transaction. Transaction is nested in ClubTotalData itself, not in Result,
 * although it is reached only through Result. Every Transaction field is a String, dates and money
 * and bonus amounts included, so callers must parse or format them; nothing here checks them. A
 * field missing from the JSON is null.
 */
package com.torlavan.total.v2.model.clubtotalpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubTotalData {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        /**
         * Null when "Transactions" is absent; an empty JSON array gives an empty list.
         */
        @SerializedName("Transactions")
        @Expose
        private List<Transaction> transactions;

        public List<Transaction> getTransactions() {
            return transactions;
        }
    }

    public class Transaction {

        /**
         * Raw text; the possible values come from the server and are not checked here.
         */
        @SerializedName("TransactionType")
        @Expose
        private String transactionType;
        /**
         * The date fields hold the server's text unchanged; nothing here parses or normalizes
         * them.
         */
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        @SerializedName("StartDate")
        @Expose
        private String startDate;
        @SerializedName("EndDate")
        @Expose
        private String endDate;
        @SerializedName("CampaignName")
        @Expose
        private String campaignName;
        @SerializedName("Code")
        @Expose
        private String code;
        @SerializedName("RecIndex")
        @Expose
        private String recIndex;
        /**
         * The award and redeem values each come as two separate strings, a bonus and a Tl amount,
         * read independently; nothing here ties the two together or validates them.
         */
        @SerializedName("AwardBonus")
        @Expose
        private String awardBonus;
        @SerializedName("AwardTl")
        @Expose
        private String awardTl;
        @SerializedName("RedeemBonus")
        @Expose
        private String redeemBonus;
        @SerializedName("RedeemTl")
        @Expose
        private String redeemTl;
        @SerializedName("ProductId")
        @Expose
        private String productId;
        /**
         * Quantity and amount are strings as well, so arithmetic needs parsing, which throws on
         * empty or non-numeric text.
         */
        @SerializedName("Quantity")
        @Expose
        private String quantity;
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("Plate")
        @Expose
        private String plate;
        @SerializedName("StationName")
        @Expose
        private String stationName;
        @SerializedName("ReferenceBy")
        @Expose
        private String referenceBy;

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCampaignName() {
            return campaignName;
        }

        public String getCode() {
            return code;
        }

        public String getRecIndex() {
            return recIndex;
        }

        public String getAwardBonus() {
            return awardBonus;
        }

        public String getAwardTl() {
            return awardTl;
        }

        public String getRedeemBonus() {
            return redeemBonus;
        }

        public String getRedeemTl() {
            return redeemTl;
        }

        public String getProductId() {
            return productId;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getAmount() {
            return amount;
        }

        public String getPlate() {
            return plate;
        }

        public String getStationName() {
            return stationName;
        }

        public String getReferenceBy() {
            return referenceBy;
        }
    }
}
