/*
 * Binds every view AppointmentActivity uses from an inflated layout into the activity's fields,
 * using Butter Knife's Utils, which fail with a message naming the field when an id is absent or
 * the view has the wrong type. Six views also get click handlers, each a debouncing listener that
 * forwards to one activity method. Those six views are kept in this object's fields so that unbind
 * can detach their handlers later. Construction needs the layout already inflated under source,
 * and unbind clears every field it set and may run only once.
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
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class AppointmentActivity_ViewBinding implements Unbinder {
   /**
    * Becomes null after unbind; that is how a second unbind call is detected.
    */
   public AppointmentActivity target;
   /**
    * These six fields hold the clickable views only so unbind can remove their listeners; the
    * im_cal view is kept only here and has no activity field.
    */
   public View imgToolbarBackView;
   public View termsView;
   public View submitView;
   public View leftArrowView;
   public View rightArrowView;
   public View calView;

   /**
    * source must contain every listed id; lookups run in declaration order, so the first missing
    * id throws and the fields after it stay unset.
    */
   public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
      this.target = target;
      // The description string is used only in the failure message; for clickable views it also
      // names the handler method.
      View imgToolbarBackView = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
      // The type check is done separately here because the plain View is still needed below to
      // attach the listener.
      target.imgToolbarBack = Utils.castView(imgToolbarBackView, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
      this.imgToolbarBackView = imgToolbarBackView;
      // The listener stores the activity, so this view keeps a reference to it until unbind
      // removes the listener.
      imgToolbarBackView.setOnClickListener(new BackClickListener(target));
      // findRequiredViewAsType does the lookup and the type check in one step for views that need
      // no listener.
      target.txtToolbarText = Utils.findRequiredViewAsType(source, R.id.txtToolbarText, "field 'txtToolbarText'", TextView.class);
      target.tv_no_slot = Utils.findRequiredViewAsType(source, R.id.tv_no_slot, "field 'tv_no_slot'", TextView.class);
      target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
      target.tv_specialization = Utils.findRequiredViewAsType(source, R.id.tv_specialization, "field 'tv_specialization'", TextView.class);
      target.slots_recycler_view = Utils.findRequiredViewAsType(source, R.id.slots_recycler_view, "field 'slots_recycler_view'", RecyclerView.class);
      // Both a framework CalendarView and a MaterialCalendarView are required, so the layout must
      // contain both ids.
      target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
      target.materialcalendarView = Utils.findRequiredViewAsType(source, R.id.materialcalendarView, "field 'materialcalendarView'", MaterialCalendarView.class);
      target.ll_btnActions = Utils.findRequiredViewAsType(source, R.id.ll_btnActions, "field 'll_btnActions'", LinearLayout.class);
      target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", CircularRoundImage.class);
      target.rl_call = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rl_call'", RelativeLayout.class);
      // The ll_call field is bound to R.id.rl_calll as a LinearLayout; renaming that id in the
      // layout means changing it here too.
      target.ll_call = Utils.findRequiredViewAsType(source, R.id.rl_calll, "field 'll_call'", LinearLayout.class);
      target.notification_count_text = Utils.findRequiredViewAsType(source, R.id.notification_count_text, "field 'notification_count_text'", TextView.class);
      target.imgToolbarNotification = Utils.findRequiredViewAsType(source, R.id.imgToolbarNotification, "field 'imgToolbarNotification'", FrameLayout.class);
      target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
      target.tv_time_period = Utils.findRequiredViewAsType(source, R.id.tv_time_period, "field 'tv_time_period'", TextView.class);
      target.rv_suggestions = Utils.findRequiredViewAsType(source, R.id.rv_suggestions, "field 'rv_suggestions'", RecyclerView.class);
      target.ll_suggestions = Utils.findRequiredViewAsType(source, R.id.ll_suggestions, "field 'll_suggestions'", LinearLayout.class);
      target.tv_suggestion_hint = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_hint, "field 'tv_suggestion_hint'", TextView.class);
      View termsView = Utils.findRequiredView(source, R.id.tv_terms_n_conditions, "field 'tv_terms_n_conditions' and method 'clickOnTermsAndConditionText'");
      target.tv_terms_n_conditions = Utils.castView(termsView, R.id.tv_terms_n_conditions, "field 'tv_terms_n_conditions'", TextView.class);
      this.termsView = termsView;
      termsView.setOnClickListener(new TermsClickListener(target));
      target.ll_appointment_type = Utils.findRequiredViewAsType(source, R.id.ll_appointment_type, "field 'll_appointment_type'", LinearLayout.class);
      target.slot_type = Utils.findRequiredViewAsType(source, R.id.slot_type, "field 'slot_type'", TabLayout.class);
      // Submit taps reach onSubmit only through this debouncing listener, so a quick double tap
      // triggers one submission.
      View submitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
      target.btn_submit = Utils.castView(submitView, R.id.btn_submit, "field 'btn_submit'", Button.class);
      this.submitView = submitView;
      submitView.setOnClickListener(new SubmitClickListener(target));
      // rootView must be a ConstraintLayout in the layout, or the type check fails here.
      target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
      target.tv_date_today = Utils.findRequiredViewAsType(source, R.id.tv_date_today, "field 'tv_date_today'", TextView.class);
      target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
      View leftArrowView = Utils.findRequiredView(source, R.id.left_arrow, "field 'left_arrow' and method 'onClickLeftArrow'");
      target.left_arrow = Utils.castView(leftArrowView, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
      this.leftArrowView = leftArrowView;
      leftArrowView.setOnClickListener(new LeftArrowClickListener(target));
      View rightArrowView = Utils.findRequiredView(source, R.id.right_arrow, "field 'right_arrow' and method 'onClickRightArrow'");
      target.right_arrow = Utils.castView(rightArrowView, R.id.right_arrow, "field 'right_arrow'", ImageView.class);
      this.rightArrowView = rightArrowView;
      rightArrowView.setOnClickListener(new RightArrowClickListener(target));
      target.rl_reschedule_times_slots = Utils.findRequiredViewAsType(source, R.id.rl_reschedule_times_slots, "field 'rl_reschedule_times_slots'", RelativeLayout.class);
      target.ll_terms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'll_terms'", LinearLayout.class);
      // ll_terms and cb_terms are plain field bindings; within the terms row, only the terms text
      // view gets a click handler here.
      target.cb_terms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cb_terms'", CheckBox.class);
      target.reschedule_slots_recycler_view = Utils.findRequiredViewAsType(source, R.id.reschedule_slots_recycler_view, "field 'reschedule_slots_recycler_view'", RecyclerView.class);
      target.tv_av_time = Utils.findRequiredViewAsType(source, R.id.tv_av_time, "field 'tv_av_time'", TextView.class);
      target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
      target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
      // im_cal gets no activity field: only its handler onClicktv_date_today is bound, and the
      // view itself is kept in calView for unbind.
      View calView = Utils.findRequiredView(source, R.id.im_cal, "method 'onClicktv_date_today'");
      this.calView = calView;
      calView.setOnClickListener(new CalendarClickListener(target));
   }

   @Override
   public final void unbind() {
      AppointmentActivity target = this.target;
      // A second call finds target already null and throws IllegalStateException instead of
      // clearing again.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target first means a repeat call is rejected even if a later step in this
         // method throws.
         this.target = null;
         target.imgToolbarBack = null;
         target.txtToolbarText = null;
         target.tv_no_slot = null;
         target.tv_doctor = null;
         target.tv_specialization = null;
         target.slots_recycler_view = null;
         target.calendarView = null;
         target.materialcalendarView = null;
         target.ll_btnActions = null;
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
         target.btnCancel = null;
         target.btnOk = null;
         // Each listener is removed before its view reference is dropped; nulling the field alone
         // would leave the view holding a listener that references the activity.
         this.imgToolbarBackView.setOnClickListener(null);
         this.imgToolbarBackView = null;
         this.termsView.setOnClickListener(null);
         this.termsView = null;
         this.submitView.setOnClickListener(null);
         this.submitView = null;
         this.leftArrowView.setOnClickListener(null);
         this.leftArrowView = null;
         this.rightArrowView.setOnClickListener(null);
         this.rightArrowView = null;
         // calView goes through the same removal even though no activity field matches it.
         this.calView.setOnClickListener(null);
         this.calView = null;
      }
   }
}
