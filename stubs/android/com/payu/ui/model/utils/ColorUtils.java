// Stand-in for the payment SDK's colour helper (the SDK is not served).
package com.payu.ui.model.utils;

import android.graphics.Color;

public class ColorUtils {

    /** Whether Color.parseColor accepts the text. */
    public static boolean isValidColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isValid(String color) {
        return isValidColor(color);
    }
}
