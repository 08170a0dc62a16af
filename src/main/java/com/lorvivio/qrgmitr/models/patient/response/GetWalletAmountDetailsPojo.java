/*
 * Maps a reply whose Data array holds FrequentlyAddedAmountsPojo entries, exposed under a getter
 * named for that type rather than Data.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWalletAmountDetailsPojo {
    /**
     * Primitive int and boolean here, unlike the other envelopes, so missing keys read as 0 and
     * false instead of null.
     */
    @SerializedName("ApiCode")
    @Expose
    private int apiCode;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("IsSuccessful")
    @Expose
    private boolean isSuccessful;
    @SerializedName("Data")
    @Expose
    private List<FrequentlyAddedAmountsPojo> frequentlyAddedAmountsPojo;

    public int getApiCode() {
        return apiCode;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public List<FrequentlyAddedAmountsPojo> getFrequentlyAddedAmountsPojo() {
        return frequentlyAddedAmountsPojo;
    }
}
