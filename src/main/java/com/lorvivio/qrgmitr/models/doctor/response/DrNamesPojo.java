/*
 * Gson model that holds a single doctor full name, read from the "FullName" key and exposed
 * through one getter.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrNamesPojo {
    @SerializedName("FullName")
    @Expose
    private String FullName;

    public String getFullName() {
        return FullName;
    }
}
