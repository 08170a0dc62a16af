/*
 * Shows each LoadFeedbackOptionCategory in questions as one of four row kinds, chosen by its
 * option category text compared case-insensitively with FeedbackAdapter's constants. Any unmatched
 * text becomes a drop-down row. Each holder keeps its own selectedOptionId and remark and reaches
 * this adapter through its adapter field. The click listeners and remark watchers build answers
 * from those fields plus the adapter's questionId and questionCategoryId, then call listener
 * directly. The constructor does not set listener, so it must be assigned before the first tap or
 * keystroke.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.cct.FeedbackOptionAnswerListener;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackOptionCategory;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackActivity;

import java.util.List;

/**
 * The option rows of one feedback question on the feedback screen; the rows are those of
 * FeedbackAdapter (same kinds and layouts). Each answer goes to listener.
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One id for the whole adapter: an answer from any row is reported under it, whatever that
     * row's position.
     */
    public final String questionId;
    public final FeedBackActivity activity;
    /**
     * Held exactly as passed and allowed to be null; getItemCount treats null as empty.
     */
    public final List<LoadFeedbackOptionCategory> questions;
    public final String questionCategoryId;
    public final String questionName;
    /**
     * Public and mutable, and left for the creator to assign after construction.
     */
    public FeedbackOptionAnswerListener listener;

    public OptionAdapter(String questionId, FeedBackActivity activity, List<LoadFeedbackOptionCategory> questions, String questionCategoryId, String questionName) {
        this.questionId = questionId;
        this.activity = activity;
        this.questions = questions;
        this.questionCategoryId = questionCategoryId;
        this.questionName = questionName;
    }

    /** Like and dislike icons. */
    public final class FeedbackOptionHolder extends RecyclerView.ViewHolder {
        public final OptionAdapter adapter = OptionAdapter.this;
        public final TextView titleText;
        public final ImageView likeIcon;
        public final ImageView dislikeIcon;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public FeedbackOptionHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_like_dislike_title);
            likeIcon = view.findViewById(R.id.iv_like);
            dislikeIcon = view.findViewById(R.id.iv_dislike);
            remarkInput = view.findViewById(R.id.et_remarks);
            // The watcher is attached once per holder, at creation, so it stays with the view
            // across rebinds. On each edit it reads whatever selectedOptionId the holder has at
            // that time.
            remarkInput.addTextChangedListener(new OptionLikeDislikeRemarkTextWatcher(this));
        }
    }

    /** A yes/no switch (checked picks the first option). */
    public final class FeedbackTextHolder extends RecyclerView.ViewHolder {
        public final OptionAdapter adapter = OptionAdapter.this;
        public final TextView titleText;
        public final CompoundButton remarkSwitch;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public FeedbackTextHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_rating);
            remarkSwitch = view.findViewById(R.id.sw_remarks);
            remarkInput = view.findViewById(R.id.et_remarks);
            remarkInput.addTextChangedListener(new OptionYesNoRemarkWatcher(this));
        }
    }

    /** A drop-down of the options after a placeholder entry. */
    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final OptionAdapter adapter = OptionAdapter.this;
        public final TextView titleText;
        public final Spinner optionSpinner;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public OptionViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_spinner_title);
            optionSpinner = view.findViewById(R.id.sp_choice_rating);
            remarkInput = view.findViewById(R.id.et_remarks);
            remarkInput.addTextChangedListener(new OptionRemarkTextWatcher(this));
        }
    }

    /** Four rating icons: excellent, good, needs improvement, poor (options 0 to 3). */
    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public final OptionAdapter adapter = OptionAdapter.this;
        public final TextView titleText;
        public final ImageView optionIcon;
        public final ImageView imgGood;
        public final ImageView optionImage;
        public final ImageView poorIcon;
        public final EditText remarkInput;
        public String selectedOptionId;
        public String remark;

        public FeedbackViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_rating);
            optionIcon = view.findViewById(R.id.iv_rating_excellent);
            imgGood = view.findViewById(R.id.iv_rating_good);
            optionImage = view.findViewById(R.id.iv_rating_improve);
            poorIcon = view.findViewById(R.id.iv_rating_poor);
            remarkInput = view.findViewById(R.id.et_remarks);
            remarkInput.addTextChangedListener(new OptionRatingRemarkTextWatcher(this));
        }

        /**
         * Puts all four icons back to their unselected images. The click listeners call it before
         * marking their own icon, and bind calls it to clear a recycled row.
         */
        public static void resetOptionIcons(FeedbackViewHolder holder) {
            holder.optionIcon.setImageResource(R.mipmap.excellent_icon);
            holder.imgGood.setImageResource(R.mipmap.good_icon);
            holder.optionImage.setImageResource(R.mipmap.need_improve_icon);
            holder.poorIcon.setImageResource(R.mipmap.poor_icon);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A kind equal to one of the constants in any letter case gets that layout. For example,
        // FeedbackAdapter.RATING in upper or lower case picks feedback_rating_row.
        String kind = questions.get(position).getOptionCategory();
        if (FeedbackAdapter.LIKE_DISLIKE.equalsIgnoreCase(kind)) return R.layout.feedback_like_dislike_row;
        if (FeedbackAdapter.RATING.equalsIgnoreCase(kind)) return R.layout.feedback_rating_row;
        if (FeedbackAdapter.YES_NO.equalsIgnoreCase(kind)) return R.layout.feedback_switch_row;
        return R.layout.feedback_spinner_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Must mirror getItemViewType. Any type not listed falls through to OptionViewHolder,
        // which is the holder for the spinner layout.
        if (viewType == R.layout.feedback_like_dislike_row) return new FeedbackOptionHolder(view);
        if (viewType == R.layout.feedback_rating_row) return new FeedbackViewHolder(view);
        if (viewType == R.layout.feedback_switch_row) return new FeedbackTextHolder(view);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LoadFeedbackOptionCategory category = questions.get(position);
        if (viewHolder instanceof FeedbackOptionHolder) {
            FeedbackOptionHolder holder = (FeedbackOptionHolder) viewHolder;
            // This branch leaves the icons, selectedOptionId and remark as they were. The rating
            // and switch branches clear their selection.
            holder.titleText.setText(category.getOptionCategory());
            holder.likeIcon.setOnClickListener(new FeedbackLikeListener(holder, position));
            holder.dislikeIcon.setOnClickListener(new FeedbackDislikeListener(holder, position));
        } else if (viewHolder instanceof FeedbackViewHolder) {
            FeedbackViewHolder holder = (FeedbackViewHolder) viewHolder;
            holder.titleText.setText(category.getOptionCategory());
            FeedbackViewHolder.resetOptionIcons(holder);
            // Only the selection is cleared here. The remark string and the text in the field stay
            // in the holder.
            holder.selectedOptionId = null;
            holder.optionIcon.setOnClickListener(new OptionRatingExcellentClickListener(holder, position));
            holder.imgGood.setOnClickListener(new OptionRatingGoodClickListener(holder, position));
            // The third icon is optionImage, handled by FeedbackOptionClickListener.
            holder.optionImage.setOnClickListener(new FeedbackOptionClickListener(holder, position));
            holder.poorIcon.setOnClickListener(new OptionRatingPoorClickListener(holder, position));
        } else if (viewHolder instanceof FeedbackTextHolder) {
            FeedbackTextHolder holder = (FeedbackTextHolder) viewHolder;
            holder.titleText.setText(category.getOptionCategory());
            // The listener is removed before setChecked(false), so resetting a recycled switch
            // does not fire the previous row's FeedbackCheckListener and send an answer.
            holder.remarkSwitch.setOnCheckedChangeListener(null);
            holder.remarkSwitch.setChecked(false);
            holder.selectedOptionId = null;
            holder.remarkSwitch.setOnCheckedChangeListener(new FeedbackCheckListener(holder, position));
        } else {
            OptionViewHolder holder = (OptionViewHolder) viewHolder;
            holder.titleText.setText(category.getOptionCategory());
            // The spinner's entries come from the same FeedbackAdapter.optionNames helper that
            // FeedbackAdapter uses.
            holder.optionSpinner.setAdapter(FeedbackAdapter.optionNames(holder.itemView, category));
            holder.optionSpinner.setOnItemSelectedListener(new FeedbackSpinnerListener(holder, position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of throwing.
        return questions == null ? 0 : questions.size();
    }
}
