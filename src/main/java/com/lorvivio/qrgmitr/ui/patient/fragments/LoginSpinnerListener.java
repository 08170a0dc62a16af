/*
 * Tracks the hospital chosen in the login spinner, where item 0 counts as no choice. Any later
 * item i sets hospitalSelected and stores that facility as both facility_id and the login-time
 * facility. It also stores the hospital name, shows the progress dialog and loads that facility's
 * document URLs.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LoginFragment loginFragment;

    public LoginSpinnerListener(LoginFragment fragment) {
        this.loginFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        loginFragment.hospitalSelected = i != 0;
        if (i > 0) {
            // facilityIds is read one behind the spinner index and hospitalNames at it, so item 2
            // uses facilityIds[1] and hospitalNames[2].
            PreferenceUtils.putInt(loginFragment.facilityIds.get(i - 1), "facility_id");
            PreferenceUtils.putInt(loginFragment.facilityIds.get(i - 1), "selected_facilityId_during_login");
            PreferenceUtils.putString("selected_hospital_during_login", loginFragment.hospitalNames.get(i));
            AppUtils.showProgressDialog(loginFragment.getContext());
            loginFragment.loadDocumentUrls(loginFragment.facilityIds.get(i - 1));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        loginFragment.hospitalSelected = false;
    }
}
