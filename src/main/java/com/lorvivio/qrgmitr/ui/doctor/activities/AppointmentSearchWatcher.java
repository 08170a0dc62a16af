/*
 * Each keystroke builds a fresh list of matches from DrNReferToPatientActivity's referralItems and
 * hands it to outPatientAdapter with the Ap tag. referralItems itself is never changed.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Filters the appointment list (referralItems) by UHID or patient name as the user types on the refer screen.
 */
public final class AppointmentSearchWatcher implements TextWatcher {
    public final DrNReferToPatientActivity activity;

    public AppointmentSearchWatcher(DrNReferToPatientActivity drNReferToPatientActivity) {
        this.activity = drNReferToPatientActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ArrayList arrayList = new ArrayList();
        // The typed text is matched literally, case-insensitively
        Pattern compile = Pattern.compile("(?i)" + Pattern.quote(charSequence.toString()));
        int index = 0;
        while (true) {
            DrNReferToPatientActivity drNReferToPatientActivity = this.activity;
            // An empty query quotes to an empty pattern, which is found in every string, so
            // clearing the box brings back the whole list.
            if (index < drNReferToPatientActivity.referralItems.size()) {
                ArrayList selectedItems = drNReferToPatientActivity.referralItems;
                // The UHID is tested first and the name only when the UHID misses, so an entry
                // that matches both is added once, and the order of referralItems is kept. For
                // example, typing ab keeps entries with UHID AB12 or the name Gabriel.
                if (compile.matcher(((DrAppointmentHistoryData) selectedItems.get(index)).getUHID()).find()) {
                    arrayList.add((DrAppointmentHistoryData) selectedItems.get(index));
                } else if (compile.matcher(((DrAppointmentHistoryData) selectedItems.get(index)).getPatientName()).find()) {
                    arrayList.add((DrAppointmentHistoryData) selectedItems.get(index));
                }
                index++;
            } else {
                drNReferToPatientActivity.outPatientAdapter.updateAppointments("Ap", arrayList);
                return;
            }
        }
    }
}
