package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One check-up of a package. Serializable, so PreventiveHealthCheckUpData can write its list to a
 * Parcel.
 */
public class PreventiveHealthCheckUpList implements Serializable {
    @SerializedName("Title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
