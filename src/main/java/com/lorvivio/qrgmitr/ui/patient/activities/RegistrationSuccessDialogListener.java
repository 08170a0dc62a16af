/*
 * Ends RegistrationActivity after the registration success alert closes. Submit and close both
 * dismiss the alert and pass the UHID, name, mobile, email and age to finishWithResult. These come
 * from the first entry of the registration reply, and the activity is reached through the
 * RegistrationErrorListener held as outer.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.models.patient.response.RegistrationPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class RegistrationSuccessDialogListener implements OTPAlert.SuccessListener {
    public final RegistrationErrorListener outer;
    public final OTPAlert alert;
    public final RegistrationPojo pojo;

    public RegistrationSuccessDialogListener(RegistrationErrorListener outer, OTPAlert alert, RegistrationPojo pojo) {
        this.outer = outer;
        this.alert = alert;
        this.pojo = pojo;
    }

    @Override
    public void onSubmit() {
        alert.dismiss();
        RegistrationActivity ctx = outer.activity;
        // Only data entry 0 is read, so an empty data list or a null UHID throws here after the
        // alert has been dismissed.
        ctx.finishWithResult(pojo.getData().get(0).getuHID().toString(),
                pojo.getData().get(0).getName(),
                pojo.getData().get(0).getMobileNo(),
                pojo.getData().get(0).getEmailId(),
                pojo.getData().get(0).getAge());
    }

    @Override
    public void onClose() {
        alert.dismiss();
        RegistrationActivity ctx = outer.activity;
        ctx.finishWithResult(pojo.getData().get(0).getuHID().toString(),
                pojo.getData().get(0).getName(),
                pojo.getData().get(0).getMobileNo(),
                pojo.getData().get(0).getEmailId(),
                pojo.getData().get(0).getAge());
    }
}
