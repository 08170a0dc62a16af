/*
 * Keeps the answer for one option question in step with its remark box. After each edit it stores
 * InlineHelpers.trimmedText of the input as the holder's remark. It then sends a new answer, built
 * from the holder's selected option id and the adapter's ids, to the OptionAdapter's listener.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class OptionRemarkTextWatcher implements TextWatcher {
    public final OptionAdapter.OptionViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int afterLength) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public OptionRemarkTextWatcher(OptionAdapter.OptionViewHolder optionViewHolder) {
        this.holder = optionViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every edit. The whole answer is rebuilt on each keystroke and stored under
        // the question id through the activity, not a fragment.
        this.holder.remark = androidx.core.os.InlineHelpers.trimmedText(this.holder.remarkInput);
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(this.holder.adapter.questionId);
        // The option id is whatever the holder holds at this moment, so typing before choosing an
        // option sends the remark with that earlier value.
        feedBackQuestionResultModel.setOptionId(this.holder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(this.holder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
        // FeedbackQuestionAdapter sets the listener on bind, and it must be set before any text
        // changes.
        this.holder.adapter.listener.onAnswerChanged(this.holder.adapter.questionId, feedBackQuestionResultModel);
    }
}
