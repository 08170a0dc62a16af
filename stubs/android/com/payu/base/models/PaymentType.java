// Stand-in for the payment SDK's payment types (the SDK is not served).
package com.payu.base.models;

public enum PaymentType {
    CARD, UPI, WALLET, EMI, SODEXO
}
