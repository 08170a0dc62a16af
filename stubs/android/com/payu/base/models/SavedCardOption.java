// Stand-in for the payment SDK's saved card (the SDK is not served).
package com.payu.base.models;

public class SavedCardOption extends PaymentOption {

    private String cardNumber;
    private String cardToken;
    private String cvv;
    private CardBinInfo cardBinInfo;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }

    public void setCardBinInfo(CardBinInfo cardBinInfo) {
        this.cardBinInfo = cardBinInfo;
    }
}
