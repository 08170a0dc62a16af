// Stand-in for the payment SDK's payment mode: a type and its options (the SDK is not served).
package com.payu.base.models;

import java.util.ArrayList;

public class PaymentMode extends PaymentOption {

    private PaymentType type;
    private ArrayList<PaymentOption> optionDetail;

    public PaymentType getType() {
        return type;
    }

    public ArrayList<PaymentOption> getOptionDetail() {
        return optionDetail;
    }
}
