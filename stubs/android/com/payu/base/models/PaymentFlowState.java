// Stand-in for the payment SDK's flow state of a payment screen (the SDK is not served).
package com.payu.base.models;

import java.io.Serializable;

public class PaymentFlowState implements Serializable {

    private PaymentState paymentState;

    public PaymentState getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(PaymentState paymentState) {
        this.paymentState = paymentState;
    }
}
