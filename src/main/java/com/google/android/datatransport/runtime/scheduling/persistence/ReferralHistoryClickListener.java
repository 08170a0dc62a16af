// The app's own referral-history click handler, kept under the package name the shrunk build gave it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.app.Activity;
import android.app.AlertDialog;

import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryDataPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientsDetailActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferralDeactivateCallback;
import com.lorvivio.qrgmitr.ui.doctor.activities.TeleReferralCallback;
import com.lorvivio.qrgmitr.ui.doctor.adapters.ReferralHistoryAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;

/**
 * Inactivates the referral of the tapped history row. Case 2 comes from the admitted patient's
 * screen (the encounter is the appointment), case 3 from the tele-consultation screen.
 */
public final class ReferralHistoryClickListener implements ReferralHistoryAdapter.HistoryItemListener {
    /**
     * onItemClick casts this screen, so it must be a DrAdmittedPatientsDetailActivity when kind is
     * 2 and a DrTeleConsultationActivity otherwise.
     */
    public final Activity activity;
    public final List<DrHistoryDataPojo> history;
    /**
     * The dialog is handed to the request's callback together with the activity.
     */
    public final AlertDialog dialog;
    /**
     * 2 selects the admitted-patient path, and any other value takes the tele-consultation path.
     */
    public final int kind;

    public ReferralHistoryClickListener(Activity activity, List<DrHistoryDataPojo> history, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.history = history;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int pos) {
        // pos must index into history. This lookup and the extra read come before the try, so the
        // catch below does not see their exceptions.
        DrHistoryDataPojo item = history.get(pos);
        // This is null when the launching intent carried no AdmissionType extra, and it is sent as
        // is.
        String admissionType = activity.getIntent().getStringExtra("AdmissionType");
        // Only the catch below hides the loader here. When the request is sent, the loader is
        // still showing after this method returns.
        AppUtils.showLoader(activity);
        try {
            if (kind == 2) {
                DrAdmittedPatientsDetailActivity admitted = (DrAdmittedPatientsDetailActivity) activity;
                // The ids are turned into strings with + "". The encounter id fills the place
                // where the tele path sends the appointment id.
                ReferralApi.INSTANCE.updateReferralDetails(admitted, item.getSpecializationId() + "", item.getReferToDoctorId() + "",
                        PreferenceUtils.getInt(0, "DoctorId"), item.getReasonForReferral(), item.getReferralTypeId() + "",
                        admissionType, admitted.patientDetail.getEncounterId() + "", item.getReferralId(), null, null, null,
                        new ReferralDeactivateCallback(admitted, dialog));
            } else {
                // A screen of any other type makes this cast throw, and the catch then hides the
                // loader.
                DrTeleConsultationActivity tele = (DrTeleConsultationActivity) activity;
                ReferralApi.INSTANCE.updateReferralDetails(tele, item.getSpecializationId() + "", item.getReferToDoctorId() + "",
                        PreferenceUtils.getInt(0, "DoctorId"), item.getReasonForReferral(), item.getReferralTypeId() + "",
                        admissionType, tele.appointmentDetail.getAppointmentId() + "", item.getReferralId(), null, null, null,
                        new TeleReferralCallback(tele, dialog));
            }
        } catch (Exception e) {
            // A request that cannot be built (a non-numeric id) is not sent.
            AppUtils.hideLoader();
        }
    }
}
