/*
 * Binds MyReportsActivity to its inflated layout. For each of five views (the toolbar back arrow,
 * the two date fields, the OTP button and the view-details button), the constructor looks the view
 * up by id, casts it into the activity's matching field, keeps it in a field of its own, and
 * attaches a click listener that calls a handler on the activity. unbind reverses this once: it
 * clears the activity's fields and detaches every listener.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class MyReportsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public MyReportsActivity target;

  /**
   * These views are kept here so unbind can still reach them to remove listeners after the
   * activity's own fields have been set to null.
   */
  public View toolbarBackView;

  public View fromDateView;

  public View toDateView;

  public View getOtpView;

  public View viewDetailsView;

  public MyReportsActivity_ViewBinding(final MyReportsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // both the field and the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
    target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been handled, so a double tap runs onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_from_date, "field 'et_from_date' and method 'onFromDateClick'");
    target.et_from_date = Utils.castView(view, R.id.et_from_date, "field 'et_from_date'", EditText.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to_date, "field 'et_to_date' and method 'onToDateClick'");
    target.et_to_date = Utils.castView(view, R.id.et_to_date, "field 'et_to_date'", EditText.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_otp, "field 'btn_get_otp' and method 'getOtpBtnClick'");
    target.btn_get_otp = Utils.castView(view, R.id.btn_get_otp, "field 'btn_get_otp'", Button.class);
    getOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOtpBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_details, "field 'btn_view_details' and method 'onViewDetailButtonClick'");
    target.btn_view_details = Utils.castView(view, R.id.btn_view_details, "field 'btn_view_details'", Button.class);
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDetailButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyReportsActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarBack = null;
    target.et_from_date = null;
    target.et_to_date = null;
    target.btn_get_otp = null;
    target.btn_view_details = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and a
    // view outliving the binding would otherwise keep the activity reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    getOtpView.setOnClickListener(null);
    getOtpView = null;
    viewDetailsView.setOnClickListener(null);
    viewDetailsView = null;
  }
}
