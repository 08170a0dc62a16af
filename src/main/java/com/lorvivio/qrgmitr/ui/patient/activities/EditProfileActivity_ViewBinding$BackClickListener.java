/*
 * Relays a debounced click from the toolbar back image to EditProfileActivity.onBackButtonClick;
 * DebouncingOnClickListener drops taps that arrive while an earlier click is still being handled.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditProfileActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final EditProfileActivity activity;
    public EditProfileActivity_ViewBinding$BackClickListener(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onBackButtonClick();
    }
}
