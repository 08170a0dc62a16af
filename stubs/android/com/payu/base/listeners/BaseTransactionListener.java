// Stand-in for the payment SDK's transaction listener (the SDK is not served).
package com.payu.base.listeners;

public interface BaseTransactionListener {

    void showProgressDialog(boolean show);

    void onPaymentCancel();
}
