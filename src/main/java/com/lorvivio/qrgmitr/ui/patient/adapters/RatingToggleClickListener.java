/*
 * Debounced click listener that forwards each accepted click to a feedback category holder's
 * onRatingToggleClicked.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RatingToggleClickListener extends DebouncingOnClickListener {
  public final RV_MainFeedBackAdapter.MyViewHolder holder;

  public RatingToggleClickListener(RV_MainFeedBackAdapter.MyViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onRatingToggleClicked();
  }
}
