package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the toolbar back icon to
 * ImmunisationRecordActivity.onBackButtonClick.
 */
class BackButtonClickListener extends DebouncingOnClickListener
{
    private final ImmunisationRecordActivity activity;

    BackButtonClickListener(ImmunisationRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View v)
    {
        activity.onBackButtonClick();
    }
}
