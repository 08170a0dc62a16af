// Stand-in for the payment SDK's checkout (billing: the SDK is not served and no payment can be
// made here). A checkout answers unpaid: the listener hears a cancel, with no transaction started.
package com.payu.checkoutpro;

import android.app.Activity;

import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class PayUCheckoutPro {

    /**
     * For tests only: when true, a checkout reports a successful payment of the given amount
     * instead of the cancel. Nothing in the app sets it.
     */
    public static boolean testPaid;

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        activity.runOnUiThread(() -> {
            if (!testPaid) {
                listener.onPaymentCancel(false);
                return;
            }
            HashMap<String, Object> response = new HashMap<>();
            try {
                response.put("payuResponse", new JSONObject()
                        .put("status", "success")
                        .put("txnid", params.getTransactionId())
                        .put("amount", params.getAmount())
                        .put("productinfo", params.getProductInfo())
                        .put("PG_TYPE", "TEST")
                        .put("Error_Message", "No Error")
                        .toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            response.put("merchantResponse", null);
            listener.onPaymentSuccess(response);
        });
    }
}
