/*
 * Reacts to a hospital chosen in the dashboard spinner. For any position after the placeholder it
 * checks the network, then stores the hospital's id, reloads the report types for it and removes
 * the reports list's adapter. Without a network it shows a one-button alert and leaves the
 * fragment's fields unchanged.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.BookAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class HospitalSelectListener
implements AdapterView.OnItemSelectedListener {
    public final DashboardFragment fragment;

    public HospitalSelectListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
        DashboardFragment dashboardFragment = this.fragment;
        dashboardFragment.getClass();
        // Position 0 is the select-hospital placeholder and is ignored.
        if (n > 0) {
            if (!AppUtils.isNetworkAvailable(dashboardFragment.getActivity())) {
                MyAlertDialog dialog = new MyAlertDialog();
                dialog.message = dashboardFragment.getString(R.string.error_internet_connection);
                dialog.buttonText = "Ok";
                dialog.showDialog(dashboardFragment.getFragmentManager(), BookAppointmentActivity.class.getName(), new InternetErrorDialogCallback(dialog));
            } else {
                // hospitalIds has no placeholder, so position n maps to index n - 1; e.g. position
                // 1 is the first hospital.
                dashboardFragment.selectedHospitalId = (Integer)dashboardFragment.hospitalIds.get(n - 1);
                dashboardFragment.loadReportTypes(dashboardFragment.selectedHospitalId);
                // Removing the adapter hides the previous hospital's reports until a later fetch
                // calls setupReportsList.
                dashboardFragment.reportsList.setAdapter(null);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        this.fragment.getClass();
    }
}
