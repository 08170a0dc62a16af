// Stand-in for the payment SDK's error model (the SDK is not served).
package com.payu.base.models;

public class ErrorResponse {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
