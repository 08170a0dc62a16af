/*
 * Handles a tap on the "excellent" option of a feedback row. It resets the row's option icons,
 * shows the selected excellent icon and stores the first option's id as the row's selection. It
 * then reports a FeedBackQuestionResultModel, built from that id, the row's current remark and the
 * adapter's question and category ids, to the adapter's callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackExcellentClickListener implements View.OnClickListener {
    public final FeedbackAdapter.FeedbackViewHolder holder;
    public final int position;

    public FeedbackExcellentClickListener(FeedbackAdapter.FeedbackViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FeedbackAdapter.FeedbackViewHolder.resetIcons(this.holder);
        this.holder.optionImage.setImageResource(R.mipmap.excellent_icon_sel);
        // Option index 0 is taken as the excellent choice, so the question at this position must
        // have at least one option.
        this.holder.selectedOptionId = this.holder.adapter.questions.get(this.position).getOptions().get(0).getOptionId().toString();
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(this.holder.adapter.questionId);
        feedBackQuestionResultModel.setOptionId(this.holder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(this.holder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
        this.holder.adapter.callback.onFeedbackSelected(this.holder.adapter.questionId, feedBackQuestionResultModel);
    }
}
