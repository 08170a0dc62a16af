/*
 * Relays a debounced click from the iv_deletebottom button to
 * EditProfileActivity.onDeleteImageClick; repeat taps that arrive while an earlier click is still
 * being handled are dropped.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditProfileActivity_ViewBinding$DeleteImageClickListener extends DebouncingOnClickListener {
    public final EditProfileActivity activity;
    public EditProfileActivity_ViewBinding$DeleteImageClickListener(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onDeleteImageClick();
    }
}
