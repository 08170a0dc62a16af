/*
 * Holds a boxed success flag, which is null when the JSON omits it, and an invoice URL read from
 * the JSON key InvoiceUrl. Both pass through their accessors unchanged.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponseToServerData {

    @SerializedName("IsPaymentSuccessful")
    @Expose
    private Boolean isPaymentSuccessful;
    @SerializedName("InvoiceUrl")
    @Expose
    private String invoiceUrl;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public Boolean getIsPaymentSuccessful() {
        return isPaymentSuccessful;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public void setIsPaymentSuccessful(Boolean isPaymentSuccessful) {
        this.isPaymentSuccessful = isPaymentSuccessful;
    }

}
