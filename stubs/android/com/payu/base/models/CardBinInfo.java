// Stand-in for the payment SDK's card number (BIN) details (the SDK is not served).
package com.payu.base.models;

public class CardBinInfo {

    private CardScheme cardScheme;
    private CardType cardType;
    private boolean isDomestic;
    private String cardCategory;

    public CardScheme getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(CardScheme cardScheme) {
        this.cardScheme = cardScheme;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public boolean isDomestic() {
        return isDomestic;
    }
}
