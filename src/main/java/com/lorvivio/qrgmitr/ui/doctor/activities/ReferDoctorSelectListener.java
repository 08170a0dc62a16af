/*
 * Responds to a doctor chosen in a spinner on ReferToActivity. It records the doctor's id, reloads
 * the doctor list for the facility_id stored in preferences, and fetches suggested doctors for
 * that id. It then resets the doctor and specialisation fields so that their hints show.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;

public final class ReferDoctorSelectListener implements AdapterView.OnItemSelectedListener {
    public final ReferToActivity activity;
    public final List<DoctorListData> doctors;

    public ReferDoctorSelectListener(ReferToActivity referToActivity, List<DoctorListData> list) {
        this.activity = referToActivity;
        this.doctors = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        List<DoctorListData> list = this.doctors;
        // Position indexes doctors directly, with no placeholder offset. An entry without an id
        // leaves no doctor picked (0) and loads no suggestions.
        Integer doctorId = list.get(position).getDoctorId();
        this.activity.selectedId = doctorId == null ? 0 : doctorId;
        // The doctor list reload runs for every selection, including one whose entry has no id.
        ReferToActivity.loadDoctorList(this.activity, PreferenceUtils.getPreference(0, "facility_id"), 0);
        if (doctorId != null) {
            ReferToActivity.loadSuggestedDoctors(this.activity, 0, doctorId.intValue());
        }
        // The text is cleared first so that the hint set below becomes visible.
        this.activity.referDoctorPicker.setText("");
        TextView textView = this.activity.referDoctorPicker;
        if (textView != null) {
            textView.setHint("Select doctor");
        }
        // specialisationText gets both its text cleared and its hint set, each step behind its own
        // null check.
        TextView specialisationView = this.activity.specialisationText;
        if (specialisationView != null) {
            specialisationView.setText("");
        }
        TextView specialisationHintView = this.activity.specialisationText;
        if (specialisationHintView != null) {
            specialisationHintView.setHint("Select specialisation");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
