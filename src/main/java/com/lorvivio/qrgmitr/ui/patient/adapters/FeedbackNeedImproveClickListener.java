/*
 * Marks the "Needs Improvement" option of a feedback question as chosen and reports it through the
 * feedback adapter's callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

/**
 * Click listener for "Needs Improvement" feedback option.
 */
public final class FeedbackNeedImproveClickListener implements android.view.View.OnClickListener {

    public final FeedbackAdapter.FeedbackViewHolder holder;
    public final int position;

    public FeedbackNeedImproveClickListener(FeedbackAdapter.FeedbackViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        FeedbackAdapter.FeedbackViewHolder.resetIcons(holder);
        holder.needImproveIcon.setImageResource(R.mipmap.need_improve_icon_sel);
        // Needs Improvement is read from index 2 of the question's option list, so that list needs
        // at least three entries.
        holder.selectedOptionId = holder.adapter.questions.get(position).getOptions().get(2).getOptionId()
                .toString();
        FeedBackQuestionResultModel model1 = new FeedBackQuestionResultModel();
        // The result carries the adapter's questionId and questionCategoryId rather than values
        // read from the question at this position. The same questionId keys the callback.
        model1.setQuestionId(holder.adapter.questionId);
        model1.setOptionId(holder.selectedOptionId);
        model1.setRemark(holder.remark);
        model1.setQuestionCategoryId(holder.adapter.questionCategoryId);
        holder.adapter.callback.onFeedbackSelected(holder.adapter.questionId, model1);
    }
}
