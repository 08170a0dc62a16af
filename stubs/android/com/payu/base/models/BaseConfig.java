// Stand-in for the payment SDK's look settings (the SDK is not served).
package com.payu.base.models;

import java.util.ArrayList;

public class BaseConfig {

    private String primaryColor;
    private String baseTextColor;
    private ArrayList<CustomNote> customNoteDetails;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getBaseTextColor() {
        return baseTextColor;
    }

    public ArrayList<CustomNote> getCustomNoteDetails() {
        return customNoteDetails;
    }
}
