/*
 * Loads the hospital list for DrViewUploadDocActivity into its hospital spinner. Spinner names and
 * the activity's docIds are rebuilt in step, with a prompt at name index 0, so spinner position p
 * corresponds to docIds index p minus 1. The facility id saved in preferences decides which entry
 * starts selected. Errors appear in a MyAlertDialog whose buttons only dismiss it.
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

public final class DrUploadHospitalCallback implements HospitalListApi.HospitalListListener {
    public final DrViewUploadDocActivity activity;

    public DrUploadHospitalCallback(DrViewUploadDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
        AppUtils.hideLoader();
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = error;
        myAlertDialog.buttonText = activity.getString(R.string.ok);
        myAlertDialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new UploadDialogDismissListener(myAlertDialog));
    }

    @Override
    public final void onSuccess(HospitalListPojo hospitalListPojo) {
        // The whole response is kept on the activity before the name and id lists are rebuilt from
        // it.
        activity.selectedHospital = hospitalListPojo;
        int hospitalToSelect = 0;
        AppUtils.hideLoader();
        HospitalListPojo pojo = activity.selectedHospital;
        ArrayList<String> array = activity.hospitalNames;
        // Both lists are cleared before the prompt is added, so a repeated response does not
        // append duplicates.
        array.clear();
        activity.docIds.clear();
        array.add(activity.getString(R.string.select_hospital));
        if (pojo.getData() != null) {
            if (pojo.getData().size() > 0) {
                List<Hospital> hospitals = pojo.getData().get(0).getHospitals();
                for (int i = 0; i < hospitals.size(); i++) {
                    array.add(hospitals.get(i).getFacilityName());
                    activity.docIds.add(hospitals.get(i).getFacilityId());
                    // A missing saved id reads as -1. Position i + 1 skips the prompt: if the
                    // saved facility is the third hospital (i = 2), position 3 is selected, and
                    // with no match position 0, the prompt, stays selected. When ids repeat, the
                    // last match wins.
                    int selectedId = PreferenceUtils.getInt(-1, "facility_id");
                    if (selectedId == hospitals.get(i).getFacilityId()) {
                        hospitalToSelect = (i + 1);
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_row, array);
                activity.hospitalSpinner.setAdapter(adapter);
                // The selection listener is installed before the initial selection is set.
                activity.hospitalSpinner.setOnItemSelectedListener(new UploadDocSpinnerListener(activity));
                activity.hospitalSpinner.setSelection(hospitalToSelect);
                activity.searchEditText.getText().clear();
            }
        }
    }
}
