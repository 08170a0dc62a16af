// Stand-in for the payment SDK's drawable resource ids (the SDK and its resources are not served):
// the stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class d {
    public static final int payu_circle_selected = 0;
    public static final int payu_no_internet = 0;
}
