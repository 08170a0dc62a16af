/*
 * Turns a checkbox toggle on a feedback question row into an answer. The checked state picks one
 * of the question's first two options, and that option's id is stored on the shared holder. A
 * FeedBackQuestionResultModel carrying the id and the holder's current remark then goes to the
 * adapter's listener. The holder's selectedOptionId and remark are also read and written by the
 * remark watcher, so each event reports the latest of both.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.widget.CompoundButton;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionAdapter.FeedbackTextHolder holder;
    /**
     * Row index into adapter.questions, fixed when the listener is created.
     */
    public final int position;

    public FeedbackCheckListener(final OptionAdapter.FeedbackTextHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
        // checked picks the first option, unchecked the second
        if (isChecked) {
            // Needs a question at this position with a non-null first option id, since get(0) and
            // toString() throw otherwise.
            this.holder.selectedOptionId = this.holder.adapter.questions
                    .get(this.position)
                    .getOptions()
                    .get(0)
                    .getOptionId()
                    .toString();

            FeedBackQuestionResultModel response = new FeedBackQuestionResultModel();
            response.setQuestionId(this.holder.adapter.questionId);
            response.setOptionId(this.holder.selectedOptionId);
            response.setRemark(this.holder.remark);
            response.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
            // Every row of this adapter reports under the same adapter-level questionId and
            // questionCategoryId.
            this.holder.adapter.listener.onAnswerChanged(this.holder.adapter.questionId, response);

        } else {
            // Unchecking reads index 1, so a question with fewer than two options throws here.
            this.holder.selectedOptionId = this.holder.adapter.questions
                    .get(this.position)
                    .getOptions()
                    .get(1)
                    .getOptionId()
                    .toString();

            FeedBackQuestionResultModel response = new FeedBackQuestionResultModel();
            response.setQuestionId(this.holder.adapter.questionId);
            response.setOptionId(this.holder.selectedOptionId);
            response.setRemark(this.holder.remark);
            response.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
            this.holder.adapter.listener.onAnswerChanged(this.holder.adapter.questionId, response);
        }
    }
}
