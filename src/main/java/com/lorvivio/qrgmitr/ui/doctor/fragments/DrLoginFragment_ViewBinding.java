/*
 * Binds DrLoginFragment's spinner, email, password and eye-icon fields to views in its layout, and
 * routes the login button and back control to the fragment through debounced listeners. unbind
 * clears the fields and listeners and may run only once.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrLoginFragment_ViewBinding implements Unbinder {
  public DrLoginFragment target;

  public View loginView;

  public View backView;

  public DrLoginFragment_ViewBinding(final DrLoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the error.
    target.mSpinnerHospital = Utils.findRequiredViewAsType(source, R.id.spHospital, "field 'mSpinnerHospital'", Spinner.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.im_psw_s_h = Utils.findRequiredViewAsType(source, R.id.im_psw_s_h, "field 'im_psw_s_h'", ImageView.class);

    // One local is reused for both clickable views. Each view is also kept in a field so that
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new DrLoginClickListener(target));

    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackToLoginClick'");
    backView = view;
    view.setOnClickListener(new DrBackClickListener(target));
  }

  @Override
  public final void unbind() {
    DrLoginFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerHospital = null;
    target.et_email = null;
    target.et_password = null;
    target.im_psw_s_h = null;

    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
