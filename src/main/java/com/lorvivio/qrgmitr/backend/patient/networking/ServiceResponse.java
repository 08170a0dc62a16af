package com.lorvivio.qrgmitr.backend.patient.networking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every encrypted reply: Data holds the Base64 AES text of the reply's JSON, which AesCipher
 * decrypts.
 */
public class ServiceResponse {
    @SerializedName("Data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
