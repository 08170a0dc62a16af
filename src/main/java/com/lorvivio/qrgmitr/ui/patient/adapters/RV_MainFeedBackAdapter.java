/*
 * Shows feedback categories as expandable rows, each with a nested list of rating questions,
 * followed by one footer row with a remark field and a confirm button. View types are layout ids,
 * which onCreateViewHolder inflates directly. Expansion lives in selectionStates by position: a
 * tap on a row resets every entry to collapsed, flips the tapped row and calls
 * notifyDataSetChanged. onBindViewHolder then expands or collapses each row from the map and gives
 * the fragment to every nested rating adapter.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackData;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackQuestion;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.FeedbackFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RV_MainFeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final FeedbackFragment dashboardCallback;
    /**
     * Category rows in display order; index i is adapter position i, and the footer sits at
     * position size().
     */
    public final ArrayList<LoadFeedbackData> feedbackList = new ArrayList<>();

    /**
     * Keyed by adapter position. onBindViewHolder unboxes the value for every category row, so
     * each position below feedbackList.size() needs an entry before it is bound.
     */
    public final HashMap<Integer, Boolean> selectionStates = new HashMap<>();

    public RV_MainFeedBackAdapter(FragmentActivity baseActivity, FeedbackFragment dashboardCallback) {
        this.activity = baseActivity;
        this.dashboardCallback = dashboardCallback;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView toggleIcon;
        public final RecyclerView itemsList;

        public final RelativeLayout groupView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding attaches a RatingToggleClickListener to rl_group_view; onBindViewHolder
            // later sets its own listener on that same view, which replaces it.
            ButterKnife.bind(this, itemView);
            titleView = itemView.findViewById(R.id.tv_rating_title);
            toggleIcon = itemView.findViewById(R.id.iv_rating_toggle);
            itemsList = itemView.findViewById(R.id.rv_ratings_items);
            groupView = itemView.findViewById(R.id.rl_group_view);

            final LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(
                    activity.getApplicationContext(), RecyclerView.VERTICAL, false);
            itemsList.setLayoutManager(verticalLayoutManager);
            itemsList.setItemAnimator(new DefaultItemAnimator());
        }

        @OnClick(R.id.rl_group_view)
        public void onRatingToggleClicked() {

        }

        /**
         * Records the row as expanded, shows the nested list with the up arrow, scrolls the
         * fragment's static feedbackRecyclerView to this row and returns the nested list to its
         * first question.
         */
        public final void expand(int position) {
            selectionStates.put(position, true);
            itemsList.setVisibility(View.VISIBLE);
            toggleIcon.setImageResource(R.drawable.arrowtop);
            (FeedbackFragment.feedbackRecyclerView.getLayoutManager()).scrollToPosition(position);
            itemsList.scrollToPosition(0);
        }

        /**
         * Records the row as collapsed, hides the nested list so it takes no space, and shows the
         * down arrow; unlike expand it does not scroll.
         */
        public final void collapse(final int position) {
            selectionStates.put(position, false);
            itemsList.setVisibility(View.GONE);
            toggleIcon.setImageResource(R.drawable.arrowdown);
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public final RV_MainFeedBackAdapter adapter = RV_MainFeedBackAdapter.this;

        public final Button confirmButton;
        public final EditText remarkInput;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            remarkInput = itemView.findViewById(R.id.et_main_remark);
            confirmButton = itemView.findViewById(R.id.btn_confirm);
        }

    }

    // One extra row for the footer when there are feedbackList
    @Override
    public int getItemCount() {
        // With no feedbackList the count is 0, so the footer is hidden too. With 3 feedbackList the
        // count is 4 and position 3 is the footer.
        if(feedbackList.size()>0){
            return feedbackList.size() + 1;
        }else
            return feedbackList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 to size()-1 are categories and the one after them is the footer; the layout
        // ids double as view types.
        if(position < feedbackList.size())
            return R.layout.group_item_rating;
        else
            return R.layout.main_feedback_adapter_footer;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder.getItemViewType() == R.layout.group_item_rating) { // items
            // True means expanded; expand and collapse write the same value back, so binding
            // leaves the entry as it found it.
            if (selectionStates.get(position)) {
                ((MyViewHolder) viewHolder).expand(position);
            } else {
                ((MyViewHolder) viewHolder).collapse(position);
            }

            LoadFeedbackData rules = feedbackList.get(position);

            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.titleView.setText(rules.getQuestionCategory());
            // A fresh rating adapter is built on every bind, keyed by the category id in string
            // form and given that category's questions.
            final FeedbackRatingAdapter ratingAdapter = new FeedbackRatingAdapter(dashboardCallback,(rules.getQuestionCategoryId().toString()));
            holder.itemsList.setAdapter(ratingAdapter);
            List<LoadFeedbackQuestion> feedbackQuestions = rules.getQuestions();
            ratingAdapter.setItems(feedbackQuestions);
            // Example with 3 categories and row 0 open: tapping row 2 writes false for all three,
            // finds row 2's list hidden and expands it, writing true for 2; the rebind then
            // collapses rows 0 and 1 and expands row 2. Tapping row 2 again leaves every entry
            // false, so all rows bind collapsed.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // put false for all i.e collapse all
                    for (int i = 0; i < feedbackList.size(); i++) {
                        selectionStates.put(i, false);
                    }

                    // The nested list's visibility is the row's current state;
                    // notifyDataSetChanged rebinds every row from selectionStates.
                    if ((((MyViewHolder) viewHolder).itemsList).getVisibility() == View.VISIBLE) {
                        (((MyViewHolder) viewHolder)).collapse(position);
                        RV_MainFeedBackAdapter.this.notifyDataSetChanged();
                    } else {
                        (((MyViewHolder) viewHolder)).expand(position);
                        RV_MainFeedBackAdapter.this.notifyDataSetChanged();
                    }
                }
            };
            // The listener captures this bind's position; since every tap ends in
            // notifyDataSetChanged, rows are rebound and get listeners with current positions.
            holder.groupView.setOnClickListener(clickListener);
        }else {

            FooterViewHolder footerViewHolder = ((FooterViewHolder)viewHolder);
            // A new submit listener is built on each bind with the footer holder, which exposes
            // the remark input, the confirm button and the owning adapter.
            FeedbackSubmitListener mFeedbackSubmitOnClick = new FeedbackSubmitListener(footerViewHolder);
            footerViewHolder.confirmButton.setOnClickListener(mFeedbackSubmitOnClick);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is a layout id from getItemViewType, so it is inflated as is; any id other than
        // the category layout yields a footer holder.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        if(viewType == R.layout.group_item_rating )
            return new MyViewHolder(itemView);
        else
            return new FooterViewHolder(itemView);
    }
}
