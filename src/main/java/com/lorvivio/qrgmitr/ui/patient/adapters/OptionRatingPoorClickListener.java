/*
 * Records a poor rating for a feedback question when its poor icon is tapped. Every option icon is
 * reset, the poor icon shows its selected image, and the choice is reported to the adapter's
 * listener together with the row's current remark.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class OptionRatingPoorClickListener
        implements
        View.OnClickListener {
    public final OptionAdapter.FeedbackViewHolder holder;
    public final int position;

    public OptionRatingPoorClickListener(OptionAdapter.FeedbackViewHolder holder,
            int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        OptionAdapter.FeedbackViewHolder.resetOptionIcons(this.holder);
        this.holder.poorIcon.setImageResource(R.mipmap.poor_icon_sel);
        // The poor option is the fourth entry, index 3, in the option list of the question at this
        // listener's position, so that question needs at least four options or get throws
        // IndexOutOfBoundsException.
        this.holder.selectedOptionId = this.holder.adapter.questions.get(this.position).getOptions().get(3).getOptionId().toString();
        FeedBackQuestionResultModel feedBackQuestionResultModel = new FeedBackQuestionResultModel();
        feedBackQuestionResultModel.setQuestionId(this.holder.adapter.questionId);
        feedBackQuestionResultModel.setOptionId(this.holder.selectedOptionId);
        feedBackQuestionResultModel.setRemark(this.holder.remark);
        feedBackQuestionResultModel.setQuestionCategoryId(this.holder.adapter.questionCategoryId);
        this.holder.adapter.listener.onAnswerChanged(this.holder.adapter.questionId, feedBackQuestionResultModel);
    }
}
