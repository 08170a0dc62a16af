/*
 * Marks the "Good" option of a feedback question as chosen and reports it through the feedback
 * adapter's callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

/**
 * Click listener for "Good" feedback option.
 */
public final class FeedbackGoodClickListener implements android.view.View.OnClickListener {

    public final FeedbackAdapter.FeedbackViewHolder holder;
    public final int position;

    public FeedbackGoodClickListener(FeedbackAdapter.FeedbackViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // resetIcons runs before the good icon is set, so it cannot undo the new selection.
        FeedbackAdapter.FeedbackViewHolder.resetIcons(holder);
        holder.goodIcon.setImageResource(R.mipmap.good_icon_sel);
        // Good is read from index 1 of the question's option list, so that list needs at least two
        // entries.
        holder.selectedOptionId = holder.adapter.questions.get(position).getOptions().get(1).getOptionId()
                .toString();
        FeedBackQuestionResultModel model1 = new FeedBackQuestionResultModel();
        model1.setQuestionId(holder.adapter.questionId);
        model1.setOptionId(holder.selectedOptionId);
        // The remark is whatever the holder holds at the moment of the click.
        model1.setRemark(holder.remark);
        model1.setQuestionCategoryId(holder.adapter.questionCategoryId);
        holder.adapter.callback.onFeedbackSelected(holder.adapter.questionId, model1);
    }
}
