/*
 * Turns each entry of questions into one row whose layout id doubles as its view type.
 * getItemViewType picks the layout from the category name, and onCreateViewHolder inflates that
 * layout and builds the matching holder. onBindViewHolder then sets the title and attaches
 * listeners made for that position. Each holder keeps the chosen option id and the remark for its
 * row, and it reaches the adapter's question id, category id, name and fragment through its
 * adapter field.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.persistence.NotificationFeedbackListener;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackOption;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackOptionCategory;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.FeedbackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The option rows of one feedback question on the feedback tab. The row kind follows the option
 * category's name: "Like/Dislike", "Rating" (excellent, good, needs improvement, poor), "Yes/No"
 * (a switch) and, for any other name, a drop-down of the options. Each answer goes to callback.
 */
public final class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Matched against getOptionCategory() ignoring case, so "rating" or "YES/NO" pick the same
     * rows.
     */
    public static final String LIKE_DISLIKE = "Like/Dislike";
    public static final String RATING = "Rating";
    public static final String YES_NO = "Yes/No";

    public final String questionId;
    public final FeedbackFragment fragment;
    public final List<LoadFeedbackOptionCategory> questions;
    public final String questionCategoryId;
    public final String questionName;
    public NotificationFeedbackListener callback;

    public FeedbackAdapter(String questionId, FeedbackFragment fragment, List<LoadFeedbackOptionCategory> questions, String questionCategoryId, String questionName) {
        this.questionId = questionId;
        this.fragment = fragment;
        this.questions = questions;
        this.questionCategoryId = questionCategoryId;
        this.questionName = questionName;
    }

    /** Like and dislike icons. */
    public final class RatingViewHolder extends RecyclerView.ViewHolder {
        public final FeedbackAdapter adapter = FeedbackAdapter.this;
        public final TextView titleText;
        public final ImageView likeButton;
        public final ImageView dislikeButton;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public RatingViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_like_dislike_title);
            likeButton = view.findViewById(R.id.iv_like);
            dislikeButton = view.findViewById(R.id.iv_dislike);
            remarkInput = view.findViewById(R.id.et_remarks);
            remarkInput.addTextChangedListener(new FeedbackRemarkWatcher(this));
        }
    }

    /** A yes/no switch (checked picks the first option). */
    public final class RemarkViewHolder extends RecyclerView.ViewHolder {
        public final FeedbackAdapter adapter = FeedbackAdapter.this;
        public final TextView titleText;
        public final CompoundButton remarkSwitch;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public RemarkViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_rating);
            remarkSwitch = view.findViewById(R.id.sw_remarks);
            remarkInput = view.findViewById(R.id.et_remarks);
            remarkInput.addTextChangedListener(new RemarkTextWatcher(this));
        }
    }

    /** A drop-down of the options after a placeholder entry. */
    public final class FeedbackOptionHolder extends RecyclerView.ViewHolder {
        public final FeedbackAdapter adapter = FeedbackAdapter.this;
        public final TextView titleText;
        public final Spinner optionSpinner;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public FeedbackOptionHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_spinner_title);
            optionSpinner = view.findViewById(R.id.sp_choice_rating);
            remarkInput = view.findViewById(R.id.et_remarks);
            remarkInput.addTextChangedListener(new FeedbackSpinnerRemarkWatcher(this));
        }
    }

    /** Four rating icons: excellent, good, needs improvement, poor (options 0 to 3). */
    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public final FeedbackAdapter adapter = FeedbackAdapter.this;
        public final TextView titleText;
        public final ImageView optionImage;
        public final ImageView goodIcon;
        public final ImageView needImproveIcon;
        public final ImageView poorIcon;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public FeedbackViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_rating);
            optionImage = view.findViewById(R.id.iv_rating_excellent);
            goodIcon = view.findViewById(R.id.iv_rating_good);
            needImproveIcon = view.findViewById(R.id.iv_rating_improve);
            poorIcon = view.findViewById(R.id.iv_rating_poor);
            remarkInput = view.findViewById(R.id.et_remarks);
            remarkInput.addTextChangedListener(new FeedbackRatingRemarkTextWatcher(this));
        }

        /**
         * Restores all four default images, clearing any highlight left by an earlier choice,
         * including one from the row this holder showed before it was recycled.
         */
        public static void resetIcons(FeedbackViewHolder holder) {
            holder.optionImage.setImageResource(R.mipmap.excellent_icon);
            holder.goodIcon.setImageResource(R.mipmap.good_icon);
            holder.needImproveIcon.setImageResource(R.mipmap.need_improve_icon);
            holder.poorIcon.setImageResource(R.mipmap.poor_icon);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id is also the view type, so onCreateViewHolder inflates it
        // directly: a "Rating" entry gives feedback_rating_row and a FeedbackViewHolder. Any
        // unmatched name, null included, falls through to the spinner row.
        String kind = questions.get(position).getOptionCategory();
        if (LIKE_DISLIKE.equalsIgnoreCase(kind)) return R.layout.feedback_like_dislike_row;
        if (RATING.equalsIgnoreCase(kind)) return R.layout.feedback_rating_row;
        if (YES_NO.equalsIgnoreCase(kind)) return R.layout.feedback_switch_row;
        return R.layout.feedback_spinner_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.feedback_like_dislike_row) return new RatingViewHolder(view);
        if (viewType == R.layout.feedback_rating_row) return new FeedbackViewHolder(view);
        if (viewType == R.layout.feedback_switch_row) return new RemarkViewHolder(view);
        return new FeedbackOptionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LoadFeedbackOptionCategory category = questions.get(position);
        if (viewHolder instanceof RatingViewHolder) {
            RatingViewHolder holder = (RatingViewHolder) viewHolder;
            // The title is the category name itself, the same text that chose the row kind.
            holder.titleText.setText(category.getOptionCategory());
            // Listeners are made on every bind with the current position, replacing those of any
            // earlier row.
            holder.likeButton.setOnClickListener(new LikeClickListener(holder, position));
            holder.dislikeButton.setOnClickListener(new DislikeClickListener(holder, position));
        } else if (viewHolder instanceof FeedbackViewHolder) {
            FeedbackViewHolder holder = (FeedbackViewHolder) viewHolder;
            holder.titleText.setText(category.getOptionCategory());
            // A recycled holder may still show another row's choice, so the icons and the
            // selection are reset before the new listeners go on.
            FeedbackViewHolder.resetIcons(holder);
            holder.selectedOptionId = null;
            holder.optionImage.setOnClickListener(new FeedbackExcellentClickListener(holder, position));
            holder.goodIcon.setOnClickListener(new FeedbackGoodClickListener(holder, position));
            holder.needImproveIcon.setOnClickListener(new FeedbackNeedImproveClickListener(holder, position));
            holder.poorIcon.setOnClickListener(new FeedbackPoorClickListener(holder, position));
        } else if (viewHolder instanceof RemarkViewHolder) {
            RemarkViewHolder holder = (RemarkViewHolder) viewHolder;
            holder.titleText.setText(category.getOptionCategory());
            // The old listener comes off before setChecked(false), so the reset doesn't report an
            // unchecked answer with the earlier row's position.
            holder.remarkSwitch.setOnCheckedChangeListener(null);
            holder.remarkSwitch.setChecked(false);
            holder.selectedOptionId = null;
            holder.remarkSwitch.setOnCheckedChangeListener(new FeedbackCheckedListener(holder, position));
        } else {
            FeedbackOptionHolder holder = (FeedbackOptionHolder) viewHolder;
            holder.titleText.setText(category.getOptionCategory());
            // A fresh adapter on each bind puts the spinner back on the placeholder.
            holder.optionSpinner.setAdapter(optionNames(holder.itemView, category));
            holder.optionSpinner.setOnItemSelectedListener(new FeedbackOptionSelectListener(holder, position));
        }
    }

    /** The drop-down entries: a placeholder, then the option names in order. */
    static ArrayAdapter<String> optionNames(View row, LoadFeedbackOptionCategory category) {
        // The placeholder shifts the options by one. With options A and B the entries are "Select
        // option", "A", "B", so spinner position 2 is option index 1.
        List<String> names = new ArrayList<>();
        names.add("Select option");
        for (LoadFeedbackOption option : category.getOptions()) {
            names.add(option.getOptionName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(row.getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    @Override
    public int getItemCount() {
        // A null question list shows no rows.
        return questions == null ? 0 : questions.size();
    }
}
