/*
 * Handles a tap on the excellent rating icon of a feedback question. It resets the option icons,
 * shows the selected excellent icon, and stores the question's first option id as the choice. It
 * then sends a FeedBackQuestionResultModel with that option, the holder's remark and the adapter's
 * question and category ids to the adapter's listener.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class OptionRatingExcellentClickListener implements View.OnClickListener {
    public final OptionAdapter.FeedbackViewHolder holder;

    public final int position;

    public OptionRatingExcellentClickListener(OptionAdapter.FeedbackViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OptionAdapter.FeedbackViewHolder.resetOptionIcons(holder);
        holder.optionIcon.setImageResource(R.mipmap.excellent_icon_sel);

        OptionAdapter.FeedbackViewHolder holder1 = holder;
        // The excellent rating maps to option index 0 of the question at the bound position.
        holder1.selectedOptionId = holder1.adapter.questions.get(position).getOptions()
                .get(0).getOptionId().toString();
        FeedBackQuestionResultModel data = new FeedBackQuestionResultModel();
        data.setQuestionId(holder1.adapter.questionId);
        data.setOptionId(holder1.selectedOptionId);
        data.setRemark(holder1.remark);
        data.setQuestionCategoryId(holder1.adapter.questionCategoryId);
        OptionAdapter adapter = holder1.adapter;
        adapter.listener.onAnswerChanged(adapter.questionId, data);
    }
}
