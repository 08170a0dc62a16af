/*
 * Maps a JSON object of eight hash strings, one per SDK operation, into fields with shorter Java
 * names; the getters hand each string back unchanged.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The PayU hashes that generatesequence returns, under the hash names of the payment SDK.
 */
public class Hashes {
    /**
     * Each key must match the snake_case name exactly; a misspelled or absent key leaves that hash
     * null, so check it before handing it on.
     */
    @SerializedName("payment_hash")
    @Expose
    private String paymentHash;
    /**
     * JSON key vas_for_mobile_sdk_hash; the field drops mobile from its name, as does the payment
     * related details hash below.
     */
    @SerializedName("vas_for_mobile_sdk_hash")
    @Expose
    private String vasForSdkHash;
    @SerializedName("payment_related_details_for_mobile_sdk_hash")
    @Expose
    private String paymentRelatedDetailsForSdkHash;
    /**
     * The card hashes drop card from their field names, so delete_user_card_hash maps to
     * deleteUserHash.
     */
    @SerializedName("delete_user_card_hash")
    @Expose
    private String deleteUserHash;
    @SerializedName("get_user_cards_hash")
    @Expose
    private String getUserHash;
    @SerializedName("edit_user_card_hash")
    @Expose
    private String editUserHash;
    @SerializedName("save_user_card_hash")
    @Expose
    private String saveUserHash;
    @SerializedName("check_offer_status_hash")
    @Expose
    private String checkOfferStatusHash;

    public String getPaymentHash() {
        return paymentHash;
    }

    public String getVasForSdkHash() {
        return vasForSdkHash;
    }

    public String getPaymentRelatedDetailsForSdkHash() {
        return paymentRelatedDetailsForSdkHash;
    }

    public String getDeleteUserHash() {
        return deleteUserHash;
    }

    public String getGetUserHash() {
        return getUserHash;
    }

    public String getEditUserHash() {
        return editUserHash;
    }

    public String getSaveUserHash() {
        return saveUserHash;
    }

    public String getCheckOfferStatusHash() {
        return checkOfferStatusHash;
    }
}
