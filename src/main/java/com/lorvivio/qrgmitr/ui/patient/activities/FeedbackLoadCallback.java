/*
 * Receives feedback-question results for FeedBackActivity and acts only while the activity is
 * started: an error hides the progress dialog and shows an error dialog, and loaded questions
 * replace the adapter's list and reset the selection state of each row.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.FeedbackApi;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackData;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.New_RV_MainFeedBackAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackLoadCallback implements FeedbackApi.FeedbackListener {

    public final FeedBackActivity activity;

    public FeedbackLoadCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showError(String error) {
        if (activity.isStarted) {
            AppUtils.hideProgressDialog();
            activity.showErrorDialog(error);
        }
    }

    @Override
    public final void onFeedbackLoaded(LoadFeedbackPojo feedbackResponse) {
        // Called when new feedback questions are loaded
        if (activity.isStarted) {
            AppUtils.hideProgressDialog();
            // A null or empty data list leaves the current questions on screen, yet isDataLoaded
            // is still set below.
            if (feedbackResponse.getData() != null && feedbackResponse.getData().size() > 0) {
                List<LoadFeedbackData> list = feedbackResponse.getData();
                New_RV_MainFeedBackAdapter newRVMainFeedBackAdapter = activity.adapter;
                ArrayList<LoadFeedbackData> arrayList = newRVMainFeedBackAdapter.feedbackList;
                // The adapter's own list is cleared and refilled in place, so the adapter keeps
                // the same list object.
                arrayList.clear();
                arrayList.addAll(list);
                newRVMainFeedBackAdapter.notifyDataSetChanged();
                // Selection keys from 0 to size-1 are set to false; three questions give keys 0, 1
                // and 2.
                for (int i = 0; i < list.size(); i++) {
                    newRVMainFeedBackAdapter.selectionStates.put(i, false);
                }
            }
            activity.isDataLoaded = true;
        }
    }
}
