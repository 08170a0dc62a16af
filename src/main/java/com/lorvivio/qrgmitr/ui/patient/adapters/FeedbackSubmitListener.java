/*
 * Submits the feedback form from the footer of RV_MainFeedBackAdapter for the fragment-hosted
 * screen. Without a network it shows the fragment's no-internet dialog. With a network it needs a
 * non-blank remark or at least one answer from the fragment's feedback list. It then shows
 * progress and sends both through SaveFeedbackRequest.saveFeedback with the fragment's context,
 * and a FeedbackSaveCallback for that fragment handles the reply.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SaveFeedbackRequest;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.FeedbackFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.FeedbackSaveCallback;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final RV_MainFeedBackAdapter.FooterViewHolder holder;

    @Override
    public final void onClick(View view) {
        RV_MainFeedBackAdapter adapter = this.holder.adapter;
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            EditText remarkInput = this.holder.remarkInput;
            // Refused only when both are missing. A whitespace-only remark counts as empty, but
            // one answer alone allows sending.
            if (org.apache.commons.lang3.StringUtils.isEmpty(remarkInput.getText().toString().trim()) && adapter.dashboardCallback.getFeedbackList().size() == 0) {
                Context context = adapter.activity;
                Toast.makeText(context, context.getString(R.string.please_enter_feedback), Toast.LENGTH_LONG).show();
            } else {
                AppUtils.showProgress(adapter.activity);
                FeedbackFragment fragment = adapter.dashboardCallback;
                // Sent untrimmed, although the check above trimmed it.
                String remark = remarkInput.getText().toString();
                ArrayList<FeedBackQuestionResultModel> feedbackList = adapter.dashboardCallback.getFeedbackList();
                try {
                    SaveFeedbackRequest.saveFeedback(fragment.getContext(), remark, feedbackList, new FeedbackSaveCallback(fragment));
                } catch (org.json.JSONException exception) {
                    exception.printStackTrace();
                    if (fragment.isActive) {
                        AppUtils.hideProgress();
                        fragment.showErrorDialog(fragment.getString(R.string.error_response));
                    }
                }
            }
        } else {
            adapter.dashboardCallback.showNoInternetDialog();
        }
    }

    public FeedbackSubmitListener(RV_MainFeedBackAdapter.FooterViewHolder footerViewHolder) {
        this.holder = footerViewHolder;
    }
}
