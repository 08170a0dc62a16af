/*
 * Holds the reports activity for MyReportsApi.ReportsHandler and declares no handler methods of
 * its own.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.backend.patient.MyReportsApi;

public final class DrMyReportsCallback implements MyReportsApi.ReportsHandler {
    public final DrMyReportsActivity activity;

    public DrMyReportsCallback(DrMyReportsActivity drMyReportsActivity) {
        this.activity = drMyReportsActivity;
    }
}
