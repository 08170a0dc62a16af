/*
 * The service is started, never bound. It passes the start intent's extras to AppointmentUploadApi
 * and ends itself with stopSelf(startId) on each of three outcomes: the callback reports success,
 * the callback reports an error, or an exception is thrown while the upload is being started.
 */
package com.lorvivio.qrgmitr.backend.patient.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentUploadApi;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Uploads AppConstants.attachedFiles for the appointment named in the start extras, empties that
 * list once the request holds them, then stops.
 * Started with "refresh" set to "refresh", it reopens the tracked-patient list for the extras
 * "fromDate" and "toDate" once the upload succeeds.
 */
public class UploadService extends Service {

    /**
     * Returning null refuses binding, so the service can only be used through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A missing extra comes back as null and is passed on as null; only the exact string
        // "refresh" turns on the list reopening.
        final String refresh = intent.getStringExtra("refresh");
        final String fromDate = intent.getStringExtra("fromDate");
        final String toDate = intent.getStringExtra("toDate");
        try {
            // If this call throws, control jumps to the catch before the clear below, so
            // AppConstants.attachedFiles keeps its files for another try.
            AppointmentUploadApi.uploadAppointmentFiles(this, intent.getStringExtra("txId"),
                    intent.getStringExtra("appointmentId"), intent.getStringExtra("UHID"),
                    intent.getStringExtra("isdoctor"), intent.getStringExtra("EncounterId"),
                    intent.getStringExtra("IsHIS"), intent.getStringExtra("IsOnlineAppointment"),
                    new UploadCallback() {
                        @Override
                        public void onSuccess() {
                            AppUtils.hideProgress();
                            if ("refresh".equals(refresh)) {
                                Intent list = new Intent(UploadService.this, DrTrackPatientActivity.class);
                                // A service is not an activity, so starting one from it needs
                                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP reuses an existing
                                // DrTrackPatientActivity and closes the activities above it
                                // instead of stacking a second copy.
                                list.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                list.putExtra("FromUploadService", true);
                                list.putExtra("fromDate", fromDate);
                                list.putExtra("toDate", toDate);
                                startActivity(list);
                            }
                            // stopSelf(startId) stops the service only if this is its latest
                            // start, so an upload started after this one keeps the service
                            // running.
                            stopSelf(startId);
                        }

                        @Override
                        public void onError(String message) {
                            AppUtils.hideProgress();
                            Toast.makeText(UploadService.this, message, Toast.LENGTH_LONG).show();
                            stopSelf(startId);
                        }
                    });
            // The upload has its files: a later upload sends only what is attached after this.
            AppConstants.attachedFiles.clear();
        } catch (Exception e) {
            AppUtils.hideProgress();
            Toast.makeText(UploadService.this, getString(R.string.error_request_failed), Toast.LENGTH_LONG).show();
            stopSelf(startId);
        }
        // With START_NOT_STICKY, the system does not restart the service if it is killed, so an
        // upload still in flight at that moment is not retried.
        return START_NOT_STICKY;
    }
}
