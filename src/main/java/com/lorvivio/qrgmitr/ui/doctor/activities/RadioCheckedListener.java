/*
 * Reacts to radio-group changes on several screens. The type picks the screen, and the target is
 * cast to that screen's class. Type 0 switches the reports search between UHID and IP-number
 * modes, type 1 reloads appointments for yesterday, today or tomorrow, and type 2 records a
 * referral priority index. Any other type stores the chosen option in fields of a com.payu.ui
 * fragment and its view model. The target must be the class its type casts to, or the cast throws
 * ClassCastException.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.payu.base.models.PayUBeneficiaryAccountType;
import android.text.InputType;
import android.view.View;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Screen object this listener edits; its runtime class must match the cast in the chosen
     * branch.
     */
    public final Object target;
    public final int type;

    public RadioCheckedListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                DrMyReportsActivity drMyReportsActivity = (DrMyReportsActivity) target;
                // UHID mode hides both result lists, the title and the search bar, and limits
                // input to numbers, so old results stay hidden until a new search.
                if (checkedId == R.id.rb_uhid) {
                    drMyReportsActivity.reportsRecycler.setVisibility(View.GONE);
                    drMyReportsActivity.dischargeRecycler.setVisibility(View.GONE);
                    drMyReportsActivity.uhidEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    drMyReportsActivity.uhidEditText.setHint("Enter UHID");
                    drMyReportsActivity.uhidSearch = true;
                    drMyReportsActivity.dateTitleText.setVisibility(View.GONE);
                    drMyReportsActivity.searchLayout.setVisibility(View.GONE);
                    // When opened from an admitted patient but not from an appointment, the UHID
                    // passed in is filled in, the dates are reset and the search runs at once.
                    if (drMyReportsActivity.isFromAdmittedPatient && !drMyReportsActivity.isFromAppointment) {
                        drMyReportsActivity.uhidEditText.setText(drMyReportsActivity.uhidExtra);
                        drMyReportsActivity.initDates();
                        drMyReportsActivity.submitSearch();
                        return;
                    }
                    return;
                }
                // Any checked id other than rb_uhid is taken as IP-number mode, which accepts free
                // text.
                drMyReportsActivity.reportsRecycler.setVisibility(View.GONE);
                drMyReportsActivity.dischargeRecycler.setVisibility(View.GONE);
                drMyReportsActivity.uhidEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                drMyReportsActivity.dateTitleText.setVisibility(View.GONE);
                drMyReportsActivity.searchLayout.setVisibility(View.GONE);
                drMyReportsActivity.uhidEditText.setHint("Enter IP number");
                // Coming from an appointment clears the field before an IP number is typed.
                if (drMyReportsActivity.isFromAppointment) {
                    drMyReportsActivity.uhidEditText.setText("");
                }
                drMyReportsActivity.ipNumberSelected = true;
                drMyReportsActivity.uhidSearch = false;
                drMyReportsActivity.dateTitleText.setVisibility(View.GONE);
                if (drMyReportsActivity.isFromAdmittedPatient && !drMyReportsActivity.isFromAppointment) {
                    try {
                        // Fetches active hospitals with the argument "2" and hands the result to
                        // DrMyReportsHospitalListCallback; if the call throws, the loader is
                        // hidden instead.
                        HospitalListApi.fetchActiveHospitals("2", drMyReportsActivity, new DrMyReportsHospitalListCallback(drMyReportsActivity));
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        AppUtils.hideLoader();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                DrViewAppointmentsActivity drViewAppointmentsActivity = (DrViewAppointmentsActivity) target;
                // The first call only sets isInitialized and fetches nothing; every later call
                // reloads appointments.
                if (drViewAppointmentsActivity.isInitialized.booleanValue()) {
                    // Yesterday, today and tomorrow map to day offsets -1, 0 and 1 and clear the
                    // search text; any other id keeps the current range but still refetches.
                    if (checkedId == R.id.rb_yesterday) {
                        drViewAppointmentsActivity.searchEdit.setText("");
                        drViewAppointmentsActivity.setDateRange(-1);
                    } else if (checkedId == R.id.rb_today) {
                        drViewAppointmentsActivity.searchEdit.setText("");
                        drViewAppointmentsActivity.setDateRange(0);
                    } else if (checkedId == R.id.rb_tomorrow) {
                        drViewAppointmentsActivity.searchEdit.setText("");
                        drViewAppointmentsActivity.setDateRange(1);
                    }
                    drViewAppointmentsActivity.fetchAppointments();
                    // After the fetch the appointments radio is checked and the referrals radio
                    // unchecked.
                    drViewAppointmentsActivity.referralsRadio.setChecked(false);
                    drViewAppointmentsActivity.appointmentsRadio.setChecked(true);
                }
                drViewAppointmentsActivity.isInitialized = Boolean.TRUE;
                return;
            case 2:
                ReferToActivity referToActivity = (ReferToActivity) target;
                // Routine maps to 0, urgent to 1 and stat to 2; any other id leaves selectedIndex
                // as it was.
                if (checkedId == R.id.rb_routine) {
                    referToActivity.selectedIndex = 0;
                    return;
                } else if (checkedId == R.id.rb_stat) {
                    referToActivity.selectedIndex = 2;
                    return;
                } else if (checkedId == R.id.rb_urgent) {
                    referToActivity.selectedIndex = 1;
                    return;
                } else {
                    int requestCode = ReferToActivity.defaultIndex;
                    return;
                }
            default:
                // Default type: the checked id goes into n0 and the checked button's text into m0,
                // which is null when no button or text is found.
                com.payu.ui.view.fragments.u fragment = (com.payu.ui.view.fragments.u) target;
                fragment.n0 = checkedId;
                TextView selectedButton = (RadioButton) radioGroup.findViewById(checkedId);
                CharSequence buttonText;
                String selectedText = (selectedButton == null || (buttonText = selectedButton.getText()) == null) ? null : buttonText.toString();
                fragment.m0 = selectedText;
                com.payu.ui.viewmodel.h viewModel = fragment.h0;
                if (viewModel != null) {
                    // t becomes true only when the text, compared ignoring case, equals the
                    // SAVINGS or CURRENT type name of PayUBeneficiaryAccountType; empty or blank
                    // text gives false.
                    if (!(selectedText != null ? selectedText.length() == 0 : null).booleanValue()) {
                        if ((kotlin.text.StringsKt.trim(selectedText).toString().length() == 0) == true) {
                            viewModel.t = false;
                        } else {
                            viewModel.t = kotlin.text.StringsKt.equals(selectedText, PayUBeneficiaryAccountType.SAVINGS.getTypeName(), true) || kotlin.text.StringsKt.equals(selectedText, PayUBeneficiaryAccountType.CURRENT.getTypeName(), true);
                        }
                    } else {
                        viewModel.t = false;
                    }
                }
                // The chosen text is copied into e0 when that view exists.
                TextView textTypeView = fragment.e0;
                if (textTypeView != null) {
                    textTypeView.setText(fragment.m0);
                }
                com.payu.ui.viewmodel.h currentViewModel = fragment.h0;
                if (currentViewModel != null) {
                    // j is set to TRUE after t has been updated, and only when the view model is
                    // present.
                    currentViewModel.j.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
