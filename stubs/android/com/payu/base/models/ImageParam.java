// Stand-in for the payment SDK's image request: an option's icon, with a placeholder drawable.
package com.payu.base.models;

public class ImageParam {

    public final PaymentOption paymentOption;
    public final boolean isFromSavedCard;
    public final int defaultDrawable;

    public ImageParam(PaymentOption paymentOption, boolean isFromSavedCard, int defaultDrawable) {
        this.paymentOption = paymentOption;
        this.isFromSavedCard = isFromSavedCard;
        this.defaultDrawable = defaultDrawable;
    }
}
