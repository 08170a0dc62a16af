/*
 * Alert-dialog callback for the post-splash screen that treats both buttons alike: either click
 * passes the dialog to the fragment's populateSpinnerData, so the outcome does not depend on which
 * button was pressed.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class PostSplashDialogListener implements MyAlertDialog.DialogCallback {

    public final PostSplashFragment fragment;
    public final MyAlertDialog dialog;

    public PostSplashDialogListener(PostSplashFragment postSplashFragment, MyAlertDialog myAlertDialog) {
        this.fragment = postSplashFragment;
        this.dialog = myAlertDialog;
    }

    @Override
    public final void onNegativeClick() {
        this.fragment.populateSpinnerData(this.dialog);
    }

    @Override
    public final void onPositiveClick() {
        this.fragment.populateSpinnerData(this.dialog);
    }
}
