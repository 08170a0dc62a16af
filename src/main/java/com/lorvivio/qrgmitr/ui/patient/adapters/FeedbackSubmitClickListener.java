/*
 * Submits the feedback form from the footer of New_RV_MainFeedBackAdapter. Without a network it
 * shows the activity's no-internet dialog. With a network it needs a non-blank remark or at least
 * one collected answer. It then shows progress and sends the remark and the activity's answer list
 * through SaveFeedbackRequest.saveFeedback, and a FeedBackListener bound to the activity handles
 * the reply.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SaveFeedbackRequest;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackListener;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final New_RV_MainFeedBackAdapter.FeedbackViewHolder holder;

    @Override
    public final void onClick(View view) {
        New_RV_MainFeedBackAdapter adapter = this.holder.adapter;
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            EditText remarkInput = this.holder.remarkInput;
            // Submit is refused only when both are missing. A remark of only spaces counts as
            // empty, but a single answer is enough to send.
            if (org.apache.commons.lang3.StringUtils.isEmpty(remarkInput.getText().toString().trim()) && adapter.activity.getAnswerList().size() == 0) {
                Context context = adapter.activity;
                Toast.makeText(context, context.getString(R.string.please_enter_feedback), Toast.LENGTH_LONG).show();
            } else {
                AppUtils.showProgress(adapter.activity);
                FeedBackActivity activity = adapter.activity;
                // The remark sent is the untrimmed text, although the emptiness check above used
                // the trimmed text.
                String remark = remarkInput.getText().toString();
                ArrayList<FeedBackQuestionResultModel> answerList = adapter.activity.getAnswerList();
                try {
                    SaveFeedbackRequest.saveFeedback(activity, remark, answerList, new FeedBackListener(activity));
                } catch (org.json.JSONException exception) {
                    exception.printStackTrace();
                    if (activity.isStarted) {
                        AppUtils.hideProgress();
                        activity.showErrorDialog(activity.getString(R.string.error_response));
                    }
                }
            }
        } else {
            adapter.activity.showNoInternetDialog();
        }
    }

    public FeedbackSubmitClickListener(New_RV_MainFeedBackAdapter.FeedbackViewHolder feedbackViewHolder) {
        this.holder = feedbackViewHolder;
    }
}
