/*
 * Lists feedback questions. Each row holds a title and a nested vertical list of answer options.
 * Binding a question that has an option category creates a new OptionAdapter from the question id,
 * the activity, the options, the category id and the question name. A FeedbackOptionAnswerListener
 * built from the row holder is then attached as that adapter's listener. onCreateViewHolder sets
 * the context field before it builds the holder, because the holder's constructor reads that field
 * to make its layout manager.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackQuestion;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackActivity;

import java.util.ArrayList;

public final class FeedbackQuestionAdapter extends RecyclerView.Adapter {
    public final FeedBackActivity activity;
    /**
     * The constructor does not set this. onCreateViewHolder takes it from the parent, so it is
     * null until the first row is created.
     */
    public Context context;
    public final String questionCategoryId;
    /**
     * Filled directly by the owner. The adapter has no setter and calls no notify of its own.
     */
    public final ArrayList<LoadFeedbackQuestion> questions = new ArrayList<>();

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryText;
        public final RecyclerView optionsList;

        public QuestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.optionsList = (RecyclerView) view.findViewById(R.id.rv_ratings_items);
            this.categoryText = (TextView) view.findViewById(R.id.tv_option_category);
            RecyclerView recyclerView = this.optionsList;
            Context adapterContext = FeedbackQuestionAdapter.this.context;
            // Reads the outer adapter's context, which onCreateViewHolder assigned just before
            // this constructor ran.
            recyclerView.setLayoutManager(new LinearLayoutManager(adapterContext, LinearLayoutManager.VERTICAL, false));
            this.optionsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        }
    }

    /**
     * questionCategoryId is handed to every OptionAdapter this adapter creates.
     */
    public FeedbackQuestionAdapter(FeedBackActivity feedBackActivity, String questionCategoryId) {
        this.activity = feedBackActivity;
        this.questionCategoryId = questionCategoryId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) viewHolder;
        // Questions with a null option category show no title and no options.
        if (this.questions.get(i).getOptionCategory() != null) {
            // A new OptionAdapter is made on every bind, so any option state held by a recycled
            // row's earlier adapter is dropped.
            OptionAdapter optionAdapter = new OptionAdapter(this.questions.get(i).getQuestionId().toString(), this.activity, this.questions.get(i).getOptionCategory(), this.questionCategoryId, this.questions.get(i).getQuestionName());
            questionViewHolder.optionsList.setAdapter(optionAdapter);
            // The listener is assigned right after setAdapter, in the same bind pass, before the
            // user can touch the new options.
            optionAdapter.listener = new com.google.android.datatransport.cct.FeedbackOptionAnswerListener(questionViewHolder);
            // StringUtils.isEmpty treats null and empty alike, so both hide the title.
            if (org.apache.commons.lang3.StringUtils.isEmpty(this.questions.get(i).getQuestionName())) {
                questionViewHolder.categoryText.setVisibility(View.GONE);
            } else {
                questionViewHolder.categoryText.setVisibility(View.VISIBLE);
                questionViewHolder.categoryText.setText(this.questions.get(i).getQuestionName());
            }
            // Scrolls the nested list back to the top so a recycled row does not keep the previous
            // question's scroll position.
            questionViewHolder.optionsList.scrollToPosition(0);
        } else {
            // Removing the adapter stops a recycled row from showing the previous question's
            // options.
            questionViewHolder.optionsList.setAdapter(null);
            questionViewHolder.categoryText.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(recyclerView, R.layout.rv_rating_option_category, recyclerView, false);
        // Must run before the holder is built, because the holder's constructor uses this context.
        this.context = recyclerView.getContext();
        return new QuestionViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }
}
