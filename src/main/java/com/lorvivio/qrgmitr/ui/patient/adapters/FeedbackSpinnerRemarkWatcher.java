/*
 * Reports the feedback remark each time its text changes, sending it with whichever option the
 * spinner last chose for the same holder.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.os.InlineHelpers;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackSpinnerRemarkWatcher implements TextWatcher {
    public final FeedbackAdapter.FeedbackOptionHolder holder;

    public FeedbackSpinnerRemarkWatcher(FeedbackAdapter.FeedbackOptionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // remark and selectedOptionId live on the shared holder: this watcher writes remark and
        // reads the option, FeedbackOptionSelectListener does the reverse, so each report carries
        // the latest of both. Before any option is picked, the id sent is whatever
        // selectedOptionId holds at that point.
        holder.remark = InlineHelpers.trimmedText(holder.remarkInput);
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(holder.adapter.questionId);
        feedBackQuestionResultModel.setOptionId(holder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(holder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(holder.adapter.questionCategoryId);
        // Each edit builds a new model and stores it under the same question id.
        holder.adapter.callback.onFeedbackSelected(holder.adapter.questionId, feedBackQuestionResultModel);
    }
}
