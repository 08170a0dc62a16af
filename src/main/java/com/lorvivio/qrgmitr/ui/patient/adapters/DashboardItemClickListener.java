/*
 * Handles a tap on a dashboard row by choosing a destination from the row's position. When the
 * network is reachable, positions 0 to 10 each open a screen or start an action through the
 * adapter's LandingActivity, and any other position does nothing. When it is not reachable, a
 * MyAlertDialog with the no-connection message and an OK button is shown and is closed by
 * AlertDialogDismissListener. The position is fixed when the row is bound, so the order of the
 * dashboard items must match the cases here.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.AskUsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ImmunisationRecordActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class DashboardItemClickListener implements View.OnClickListener {
    public final DashboardAdapter.DashboardViewHolder holder;
    /**
     * Adapter position captured at bind time; it selects the switch case in onClick.
     */
    public final int position;

    public DashboardItemClickListener(DashboardAdapter.DashboardViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Connectivity is checked before every action, so no screen opens while offline.
        if (AppUtils.isNetworkAvailable(this.holder.adapter.activity)) {
            switch (this.position) {
                case 0:
                    if (this.holder.adapter.activity != null) {
                        // Positions 0 and 6 both open the speciality screen and differ only in the
                        // string passed: for_appointment here, for_speciality at position 6.
                        this.holder.adapter.activity.openSpeciality("for_appointment");
                        return;
                    }
                    return;
                case 1:
                    if (this.holder.adapter.activity != null) {
                        // Passes the adapter's advanceTypes list, as set when the adapter was
                        // built, on to the payment screen.
                        this.holder.adapter.activity.openOnlinePayment(this.holder.adapter.advanceTypes);
                        return;
                    }
                    return;
                case 2:
                    if (this.holder.adapter.activity != null) {
                        this.holder.adapter.activity.openRegistration();
                        return;
                    }
                    return;
                case 3:
                    if (this.holder.adapter.activity != null) {
                        // Positions 3, 7 and 8 launch an activity class directly through
                        // LaunchHelpers instead of calling a LandingActivity method.
                        androidx.appcompat.view.menu.LaunchHelpers.startActivity(this.holder.adapter.activity, PreventiveHealthCheckUpActivity.class);
                        return;
                    }
                    return;
                case 4:
                    if (this.holder.adapter.activity != null) {
                        this.holder.adapter.activity.openLabReports();
                        return;
                    }
                    return;
                case 5:
                    this.holder.adapter.activity.showSampleCollectionCall();
                    return;
                case 6:
                    if (this.holder.adapter.activity != null) {
                        this.holder.adapter.activity.openSpeciality("for_speciality");
                        return;
                    }
                    return;
                case 7:
                    if (this.holder.adapter.activity != null) {
                        androidx.appcompat.view.menu.LaunchHelpers.startActivity(this.holder.adapter.activity, AskUsActivity.class);
                        return;
                    }
                    return;
                case 8:
                    if (this.holder.adapter.activity != null) {
                        androidx.appcompat.view.menu.LaunchHelpers.startActivity(this.holder.adapter.activity, ImmunisationRecordActivity.class);
                        return;
                    }
                    return;
                case 9:
                    this.holder.adapter.activity.openDischargeTracker();
                    return;
                case 10:
                    // Position 10 depends on the stored facility_id. When it reads 3, the app is
                    // shared; otherwise openTermsAndConditions is called with
                    // AppConstants.hospitalTourUrl and the hosp_tour string.
                    if (PreferenceUtils.getInt(0, "facility_id") == 3) {
                        if (this.holder.adapter.activity != null) {
                            this.holder.adapter.activity.shareApp();
                            return;
                        }
                        return;
                    }
                    LandingActivity landingActivity = this.holder.adapter.activity;
                    landingActivity.openTermsAndConditions(AppConstants.hospitalTourUrl, landingActivity.getString(R.string.hosp_tour));
                    return;
                default:
                    return;
            }
        } else {
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = this.holder.adapter.activity.getString(R.string.error_internet_connection);
            dialog.buttonText = this.holder.adapter.activity.getString(R.string.ok);
            // The dialog is shown on the activity's support fragment manager, tagged with the
            // LoginFragment class name; the listener dismisses it on either button.
            dialog.showDialog(this.holder.adapter.activity.getSupportFragmentManager(), LoginFragment.class.getName(), new AlertDialogDismissListener(dialog));
        }
    }
}
