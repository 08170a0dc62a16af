package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the toolbar back icon to onBackButtonClick of
 * ImmunisationRecordActivity or SpecialityActivity, so rapid repeat taps do not trigger back twice.
 */
class BackButtonClickListener extends DebouncingOnClickListener
{
    private final ImmunisationRecordActivity activity;
    public final SpecialityActivity specialityActivity;

    BackButtonClickListener(ImmunisationRecordActivity activity)
    {
        this.activity = activity;
        this.specialityActivity = null;
    }

    public BackButtonClickListener(SpecialityActivity activity) {
        this.activity = null;
        this.specialityActivity = activity;
    }

    @Override
    public void doClick(View v)
    {
        if (specialityActivity != null) {
            specialityActivity.onBackButtonClick();
            return;
        }
        activity.onBackButtonClick();
    }
}
