// Stand-in for the payment SDK's bank account types (the SDK is not served).
package com.payu.base.models;

public enum PayUBeneficiaryAccountType {
    SAVINGS("Savings"), CURRENT("Current");

    private final String typeName;

    PayUBeneficiaryAccountType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
