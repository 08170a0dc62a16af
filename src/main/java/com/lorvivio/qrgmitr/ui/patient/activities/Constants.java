package com.lorvivio.qrgmitr.ui.patient.activities;

/**
 * Values of the WhatsApp notification consent that the profile switch picks between.
 */
final class Constants {
    static final String WHATSAPP_YES = "Y";
    static final String WHATSAPP_NO = "N";

    private Constants() {
    }
}
