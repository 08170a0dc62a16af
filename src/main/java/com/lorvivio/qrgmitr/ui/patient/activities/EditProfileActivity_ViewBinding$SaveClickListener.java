/*
 * Relays a debounced click from the btn_save view to EditProfileActivity.onSaveClick; repeat taps
 * that arrive while an earlier click is still being handled are dropped.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditProfileActivity_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
    public final EditProfileActivity activity;
    public EditProfileActivity_ViewBinding$SaveClickListener(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onSaveClick();
    }
}
