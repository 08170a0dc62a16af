/*
 * Sends the feedback answer again each time the remark text changes. After every edit it stores
 * the trimmed remark on the holder. It then passes a FeedBackQuestionResultModel with the holder's
 * current option id, that remark and the adapter's question and category ids to the adapter's
 * listener.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class OptionRatingRemarkTextWatcher implements TextWatcher {
    public final OptionAdapter.FeedbackViewHolder holder;

    public OptionRatingRemarkTextWatcher(OptionAdapter.FeedbackViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        OptionAdapter.FeedbackViewHolder holder1 = holder;
        // This runs on every edit, so the listener receives each intermediate remark, paired with
        // whatever option id the holder holds at that moment.
        holder1.remark = androidx.core.os.InlineHelpers.trimmedText(holder1.remarkInput);

        FeedBackQuestionResultModel data = new FeedBackQuestionResultModel();
        data.setQuestionId(holder1.adapter.questionId);
        data.setOptionId(holder1.selectedOptionId);
        data.setRemark(holder1.remark);
        data.setQuestionCategoryId(holder1.adapter.questionCategoryId);
        OptionAdapter adapter = holder1.adapter;
        adapter.listener.onAnswerChanged(adapter.questionId, data);
    }
}
