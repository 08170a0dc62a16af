/*
 * Keeps a feedback row's remark in step with its text field. After every edit it stores the
 * trimmed text on the view holder. It then reports a FeedBackQuestionResultModel, combining that
 * remark with whichever option the row currently holds, to the adapter's callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackRatingRemarkTextWatcher implements TextWatcher {
    public final FeedbackAdapter.FeedbackViewHolder holder;

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int afterLength) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public FeedbackRatingRemarkTextWatcher(FeedbackAdapter.FeedbackViewHolder feedbackViewHolder) {
        this.holder = feedbackViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FeedbackAdapter.FeedbackViewHolder feedbackViewHolder = this.holder;
        feedbackViewHolder.remark = androidx.core.os.InlineHelpers.trimmedText(feedbackViewHolder.remarkInput);
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(feedbackViewHolder.adapter.questionId);
        // If no option has been chosen yet, this sends whatever selectedOptionId the holder still
        // has.
        feedBackQuestionResultModel.setOptionId(feedbackViewHolder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(feedbackViewHolder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(feedbackViewHolder.adapter.questionCategoryId);
        FeedbackAdapter feedbackAdapter = feedbackViewHolder.adapter;
        feedbackAdapter.callback.onFeedbackSelected(feedbackAdapter.questionId, feedBackQuestionResultModel);
    }
}
