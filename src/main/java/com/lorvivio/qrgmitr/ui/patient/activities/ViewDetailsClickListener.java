/*
 * Debounced click listener attached by ImmunisationRecordActivity_ViewBinding to the View Details
 * button; each accepted click runs onViewDetailButtonClick, which validates input.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewDetailsClickListener extends DebouncingOnClickListener{

    private final ImmunisationRecordActivity activity;

    ViewDetailsClickListener(ImmunisationRecordActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void doClick(View v)
    {
        activity.onViewDetailButtonClick();
    }

}
