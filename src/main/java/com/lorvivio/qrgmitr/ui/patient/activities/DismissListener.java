/*
 * Dialog callback that closes the MyAlertDialog it was built with when either button is pressed,
 * and does nothing else; EditProfileActivity uses it for its no-connection notice.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DismissListener implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public DismissListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick(){
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(){
        dialog.dismiss();
    }
}
