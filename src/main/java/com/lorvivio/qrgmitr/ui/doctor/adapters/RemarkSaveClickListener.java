/*
 * Save-button handler for the remarks popup. It reads the typed text and passes it to
 * TrackPatientAdapter.submitAdvise along with the appointment id, dialog and patient data, or
 * shows a snackbar when a required remark is empty.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RemarkSaveClickListener implements View.OnClickListener {
  public final EditText remarksInput;
  public final SpecialData data;
  public final TrackPatientAdapter adapter;
  public final AlertDialog dialog;

  public RemarkSaveClickListener(EditText editText, SpecialData specialData, TrackPatientAdapter trackPatientAdapter, AlertDialog alertDialog) {
    this.remarksInput = editText;
    this.data = specialData;
    this.adapter = trackPatientAdapter;
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    EditText editText = this.remarksInput;
    String remarksText = editText.getText().toString();
    SpecialData specialData = this.data;
    boolean isEmptyInput = true;
    int i = 1;
    TrackPatientAdapter trackPatientAdapter = this.adapter;
    AlertDialog alertDialog = this.dialog;
    // When conversion remarks are enabled (flag 1), the text is submitted at once, even if empty,
    // and no progress indicator is shown first.
    if (specialData.getIsConversionRemarksEnable() == 1) {
      trackPatientAdapter.submitAdvise(specialData.getAppointmentId(), alertDialog, specialData, remarksText);
      return;
    }
    // i, then isEmptyInput, ends true only for empty input.
    if (remarksText.length() != 0) {
      i = 0;
    }
    if (i == 0) {
      isEmptyInput = false;
    }
    // No trimming happens, so input of two spaces has length 2, sets i to 0 and isEmptyInput to
    // false, and is submitted.
    if (!isEmptyInput) {
      AppUtils.showProgress(trackPatientAdapter.activity);
      trackPatientAdapter.submitAdvise(specialData.getAppointmentId(), alertDialog, specialData, remarksText);
      return;
    }
    // Empty input is not submitted.
    Snackbar.make(editText, "Remarks should not be empty", Snackbar.LENGTH_SHORT).show();
  }
}
