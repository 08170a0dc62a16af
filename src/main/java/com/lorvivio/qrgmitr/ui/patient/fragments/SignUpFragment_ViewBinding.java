/*
 * Binds the sign-up screen's views into a SignUpFragment and wires four click handlers: sign up,
 * privacy policy, terms and back. The constructor resolves every view by id from the given source
 * and fails at once if one is missing. unbind nulls each field it set and removes the listeners
 * through the views kept here. A binding can be unbound only once.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.lorvivio.qrgmitr.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  public SignUpFragment target;

  /**
   * Kept for unbind, which still needs these views to detach their listeners after it clears the
   * fragment's fields.
   */
  public View viewSignUp;

  public View viewPrivacyPolicy;

  public View viewTerms;

  /**
   * The back area has no fragment field, so this is its only remaining reference.
   */
  public View viewBack;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileNo'", EditText.class);
    target.mTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'mTermsCheckBox'", CheckBox.class);
    View view;
    // One lookup serves three uses: the cast into btn_sign_up, the reference kept for unbind, and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'onSignUpClicked'");
    target.btn_sign_up = Utils.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'", AppCompatButton.class);
    viewSignUp = view;
    // The listener is debounced, so a tap that arrives before it re-enables itself after the
    // previous tap does not call onSignUpClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpClicked();
      }
    });
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", AppCompatButton.class);
    // Both legal text views get a debounced listener in the same way, forwarding to
    // clickPrivacyPolicy and clickOnTermsAndConditionText.
    view = Utils.findRequiredView(source, R.id.tv_new_privacy_a_polices, "field 'tv_new_privacy_a_polices' and method 'clickPrivacyPolicy'");
    target.tv_new_privacy_a_polices = Utils.castView(view, R.id.tv_new_privacy_a_polices, "field 'tv_new_privacy_a_polices'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_n_conditions, "field 'tv_terms_n_conditions' and method 'clickOnTermsAndConditionText'");
    target.tv_terms_n_conditions = Utils.castView(view, R.id.tv_terms_n_conditions, "field 'tv_terms_n_conditions'", TextView.class);
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnTermsAndConditionText();
      }
    });
    target.tv_sign_up_with_otp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_with_otp, "field 'tv_sign_up_with_otp'", TextView.class);
    target.tv_signup_with_password = Utils.findRequiredViewAsType(source, R.id.tv_signup_with_password, "field 'tv_signup_with_password'", TextView.class);
    target.tv_resend_otp = Utils.findRequiredViewAsType(source, R.id.tv_resend_otp, "field 'tv_resend_otp'", TextView.class);
    target.ll_signup_enterpin_layout = Utils.findRequiredViewAsType(source, R.id.ll_signup_enterpin_layout, "field 'll_signup_enterpin_layout'", LinearLayout.class);
    target.ll_main_sign_up_layout = Utils.findRequiredViewAsType(source, R.id.ll_main_sign_up_layout, "field 'll_main_sign_up_layout'", LinearLayout.class);
    target.ll_signup_layout = Utils.findRequiredViewAsType(source, R.id.ll_signup_layout, "field 'll_signup_layout'", LinearLayout.class);
    target.ll_signupOtp = Utils.findRequiredViewAsType(source, R.id.ll_signupOtp, "field 'll_signupOtp'", LinearLayout.class);
    target.ll_signupPass = Utils.findRequiredViewAsType(source, R.id.ll_signupPass, "field 'll_signupPass'", LinearLayout.class);
    // The highlights are bound as plain View, so no type check is made on them.
    target.view_otp_highlight = Utils.findRequiredView(source, R.id.view_otp_highlight, "field 'view_otp_highlight'");
    target.view_password_highlight = Utils.findRequiredView(source, R.id.view_password_highlight, "field 'view_password_highlight'");
    target.pv_pinview = Utils.findRequiredViewAsType(source, R.id.pv_pinview, "field 'pv_pinview'", PinView.class);
    // Only a listener is attached here; no fragment field receives this view.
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
    SignUpFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileNo = null;
    target.mTermsCheckBox = null;
    target.btn_sign_up = null;
    target.btn_confirm = null;
    target.tv_new_privacy_a_polices = null;
    target.tv_terms_n_conditions = null;
    target.tv_sign_up_with_otp = null;
    target.tv_signup_with_password = null;
    target.tv_resend_otp = null;
    target.ll_signup_enterpin_layout = null;
    target.ll_main_sign_up_layout = null;
    target.ll_signup_layout = null;
    target.ll_signupOtp = null;
    target.ll_signupPass = null;
    target.view_otp_highlight = null;
    target.view_password_highlight = null;
    target.pv_pinview = null;

    // Each anonymous listener captures the fragment, so it is removed from its view before the
    // reference is dropped.
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
