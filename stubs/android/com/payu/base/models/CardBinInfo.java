// Stand-in for the payment SDK's card number (BIN) details (the SDK is not served).
package com.payu.base.models;

public class CardBinInfo {

    private CardScheme cardScheme;
    private CardType cardType;
    private boolean isDomestic;

    public CardScheme getCardScheme() {
        return cardScheme;
    }

    public CardType getCardType() {
        return cardType;
    }

    public boolean isDomestic() {
        return isDomestic;
    }
}
