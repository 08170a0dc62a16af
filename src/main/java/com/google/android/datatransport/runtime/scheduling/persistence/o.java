// The app's own adapter listener, kept under the package name the shrunk build gave it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;
import com.lorvivio.qrgmitr.ui.doctor.adapters.NotificationAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.FeedbackRatingAdapter;

/**
 * Case 7: the referral notifications' listener; b is the NotificationsCallback that the row
 * clicks read back. Case 8: the answers of a feedback rating row (b is its holder).
 */
public final class o implements NotificationAdapter.NotificationListener {
    public final int a;
    public final Object b;

    public o(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /** Keeps the answer in the feedback form, one per question. */
    public void onFeedbackSelected(String questionId, FeedBackQuestionResultModel answer) {
        FeedbackRatingAdapter adapter = (FeedbackRatingAdapter) ((RecyclerView.ViewHolder) b).getBindingAdapter();
        adapter.dashboardListener.saveAnswer(questionId, answer);
    }
}
