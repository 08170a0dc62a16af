/*
 * Handles the hospital spinner on SpecialityActivity. Every selection first clears the search
 * text. Position 0 hides the recycler and shows the hint, a missing network shows an error dialog,
 * and any other position fetches that hospital's specializations into a SpecialityFetchListener.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SpecializationApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SpecialityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SpecialityActivity activity;

    public SpecialityItemSelectedListener(SpecialityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Nothing to handle when no item is selected.
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        SpecialityActivity activity = this.activity;
        activity.searchEditText.getText().clear();
        if (position <= 0) {
            activity.specialityRecyclerView.setVisibility(View.GONE);
            activity.hospitalHintText.setVisibility(View.VISIBLE);
        } else if (!AppUtils.isNetworkAvailable(activity)) {
            String okLabel = "Ok";
            String message = activity.getString(R.string.error_internet_connection);
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = message;
            dialog.buttonText = okLabel;
            dialog.showDialog(activity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new SpecialityAlertListener(dialog));
        } else {
            activity.specialityRecyclerView.setVisibility(View.VISIBLE);
            activity.hospitalHintText.setVisibility(View.GONE);
            AppUtils.showProgress(activity);
            // hospitalNames is indexed by position, but hospitalIds skips the placeholder, so
            // position 3 reads hospitalNames[3] and hospitalIds[2].
            activity.searchQuery = activity.hospitalNames.get(position);
            activity.selectedHospitalPosition = activity.hospitalIds.get(position - 1);
            int facilityId = activity.hospitalIds.get(position - 1);
            try {
                SpecializationApi.getSpecializations(activity, facilityId, 0, new SpecialityFetchListener(activity));
            } catch (Exception e) {
                // A failure thrown while making the request shows the generic request-failed
                // message in place of the list, but only if the activity is started; otherwise
                // progress stays shown.
                if (activity.isStarted) {
                    AppUtils.dismissProgress();
                    String genericError = activity.getString(R.string.error_request_failed);
                    activity.hospitalHintText.setVisibility(View.VISIBLE);
                    activity.hospitalHintText.setText(genericError);
                    activity.specialityRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }
}
