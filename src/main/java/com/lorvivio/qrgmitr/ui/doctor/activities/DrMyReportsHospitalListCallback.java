/*
 * Handles the hospital-list API result for DrMyReportsActivity. On success it stores the response
 * and rebuilds the parallel hospitalNames and facilityIds lists, with a hint entry first in names
 * only. It then attaches a spinner adapter and FacilitySpinnerListener and preselects the saved
 * facility. On error it hides progress and shows the message in an OK dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.ArrayAdapter;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public final class DrMyReportsHospitalListCallback implements HospitalListApi.HospitalListListener {
    public final DrMyReportsActivity activity;

    public DrMyReportsHospitalListCallback(DrMyReportsActivity drMyReportsActivity) {
        this.activity = drMyReportsActivity;
    }

    @Override // com.lorvivio.qrgmitr.backend.patient.HospitalListApi.HospitalListListener
    public final void onError(String errorMessage) {
        AppUtils.hideProgress();
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = errorMessage;
        DrMyReportsActivity drMyReportsActivity = this.activity;
        myAlertDialog.buttonText = drMyReportsActivity.getString(R.string.ok);
        myAlertDialog.showDialog(drMyReportsActivity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new PaymentDialogDismissListener(myAlertDialog));
    }

    @Override // com.lorvivio.qrgmitr.backend.patient.HospitalListApi.HospitalListListener
    public final void onSuccess(HospitalListPojo hospitalListPojo) {
        DrMyReportsActivity drMyReportsActivity = this.activity;
        drMyReportsActivity.hospital = hospitalListPojo;
        AppUtils.hideProgress();
        HospitalListPojo storedHospitalList = drMyReportsActivity.hospital;
        ArrayList arrayList = drMyReportsActivity.hospitalNames;
        // Both lists are cleared before refilling, and only names get the hint first, so index i
        // in facilityIds matches spinner position i + 1.
        arrayList.clear();
        drMyReportsActivity.facilityIds.clear();
        arrayList.add(drMyReportsActivity.getString(R.string.select_hospital));
        int i = 0;
        // With no data, the method returns after adding only the hint, and no adapter or listener
        // is set.
        if (storedHospitalList.getData() == null || storedHospitalList.getData().size() <= 0) {
            return;
        }
        // Only the hospitals of the first data entry are used.
        List<Hospital> hospitals = storedHospitalList.getData().get(0).getHospitals();
        // Spinner position of the saved facility; position 0 is the hint entry
        int savedPosition = 0;
        while (i < hospitals.size()) {
            arrayList.add(hospitals.get(i).getFacilityName());
            drMyReportsActivity.facilityIds.add(hospitals.get(i).getFacilityId());
            // A missing saved id reads as -1. If ids repeat, the last match wins, and with no
            // match position 0 (the hint) stays selected. For example, a saved id matching the
            // third hospital (i = 2) gives position 3.
            if (PreferenceUtils.getInt(-1, "facility_id") == hospitals.get(i).getFacilityId().intValue()) {
                savedPosition = i + 1;
            }
            i++;
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(drMyReportsActivity, R.layout.spinner_row, arrayList);
        drMyReportsActivity.hospitalSpinner.setAdapter(arrayAdapter);
        drMyReportsActivity.hospitalSpinner.setOnItemSelectedListener(new FacilitySpinnerListener(drMyReportsActivity, arrayAdapter));
        // The listener is attached before this call, so this selection can reach
        // FacilitySpinnerListener.
        drMyReportsActivity.hospitalSpinner.setSelection(savedPosition);
        // On a restore, modeIndex overrides the saved position and encounterNo refills the field.
        // restoreSelection is cleared so later reloads use the saved facility.
        if (drMyReportsActivity.restoreSelection && drMyReportsActivity.hospitalSelected) {
            drMyReportsActivity.uhidEditText.setText(drMyReportsActivity.encounterNo);
            drMyReportsActivity.hospitalSpinner.setSelection(drMyReportsActivity.modeIndex);
            drMyReportsActivity.restoreSelection = false;
        }
    }
}
