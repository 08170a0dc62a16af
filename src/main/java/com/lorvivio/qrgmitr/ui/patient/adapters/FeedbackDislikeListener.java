/*
 * Handles a tap on the dislike icon of a like/dislike question row. It resets both icons to their
 * unselected images and highlights dislike. It then stores the question's second option id on the
 * holder and reports a FeedBackQuestionResultModel with that id and the holder's remark to the
 * adapter's listener.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackDislikeListener implements View.OnClickListener {
    public final OptionAdapter.FeedbackOptionHolder holder;
    public final int position;

    public FeedbackDislikeListener(OptionAdapter.FeedbackOptionHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Resetting both icons first makes the pair show a single choice, whatever was highlighted
        // before.
        holder.likeIcon.setImageResource(R.mipmap.like_unselected_icon);
        holder.dislikeIcon.setImageResource(R.mipmap.dislike_unselected_icon);
        holder.dislikeIcon.setImageResource(R.mipmap.dislike_icon);
        // "dislike" is the question's second option
        holder.selectedOptionId = holder.adapter.questions
                .get(this.position)
                .getOptions()
                .get(1)
                .getOptionId()
                .toString();

        FeedBackQuestionResultModel response = new FeedBackQuestionResultModel();
        response.setQuestionId(holder.adapter.questionId);
        response.setOptionId(holder.selectedOptionId);
        response.setRemark(holder.remark);
        response.setQuestionCategoryId(holder.adapter.questionCategoryId);
        // The like handler sends the same shape of answer, differing only in the option id.
        holder.adapter.listener.onAnswerChanged(holder.adapter.questionId, response);
    }
}
