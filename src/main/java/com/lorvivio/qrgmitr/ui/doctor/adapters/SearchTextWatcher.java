/*
 * Filters the owner's specialisations as the search text changes and shows the matches in its
 * SpecializationAdapter. Only onTextChanged does any work. The owner's full list is never
 * modified, so each new query filters all entries again.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {
    public final TrackPatientAdapter owner;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public SearchTextWatcher(TrackPatientAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        TrackPatientAdapter adapter = owner;
        ArrayList<SpecializationData> filtered = new ArrayList<>();
        Iterator<SpecializationData> it = adapter.specializations.iterator();
        while (it.hasNext()) {
            SpecializationData item = it.next();
            // Matching is a case-insensitive substring test in the default locale. For example,
            // "CAR" matches "Cardiology", and an empty query matches every entry. A null
            // specialisation name would throw here.
            if (kotlin.text.StringsKt.contains(item.getSpecialisationName().toLowerCase(Locale.getDefault()), query.toLowerCase(Locale.getDefault()), false)) {
                filtered.add(item);
            }
        }
        // When nothing matches, a toast appears and the previous results stay on screen.
        if (filtered.isEmpty()) {
            Toast.makeText(adapter.activity, "No Data Found..", Toast.LENGTH_SHORT).show();
            return;
        }
        SpecializationAdapter specAdapter = adapter.specializationAdapter;
        if (specAdapter != null) {
            specAdapter.specializations = filtered;
            specAdapter.notifyDataSetChanged();
        }
    }
}
