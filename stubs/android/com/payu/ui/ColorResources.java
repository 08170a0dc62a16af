// Stand-in for the payment SDK's colour resource ids (the SDK and its resources are not served):
// the stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class ColorResources {
    public static final int one_payu_colorPrimary = 0;
    public static final int payu_color_0065ff = 0;
    public static final int payu_color_338f9dbd = 0;
    public static final int payu_color_36b37e = 0;
    public static final int payu_color_8f9dbd = 0;
    public static final int payu_color_de350b = 0;
}
