/*
 * Handles the report-type spinner on the reports screen: after clearing old results it either
 * shows a no-internet dialog or maps the selection to a report type, asks the activity to load
 * that type and toggles the radiology contact text. Entry 0 is skipped entirely, so picking it
 * leaves the screen untouched.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class MyReportsTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	public final MyReportsActivity reportsActivity;

	public MyReportsTypeSelectedListener(MyReportsActivity activity) {
		this.reportsActivity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			this.reportsActivity.reportsRecycler.setAdapter(null);
			this.reportsActivity.noRecordText.setVisibility(View.GONE);
			this.reportsActivity.btn_view_details.setEnabled(true);

			// Check network before API calls
			if (!AppUtils.isNetworkAvailable(this.reportsActivity)) {
				MyAlertDialog dialog = new MyAlertDialog();
				dialog.message = this.reportsActivity.getString(R.string.error_internet_connection);
				dialog.buttonText = "Ok";
				// The dialog gets an InternetErrorDialogListener holding it, and no report type is
				// stored, so reportsPage keeps its previous value.
				dialog.showDialog(this.reportsActivity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new InternetErrorDialogListener(dialog));
			} else {
				// Map the selected position (after the hint entry) to its report type
				this.reportsActivity.reportsPage = this.reportsActivity.reportItems.get(position - 1);
				this.reportsActivity.loadReportTypes(this.reportsActivity.reportsPage);

				// Show the radiology contact message for report type 4
				if (this.reportsActivity.reportsPage == 4) {
					this.reportsActivity.radiologyCallText.setVisibility(View.VISIBLE);
					this.reportsActivity.radiologyCallText.setText(R.string.rediology_contact);
				} else {
					this.reportsActivity.radiologyCallText.setVisibility(View.GONE);
				}

				this.reportsActivity.reportsRecycler.setAdapter(null);
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
