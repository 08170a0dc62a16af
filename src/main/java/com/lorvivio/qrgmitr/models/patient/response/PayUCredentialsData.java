/*
 * Holds two strings that Gson reads from the JSON keys Salt and MerchantKey, arriving as the Data
 * object of PayUCredentialsModel. The accessors pass them through unchanged.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayUCredentialsData {
    @SerializedName("Salt")
    @Expose
    private String salt;
    @SerializedName("MerchantKey")
    @Expose
    private String merchantKey;

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getSalt() {
        return salt;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
