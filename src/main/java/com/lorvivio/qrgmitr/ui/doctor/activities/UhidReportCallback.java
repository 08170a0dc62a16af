/*
 * Receives the UHID lookup done before a reports search. With a patient found, it writes a title
 * line built from the first record and the chosen date range, then starts the report search. With
 * no data it shows the no-record text. On error it shows an alert dialog with an Ok button.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.widget.TextView;

import com.lorvivio.qrgmitr.backend.patient.UhidDetailApi;
import com.lorvivio.qrgmitr.models.patient.response.UhidData;
import com.lorvivio.qrgmitr.models.patient.response.UhidDetailPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;
import android.view.View;

public final class UhidReportCallback implements UhidDetailApi.UhidDetailListener {
    public final DrMyReportsActivity activity;

    public UhidReportCallback(DrMyReportsActivity drMyReportsActivity) {
        this.activity = drMyReportsActivity;
    }

    @Override
    public final void showDetails(UhidDetailPojo uhidDetailPojo) {
        // The loader is hidden first on every path, including the empty one.
        AppUtils.hideLoader();
        List<UhidData> data = uhidDetailPojo.getData();
        DrMyReportsActivity drMyReportsActivity = this.activity;
        // Null or empty data shows the no-record text and hides the title and search bar, and no
        // report search is started.
        if (data == null || uhidDetailPojo.getData().size() <= 0) {
            drMyReportsActivity.noRecordText.setVisibility(View.VISIBLE);
            drMyReportsActivity.dateTitleText.setVisibility(View.GONE);
            drMyReportsActivity.searchLayout.setVisibility(View.GONE);
            return;
        }
        // Only the first record is used, giving text such as "Report for UHID 1001 (name, age,
        // gender) from <from date> to <to date>", with both dates trimmed.
        TextView textView = drMyReportsActivity.dateTitleText;
        StringBuilder sb = new StringBuilder("Report for UHID ");
        sb.append(uhidDetailPojo.getData().get(0).getUHID());
        sb.append(" (");
        sb.append(uhidDetailPojo.getData().get(0).getName());
        sb.append(", ");
        sb.append(uhidDetailPojo.getData().get(0).getAge());
        sb.append(", ");
        sb.append(uhidDetailPojo.getData().get(0).getGender());
        sb.append(") from ");
        sb.append(drMyReportsActivity.et_from_date.getText().toString().trim());
        sb.append(" to ");
        sb.append(drMyReportsActivity.et_to_date.getText().toString().trim());
        textView.setText(sb);
        drMyReportsActivity.dateTitleText.setVisibility(View.VISIBLE);
        // The report search runs only after the title is set, so it needs a found patient.
        drMyReportsActivity.searchReports();
    }

    @Override
    public final void showError(String errorMessage) {
        AppUtils.hideLoader();
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = errorMessage;
        myAlertDialog.buttonText = "Ok";
        // The dialog is tagged with the activity's class name and gets an AlertDismissCallback
        // built for this same dialog.
        myAlertDialog.showDialog(this.activity.getSupportFragmentManager(), DrMyReportsActivity.class.getName(), new AlertDismissCallback(myAlertDialog));
    }
}
