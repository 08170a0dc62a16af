/*
 * Badge-count listener tied to a NotificationAdapter. When a result arrives and the adapter's
 * activity has isForeground set, it hides the progress indicator through AppUtils and shows the
 * result string in the activity's error dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import com.lorvivio.qrgmitr.backend.patient.BadgeCountApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ResultCallbackImpl implements BadgeCountApi.BadgeCountListener {
    public final NotificationAdapter owner;

    public final void onResult(String result) {
        NotificationAdapter adapter = this.owner;
        // When the activity is not in the foreground, nothing happens: the progress indicator is
        // left as it is and no dialog is shown.
        if (adapter.activity.isForeground) {
            AppUtils.hideProgress();
            adapter.activity.showErrorDialog(result);
        }

    }

    public ResultCallbackImpl(NotificationAdapter owner) {
        this.owner = owner;
    }
}
