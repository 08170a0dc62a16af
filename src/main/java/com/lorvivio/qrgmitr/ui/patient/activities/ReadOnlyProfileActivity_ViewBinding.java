/*
 * Connects ReadOnlyProfileActivity's view fields and click handlers to the views found inside a
 * given source view. The constructor looks up each required view by id and stores it in the
 * activity's field, casting it where the field has a narrower type. Where a view needs a click
 * handler, it also keeps its own reference to that view and attaches a DebouncingOnClickListener
 * that calls the matching activity method. unbind undoes all of this exactly once: it clears the
 * activity fields, detaches every listener and drops the held views.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

public class ReadOnlyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, so a null target means the bindings are already cleared and a
   * second unbind throws.
   */
  public ReadOnlyProfileActivity target;

  /**
   * These view references are kept only so that unbind can detach their listeners; the activity
   * may not hold a field for every one of them.
   */
  public View logoutView;

  public View toolbarBackView;

  public View contactUsView;

  public View myAppointmentView;

  public View paymentHistoryView;

  public View editView;

  public View profilePictureView;

  public ReadOnlyProfileActivity_ViewBinding(final ReadOnlyProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the binding in the error ButterKnife raises when the id is
    // missing from the layout, so the activity fails on binding rather than later on a null field.
    target.bt_edit_profile = Utils.findRequiredViewAsType(source, R.id.bt_edit_profile, "field 'bt_edit_profile'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "field 'll_contact_us' and method 'onContactUsTabClick'");
    target.ll_contact_us = view;
    contactUsView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUsTabClick();
      }
    });
    // Bound as a field only, with no click handler, so it needs no held reference here.
    target.ll_change_password = Utils.findRequiredView(source, R.id.ll_change_password, "field 'll_change_password'");
    view = Utils.findRequiredView(source, R.id.ll_payment_history, "field 'll_payment_history' and method 'onPaymentHistoryClick'");
    target.ll_payment_history = view;
    paymentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_appointment, "field 'll_my_appointment' and method 'onMyAppointmentsClick'");
    target.ll_my_appointment = view;
    myAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyAppointmentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
    // The raw view holds the listener, while the casted ImageView goes to the activity field; the
    // cast fails if the layout's view is of another type.
    target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgToolProfilePicture, "field 'imgToolProfilePicture' and method 'onProfileImageClick'");
    // The cast fails unless the layout uses CircularRoundImage for this id.
    target.imgToolProfilePicture = Utils.castView(view, R.id.imgToolProfilePicture, "field 'imgToolProfilePicture'", CircularRoundImage.class);
    profilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileImageClick();
      }
    });
    // ll_edit has no field on the activity; only its listener binds it, so unbind clears only that
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onEditProfileClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onLogOutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOutClick();
      }
    });
  }

  @Override
  public final void unbind() {
    ReadOnlyProfileActivity target = this.target;
    // The target is read and nulled first, so the guard catches a repeated unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to the views.
    target.bt_edit_profile = null;
    target.ll_contact_us = null;
    target.ll_change_password = null;
    target.ll_payment_history = null;
    target.ll_my_appointment = null;
    target.imgToolbarBack = null;
    target.imgToolProfilePicture = null;

    // Each listener captures the activity, so removing them breaks the link from the views back to
    // it.
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    paymentHistoryView.setOnClickListener(null);
    paymentHistoryView = null;
    myAppointmentView.setOnClickListener(null);
    myAppointmentView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    editView.setOnClickListener(null);
    editView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
