// Stand-in for the payment SDK's input states of a payment screen (the SDK is not served).
package com.payu.base.models;

public enum PaymentState {
    PHONE, VPA, VPA_PHONE, VPA_OR_MOBILE
}
