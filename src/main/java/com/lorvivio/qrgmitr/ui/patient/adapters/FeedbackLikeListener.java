/*
 * Mirror of the dislike handler for the like icon: a tap clears both icons, highlights like,
 * stores the question's first option id on the holder and reports an answer with that id, the
 * holder's remark and the adapter's question and category ids.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackLikeListener implements View.OnClickListener {
    public final OptionAdapter.FeedbackOptionHolder holder;
    public final int position;

    public FeedbackLikeListener(OptionAdapter.FeedbackOptionHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both icons are cleared before one is set, so switching from dislike to like leaves only
        // like highlighted.
        holder.likeIcon.setImageResource(R.mipmap.like_unselected_icon);
        holder.dislikeIcon.setImageResource(R.mipmap.dislike_unselected_icon);
        holder.likeIcon.setImageResource(R.mipmap.like_icon);
        // "like" is the question's first option
        holder.selectedOptionId = holder.adapter.questions
                .get(this.position)
                .getOptions()
                .get(0)
                .getOptionId()
                .toString();

        FeedBackQuestionResultModel response = new FeedBackQuestionResultModel();
        response.setQuestionId(holder.adapter.questionId);
        response.setOptionId(holder.selectedOptionId);
        response.setRemark(holder.remark);
        response.setQuestionCategoryId(holder.adapter.questionCategoryId);
        // Each tap builds and sends a fresh model object.
        holder.adapter.listener.onAnswerChanged(holder.adapter.questionId, response);
    }
}
