/*
 * Fills the referral screen's doctor spinner from the group-doctors response. It builds a list of
 * doctor names in response order, shows them with the spinner_row layout, preselects the logged-in
 * doctor and then attaches a selection listener given the same DoctorListData list. Names and
 * doctor entries share indexes, so a spinner position maps straight to a doctor. Errors only show
 * their message as a toast, and a null message shows nothing.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferDoctorPojo;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReferDoctorsCallback implements ReferralApi.GroupDoctorsCallback {
   public final ReferToActivity activity;

   @Override
   public final void onError(String errorMessage) {
      if (errorMessage != null) {
         Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public final void onSuccess(ReferDoctorPojo group) {
      List spDocNameList = new ArrayList();
      int i = 0;

      for(int size = group.getData().size(); i < size; ++i) {
         spDocNameList.add(group.getData().get(i).getDoctorName());
      }

      List<DoctorListData> refDoctorList = group.getData();
      ArrayAdapter adapter = new ArrayAdapter(this.activity, R.layout.spinner_row, spDocNameList);
      this.activity.doctorSpinner.setAdapter(adapter);

      // Each entry whose id equals the stored DoctorId is selected in turn. With duplicates the
      // last match wins, and with no match the spinner keeps its default first item. Entries with
      // a null id are skipped.
      for(int position = 0, count = spDocNameList.size(); position < count; ++position) {
         int loggedInDoctorId = PreferenceUtils.getInt(0, "DoctorId");
         Integer doctorId = refDoctorList.get(position).getDoctorId();
         if (doctorId != null && loggedInDoctorId == doctorId.intValue()) {
            this.activity.doctorSpinner.setSelection(position);
         }
      }

      this.activity.doctorSpinner.setOnItemSelectedListener(new ReferDoctorSelectListener(this.activity, refDoctorList));

   }

   public ReferDoctorsCallback(ReferToActivity activity) {
      this.activity = activity;
   }
}
