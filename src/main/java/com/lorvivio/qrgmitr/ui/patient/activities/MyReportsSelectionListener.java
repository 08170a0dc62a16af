/*
 * Reacts to a spinner selection on the reports screen by copying the chosen entry's report source
 * name and all-reports flag from two parallel lists into the activity, then clearing the shown
 * results and resetting the date fields.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

public final class MyReportsSelectionListener implements AdapterView.OnItemSelectedListener {
	public final MyReportsActivity reportsActivity;

	public MyReportsSelectionListener(MyReportsActivity activity) {
		this.reportsActivity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The view button is enabled for every position, the first entry included.
		this.reportsActivity.btn_view_details.setEnabled(true);

		// Both branches run the same steps, so position 0 is treated like any other;
		// reportTypeNames and reportTypeEnabled need an entry for every spinner position or get
		// throws.
		if (position > 0) {
			this.reportsActivity.reportSource = this.reportsActivity.reportTypeNames.get(position);
			this.reportsActivity.isAllReports =this.reportsActivity.reportTypeEnabled.get(position);
			this.reportsActivity.reportsRecycler.setAdapter(null);
			this.reportsActivity.dateTitleText.setVisibility(View.GONE);
			this.reportsActivity.noRecordText.setVisibility(View.GONE);
			this.reportsActivity.btn_view_details.setEnabled(true);
			this.reportsActivity.initDateFields();
		} else {
			this.reportsActivity.reportSource = this.reportsActivity.reportTypeNames.get(position);
			this.reportsActivity.isAllReports =this.reportsActivity.reportTypeEnabled.get(position);
			this.reportsActivity.reportsRecycler.setAdapter(null);
			this.reportsActivity.dateTitleText.setVisibility(View.GONE);
			this.reportsActivity.noRecordText.setVisibility(View.GONE);
			this.reportsActivity.btn_view_details.setEnabled(true);
			this.reportsActivity.initDateFields();
		}
		this.reportsActivity.isAllReports =this.reportsActivity.reportTypeEnabled.get(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
