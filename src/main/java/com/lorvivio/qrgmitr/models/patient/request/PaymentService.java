/*
 * One service line of a payment request. Gson writes the three strings under ServiceId, Amount and
 * ServiceType.
 */
package com.lorvivio.qrgmitr.models.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentService {
    @SerializedName("ServiceId")
    @Expose
    private String serviceId;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Amount is held as a String, so Gson sends it in quotes: "500" rather than the number 500. No
     * numeric check happens here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
