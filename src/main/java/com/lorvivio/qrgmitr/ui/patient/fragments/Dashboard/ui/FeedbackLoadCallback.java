/*
 * Receives the result of FeedbackApi.loadFeedback for a FeedbackFragment. On error it hides the
 * loader and shows the message in the fragment's error dialog. On success it replaces the
 * adapter's list with the loaded items and marks each one unselected. Both paths act only while
 * the fragment's isActive flag is set.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.backend.patient.FeedbackApi;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackData;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.RV_MainFeedBackAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class FeedbackLoadCallback implements FeedbackApi.FeedbackListener {

    public final FeedbackFragment fragment;

    public FeedbackLoadCallback(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public void showError(String s) {
        if (this.fragment.isActive) {
            AppUtils.hideLoader();
            this.fragment.showErrorDialog(s);
        }
    }

    @Override
    public void onFeedbackLoaded(LoadFeedbackPojo loadFeedbackPojo) {
        if (this.fragment.isActive) {
            AppUtils.hideLoader();
            // A null or empty data list leaves the adapter's current contents and selection states
            // untouched.
            if (loadFeedbackPojo.getData() != null) {
                if (loadFeedbackPojo.getData().size() > 0) {
                    RV_MainFeedBackAdapter adapter = this.fragment.adapter;
                    List<LoadFeedbackData> data = loadFeedbackPojo.getData();
                    adapter.feedbackList.clear();
                    adapter.feedbackList.addAll(data);
                    adapter.notifyDataSetChanged();
                    // Every loaded item starts in the unselected state
                    for (int i = 0; i < data.size(); i++) {
                        // Keys are list positions, so 3 loaded items give states {0: false, 1:
                        // false, 2: false}.
                        adapter.selectionStates.put(i, Boolean.FALSE);
                    }
                }
            }
        }
    }
}
