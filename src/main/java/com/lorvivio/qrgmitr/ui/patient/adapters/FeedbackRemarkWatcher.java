/*
 * Keeps a feedback row's remark in step with its text box. After each edit it stores the text
 * returned by InlineHelpers.trimmedText on the row holder and reports a fresh
 * FeedBackQuestionResultModel to the adapter's callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackRemarkWatcher
        implements
        TextWatcher {
    public final FeedbackAdapter.RatingViewHolder holder;

    public FeedbackRemarkWatcher(FeedbackAdapter.RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.holder.remark = androidx.core.os.InlineHelpers.trimmedText(this.holder.remarkInput);
        // A new model is built on every change, pairing the remark with the adapter's question and
        // category ids and the row's current selectedOptionId; the callback receives it keyed by
        // the question id.
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(this.holder.adapter.questionId);
        feedBackQuestionResultModel.setOptionId(this.holder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(this.holder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
        this.holder.adapter.callback.onFeedbackSelected(this.holder.adapter.questionId, feedBackQuestionResultModel);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
