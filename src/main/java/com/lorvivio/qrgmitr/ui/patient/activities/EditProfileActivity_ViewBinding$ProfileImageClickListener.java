/*
 * Relays a debounced click on the toolbar profile picture to
 * EditProfileActivity.updateProfileImage; repeat taps that arrive while an earlier click is still
 * being handled are dropped.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditProfileActivity_ViewBinding$ProfileImageClickListener extends DebouncingOnClickListener {
    public final EditProfileActivity activity;
    public EditProfileActivity_ViewBinding$ProfileImageClickListener(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.updateProfileImage();
    }
}
