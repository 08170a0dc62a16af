/*
 * Dialog callback that closes the MyAlertDialog it was built with, whichever of that dialog's two
 * buttons is pressed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertDismissCallback implements MyAlertDialog.DialogCallback
{
    public final MyAlertDialog dialog;

    public AlertDismissCallback(MyAlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveClick()
    {
        dialog.dismiss();
    }

    @Override
    public final void onNegativeClick()
    {
        dialog.dismiss();
    }
}
