/*
 * Reports a feedback answer picked from a spinner. The spinner position is mapped to an option of
 * the question at the bound row. A FeedBackQuestionResultModel with that option id, the holder's
 * remark and the adapter's question and category ids is then sent to the adapter's listener.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

public final class FeedbackSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OptionAdapter.OptionViewHolder holder;

    public final int position;

    public FeedbackSpinnerListener(OptionAdapter.OptionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
        // The first spinner entry is a prompt, so options are shifted by one
        if (position1 > 0) {
            OptionAdapter.OptionViewHolder holder1 = holder;
            // For example, spinner position 2 selects option index 1. Position 0, the prompt,
            // sends nothing and leaves selectedOptionId unchanged.
            int pos = position1 - 1;
            holder1.selectedOptionId = holder1.adapter.questions.get(position).getOptions()
                    .get(pos).getOptionId().toString();
            FeedBackQuestionResultModel data = new FeedBackQuestionResultModel();
            data.setQuestionId(holder1.adapter.questionId);
            data.setOptionId(holder1.selectedOptionId);
            data.setRemark(holder1.remark);
            data.setQuestionCategoryId(holder1.adapter.questionCategoryId);
            OptionAdapter adapter = holder1.adapter;
            adapter.listener.onAnswerChanged(adapter.questionId, data);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
