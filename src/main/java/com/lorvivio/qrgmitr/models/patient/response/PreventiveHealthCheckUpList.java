package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreventiveHealthCheckUpList {
    @SerializedName("Title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
