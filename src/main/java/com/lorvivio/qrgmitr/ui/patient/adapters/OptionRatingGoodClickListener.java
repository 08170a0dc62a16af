/*
 * Handles a tap on the good rating icon in a feedback row. It resets the row's icons, highlights
 * the good icon and stores the matching option id on the view holder. It then packs the question
 * id, option id, the holder's remark and the category id into a FeedBackQuestionResultModel and
 * passes it to the adapter's listener.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class OptionRatingGoodClickListener implements View.OnClickListener {
    public final OptionAdapter.FeedbackViewHolder viewHolder;
    public final int position;

    public OptionRatingGoodClickListener(OptionAdapter.FeedbackViewHolder feedbackViewHolder, int i) {
        this.viewHolder = feedbackViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        OptionAdapter.FeedbackViewHolder feedbackViewHolder = this.viewHolder;
        // Icons are cleared first so that only the newly tapped one shows as selected.
        OptionAdapter.FeedbackViewHolder.resetOptionIcons(feedbackViewHolder);
        feedbackViewHolder.imgGood.setImageResource(R.mipmap.good_icon_sel);
        OptionAdapter feedbackAdapter = feedbackViewHolder.adapter;
        // Index 1 of the question's option list is taken as the good option, so the question at
        // this position needs at least two options or get throws.
        feedbackViewHolder.selectedOptionId = feedbackAdapter.questions.get(this.position).getOptions().get(1).getOptionId().toString();
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(feedbackAdapter.questionId);
        feedBackQuestionResultModel.setOptionId(feedbackViewHolder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(feedbackViewHolder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(feedbackAdapter.questionCategoryId);
        OptionAdapter feedbackAdapter2 = feedbackViewHolder.adapter;
        // The result is reported under the question id, not this listener's position.
        feedbackAdapter2.listener.onAnswerChanged(feedbackAdapter2.questionId, feedBackQuestionResultModel);
    }
}
