/*
 * Fills the appointment form from the patient UHID spinner. The last spinner entry switches the
 * form to manual UHID entry: it shows ll_uhid, clears the UHID, name, phone and email inputs along
 * with the stored booking values, and sets IsSpiclick false. Any other entry reads the same
 * position from the first login record's UHID list. It copies age, UHID, name, email and mobile
 * into the activity and shows the mobile masked. The spinner list and that UHID list must
 * therefore share indexes for every entry but the last.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;

import java.util.ArrayList;

public final class AppointmentUhidSelectListener implements AdapterView.OnItemSelectedListener {

    public final AppointmentDetailActivity activity;
    /**
     * Spinner entries; onItemSelected reads only its size, and the last index there means manual
     * entry.
     */
    public final ArrayList uhids;
    public final LoginPojo loginData;
    /**
     * Position fixed at construction and read only by onNothingSelected; onItemSelected uses its
     * own position argument instead.
     */
    public final int position;
    public AppointmentUhidSelectListener(AppointmentDetailActivity activity, ArrayList uhids, LoginPojo loginData, int position) {
        this.activity = activity;
        this.uhids = uhids;
        this.loginData = loginData;
        this.position = position;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Example: with three entries, position 2 opens manual entry, while positions 0 and 1
            // read login UHIDs 0 and 1.
            if (position == uhids.size() - 1) {
                activity.ll_uhid.setVisibility(View.VISIBLE);
                activity.IsSpiclick = false;
                activity.bookingUhid = "";
                activity.patient_age = "";
                activity.et_uhid.getText().clear();
                activity.et_name.getText().clear();
                activity.et_phone.getText().clear();
                activity.et_email.getText().clear();
                activity.email = "";
                activity.phone_number = "";
                activity.payerMobile = "";
                activity.et_uhid.requestFocus();
                // Name and phone stay disabled in manual mode too.
                activity.et_name.setEnabled(false);
                activity.et_phone.setEnabled(false);
            } else {
                activity.et_name.setEnabled(false);
                activity.et_phone.getText().clear();
                activity.et_email.getText().clear();
                activity.email = "";
                activity.phone_number = "";
                activity.payerMobile = "";
                activity.ll_uhid.setVisibility(View.GONE);
                activity.IsSpiclick = true;

                activity.patient_age = loginData.getData().get(0).getUHIDs().get(position).getAge();
                // The chosen UHID goes into SpinnerArrays[0]; bookingUhid is left as it was here
                // and is cleared only in the manual branch.
                activity.SpinnerArrays[0] = loginData.getData().get(0).getUHIDs().get(position).getuHID();

                activity.et_name.setText(loginData.getData().get(0).getUHIDs().get(position).getName());
                // The displayed phone is masked, while payerMobile and phone_number keep the
                // unmasked number.
                activity.et_phone.setText(activity.maskMobileNumber(loginData.getData().get(0).getUHIDs().get(position).getMobileNumber()));
                activity.et_email.setText(loginData.getData().get(0).getUHIDs().get(position).getEmailId());
                activity.payerMobile = loginData.getData().get(0).getUHIDs().get(position).getMobileNumber();
                activity.email = loginData.getData().get(0).getUHIDs().get(position).getEmailId();
                activity.phone_number = loginData.getData().get(0).getUHIDs().get(position).getMobileNumber();
                activity.et_phone.setEnabled(false);
            }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Here SpinnerArrays[0] comes from the uhids string, whereas onItemSelected takes getuHID()
        // from the login data. The stored position must be valid in both lists.
        activity.SpinnerArrays[0] = (String) uhids.get(position);
        activity.et_name.setText(loginData.getData().get(0).getUHIDs().get(position).getName());
        activity.et_phone.setText(activity.maskMobileNumber(loginData.getData().get(0).getUHIDs().get(position).getMobileNumber()));
        activity.et_email.setText(loginData.getData().get(0).getUHIDs().get(position).getEmailId());
        activity.payerMobile = loginData.getData().get(0).getUHIDs().get(position).getMobileNumber();
        activity.email = loginData.getData().get(0).getUHIDs().get(position).getEmailId();
        activity.phone_number = loginData.getData().get(0).getUHIDs().get(position).getMobileNumber();
        activity.patient_age = loginData.getData().get(0).getUHIDs().get(position).getAge();
    }
}
