// The app's own feedback listener, kept under the package name the shrunk build gave it.
package com.google.android.datatransport.cct;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;
import com.lorvivio.qrgmitr.ui.patient.adapters.FeedbackQuestionAdapter;

/** Takes the answers of one feedback question's options into the feedback screen, one per question. */
public final class FeedbackOptionAnswerListener {
    public final RecyclerView.ViewHolder holder;

    public FeedbackOptionAnswerListener(RecyclerView.ViewHolder questionHolder) {
        this.holder = questionHolder;
    }

    public void onAnswerChanged(String questionId, FeedBackQuestionResultModel answer) {
        ((FeedbackQuestionAdapter) holder.getBindingAdapter()).activity.putAnswer(questionId, answer);
    }
}
