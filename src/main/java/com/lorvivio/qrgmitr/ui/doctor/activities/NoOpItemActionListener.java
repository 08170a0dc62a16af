/*
 * Action listener for AppointmentHistoryAdapter that returns without doing anything when an item
 * action fires.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.doctor.adapters.AppointmentHistoryAdapter;

public final class NoOpItemActionListener implements AppointmentHistoryAdapter.AppointmentActionListener {
    @Override
    public final void onAction() {
        return;
    }
}
