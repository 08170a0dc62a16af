/*
 * Submits the diagnostics services checked in a dialog as radiology advice for an appointment.
 * Each checked item of the host's checkedRadiologies becomes an ID/Name object in a JSON array. If
 * at least one item is checked, it shows progress, sends the array with the appointment's IDs and
 * flags, and dismisses the dialog. If the list is empty or nothing is checked, it only shows the
 * "Please select Diagnostics type." toast and leaves the dialog open. The request's result goes to
 * a DiagnosticsAdviceCallback built on the host.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.PatientRequests;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DiagnosticsSubmitListener implements View.OnClickListener {
    /**
     * This value is sent unchanged to saveRadiologyAdvice, between the appointment ID and the JSON
     * array.
     */
    public final int appointmentIndex;
    public final AlertDialog dialog;
    public final TrackPatientAdapter host;
    public final SpecialData specialData;

    public DiagnosticsSubmitListener(TrackPatientAdapter host, SpecialData specialData, int appointmentIndex, AlertDialog dialog) {
        this.host = host;
        this.specialData = specialData;
        this.appointmentIndex = appointmentIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            SpecialData specialData = this.specialData;
            int appointmentIndex = this.appointmentIndex;
            TrackPatientAdapter trackPatientAdapter = this.host;
            if (trackPatientAdapter.checkedRadiologies.size() > 0) {
                org.json.JSONArray jsonArray = new org.json.JSONArray();
                int size = trackPatientAdapter.checkedRadiologies.size();
                DrTrackPatientActivity activity = trackPatientAdapter.activity;
                if (size > 0) {
                    for (int index = 0; index < trackPatientAdapter.checkedRadiologies.size(); index++) {
                        // Only checked services are added, each keyed as ID and Name. If none is
                        // checked, a toast is shown and nothing is sent.
                        if (trackPatientAdapter.checkedRadiologies.get(index).isChkd()) {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("ID", trackPatientAdapter.checkedRadiologies.get(index).getRadiologyServiceId());
                            jsonObject.put("Name", trackPatientAdapter.checkedRadiologies.get(index).getRadiologyService());
                            jsonArray.put(jsonObject);
                        }
                    }
                    if (jsonArray.length() == 0) {
                        Toast.makeText(activity, "Please select Diagnostics type.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Progress is shown only once there is something to send.
                    AppUtils.showProgress(activity);
                    try {
                        DrTrackPatientActivity requestActivity = trackPatientAdapter.activity;
                        PatientRequests.saveRadiologyAdvice(requestActivity, specialData.getAppointmentId(), appointmentIndex, jsonArray, specialData.getIsHIS(), specialData.getIsOnlineAppointment(), specialData.getEncounterId(), new DiagnosticsAdviceCallback(trackPatientAdapter));
                    } catch (Exception e) {
                        AppUtils.hideProgress();
                        e.getMessage();
                    }
                    // The dialog is dismissed right after the request starts, without waiting for
                    // its result.
                    this.dialog.dismiss();
                    return;
                }
                Toast.makeText(activity, "Please select Diagnostics type.", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(trackPatientAdapter.activity, "Please select Diagnostics type.", Toast.LENGTH_SHORT).show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so this unchecked cast lets the
        // original throwable be thrown as is.
        throw (T) thrown;
    }
}
