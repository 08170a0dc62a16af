// Stand-in for the payment SDK's EMI (instalment) option (the SDK is not served).
package com.payu.base.models;

public class EMIOption extends PaymentOption {

    private Double additionalCharge;
    private Double gst;
    private double interestCharged;

    public Double getAdditionalCharge() {
        return additionalCharge;
    }

    public Double getGst() {
        return gst;
    }

    public double getInterestCharged() {
        return interestCharged;
    }
}
