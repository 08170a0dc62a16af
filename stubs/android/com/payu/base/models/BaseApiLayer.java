// Stand-in for the payment SDK's service layer (the SDK is not served). The stand-in sets none up
// (SdkUiInitializer.apiLayer stays null), so no payment service is ever called.
package com.payu.base.models;

import com.payu.base.listeners.OnFetchImageListener;

public abstract class BaseApiLayer {

    public abstract BaseConfig getConfig();

    public abstract PayUPaymentParams getPayUPaymentParams();

    public abstract void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener);

    public abstract void callLookupApi(PaymentOption option, Object listener);

    public abstract void validateOfferDetails(Object option, Object p1, String paymentType, String cardToken, Object listener);

    public abstract void deleteSavedOption(SavedCardOption option, Object listener);

    public abstract void getBalanceFromSodexo(Object listener);
}
