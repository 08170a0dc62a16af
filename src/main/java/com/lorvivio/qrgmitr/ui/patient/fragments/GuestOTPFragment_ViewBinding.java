/*
 * Binds the OTP field, resend text and left button of a GuestOTPFragment by id, and also routes
 * taps on the back view to onBackToLoginClick. unbind nulls those fields and detaches the back
 * listener. It may run only once, because a second call finds target null and throws.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class GuestOTPFragment_ViewBinding implements Unbinder {
  public GuestOTPFragment target;

  public View backView;

  public GuestOTPFragment_ViewBinding(final GuestOTPFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw, naming the field from this
    // description.
    target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", EditText.class);
    target.tv_resendOTP = Utils.findRequiredViewAsType(source, R.id.tv_resendOTP, "field 'tv_resendOTP'", TextView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackToLoginClick'");
    backView = view;
    // The debouncing listener folds rapid repeat taps into one onBackToLoginClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuestOTPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it holds no views once they are destroyed.
    target.et_otp = null;
    target.tv_resendOTP = null;
    target.btn_left = null;

    // The listener captures the fragment, so it is detached before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
