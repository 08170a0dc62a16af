/*
 * Lists feedback question categories as expandable group rows, followed by one footer row. An
 * empty feedbackList gives no rows at all, not even the footer. View types are the layout ids
 * themselves, so onCreateViewHolder inflates the type directly and picks the holder from it. Each
 * group bind builds a fresh FeedbackQuestionAdapter from the category's questions and its category
 * id. After any header tap, selectionStates holds at most one true entry, and the whole list is
 * rebound from it.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackData;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The feedback screen's list: one row per question category, each opening its questions
 * (FeedbackQuestionAdapter), then a footer with the remark field and the confirm button. It works
 * as RV_MainFeedBackAdapter does on the feedback tab.
 */
public final class New_RV_MainFeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FeedBackActivity activity;
    public final ArrayList<LoadFeedbackData> feedbackList = new ArrayList<>();
    /** Open state by position; FeedbackLoadCallback sets one entry per category. */
    public final HashMap<Integer, Boolean> selectionStates = new HashMap<>();

    public New_RV_MainFeedBackAdapter(FeedBackActivity activity) {
        this.activity = activity;
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView toggleIcon;
        public final RecyclerView itemsList;
        public final RelativeLayout groupView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_rating_title);
            toggleIcon = itemView.findViewById(R.id.iv_rating_toggle);
            itemsList = itemView.findViewById(R.id.rv_ratings_items);
            groupView = itemView.findViewById(R.id.rl_group_view);
            itemsList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            itemsList.setItemAnimator(new DefaultItemAnimator());
        }

        /**
         * The state is written to the map before the views change, so the map and the row agree.
         * On bind this is called with the stored value, which puts back the same value.
         */
        public void setOpen(int position, boolean open) {
            selectionStates.put(position, open);
            itemsList.setVisibility(open ? View.VISIBLE : View.GONE);
            toggleIcon.setImageResource(open ? R.drawable.arrowtop : R.drawable.arrowdown);
        }
    }

    /** The footer: remark input and confirm button. */
    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets FeedbackSubmitClickListener reach the outer adapter through the holder it is given.
         */
        public final New_RV_MainFeedBackAdapter adapter = New_RV_MainFeedBackAdapter.this;
        public final EditText remarkInput;
        public final Button confirmButton;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            remarkInput = itemView.findViewById(R.id.et_main_remark);
            confirmButton = itemView.findViewById(R.id.btn_confirm);
            // The listener is attached once, at creation, because the footer is never bound;
            // onBindViewHolder returns early for it.
            confirmButton.setOnClickListener(new FeedbackSubmitClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer. For example, 3 categories give 4 items: positions 0 to 2
        // are groups and position 3 is the footer.
        return feedbackList.isEmpty() ? 0 : feedbackList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 categories, positions 0 to 2 are below the size and get the group layout;
        // position 3 gets the footer layout.
        return position < feedbackList.size() ? R.layout.group_item_rating : R.layout.main_feedback_adapter_footer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.group_item_rating) {
            return new GroupViewHolder(itemView);
        }
        return new FeedbackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer has nothing to bind, so the remark text stays in its EditText across rebinds
        // of the list.
        if (!(viewHolder instanceof GroupViewHolder)) {
            return;
        }
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        LoadFeedbackData category = feedbackList.get(position);
        // A missing entry counts as closed. Boolean.TRUE.equals avoids unboxing a null.
        holder.setOpen(position, Boolean.TRUE.equals(selectionStates.get(position)));
        holder.titleView.setText(category.getQuestionCategory());
        // The category id must not be null, because toString is called on it directly.
        FeedbackQuestionAdapter questionAdapter = new FeedbackQuestionAdapter(activity, category.getQuestionCategoryId().toString());
        questionAdapter.questions.addAll(category.getQuestions());
        holder.itemsList.setAdapter(questionAdapter);
        // One category is open at a time: a tap closes the others and toggles this one.
        holder.groupView.setOnClickListener(view -> {
            // The toggle is read from the view's visibility rather than from selectionStates; the
            // two agree because setOpen updates both together.
            boolean open = holder.itemsList.getVisibility() != View.VISIBLE;
            // Every index is reset, not only the open one. With 3 categories, false goes into 0, 1
            // and 2, and then setOpen writes the tapped position back with its new value.
            for (int i = 0; i < feedbackList.size(); i++) {
                selectionStates.put(i, false);
            }
            holder.setOpen(position, open);
            // A full rebind redraws every group from selectionStates, which closes the group that
            // was open before. It also rebuilds every group's question adapter.
            notifyDataSetChanged();
        });
    }
}
