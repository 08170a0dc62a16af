/*
 * Filters DrNReferToPatientActivity's inPatientList as text is typed. It keeps entries whose UHID,
 * patient name or bed number contains the query and loads the matches into referToPatientAdapter's
 * items.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvivio.qrgmitr.ui.doctor.adapters.PatientListAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ReferPatientSearchWatcher implements TextWatcher {
    public final DrNReferToPatientActivity activity;

    public ReferPatientSearchWatcher(DrNReferToPatientActivity drNReferToPatientActivity) {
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
        DrNReferToPatientActivity drNReferToPatientActivity;
        while (true) {
            drNReferToPatientActivity = this.activity;
            if (index >= drNReferToPatientActivity.inPatientList.size()) {
                break;
            }
            // The three tests short-circuit, so an entry is added once even when several fields
            // match. For query 12, bed B12 and UHID U120 both qualify. An empty query matches
            // every entry.
            if (compile.matcher(drNReferToPatientActivity.inPatientList.get(index).getUHID()).find() || compile.matcher(drNReferToPatientActivity.inPatientList.get(index).getPatientName()).find() || compile.matcher(drNReferToPatientActivity.inPatientList.get(index).getBedNo()).find()) {
                arrayList.add(drNReferToPatientActivity.inPatientList.get(index));
            }
            index++;
        }
        PatientListAdapter patientListAdapter = drNReferToPatientActivity.referToPatientAdapter;
        // The adapter's items list is cleared and refilled in place, so a search with no matches
        // empties the shown list. The doctor and specialisation filters instead keep their old
        // list.
        ArrayList arrayList2 = patientListAdapter.items;
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        patientListAdapter.notifyDataSetChanged();
    }
}
