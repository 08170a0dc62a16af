/*
 * Filters ReferToActivity's doctors list by name as text is typed and puts the matches into
 * doctorListAdapter. Matching is a plain case-insensitive substring test in the default locale,
 * not a pattern.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DoctorListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ReferDoctorSearchWatcher implements TextWatcher {
    public final ReferToActivity activity;

    public ReferDoctorSearchWatcher(ReferToActivity referToActivity) {
        this.activity = referToActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String query = charSequence.toString();
        int defaultIndex = ReferToActivity.defaultIndex;
        ReferToActivity referToActivity = this.activity;
        referToActivity.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator<? extends DoctorListData> it = referToActivity.doctors.iterator();
        while (it.hasNext()) {
            DoctorListData next = it.next();
            // Both sides are lower-cased before the contains test, so typing ra matches Rahul and
            // Sarah. An empty query matches every doctor.
            if (kotlin.text.StringsKt.contains(next.getDoctorName().toLowerCase(Locale.getDefault()), query.toLowerCase(Locale.getDefault()), false)) {
                arrayList.add(next);
            }
        }
        // When nothing matches, only a toast appears and the adapter keeps the list it showed
        // before instead of going empty.
        if (arrayList.isEmpty()) {
            Toast.makeText(referToActivity, "No Data Found..", Toast.LENGTH_SHORT).show();
            return;
        }
        // The DoctorListAdapter here is the one held in doctorListAdapter; if it is null,
        // the filter result is dropped.
        DoctorListAdapter doctorListAdapter = referToActivity.doctorListAdapter;
        if (doctorListAdapter != null) {
            // The adapter's doctors field is replaced by the new list rather than filled in place,
            // and it is then told to redraw.
            doctorListAdapter.doctors = arrayList;
            doctorListAdapter.notifyDataSetChanged();
        }
    }
}
