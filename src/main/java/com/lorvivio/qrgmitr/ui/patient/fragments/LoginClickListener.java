/*
 * Serves two buttons of LoginFragment, chosen by the type given at construction. Type 0 switches
 * the screen to OTP login, and any other type toggles whether the password field shows its text.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lorvivio.qrgmitr.R;

public final class LoginClickListener implements View.OnClickListener {

    public final int type;

    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.type = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView;
        int i;
        LoginFragment loginFragment = this.fragment;
        switch (this.type) {
            case 0:
                boolean isLoginActive = LoginFragment.isActive;
                loginFragment.showOtpLoginMode();
                break;
            default:
                // The eye icon's tag holds the current state. "Show" means the password is masked
                // now and this click reveals it; any other tag masks it again. getTag() must not
                // be null at the first click.
                if (loginFragment.im_psw_s_h.getTag().equals("Show")) {
                    // A null transformation method displays the raw characters.
                    loginFragment.et_password.setTransformationMethod(null);
                    loginFragment.im_psw_s_h.setTag("Hide");
                    imageView = loginFragment.im_psw_s_h;
                    i = R.drawable.hide;
                } else {
                    loginFragment.et_password.setTransformationMethod(new PasswordTransformationMethod());
                    loginFragment.im_psw_s_h.setTag("Show");
                    imageView = loginFragment.im_psw_s_h;
                    i = R.drawable.show;
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(loginFragment.getContext(), i));
                break;
        }
    }
}
