// Stand-in for the payment SDK's look settings (the SDK is not served).
package com.payu.base.models;

public class BaseConfig {

    private String primaryColor;
    private String baseTextColor;
    private String customNoteDetails;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getBaseTextColor() {
        return baseTextColor;
    }

    public String getCustomNoteDetails() {
        return customNoteDetails;
    }
}
