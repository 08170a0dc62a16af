// Stand-in for the payment SDK's payment types (the SDK is not served).
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, UPI, WALLET, EMI, SODEXO
}
