/*
 * Holds one county id, county name and price as strings, plus a nested ProductList that Gson fills
 * from a JSON array under the key result. The fields are public as well as reachable through
 * getters and chaining setters, so they can be changed either way.
 */
package com.torlavan.total.v2.model.productpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product {
    @Expose
    @SerializedName("CountyName")
    public String CountyName;
    @Expose
    @SerializedName("CountyId")
    public String CountyId;
    @Expose
    @SerializedName("Price")
    public String Price;

    /**
     * Parameters come in the order id, name, price, which differs from the field order name, id,
     * price.
     */
    public Product(String countyId, String countyName, String price) {
        this.CountyId = countyId;
        this.CountyName = countyName;
        this.Price = price;
    }

    public String getCountyId() {
        return CountyId;
    }

    public String getCountyName() {
        return CountyName;
    }

    public String getPrice() {
        return Price;
    }

    public Product setPrice(String price) {
        Price = price;
        return this;
    }

    public Product setCountyName(String countyName) {
        this.CountyName = countyName;
        return this;
    }

    public Product setCountyId(String countyId) {
        this.CountyId = countyId;
        return this;
    }

    /**
     * ProductList is a non-static inner class, so outside code needs an existing Product to create
     * one. Its list starts as null and stays null when the JSON has no result key.
     */
    public class ProductList {

        @SerializedName("result")
        @Expose
        private ArrayList<Product> result = null;

        public ArrayList<Product> getResult() {
            return result;
        }

        /**
         * Replaces the same result list that getResult() returns.
         */
        public void setEmployee(ArrayList<Product> employee) {
            this.result = employee;
        }

    }

}
