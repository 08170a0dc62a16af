/*
 * Runs one of two dialog actions chosen by actionType and casts target to the matching type, so
 * the pair given to the constructor must agree: 0 needs a DrTrackPatientActivity, and any other
 * value needs a Bank. The which argument is never read, so every button of the dialog triggers the
 * same action.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.bean.CustomBrowserData;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object target;

    public DialogActionListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0: {
                // permission rationale accepted: ask for the permissions again
                DrTrackPatientActivity activity = (DrTrackPatientActivity) target;
                // The dialog is closed first, and the request reuses the permissions array and
                // request code held on the activity, so the activity's permission result arrives
                // with that same code.
                dialog.dismiss();
                ActivityCompat.requestPermissions(activity, activity.permissions, activity.permissionRequestCode);
                break;
            }
            default: {
                // back press on the payment page confirmed: close the transaction and the page
                Bank bank = (Bank) target;
                bank.postToPaytxn();
                Dialog openDialog = bank.i0;
                // Both checks guard the cancel, so it runs only on a dialog that exists and is
                // still on screen.
                if (openDialog != null && openDialog.isShowing()) {
                    bank.i0.cancel();
                }
                bank.killSnoozeService();
                bank.cancelTransactionNotification();
                bank.addEventAnalytics("user_input", "back_button_ok");
                bank.dismissSnoozeWindow();
                CustomBrowserData browserData = CustomBrowserData.SINGLETON;
                // The browser callback is optional; onBackApprove is sent only when one has been
                // registered.
                if (browserData.getPayuCustomBrowserCallback() != null) {
                    browserData.getPayuCustomBrowserCallback().onBackApprove();
                }
                bank.a0.finish();
                break;
            }
        }
    }
}
