/*
 * Responds to a row tap in a referral history list by sending an update for that referral. The
 * request combines the history entry's specialisation, referred doctor, reason, type and referral
 * ID with the doctor, HIS flag, online-appointment flag and encounter from the SpecialData. An
 * InactivateCallback handles the server result using the same dialog and adapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryDataPojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class ReferralSaveClickListener implements ReferralHistoryAdapter.HistoryItemListener {
    public final TrackPatientAdapter adapter;
    public final List referralList;
    public final AlertDialog dialog;
    public final String visitType;
    public final SpecialData specialData;


    public ReferralSaveClickListener(TrackPatientAdapter adapter, List referralList, AlertDialog dialog, String visitType, SpecialData specialData) {
        this.adapter = adapter;
        this.referralList = referralList;
        this.dialog = dialog;
        this.visitType = visitType;
        this.specialData = specialData;
    }

    @Override
    public void onItemClick(int pos) {
        TrackPatientAdapter this$0 = this.adapter;
        AlertDialog $dialog = this.dialog;
        String $visitType = this.visitType;
        SpecialData $spData = this.specialData;
        // The tapped position must be a valid index into referralList. Its element must be a
        // DrHistoryDataPojo, or the cast throws before the try block.
        DrHistoryDataPojo history = (DrHistoryDataPojo) referralList.get(pos);
        try {
            // Numeric IDs are turned into strings with empty-string concatenation. The visit
            // category is always sent as "OP", and the visit type comes from the constructor.
            ReferralApi.updateReferralDetails(this$0.activity, 
                history.getSpecializationId() + "", history.getReferToDoctorId() + "", $spData.getDoctorId(), 
                history.getReasonForReferral(), history.getReferralTypeId() + "", "OP", $visitType, 
                history.getReferralId(), $spData.getIsHIS(), $spData.getIsOnlineAppointment(), 
                $spData.getEncounterId(), new InactivateCallback($dialog, this$0));
        } catch (Exception ex) {
            // Any exception thrown while building or sending the request is caught here. The
            // progress indicator is dismissed and a generic retry toast is shown.
            AppUtils.dismissProgress();
            Toast.makeText(this$0.activity, "Unable to update referral. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
