/*
 * Click handler for DrDischargesPlannedActivity whose mode picks the action: mode 0 opens
 * ReferralNotificationsActivity, and any other mode shows the progress indicator and reloads the
 * planned-discharge list.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DischargesNavigationClickListener implements View.OnClickListener {
    public final DrDischargesPlannedActivity activity;
    public final int mode;

    public DischargesNavigationClickListener(DrDischargesPlannedActivity drDischargesPlannedActivity, int i) {
        this.mode = i;
        this.activity = drDischargesPlannedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrDischargesPlannedActivity drDischargesPlannedActivity = this.activity;
        switch (this.mode) {
            case 0:
                drDischargesPlannedActivity.startActivity(new Intent(drDischargesPlannedActivity, ReferralNotificationsActivity.class));
                break;
            default:
                // The indicator is shown first and is not hidden here; this listener returns as
                // soon as loadPlannedDischarges does.
                AppUtils.showProgress(drDischargesPlannedActivity);
                drDischargesPlannedActivity.loadPlannedDischarges();
                break;
        }
    }
}
