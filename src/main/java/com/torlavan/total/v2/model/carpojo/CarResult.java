/*
 * Gson target for a reply with a single "success" flag; the flag is null, not false, when the key
 * is missing.
 */
package com.torlavan.total.v2.model.carpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarResult {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
