// Stand-in for the payment SDK's checkout listener (the SDK is not served): what the app's payment
// screens hear from a checkout.
package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {

    /** response: a HashMap with the JSON strings "payuResponse" and "merchantResponse". */
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(WebView webView, Object bank);

    /** map: "hashName", "hashString" and optionally "hashType" and "postSalt". */
    void generateHash(HashMap<String, String> map, PayUHashGenerationListener listener);
}
