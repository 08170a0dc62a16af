/*
 * Filters ReferToActivity's specialisations by name as text is typed and puts the matches into
 * specializationAdapter. The test is a case-insensitive substring check in the default locale,
 * with the typed text taken literally.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;
import com.lorvivio.qrgmitr.ui.doctor.adapters.SpecializationAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ReferSpecializationSearchWatcher implements TextWatcher {
    public final ReferToActivity activity;

    public ReferSpecializationSearchWatcher(ReferToActivity referToActivity) {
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
        Iterator<? extends SpecializationData> it = referToActivity.specialisations.iterator();
        while (it.hasNext()) {
            SpecializationData next = it.next();
            // Both strings are lower-cased first, so typing CARD matches Cardiology and
            // Interventional Cardiology. An empty query keeps every specialisation.
            if (kotlin.text.StringsKt.contains(next.getSpecialisationName().toLowerCase(Locale.getDefault()), query.toLowerCase(Locale.getDefault()), false)) {
                arrayList.add(next);
            }
        }
        // When nothing matches, the user sees a toast and the adapter is left holding its previous
        // list.
        if (arrayList.isEmpty()) {
            Toast.makeText(referToActivity, "No Data Found..", Toast.LENGTH_SHORT).show();
            return;
        }
        // The SpecializationAdapter here is the one held in specializationAdapter; if it is null, the
        // filter result is dropped.
        SpecializationAdapter specializationAdapter = referToActivity.specializationAdapter;
        if (specializationAdapter != null) {
            // The adapter's specializations field is pointed at the new list, not copied into, and
            // the adapter is then told to redraw.
            specializationAdapter.specializations = arrayList;
            specializationAdapter.notifyDataSetChanged();
        }
    }
}
