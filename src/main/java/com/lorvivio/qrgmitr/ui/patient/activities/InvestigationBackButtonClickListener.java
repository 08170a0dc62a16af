/*
 * Debounced click listener that InvestigationDetailsActivity_ViewBinding attaches to the toolbar
 * back icon; each accepted click calls the activity's onBackButtonClick, which performs back.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvestigationBackButtonClickListener extends DebouncingOnClickListener
{
    private final InvestigationDetailsActivity activity;

    InvestigationBackButtonClickListener(InvestigationDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View v)
    {
        activity.onBackButtonClick();
    }
}
