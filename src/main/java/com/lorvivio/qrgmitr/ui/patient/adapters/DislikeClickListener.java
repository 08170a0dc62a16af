/*
 * Records a dislike on one feedback rating row and reports it. Both icons are reset, then the
 * dislike icon is shown. The option at index 1 of the question's options becomes the selected
 * option. An answer built from that id, the holder's remark and the adapter's ids is sent to the
 * adapter's callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class DislikeClickListener implements View.OnClickListener {
    public final FeedbackAdapter.RatingViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Both icons are reset first, which clears a previous like before the dislike icon is set.
        this.holder.likeButton.setImageResource(R.mipmap.like_unselected_icon);
        this.holder.dislikeButton.setImageResource(R.mipmap.dislike_unselected_icon);
        this.holder.dislikeButton.setImageResource(R.mipmap.dislike_icon);
        // Index 1 is taken as the dislike option, so a question with fewer than two options throws
        // IndexOutOfBoundsException here.
        this.holder.selectedOptionId = this.holder.adapter.questions.get(this.position).getOptions().get(1).getOptionId().toString();
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(this.holder.adapter.questionId);
        feedBackQuestionResultModel.setOptionId(this.holder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(this.holder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
        // Saved under the question id, together with any remark already typed for this
        // row.
        this.holder.adapter.callback.onFeedbackSelected(this.holder.adapter.questionId, feedBackQuestionResultModel);
    }

    public DislikeClickListener(FeedbackAdapter.RatingViewHolder ratingViewHolder, int i) {
        this.holder = ratingViewHolder;
        this.position = i;
    }
}
