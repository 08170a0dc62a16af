/*
 * Turns a spinner choice for one feedback question into a result model and reports it through the
 * feedback adapter's callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackOptionSelectListener implements AdapterView.OnItemSelectedListener {

    public final FeedbackAdapter.FeedbackOptionHolder holder;
    /**
     * Index of the question in holder.adapter.questions; onItemSelected's own position parameter
     * is the spinner index, which is why the field is read as this.position.
     */
    public final int position;


    public FeedbackOptionSelectListener(FeedbackAdapter.FeedbackOptionHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first entry is a placeholder, so options are offset by one
        if (position > 0) {
            // Spinner index 3 maps to options.get(2). The chosen id is kept on the holder so
            // FeedbackSpinnerRemarkWatcher can send it with later remark edits, and the remark
            // already typed goes out with it here.
            holder.selectedOptionId = holder.adapter.questions.get(this.position).getOptions().get(position - 1).getOptionId().toString();
            FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
            feedBackQuestionResultModel.setQuestionId(holder.adapter.questionId);
            feedBackQuestionResultModel.setOptionId(holder.selectedOptionId);
            feedBackQuestionResultModel.setRemark(holder.remark);
            feedBackQuestionResultModel.setQuestionCategoryId(holder.adapter.questionCategoryId);
            holder.adapter.callback.onFeedbackSelected(holder.adapter.questionId, feedBackQuestionResultModel);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
