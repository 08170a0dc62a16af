/*
 * Maps one Data element of the hospital list reply: hospitals, user types and banners as separate
 * lists, each null if its key is absent.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HospListData {
    @SerializedName("Hospitals")
    @Expose
    private List<Hospital> hospitals;
    @SerializedName("UserTypes")
    @Expose
    private List<UserType> userTypes;
    /**
     * Uses Banner, not DashboardBanner, though both read the same FileName and RedirectUrl keys.
     */
    @SerializedName("Banners")
    @Expose
    private List<Banner> banners;

    public List<Hospital> getHospitals() {
        return hospitals;
    }

    public List<UserType> getUserTypes() {
        return userTypes;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
