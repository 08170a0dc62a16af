/*
 * Keeps a feedback row's remark in step with its text box. After every edit it re-reads the remark
 * into the shared holder and reports a full answer with the holder's currently selected option.
 * This way the adapter's listener sees text changes even when the option stays the same.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class OptionYesNoRemarkWatcher implements TextWatcher {
    public final OptionAdapter.FeedbackTextHolder holder;

    public OptionYesNoRemarkWatcher(OptionAdapter.FeedbackTextHolder holder) {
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
        // Runs on each change to the text, so one answer is sent per edit.
        this.holder.remark = androidx.core.os.InlineHelpers.trimmedText(this.holder.remarkInput);

        FeedBackQuestionResultModel response = new FeedBackQuestionResultModel();
        response.setQuestionId(this.holder.adapter.questionId);
        response.setOptionId(this.holder.selectedOptionId);
        response.setRemark(this.holder.remark);
        response.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
        this.holder.adapter.listener.onAnswerChanged(this.holder.adapter.questionId, response);
    }
}
