/*
 * Binds the login screen's views into fields of a LoginFragment and wires three click handlers to
 * its methods. The constructor resolves each view by id from the given source and fails at once if
 * one is absent. unbind clears every field it set and detaches the listeners through the views
 * kept here. A binding can be unbound only once.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.lorvivio.qrgmitr.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Receives the bindings; unbind sets it to null, which is how a second unbind is detected.
   */
  public LoginFragment target;

  /**
   * Kept so unbind can still reach this view to remove its listener after the fragment's field is
   * cleared.
   */
  public View viewForgotPassword;

  public View viewLogin;

  /**
   * The back area has no field in the fragment, so this is the only reference unbind has to it.
   */
  public View viewBack;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mSpinnerHospital = Utils.findRequiredViewAsType(source, R.id.spHospital, "field 'mSpinnerHospital'", Spinner.class);
    View view;
    // Looked up once as a plain View so the same instance is cast into the field, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_fgt_pass, "field 'tv_fgt_pass' and method 'onForgotPasswordClick'");
    target.tv_fgt_pass = Utils.castView(view, R.id.tv_fgt_pass, "field 'tv_fgt_pass'", TextView.class);
    viewForgotPassword = view;
    // The listener is debounced, so a tap that arrives before it re-enables itself after the
    // previous tap does not call onForgotPasswordClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    target.tv_terms_n_conditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_n_conditions, "field 'tv_terms_n_conditions'", TextView.class);
    target.tv_new_privacy_a_polices = Utils.findRequiredViewAsType(source, R.id.tv_new_privacy_a_polices, "field 'tv_new_privacy_a_polices'", TextView.class);
    target.mTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'mTermsCheckBox'", CheckBox.class);
    target.im_psw_s_h = Utils.findRequiredViewAsType(source, R.id.im_psw_s_h, "field 'im_psw_s_h'", ImageView.class);
    target.tv_login_with_otp = Utils.findRequiredViewAsType(source, R.id.tv_login_with_otp, "field 'tv_login_with_otp'", TextView.class);
    target.tv_login_with_password = Utils.findRequiredViewAsType(source, R.id.tv_login_with_password, "field 'tv_login_with_password'", TextView.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.ll_patient_login_layout = Utils.findRequiredViewAsType(source, R.id.ll_patient_login_layout, "field 'll_patient_login_layout'", LinearLayoutCompat.class);
    target.ll_patient_pin_layout = Utils.findRequiredViewAsType(source, R.id.ll_patient_pin_layout, "field 'll_patient_pin_layout'", LinearLayoutCompat.class);
    target.ll_dont_have_account_layout = Utils.findRequiredViewAsType(source, R.id.ll_dont_have_account_layout, "field 'll_dont_have_account_layout'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLoginClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewLogin = view;
    // The login button follows the same pattern, forwarding debounced taps to onLoginClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.tv_resend_otp = Utils.findRequiredViewAsType(source, R.id.tv_resend_otp, "field 'tv_resend_otp'", TextView.class);
    target.pv_pinview = Utils.findRequiredViewAsType(source, R.id.pv_pinview, "field 'pv_pinview'", PinView.class);
    // The highlights are bound as plain View, so no type check is made on them.
    target.view_otp_highlight = Utils.findRequiredView(source, R.id.view_otp_highlight, "field 'view_otp_highlight'");
    target.view_password_highlight = Utils.findRequiredView(source, R.id.view_password_highlight, "field 'view_password_highlight'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackToLoginClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds target null and throws instead of touching the released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerHospital = null;
    target.tv_fgt_pass = null;
    target.et_mobile = null;
    target.et_password = null;
    target.tv_sign_up = null;
    target.tv_terms_n_conditions = null;
    target.tv_new_privacy_a_polices = null;
    target.mTermsCheckBox = null;
    target.im_psw_s_h = null;
    target.tv_login_with_otp = null;
    target.tv_login_with_password = null;
    target.ll_password = null;
    target.ll_patient_login_layout = null;
    target.ll_patient_pin_layout = null;
    target.ll_dont_have_account_layout = null;
    target.btn_login = null;
    target.btn_confirm = null;
    target.tv_resend_otp = null;
    target.pv_pinview = null;
    target.view_otp_highlight = null;
    target.view_password_highlight = null;

    // Each anonymous listener captures the fragment, so it is removed before the view reference is
    // dropped; otherwise a tap could still call into a fragment whose fields are now null.
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
