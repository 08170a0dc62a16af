/*
 * Sends every change to the search text to the adapter's filter, so matching results are
 * recalculated on each keystroke.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.text.Editable;
import android.text.TextWatcher;

public final class SurgerySearchTextWatcher implements TextWatcher {
    public final TrackPatientAdapter adapter;


    public SurgerySearchTextWatcher(TrackPatientAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is passed to the filter each time, not just the changed range.
        adapter.uploadHelper.filter.filter(s);
    }
}
