/*
 * Wires a PhcAppointmentActivity to its layout. The constructor looks up each required view under
 * source, casts it into the matching field on the target, and attaches debouncing click listeners
 * that forward to the target's handler methods. Views that carry a listener are also kept in
 * fields here, so that unbind can detach them later. The constructor must finish before the target
 * uses its view fields. unbind may run only once, and it clears both the target's fields and the
 * listeners so the views no longer point back to the activity.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

public class PhcAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public PhcAppointmentActivity target;

  /**
   * Kept only so unbind can remove the back-arrow listener. The five other listener-holding fields
   * below follow the same pattern.
   */
  public View backButtonView;

  public View termsTextView;

  public View submitButtonView;

  public View leftArrowView;

  public View rightArrowView;

  public View calendarIconView;

  public PhcAppointmentActivity_ViewBinding(final PhcAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source, and the
    // description string names the field and method in that message. A layout missing this id
    // therefore fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
    // castView checks that the found view is an ImageView and throws IllegalStateException naming
    // the field if it is not.
    target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
    backButtonView = view;
    // The debouncing wrapper ignores further clicks, on this or any other debounced view, until
    // the main thread runs its re-enable task. A rapid double tap therefore runs onBackButtonClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    // Views bound without a handler are a plain find-and-cast, and each one throws
    // IllegalStateException if it is missing or of another type.
    target.txtToolbarText = Utils.findRequiredViewAsType(source, R.id.txtToolbarText, "field 'txtToolbarText'", TextView.class);
    target.tv_no_slot = Utils.findRequiredViewAsType(source, R.id.tv_no_slot, "field 'tv_no_slot'", TextView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.txtCurrentDate = Utils.findRequiredViewAsType(source, R.id.txtCurrentDate, "field 'txtCurrentDate'", TextView.class);
    target.slots_recycler_view = Utils.findRequiredViewAsType(source, R.id.slots_recycler_view, "field 'slots_recycler_view'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", CircularRoundImage.class);
    target.rl_call = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rl_call'", RelativeLayout.class);
    // The ll_call field is bound from the id rl_calll, so renaming either side needs the matching
    // change here and in unbind.
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.rl_calll, "field 'll_call'", LinearLayout.class);
    target.notification_count_text = Utils.findRequiredViewAsType(source, R.id.notification_count_text, "field 'notification_count_text'", TextView.class);
    target.imgToolbarNotification = Utils.findRequiredViewAsType(source, R.id.imgToolbarNotification, "field 'imgToolbarNotification'", FrameLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_time_period = Utils.findRequiredViewAsType(source, R.id.tv_time_period, "field 'tv_time_period'", TextView.class);
    target.rv_suggestions = Utils.findRequiredViewAsType(source, R.id.rv_suggestions, "field 'rv_suggestions'", RecyclerView.class);
    target.ll_suggestions = Utils.findRequiredViewAsType(source, R.id.ll_suggestions, "field 'll_suggestions'", LinearLayout.class);
    target.tv_suggestion_hint = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_hint, "field 'tv_suggestion_hint'", TextView.class);
    // The terms text is both stored in a field and clickable, and its clicks forward to
    // clickOnTermsAndConditionText.
    view = Utils.findRequiredView(source, R.id.tv_terms_n_conditions, "field 'tv_terms_n_conditions' and method 'clickOnTermsAndConditionText'");
    target.tv_terms_n_conditions = Utils.castView(view, R.id.tv_terms_n_conditions, "field 'tv_terms_n_conditions'", TextView.class);
    termsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnTermsAndConditionText();
      }
    });
    target.ll_appointment_type = Utils.findRequiredViewAsType(source, R.id.ll_appointment_type, "field 'll_appointment_type'", LinearLayout.class);
    target.slot_type = Utils.findRequiredViewAsType(source, R.id.slot_type, "field 'slot_type'", TabLayout.class);
    // Submit clicks go through the same shared debounce, so a second tap before the re-enable task
    // runs does not call onSubmit again.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.tv_date_today = Utils.findRequiredViewAsType(source, R.id.tv_date_today, "field 'tv_date_today'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // The left and right arrows each forward to their own handler, and both are stored so unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.left_arrow, "field 'left_arrow' and method 'onClickLeftArrow'");
    target.left_arrow = Utils.castView(view, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'right_arrow' and method 'onClickRightArrow'");
    target.right_arrow = Utils.castView(view, R.id.right_arrow, "field 'right_arrow'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightArrow();
      }
    });
    target.rl_reschedule_times_slots = Utils.findRequiredViewAsType(source, R.id.rl_reschedule_times_slots, "field 'rl_reschedule_times_slots'", RelativeLayout.class);
    target.ll_terms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'll_terms'", LinearLayout.class);
    target.cb_terms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cb_terms'", CheckBox.class);
    target.reschedule_slots_recycler_view = Utils.findRequiredViewAsType(source, R.id.reschedule_slots_recycler_view, "field 'reschedule_slots_recycler_view'", RecyclerView.class);
    target.tv_av_time = Utils.findRequiredViewAsType(source, R.id.tv_av_time, "field 'tv_av_time'", TextView.class);
    // im_cal is bound for its click only, with no field on the target, so calendarIconView is the
    // only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.im_cal, "method 'onClicktv_date_today'");
    calendarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicktv_date_today();
      }
    });
  }

  @Override
  public final void unbind() {
    // Copying to a local lets the field be cleared first while the rest of the method still
    // reaches the activity.
    PhcAppointmentActivity target = this.target;
    // A second call finds the field already null and throws, instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be collected even if the activity object lives
    // longer. Any later read of these fields gives null.
    target.imgToolbarBack = null;
    target.txtToolbarText = null;
    target.tv_no_slot = null;
    target.tv_doctor = null;
    target.txtCurrentDate = null;
    target.slots_recycler_view = null;
    target.calendarView = null;
    target.iv_round = null;
    target.rl_call = null;
    target.ll_call = null;
    target.notification_count_text = null;
    target.imgToolbarNotification = null;
    target.tv_day = null;
    target.tv_time_period = null;
    target.rv_suggestions = null;
    target.ll_suggestions = null;
    target.tv_suggestion_hint = null;
    target.tv_terms_n_conditions = null;
    target.ll_appointment_type = null;
    target.slot_type = null;
    target.btn_submit = null;
    target.rootView = null;
    target.tv_date_today = null;
    target.tv_message = null;
    target.left_arrow = null;
    target.right_arrow = null;
    target.rl_reschedule_times_slots = null;
    target.ll_terms = null;
    target.cb_terms = null;
    target.reschedule_slots_recycler_view = null;
    target.tv_av_time = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners. This relies on the constructor having set all six listener fields.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    termsTextView.setOnClickListener(null);
    termsTextView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    calendarIconView.setOnClickListener(null);
    calendarIconView = null;
  }
}
