/*
 * Keeps a FeedbackAdapter remark row's answer current. After each edit it stores
 * InlineHelpers.trimmedText of the input as the remark. It then sends a new answer with the
 * holder's selected option id and the adapter's question and category ids to the adapter's
 * callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class RemarkTextWatcher implements TextWatcher {
    public final FeedbackAdapter.RemarkViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int replaceStart, int replacedCount, int addedCount) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int changeStart, int removedCount, int insertedCount) {
    }

    public RemarkTextWatcher(FeedbackAdapter.RemarkViewHolder remarkViewHolder) {
        this.holder = remarkViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.holder.remark = androidx.core.os.InlineHelpers.trimmedText(this.holder.remarkInput);
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(this.holder.adapter.questionId);
        feedBackQuestionResultModel.setOptionId(this.holder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(this.holder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
        // Uses the same callback and question-id key as LikeClickListener and
        // DislikeClickListener, so remark and rating updates arrive under one key.
        this.holder.adapter.callback.onFeedbackSelected(this.holder.adapter.questionId, feedBackQuestionResultModel);
    }
}
