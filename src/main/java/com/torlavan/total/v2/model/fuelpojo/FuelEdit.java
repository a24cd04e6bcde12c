package com.torlavan.total.v2.model.fuelpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The edit request: the entry's fields as FuelPost sends them, plus the entry's id. */
public class FuelEdit extends FuelPost {

    @SerializedName("Id")
    @Expose
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
