// Stand-in for the payment SDK's string resource ids (the SDK and its resources are not served):
// the stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class StringResources {
    public static final int payu_add_new_card_small = 0;
    public static final int payu_add_new_sodexo_card_small = 0;
    public static final int payu_bankdown = 0;
    public static final int payu_choose_currency_to_pay = 0;
    public static final int payu_equivalent_to_amount = 0;
    public static final int payu_or_phone_number = 0;
    public static final int payu_pay_by_upi_id = 0;
    public static final int payu_please_wait = 0;
    public static final int payu_saved_card = 0;
    public static final int payu_saved_option = 0;
}
