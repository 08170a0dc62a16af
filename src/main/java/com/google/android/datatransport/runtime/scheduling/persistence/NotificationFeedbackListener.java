// The app's own adapter listener, kept under the package name the shrunk build gave it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;
import com.lorvivio.qrgmitr.ui.doctor.adapters.NotificationAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.FeedbackRatingAdapter;

/**
 * Case 7: the referral notifications' listener; target is the NotificationsCallback that the row
 * clicks read back. Case 8: the answers of a feedback rating row (target is its holder).
 */
public final class NotificationFeedbackListener implements NotificationAdapter.NotificationListener {
    public final int kind;
    public final Object target;

    public NotificationFeedbackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Keeps the answer in the feedback form, one per question. */
    public void onFeedbackSelected(String questionId, FeedBackQuestionResultModel answer) {
        FeedbackRatingAdapter adapter = (FeedbackRatingAdapter) ((RecyclerView.ViewHolder) target).getBindingAdapter();
        adapter.dashboardListener.saveAnswer(questionId, answer);
    }
}
