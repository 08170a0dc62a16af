/*
 * Lists feedback questions, each row holding its own nested RecyclerView of options backed by a
 * new FeedbackAdapter. setItems replaces the whole list and redraws; onBindViewHolder then builds
 * a nested adapter from the question at that position and gives it a listener built around the
 * row's holder. The context field is captured from the parent in onCreateViewHolder so the inner
 * holder can build its layout manager with it.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.InflateJsonHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.ButterKnife;

import com.google.android.datatransport.runtime.scheduling.persistence.NotificationFeedbackListener;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackQuestion;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.FeedbackFragment;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackRatingAdapter extends RecyclerView.Adapter {

    /**
     * Raw list filled only by setItems; each element is cast to LoadFeedbackQuestion when bound.
     */
    public final ArrayList feedbackQuestions = new ArrayList<>();
    public final FeedbackFragment dashboardListener;
    public final String feedbackCategory;
    /**
     * Set before each holder is constructed; FeedbackRatingHolder reads it in its constructor,
     * which works because the holder is an inner, non-static class.
     */
    public Context context;

    public FeedbackRatingAdapter(FeedbackFragment dashboardListener, String feedbackCategory) {
        this.dashboardListener = dashboardListener;
        this.feedbackCategory = feedbackCategory;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = InflateJsonHelpers.inflateItem(parent, R.layout.rv_rating_option_category, parent, false);
        // Must run before new FeedbackRatingHolder, whose constructor passes context to the
        // LinearLayoutManager.
        context = parent.getContext();
        return new FeedbackRatingHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackRatingHolder feedbackRatingHolder = (FeedbackRatingHolder) holder;

        // Rows whose question has no option category are cleared of any previous question.
        if (((LoadFeedbackQuestion) feedbackQuestions.get(position)).getOptionCategory() != null) {

            // A fresh FeedbackAdapter on every bind keeps a recycled row from showing the options
            // of the question it held before.
            FeedbackAdapter feedbackAdapter = new FeedbackAdapter(
                    ((LoadFeedbackQuestion) this.feedbackQuestions.get(position)).getQuestionId().toString(),
                    this.dashboardListener,
                    ((LoadFeedbackQuestion) this.feedbackQuestions.get(position)).getOptionCategory(),
                    this.feedbackCategory,
                    ((LoadFeedbackQuestion) this.feedbackQuestions.get(position)).getQuestionName()
            );
            (feedbackRatingHolder.ratingsList).setAdapter(feedbackAdapter);
            // Each nested adapter gets its own listener built around this row's holder.
            feedbackAdapter.callback = new NotificationFeedbackListener(8, feedbackRatingHolder);
            // StringUtils.isEmpty is true only for null or "", so a name made of spaces still
            // shows as a blank title.
            boolean questionNameIsBlank = StringUtils.isEmpty(((LoadFeedbackQuestion) this.feedbackQuestions.get(position)).getQuestionName());
            if (questionNameIsBlank)
                (feedbackRatingHolder.optionCategoryText).setVisibility(View.GONE);
            else {
                (feedbackRatingHolder.optionCategoryText).setVisibility(View.VISIBLE);
                (feedbackRatingHolder.optionCategoryText)
                        .setText(((LoadFeedbackQuestion) this.feedbackQuestions.get(position)).getQuestionName());
            }
            (feedbackRatingHolder.ratingsList).scrollToPosition(0);

        } else {
            (feedbackRatingHolder.ratingsList).setAdapter(null);
            (feedbackRatingHolder.optionCategoryText).setVisibility(View.GONE);
        }
    }

    /**
     * items must not be null, since addAll would throw NullPointerException; an empty list clears
     * the screen. The elements are copied into feedbackQuestions, so later changes to the items
     * list itself are not seen.
     */
    public final void setItems(List<LoadFeedbackQuestion> items) {
        feedbackQuestions.clear();
        feedbackQuestions.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return feedbackQuestions.size();
    }

    public final class FeedbackRatingHolder extends RecyclerView.ViewHolder {

        public final RecyclerView ratingsList;
        public final TextView optionCategoryText;

        public FeedbackRatingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ratingsList = itemView.findViewById(R.id.rv_ratings_items);
            optionCategoryText = itemView.findViewById(R.id.tv_option_category);
            // Options are stacked vertically in the order the nested FeedbackAdapter supplies
            // them.
            ratingsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            ratingsList.setItemAnimator(new DefaultItemAnimator());
        }


    }

}
