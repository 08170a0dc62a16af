/*
 * Reacts to the facility spinner on the doctor login screen. Choosing a real facility marks the
 * spinner ready, saves the facility id under two preference keys together with the hospital name,
 * and then requests that facility's documents. DrLoginDocumentsCallback turns that response into
 * the app's document links. The placeholder first entry and an empty selection both clear the
 * ready flag.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public final class FacilitySpinnerListener implements AdapterView.OnItemSelectedListener {
   public final DrLoginFragment fragment;


   public FacilitySpinnerListener(DrLoginFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      boolean selected;
      if (position != 0) {
         selected = true;
      } else {
         selected = false;
      }

      this.fragment.spinnerReady = selected;
      if (position > 0) {
         ArrayList facilityIds = this.fragment.facilityIds;
         // The first spinner entry is not a facility
         int index = position - 1;
         // facilityIds has no placeholder while spinnerHospitals does, so position 3 reads
         // facilityIds[2] but spinnerHospitals[3].
         PreferenceUtils.putInt((Integer) facilityIds.get(index), "facility_id");
         PreferenceUtils.putInt((Integer) facilityIds.get(index), "selected_facilityId_during_login");
         PreferenceUtils.putString("selected_hospital_during_login", (String) this.fragment.spinnerHospitals.get(position));
         Integer facilityId = (Integer) facilityIds.get(index);

         // Any failure while starting the request hides the progress indicator and is logged.
         try {
            StringBuilder builder = new StringBuilder();
            builder.append(facilityId);
            // The id is sent as its decimal text, so 42 becomes "42".
            DocumentsAndLoginApi.fetchDocumentsByFacility(this.fragment.getContext(), builder.toString(), new DrLoginDocumentsCallback(this.fragment));
         } catch (Exception e) {
            AppUtils.hideProgress();
            Log.e("FacilitySpinnerListener", "Could not request documents for facility " + facilityId, e);
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
      // spinnerReady is cleared the same way as when the placeholder entry is chosen.
      this.fragment.spinnerReady = false;
   }
}
