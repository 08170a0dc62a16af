/*
 * Reacts to the feedback-saved alert. Whichever button closes it, the alert is dismissed and the
 * LandingActivity shows a new FeedbackFragment, whose answer map starts empty and whose questions
 * are fetched again in onCreateView. onSubmit and onClose run the same steps and need the fragment
 * to hold a non-null landingActivity.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class FeedbackSavedAlertListener implements OTPAlert.SuccessListener {

    public final OTPAlert alert;
    public final FeedbackFragment fragment;

    public FeedbackSavedAlertListener(FeedbackFragment feedbackFragment, OTPAlert oTPAlert) {
        this.fragment = feedbackFragment;
        this.alert = oTPAlert;
    }

    @Override
    public void onSubmit() {
        this.alert.dismiss();
        FeedbackFragment feedbackFragment = this.fragment;
        feedbackFragment.landingActivity.showFragment(new FeedbackFragment(feedbackFragment.landingActivity));

    }

    @Override
    public void onClose() {
        this.alert.dismiss();
        FeedbackFragment feedbackFragment = this.fragment;
        feedbackFragment.landingActivity.showFragment(new FeedbackFragment(feedbackFragment.landingActivity));

    }
}
