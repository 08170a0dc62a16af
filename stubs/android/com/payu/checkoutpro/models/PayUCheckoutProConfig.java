// Stand-in for the payment SDK's checkout settings (the SDK is not served).
package com.payu.checkoutpro.models;

public class PayUCheckoutProConfig {

    private boolean showExitConfirmationOnPaymentScreen = true;

    public boolean getShowExitConfirmationOnPaymentScreen() {
        return showExitConfirmationOnPaymentScreen;
    }
}
