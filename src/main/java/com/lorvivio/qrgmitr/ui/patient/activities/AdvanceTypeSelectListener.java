/*
 * Maps a spinner choice onto the payment screen's advance type and service name. It reads from a
 * list whose entries are offset by one, because spinner row 0 has no entry in the list.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.AdvanceType;

import java.util.ArrayList;

public final class AdvanceTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final OnlinePaymentActivity activity;
    public final ArrayList list;

    public AdvanceTypeSelectListener(OnlinePaymentActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 clears both fields to empty strings; row 2, for example, reads list.get(1).
        if (position > 0) {
            activity.advanceType = ((AdvanceType) list.get(position - 1)).getValue().toString();
            activity.serviceName = ((AdvanceType) list.get(position - 1)).getText();
        } else {
            activity.advanceType = "";
            activity.serviceName = "";
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
