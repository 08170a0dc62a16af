/*
 * Dialog callback used by showMessageDialog that dismisses its MyAlertDialog on either the
 * positive or the negative button, so both simply close the message.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class MessageDialogCallback implements MyAlertDialog.DialogCallback{
    private final MyAlertDialog myAlertDialog;

    public MessageDialogCallback(MyAlertDialog myAlertDialog){this.myAlertDialog= myAlertDialog;}

    @Override
    public void onPositiveClick()
    {
        myAlertDialog.dismiss();
    }

    @Override
    public void onNegativeClick()
    {
        myAlertDialog.dismiss();
    }
}
