// Stand-in for the payment SDK's offer details (the SDK is not served).
package com.payu.base.models;

public class OfferInfo {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
