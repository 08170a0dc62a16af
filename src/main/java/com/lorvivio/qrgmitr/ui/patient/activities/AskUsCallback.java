package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.AskUsApi;

/**
 * Holds the AskUsActivity so that dialog listeners such as AskUsDialogListener can
 * finish it.
 */
public final class AskUsCallback implements AskUsApi.AskUsListener {

    public final AskUsActivity activity;
    public AskUsCallback(AskUsActivity activity) {
        this.activity = activity;
    }

}
