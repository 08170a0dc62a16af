// Stand-in for the payment SDK's security code hint under its shrunk name (the SDK is not served).
package com.payu.ui.model.models;

public class e {

    public final int image;
    public final String title;
    public final String text;

    public e(int image, String title, String text) {
        this.image = image;
        this.title = title;
        this.text = text;
    }
}
