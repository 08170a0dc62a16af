// Stand-in for the payment SDK's string resource ids (the SDK and its resources are not served):
// the stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class h {
    public static final int applicable_interest_rupees = 0;
    public static final int payu_fetching_card_number_and_balance = 0;
    public static final int payu_no_internet_connection = 0;
    public static final int payu_offer_applied = 0;
    public static final int payu_offer_not_applied = 0;
    public static final int payu_view_less_cards = 0;
    public static final int payu_view_more_cards = 0;
}
