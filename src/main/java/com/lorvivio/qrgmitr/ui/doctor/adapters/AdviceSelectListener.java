/*
 * Moves from an advice-list dialog to the admission-advice dialog in add mode. When the list holds
 * at least one entry, it opens the host's dialog with the first entry's advice ID and the action
 * "Add", then dismisses the list dialog. With an empty list the click does nothing and the dialog
 * stays open.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.view.View;

import com.lorvivio.qrgmitr.models.doctor.response.AdmissionAdviseDetails;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;

import java.util.List;

public final class AdviceSelectListener implements View.OnClickListener {
    /**
     * This is a raw list whose items are cast to AdmissionAdviseDetails, and only index 0 is read.
     */
    public final List advices;
    public final AlertDialog dialog;
    public final TrackPatientAdapter host;
    public final SpecialData specialData;

    public AdviceSelectListener(AlertDialog dialog, SpecialData specialData, TrackPatientAdapter host, List advices) {
        this.advices = advices;
        this.host = host;
        this.specialData = specialData;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TrackPatientAdapter host = this.host;
        SpecialData specialData = this.specialData;
        List list = this.advices;
        if (list.size() > 0) {
            host.showAdmissionAdviseDialog(specialData, true, ((AdmissionAdviseDetails) list.get(0)).getAdmissionAdviceId(), "", "Add");
            this.dialog.dismiss();
        }
    }
}
