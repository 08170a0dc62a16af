/*
 * Receives the active-hospital list requested in DashboardFragment.onCreateView and fills the
 * fragment's hospital spinner. On success it rebuilds the parallel hospitalNames and hospitalIds
 * lists, preselects the hospital that matches the stored facility id and attaches
 * HospitalSelectListener. On error it shows a one-button alert. Both paths hide the progress
 * dialog, and both do nothing unless isAttached is true.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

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

public final class HospitalListHandler
implements HospitalListApi.HospitalListListener {
    public final DashboardFragment fragment;

    public HospitalListHandler(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onError(String string) {
        DashboardFragment dashboardFragment = this.fragment;
        if (dashboardFragment.isAttached) {
            AppUtils.hideProgressDialog();
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = string;
            dialog.buttonText = dashboardFragment.getString(R.string.ok);
            dialog.showDialog(dashboardFragment.getFragmentManager(), OnlinePaymentActivity.class.getName(), new HospitalErrorDialogCallback(dialog));
        }
    }

    @Override
    public final void onSuccess(HospitalListPojo pojo) {
        DashboardFragment dashboardFragment = this.fragment;
        if (dashboardFragment.isAttached) {
            AppUtils.hideProgressDialog();
            dashboardFragment.hospitalNames.clear();
            dashboardFragment.hospitalIds.clear();
            // The placeholder takes spinner position 0, so hospital i appears at position i + 1
            // while its id stays at hospitalIds index i.
            dashboardFragment.hospitalNames.add(dashboardFragment.getString(R.string.select_hospital));
            // When there is no data, the spinner keeps its old adapter even though the lists now
            // hold only the placeholder.
            if (pojo.getData() != null && pojo.getData().size() > 0) {
                // Only the hospitals of the first data entry are used.
                List<Hospital> list = pojo.getData().get(0).getHospitals();
                int n = 0;
                for (int i = 0; i < list.size(); ++i) {
                    dashboardFragment.hospitalNames.add(list.get(i).getFacilityName());
                    dashboardFragment.hospitalIds.add(list.get(i).getFacilityId());
                    // n ends as the position of the last hospital whose id equals the stored
                    // facility id, or 0 (the placeholder) if none match; e.g. a match at list
                    // index 2 selects position 3.
                    if (PreferenceUtils.getInt(-1, "facility_id") != list.get(i).getFacilityId()) continue;
                    n = i + 1;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(dashboardFragment.getContext(), R.layout.spinner_row, dashboardFragment.hospitalNames);
                dashboardFragment.hospitalSpinner.setAdapter(arrayAdapter);
                // The listener is attached before setSelection, so a preselected hospital can
                // reach HospitalSelectListener and reload its report types.
                dashboardFragment.hospitalSpinner.setOnItemSelectedListener(new HospitalSelectListener(dashboardFragment));
                dashboardFragment.hospitalSpinner.setSelection(n);
            }
        }
    }
}
