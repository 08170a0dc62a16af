/*
 * Handles a click on one option button in a feedback question row. It clears the row's option
 * icons, marks this button's icon as selected, stores the id of the third option of the question
 * at this position, and reports the choice to the adapter's listener as a
 * FeedBackQuestionResultModel.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackOptionClickListener implements View.OnClickListener {
    public final int position;
    public final OptionAdapter.FeedbackViewHolder holder;

    @Override
    public final void onClick(View view) {
        OptionAdapter.FeedbackViewHolder holder = this.holder;
        // The icons are reset first so that only the option tapped last shows the selected image.
        OptionAdapter.FeedbackViewHolder.resetOptionIcons(holder);
        holder.optionImage.setImageResource(R.mipmap.need_improve_icon_sel);
        // Index 2 picks the third entry in the question's options, so a question with fewer than
        // three options throws IndexOutOfBoundsException here.
        holder.selectedOptionId = holder.adapter.questions.get(this.position).getOptions().get(2).getOptionId().toString();
        FeedBackQuestionResultModel model = new FeedBackQuestionResultModel();
        model.setQuestionId(holder.adapter.questionId);
        model.setOptionId(holder.selectedOptionId);
        model.setRemark(holder.remark);
        model.setQuestionCategoryId(holder.adapter.questionCategoryId);
        OptionAdapter adapter = holder.adapter;
        // The change is reported under the adapter's questionId, the same id that is put into the
        // model.
        adapter.listener.onAnswerChanged(adapter.questionId, model);
    }

    public FeedbackOptionClickListener(OptionAdapter.FeedbackViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
