// Stand-in for the payment SDK's drawable resource ids (the SDK and its resources are not served):
// the stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class DrawableResources {
    public static final int payu_all_currencies = 0;
    public static final int payu_cards = 0;
    public static final int payu_cards_placeholder = 0;
    public static final int payu_rounded_corner_image_for_edittext = 0;
    public static final int payu_rounded_corner_image_red = 0;
    public static final int payu_search_hint = 0;
}
