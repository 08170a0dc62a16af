/*
 * Spinner selection listener whose two callbacks do nothing, so neither a pick nor a cleared
 * selection triggers any action.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // No-op
    }
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // No-op
    }
}
