/*
 * Handles a click on a report row of PatientsReportAdapter by opening that row's PDF link when a
 * network connection is available. The row position is fixed at construction, and the link is read
 * from the adapter's reports list when the click happens. Without a connection it shows a
 * one-button MyAlertDialog with the activity's no-internet message instead.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientsDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReportPdfClickListener implements View.OnClickListener {
    public final PatientsReportAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        PatientsReportAdapter adapter = this.adapter;
        // The network is checked on every click, so once a connection comes back the same row
        // opens its PDF.
        boolean networkAvailable = AppUtils.isNetworkAvailable(adapter.activity);
        DrAdmittedPatientsDetailActivity activity = adapter.activity;
        if (networkAvailable) {
            String pDFLink = adapter.reports.get(position).getPDFLink();
            AppUtils.openPdf(activity, pDFLink);
        } else {
            MyAlertDialog myAlertDialog = new MyAlertDialog();
            myAlertDialog.message = activity.getString(R.string.error_internet_connection);
            myAlertDialog.buttonText = "Ok";
            String name = LoginFragment.class.getName();

            // The message and button text are set before showDialog is called, and the dialog is
            // shown through the activity's support fragment manager.
            myAlertDialog.showDialog(activity.getSupportFragmentManager(), name, new AlertDialogCallback(myAlertDialog));

        }
    }

    public ReportPdfClickListener(PatientsReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
