/*
 * Reacts to a hospital pick in the specialities screen's spinner. Row 0 is a placeholder that
 * hides the list and shows the hint. Any other row records the hospital on the fragment and
 * requests its specializations, which SpecialitiesCallback then stores and draws. Without a
 * network connection an alert is shown instead.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SpecializationApi;
import com.lorvivio.qrgmitr.ui.patient.activities.BookAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class HospitalSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NewSpecialitiesFragment fragment;

    public HospitalSpinnerListener(NewSpecialitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clearing the search box fires the fragment's text watcher, so the current list is
        // refiltered with an empty query first.
        fragment.searchEditText.getText().clear();
        if(position > 0) {
            if (AppUtils.isNetworkAvailable(fragment.getContext())) {
                NewSpecialitiesFragment.specialitiesRecycler.setVisibility(View.VISIBLE);
                fragment.hospitalHint.setVisibility(View.GONE);
                AppUtils.showProgress(fragment.getContext());
                fragment.selectedHospitalName = fragment.hospitalNames.get(position);
                // Names hold the placeholder at index 0 but ids do not, so ids are offset by one:
                // row 2 takes hospitalNames[2] and hospitalIds[1].
                fragment.selectedHospitalId = fragment.hospitalIds.get(position - 1);
                int hospitalId = fragment.hospitalIds.get(position - 1);
                try {
                    SpecializationApi.getSpecializations(fragment.getContext(),hospitalId,0,new SpecialitiesCallback(fragment));
                } catch (Exception ex) {
                    // Only failures thrown while starting the request land here. The progress
                    // shown above is hidden and the error text replaces the list, but only while
                    // the fragment is started.
                    if (fragment.isStarted) {
                        AppUtils.hideProgress();
                        String message = fragment.getString(R.string.error_request_failed);
                        fragment.hospitalHint.setVisibility(View.VISIBLE);
                        fragment.hospitalHint.setText(message);
                        NewSpecialitiesFragment.specialitiesRecycler.setVisibility(View.GONE);
                    }
                }

            } else {
                MyAlertDialog dialog = new MyAlertDialog();
                dialog.message = fragment.getString(R.string.error_internet_connection);
                dialog.buttonText = "Ok";
                dialog.showDialog(fragment.getFragmentManager(), BookAppointmentActivity.class.getName(), new InternetDialogListener(dialog));
            }
        }else{
            NewSpecialitiesFragment.specialitiesRecycler.setVisibility(View.GONE);
            fragment.hospitalHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
