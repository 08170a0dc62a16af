/*
 * TextWatcher that accepts every before, during and after text-change callback and does nothing
 * with any of them.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.text.Editable;
import android.text.TextWatcher;

public final class IgnoringTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
