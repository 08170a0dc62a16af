/*
 * Maps one element of the dashboard reply's Data array, bundling its lookup lists: Text/Value
 * lists for gender, marital status and titles, LocationData lists for country and nationality,
 * plus banners, promotions, facility, WhatsApp and payment gateway entries. Every list stays null
 * when its key is absent, so each one needs its own check before use.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardData {
    @SerializedName("AdvanceTypes")
    @Expose
    private List<AdvanceType> advanceTypes;
    @SerializedName("Banners")
    @Expose
    private List<DashboardBanner> banners;
    /**
     * Country and Nationality share LocationData, so their entries carry the same Text and Value
     * keys.
     */
    @SerializedName("Country")
    @Expose
    private List<LocationData> country;
    @SerializedName("FacilityInfo")
    @Expose
    private List<FacilityInfo> facilityInfo;
    @SerializedName("Gender")
    @Expose
    private List<DashboardGender> gender;
    /**
     * The key is spelled MarritalStatus; the JSON must use that exact spelling or the list stays
     * null.
     */
    @SerializedName("MarritalStatus")
    @Expose
    private List<DashboardMarritalstatus> marritalStatus;
    @SerializedName("Nationality")
    @Expose
    private List<LocationData> nationality;
    @SerializedName("Promotions")
    @Expose
    private List<Promotions> promotions;
    @SerializedName("Titles")
    @Expose
    private List<DashboardTitle> titles;
    @SerializedName("WhatsAppInfo")
    @Expose
    private List<WhatsAppInfo> whatsAppInfo;
    /**
     * The JSON key starts with PGateway; the field's lowercase p carries through to the
     * getpGatewayDetails getter.
     */
    @SerializedName("PGatewayDetails")
    @Expose
    private List<PGatewayDetails> pGatewayDetails;
    /**
     * Primitive, so a missing key reads as false rather than null.
     */
    @SerializedName("ShowPromotionsMultipleTimeInADay")
    @Expose
    private boolean showPromotionsMultipleTimeInADay;

    public List<AdvanceType> getAdvanceTypes() {
        return advanceTypes;
    }

    public List<DashboardBanner> getBanners() {
        return banners;
    }

    public List<LocationData> getCountry() {
        return country;
    }

    public List<FacilityInfo> getFacilityInfo() {
        return facilityInfo;
    }

    public List<DashboardGender> getGender() {
        return gender;
    }

    public List<DashboardMarritalstatus> getMarritalStatus() {
        return marritalStatus;
    }

    public List<LocationData> getNationality() {
        return nationality;
    }

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public List<DashboardTitle> getTitles() {
        return titles;
    }

    public List<WhatsAppInfo> getWhatsAppInfo() {
        return whatsAppInfo;
    }

    public List<PGatewayDetails> getpGatewayDetails() {
        return pGatewayDetails;
    }

    public boolean isShowPromotionsMultipleTimeInADay() {
        return showPromotionsMultipleTimeInADay;
    }
}
