/*
 * Dispatches clicks on the profile screen by the mode given at construction. The logout branch
 * builds an AlertDialog from the logout_confirmation layout and wires its close, yes and no
 * buttons to listeners from the doctor activities package. The yes button gets a
 * MultiActionClickListener that holds both the fragment and the dialog. The dialog is not
 * cancelable, so it can only be ended through one of those three buttons.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogButtonClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogCloseListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.MultiActionClickListener;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Mode 0 selects the contact-us tab; any other value opens the logout confirmation.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final NewMyProfileFragment fragment;

    @Override
    public void onClick(View view) {
        NewMyProfileFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                fragment.showContactUsTab();
                return;
            default:
                // Logout confirmation, shown only while online
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    builder.setCancelable(false);
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.logout_confirmation, null);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // getWindow is called after create and before show. ColorDrawable(0) is fully
                    // transparent, so only the inflated layout's own drawing shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialogView.findViewById(R.id.im_close).setOnClickListener(new DialogCloseListener(dialog, 8));
                    dialogView.findViewById(R.id.btn_yes).setOnClickListener(new MultiActionClickListener(7, fragment, dialog));
                    dialogView.findViewById(R.id.btn_no).setOnClickListener(new DialogButtonClickListener(dialog, 10));
                    dialog.show();
                } else {
                    // When offline no dialog is built, and the user sees only the no-internet
                    // dialog.
                    fragment.showNoInternetDialog();
                }
                return;
        }
    }

    public ProfileClickListener(NewMyProfileFragment newMyProfileFragment, int i) {
        this.mode = i;
        this.fragment = newMyProfileFragment;
    }
}
