/*
 * Handles clicks on two profile controls by mode: mode 0 opens the password tab, and any other
 * mode opens the edit-profile screen. The password tab marks its own tab selected, marks the
 * contact-us, payment-history and appointment tabs unselected, and hides the contact list. It then
 * shows the change-password form or the set-password form, depending on profileData.isSetPassword.
 * Both modes do nothing until profileData is non-null.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.EditProfileActivity;

public final class ProfileTabListener implements View.OnClickListener {
    public final int mode;
    public final NewMyProfileFragment fragment;

    @Override
    public void onClick(View view) {
        NewMyProfileFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Password tab: change form if a password exists, set form otherwise
                if (fragment.profileData == null) {
                    return;
                }
                if (fragment.profileData.isSetPassword()) {
                    fragment.changePasswordTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.selected_tab));
                    fragment.contactUsTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselected_tab));
                    fragment.paymentHistoryTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselected_tab));
                    fragment.appointmentTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselected_tab));
                    // Padding is reset after setBackground because a background drawable can carry
                    // its own padding. Resetting it keeps all four tabs at 8 px left and right and
                    // 20 px top and bottom.
                    fragment.contactUsTab.setPadding(8, 20, 8, 20);
                    fragment.changePasswordTab.setPadding(8, 20, 8, 20);
                    fragment.paymentHistoryTab.setPadding(8, 20, 8, 20);
                    fragment.appointmentTab.setPadding(8, 20, 8, 20);
                    fragment.contactUsList.setVisibility(View.GONE);
                    // The confirm button is found inside changePasswordLayout. setOnClickListener
                    // replaces any earlier listener, so repeated tab taps never stack submit
                    // handlers.
                    fragment.changePasswordLayout.setVisibility(View.VISIBLE);
                    ((Button) fragment.changePasswordLayout.findViewById(R.id.btn_confirm))
                            .setOnClickListener(new ChangePasswordClickListener(fragment, 1));
                } else {
                    fragment.changePasswordTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.selected_tab));
                    fragment.contactUsTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselected_tab));
                    fragment.paymentHistoryTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselected_tab));
                    fragment.appointmentTab.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.unselected_tab));
                    fragment.contactUsTab.setPadding(8, 20, 8, 20);
                    fragment.changePasswordTab.setPadding(8, 20, 8, 20);
                    fragment.paymentHistoryTab.setPadding(8, 20, 8, 20);
                    fragment.appointmentTab.setPadding(8, 20, 8, 20);
                    fragment.contactUsList.setVisibility(View.GONE);
                    fragment.changePasswordLayout.setVisibility(View.GONE);
                    // The set form's button gets SetPasswordClickListener mode 1, which runs the
                    // set-password validation rather than the appointments branch.
                    fragment.setPasswordLayout.setVisibility(View.VISIBLE);
                    ((Button) fragment.setPasswordLayout.findViewById(R.id.btn_set_confirm))
                            .setOnClickListener(new SetPasswordClickListener(fragment, 1));
                }
                return;
            default:
                if (fragment.profileData != null) {
                    Intent intent = new Intent(fragment.getContext(), EditProfileActivity.class);
                    // The whole profileData object is sent under the key profile_data, so its type
                    // has to be one that putExtra accepts, either Parcelable or Serializable.
                    intent.putExtra("profile_data", fragment.profileData);
                    // Request code 18 identifies this edit when its result returns to the
                    // fragment.
                    fragment.startActivityForResult(intent, 18);
                }
                return;
        }
    }

    public ProfileTabListener(NewMyProfileFragment newMyProfileFragment, int i) {
        this.mode = i;
        this.fragment = newMyProfileFragment;
    }
}
