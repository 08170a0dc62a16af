package com.lorvivio.qrgmitr.utils;

/** String joining that the payment-summary link of an appointment uses. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
