/*
 * Fills the hospital spinner of PreventiveHealthCheckUpActivity from a hospital-list reply, or
 * shows an error dialog when the request fails. Both paths do nothing unless the activity's
 * isActive flag is set. Hospital names go into filteredList after a leading prompt entry, and
 * facility ids are appended to tempList in the same order. PreventiveFacilitySelectListener,
 * attached here, reads an id at spinner position minus one.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.ArrayAdapter;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;

public final class HospitalListCallback implements HospitalListApi.HospitalListListener {
    public final PreventiveHealthCheckUpActivity activity;

    public HospitalListCallback(PreventiveHealthCheckUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(HospitalListPojo hospitalListPojo) {
        int i;
        if (this.activity.isActive) {
            AppUtils.hideProgress();
            this.activity.filteredList.clear();
            // The prompt takes position 0, which the selection listener treats as no facility
            // chosen.
            this.activity.filteredList.add(this.activity.getString(R.string.select_hospital));
            int selectionIndex = 0;
            if (hospitalListPojo.getData() != null && hospitalListPojo.getData().size() > 0) {
                // Only the first data entry's hospitals are shown; with null or empty data the
                // list holds just the prompt and no adapter is set.
                List<Hospital> hospitals = hospitalListPojo.getData().get(0).getHospitals();
                for (i = 0; i < hospitals.size(); i++) {
                    this.activity.filteredList.add(hospitals.get(i).getFacilityName());
                    this.activity.tempList.add(hospitals.get(i).getFacilityId());
                    // Preselect the facility saved in preferences
                    if (PreferenceUtils.getInt(-1, "facility_id") == hospitals.get(i).getFacilityId().intValue()) {
                        selectionIndex = i + 1;
                    }
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.activity, R.layout.spinner_row, this.activity.filteredList);
                this.activity.spinnerHospital.setAdapter(arrayAdapter);
                this.activity.spinnerHospital.setOnItemSelectedListener(new PreventiveFacilitySelectListener(this.activity));
                this.activity.spinnerHospital.setSelection(selectionIndex);
            }
        }
    }

    @Override
    public final void onError(String errorMessage) {
        if (this.activity.isActive) {
            AppUtils.hideProgress();
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = errorMessage;
            dialog.buttonText = this.activity.getString(R.string.ok);
            // The dialog is closed through HospitalDialogDismissListener, and the
            // OnlinePaymentActivity class name is used as its tag.
            dialog.showDialog(this.activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new HospitalDialogDismissListener(dialog));
        }
    }
}
