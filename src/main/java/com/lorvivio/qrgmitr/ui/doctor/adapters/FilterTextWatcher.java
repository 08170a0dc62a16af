/*
 * Forwards each edit of a search field to the SurgeryAdapter's filter, so the surgery list narrows
 * as the user types.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.text.Editable;
import android.text.TextWatcher;

public final class FilterTextWatcher implements TextWatcher {
    public final SurgeryAdapter adapter;

    public FilterTextWatcher(SurgeryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Filter.filter runs asynchronously and publishes results on the main thread; the
        // adapter's filter decides what matches.
        adapter.filter.filter(cs);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
