/*
 * Fills the patient fields of PreventAppointmentDetails from the UHID spinner. The last entry
 * clears the name, phone and email fields and the stored contact values, then shows the manual
 * UHID field. Any other entry copies the name, masked phone, email, age and UHID of the matching
 * login record. onNothingSelected fills the same fields from the record at the constructor's
 * index. mobile and invoiceMobile always get the same value.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;

import java.util.ArrayList;

public final class LoginUhidSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final PreventAppointmentDetails details;
    public final ArrayList<String> list;
    public final LoginPojo pojo;
    public final int index;

    public LoginUhidSpinnerListener(PreventAppointmentDetails details, ArrayList<String> list, LoginPojo pojo, int index) {
        this.details = details;
        this.list = list;
        this.pojo = pojo;
        this.index = index;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                               final long id) {

        // Manual entry is the last position, for example position 2 of a 3-item list. Lower
        // positions are treated as login UHID records.
        if (position == list.size() - 1) {
            // Last entry: the UHID is typed in by hand
            details.ll_uhid.setVisibility(View.VISIBLE);
            details.hasUhidSelection = false;
            details.selectedUhid = "";
            details.uhidAge = "";
            details.et_uhid.getText().clear();
            details. et_name.getText().clear();
            details. et_phone.getText().clear();
            details.et_email.getText().clear();
            details.email = "";
            details.mobile = "";
            details.invoiceMobile = "";
            details. et_uhid.requestFocus();
            // Name and phone stay disabled on this path too, so they can't be typed while only the
            // UHID field is open.
            details.et_name.setEnabled(false);
            details.et_phone.setEnabled(false);
            // The instructions checkbox is unchecked on both paths, so it must be ticked again
            // after any UHID change.
            details.chInstractions.setChecked(false);
        } else {
            // Case of UHID selection
            details.chInstractions.setChecked(false);
            details.et_name.setEnabled(false);
            details.et_phone.getText().clear();
            details.et_email.getText().clear();
            details.email = "";
            details.mobile = "";
            details.invoiceMobile = "";
            details.ll_uhid.setVisibility(View.GONE);
            details.hasUhidSelection = true;
            // The spinner position indexes the login UHID list directly, so spinner entries 0 to
            // size-2 must match the UHID records in order.
            details.uhidAge = pojo.getData().get(0).getUHIDs().get(position).getAge();
            details.selectedUhidHolder[0] = pojo.getData().get(0).getUHIDs().get(position).getuHID();
            details.et_name.setText(pojo.getData().get(0).getUHIDs().get(position).getName());
            // The phone field shows the masked number from maskPhone, while mobile and
            // invoiceMobile keep the raw number.
            details.et_phone.setText(details.maskPhone(pojo.getData().get(0).getUHIDs().get(position).getMobileNumber()));
            details.et_email.setText(pojo.getData().get(0).getUHIDs().get(position).getEmailId());
            details.mobile = details.invoiceMobile = pojo.getData().get(0).getUHIDs().get(position).getMobileNumber();
            details.email = pojo.getData().get(0).getUHIDs().get(position).getEmailId();
            details. et_phone.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // The UHID comes from the spinner text at the index, while name, phone, email and age come
        // from the login record at that same index.
        details.selectedUhidHolder[0] = list.get(index);
        details.et_name.setText(pojo.getData().get(0).getUHIDs().get(index).getName());
        details. et_phone.setText(details.maskPhone(pojo.getData().get(0).getUHIDs().get(index).getMobileNumber()));
        details.et_email.setText(pojo.getData().get(0).getUHIDs().get(index).getEmailId());
        details.mobile = details.invoiceMobile = pojo.getData().get(0).getUHIDs().get(index).getMobileNumber();
        details.email = pojo.getData().get(0).getUHIDs().get(index).getEmailId();
        details.uhidAge = pojo.getData().get(0).getUHIDs().get(index).getAge();
    }
    }
