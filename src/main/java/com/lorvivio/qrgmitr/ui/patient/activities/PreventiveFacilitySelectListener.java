/*
 * Reacts to a hospital being picked in PreventiveHealthCheckUpActivity's spinner. Every call
 * clears the search box. Position 0 is the prompt and goes no further. For any other position it
 * stores the facility name and id and loads preventive data for that id, then requests that
 * facility's documents while online; offline it shows an internet error dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PreventiveFacilitySelectListener implements AdapterView.OnItemSelectedListener {
    public final PreventiveHealthCheckUpActivity activity;

    public PreventiveFacilitySelectListener(PreventiveHealthCheckUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // Cleared on every selection, including the prompt at position 0.
        this.activity.searchEditText.getText().clear();
        if (position > 0) {
            if (AppUtils.isNetworkAvailable(this.activity)) {
                try {
                    AppUtils.hideKeyboard(this.activity);
                    this.activity.searchText = (String) this.activity.filteredList.get(position);
                    // tempList holds ids without the prompt, so spinner position p maps to
                    // tempList index p - 1; position 1 reads index 0.
                    this.activity.selectedIndex = this.activity.tempList.get(position - 1);
                    this.activity.loadPreventiveData(this.activity.tempList.get(position - 1));
                } catch (Exception e) {
                    e.getMessage();
                }
            } else {
                MyAlertDialog dialog = new MyAlertDialog();
                dialog.message = this.activity.getString(R.string.error_internet_connection);
                dialog.buttonText = "Ok";
                // The dialog is closed through FacilityDialogDismissListener, and the
                // BookAppointmentActivity class name is its tag.
                dialog.showDialog(this.activity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new FacilityDialogDismissListener(dialog));
            }
        }
        // Documents are requested for the selected facility when one is picked while online
        if (position > 0 && AppUtils.isNetworkAvailable(this.activity)) {
            try {
                // This runs only for a real facility while online, and sends
                // selectedIndex as a string.
                DocumentsAndLoginApi.fetchDocumentsByFacility(this.activity, "" + this.activity.selectedIndex, new PreventiveHealthDocumentsCallback(this.activity));
            } catch (Exception e2) {
                // If starting the documents request throws, the progress indicator is hidden here.
                AppUtils.hideProgress();
                e2.getMessage();
            }
        }
    }
}
