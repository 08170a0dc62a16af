/*
 * Sends a like/dislike row's answer to OptionAdapter.listener after every change to its remark
 * text, so each keystroke makes one onAnswerChanged call. The answer pairs the trimmed remark with
 * the option the holder has selected at that moment. That option id is null if nothing has set it.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class OptionLikeDislikeRemarkTextWatcher implements TextWatcher {
    public final OptionAdapter.FeedbackOptionHolder holder;

    public OptionLikeDislikeRemarkTextWatcher(OptionAdapter.FeedbackOptionHolder feedbackOptionHolder) {
        this.holder = feedbackOptionHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        OptionAdapter.FeedbackOptionHolder feedbackOptionHolder = this.holder;
        // The remark is stored on the holder as well as in the model sent out.
        feedbackOptionHolder.remark = androidx.core.os.InlineHelpers.trimmedText(feedbackOptionHolder.remarkInput);
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(feedbackOptionHolder.adapter.questionId);
        feedBackQuestionResultModel.setOptionId(feedbackOptionHolder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(feedbackOptionHolder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(feedbackOptionHolder.adapter.questionCategoryId);
        OptionAdapter adapter = feedbackOptionHolder.adapter;
        // listener is called without a null check, so it must be set on the adapter before the
        // user types. Text set from code also lands here and sends an answer.
        adapter.listener.onAnswerChanged(adapter.questionId, feedBackQuestionResultModel);
    }

    /**
     * Only afterTextChanged does any work; this method and onTextChanged are required by
     * TextWatcher and left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
