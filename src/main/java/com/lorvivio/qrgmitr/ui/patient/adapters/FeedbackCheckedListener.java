/*
 * Turns a check change on a feedback question into an answer. Checking picks the question's first
 * option and unchecking picks its second. Either way, a FeedBackQuestionResultModel is sent to the
 * adapter's callback with the adapter's question id and category id, the chosen option id and the
 * holder's current remark.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.widget.CompoundButton;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedbackAdapter.RemarkViewHolder holder;

    public final int position;

    public FeedbackCheckedListener(FeedbackAdapter.RemarkViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FeedbackAdapter.RemarkViewHolder holder1 = holder;
        int position1 = position;
        // Both branches build the same result and differ only in the option index.
        if (isChecked) {
            // The question is looked up by the captured position and needs at least two options,
            // since unchecking reads get(1), which throws IndexOutOfBoundsException when there are
            // fewer.
            holder1.selectedOptionId = holder1.adapter.questions.get(position1).getOptions()
                    .get(0).getOptionId().toString();
            FeedBackQuestionResultModel data = new FeedBackQuestionResultModel();
            data.setQuestionId(holder1.adapter.questionId);
            // The option id is kept on the holder as well as sent, so the holder retains the last
            // choice.
            data.setOptionId(holder1.selectedOptionId);
            data.setRemark(holder1.remark);
            data.setQuestionCategoryId(holder1.adapter.questionCategoryId);

            FeedbackAdapter adapter = holder1.adapter;
            adapter.callback.onFeedbackSelected(adapter.questionId, data);
        } else {
            holder1.selectedOptionId = holder1.adapter.questions.get(position1).getOptions()
                    .get(1).getOptionId().toString();
            FeedBackQuestionResultModel data = new FeedBackQuestionResultModel();
            data.setQuestionId(holder1.adapter.questionId);
            data.setOptionId(holder1.selectedOptionId);
            data.setRemark(holder1.remark);
            data.setQuestionCategoryId(holder1.adapter.questionCategoryId);

            FeedbackAdapter adapter = holder1.adapter;
            adapter.callback.onFeedbackSelected(adapter.questionId, data);
        }
    }
}
