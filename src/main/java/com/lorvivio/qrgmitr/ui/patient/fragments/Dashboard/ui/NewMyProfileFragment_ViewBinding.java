/*
 * Connects the profile picture view to NewMyProfileFragment.onProfileImageClick through a
 * debounced listener, keeping the fragment and view so unbind can detach them. unbind may run
 * once: it clears the listener and both references, and a second call throws
 * IllegalStateException.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class NewMyProfileFragment_ViewBinding implements Unbinder {
    public NewMyProfileFragment target;
    public View profilePictureView;

    public NewMyProfileFragment_ViewBinding(NewMyProfileFragment fragment, View view) {
        this.target = fragment;
        // The description text names the bound method for the error raised when the view is
        // missing.
        View profileImageView = Utils.findRequiredView(view, R.id.imgToolProfilePicture, "method 'onProfileImageClick'");
        this.profilePictureView = profileImageView;
        profileImageView.setOnClickListener(new ProfileImageClickListener(fragment));
    }

    @Override
    public final void unbind() {
        if (this.target != null) {
            this.target = null;
            this.profilePictureView.setOnClickListener((android.view.View.OnClickListener) null);
            this.profilePictureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
