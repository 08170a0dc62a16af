package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class RemarkTextWatcher3 implements TextWatcher {
    public final FeedbackOptionAdapter.FeedbackOptionHolder holder;

    public RemarkTextWatcher3(FeedbackOptionAdapter.FeedbackOptionHolder feedbackOptionHolder) {
        this.holder = feedbackOptionHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FeedbackOptionAdapter.FeedbackOptionHolder feedbackOptionHolder = this.holder;
        // The remark is stored on the holder as well as in the model sent out.
        feedbackOptionHolder.remark = androidx.core.os.g.a(feedbackOptionHolder.remarkEdit);
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(feedbackOptionHolder.this$0.questionId);
        feedBackQuestionResultModel.setOptionId(feedbackOptionHolder.optionId);
        feedBackQuestionResultModel.setRemark(feedbackOptionHolder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(feedbackOptionHolder.this$0.questionCategoryId);
        FeedbackOptionAdapter adapter = feedbackOptionHolder.this$0;
        adapter.listener.onAnswerChanged(adapter.questionIndex, feedBackQuestionResultModel);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
