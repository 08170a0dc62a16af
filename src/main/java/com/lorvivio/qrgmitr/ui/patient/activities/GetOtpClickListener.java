/*
 * Debounced click listener that ImmunisationRecordActivity_ViewBinding attaches to the Get OTP
 * button; each accepted click calls the activity's getOtpBtnClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class GetOtpClickListener extends DebouncingOnClickListener{

    private final ImmunisationRecordActivity activity;

    GetOtpClickListener(ImmunisationRecordActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void doClick(View v)
    {
        activity.getOtpBtnClick();
    }

}
