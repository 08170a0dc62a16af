// Stand-in for the payment SDK's dimension resource ids (the SDK and its resources are not served):
// the stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class DimenResources {
    public static final int payu_dimen_8dp = 0;
}
