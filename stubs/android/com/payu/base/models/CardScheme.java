// Stand-in for the payment SDK's card schemes (the SDK is not served).
package com.payu.base.models;

public enum CardScheme {
    AMEX
}
