package com.lorvivio.qrgmitr.utils;

/**
 * Intent extra keys shared between screens.
 */
public final class IntentExtras {
    public static final String UHID = "uhid";
}
