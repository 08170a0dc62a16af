/*
 * Handles the response of the appointment-type details request and writes the result directly into
 * the DrTeleConsultationActivity that made it. onResponse decrypts the body and parses it into
 * DrAppointmentDetailPojo. On a successful api-code-1 result it hides the loader and passes the
 * first detail record to the activity. Failures hide the loader and open the activity's error
 * dialog, while an unexpected api code goes to AppUtils.handleInvalidApiCode. The activity's
 * isTeleDap flag decides whether the record is also copied into the activity's appointmentData and
 * related fields before it is displayed.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentDetailData;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentDetailPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one appointment's details into DrTeleConsultationActivity. Opened from an alert
 * (isTeleDap), the screen has no appointment yet, so the details are also copied into its
 * appointmentData, which the screen's buttons read.
 */
public final class AppointmentDetailCallback implements Callback<ServiceResponse> {

    /**
     * Results go straight to the screen, which is the context the request was made with.
     */
    public final AppointmentApi.AppointmentTypesCallback callback;
    /**
     * The screen that made the request. Every branch that shows data or an error casts it to
     * DrTeleConsultationActivity, so any other context would fail with a ClassCastException.
     */
    public final Context context;

    public AppointmentDetailCallback(AppointmentApi.AppointmentTypesCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        DrAppointmentDetailPojo pojo = new DrAppointmentDetailPojo();

        // If decryption or parsing throws, pojo is set to null so the error branch below runs.
        try{
            String servicePojo = AesCipher.decrypt(response.body().getData()).trim();
            Gson gson = new Gson();
            pojo = gson.fromJson(servicePojo, DrAppointmentDetailPojo.class);
        } catch (Exception e){
            pojo = null;
        }

        if (pojo != null) {
            if (pojo.getApiCode() == 1) {
                if (pojo.getIsSuccessful()) {
                    // The loader is hidden before the list is checked. A null or empty list
                    // therefore leaves the screen with no loader, no details and no error dialog.
                    AppUtils.hideLoader();
                    List<DrAppointmentDetailData> data = pojo.getData();
                    DrTeleConsultationActivity activity = ((DrTeleConsultationActivity) context);
                    // Only the first record of the list is used; any further records are ignored.
                    if (data != null && pojo.getData().size() > 0) {
                        // isTeleDap selects the path. populateDetails runs exactly
                        // once either way; in the history path it runs after the copy below.
                        if (!activity.isTeleDap) {
                            activity.populateDetails(pojo.getData().get(0));
                        }
                        if (activity.isTeleDap) {
                            // Copy the appointment details into the activity's history record
                            DrAppointmentDetailData detail = pojo.getData().get(0);
                            // appointmentData is created only when it is absent, so an existing record
                            // is updated in place rather than replaced.
                            if (activity.appointmentData == null) {
                                activity.appointmentData = new DrAppointmentHistoryData();
                            }
                            activity.appointmentData.setUHID(detail.getUHID());
                            activity.appointmentData.setAppointmentId(detail.getAppointmentId());
                            activity.appointmentData.setBookedOn(detail.getBookedOn());
                            activity.appointmentData.setAppointmentDate(detail.getAppointmentDate());
                            activity.appointmentData.setTimeSlot(detail.getTimeSlot());
                            // Several ids arrive as numbers and are stored as strings, so a
                            // TimeSlotId of 7 is stored as "7". A null id stays null instead of
                            // becoming "null".
                            activity.appointmentData.setTimeSlotId(detail.getTimeSlotId() != null ? detail.getTimeSlotId().toString() : null);
                            activity.appointmentData.setRescheduleTimeSlot(detail.getRescheduleTimeSlot());
                            // The rescheduled flag becomes a boolean: 1 gives true, while 0, 2 or
                            // a missing value give false.
                            activity.appointmentData.setIsAppointmentRescheduled(detail.getIsAppointmentRescheduled() != null
                                    && detail.getIsAppointmentRescheduled().intValue() == 1);
                            activity.appointmentData.setAppointmentOn(detail.getAppointmentOn());
                            activity.appointmentData.setDoctorId(detail.getDoctorId() != null ? detail.getDoctorId().toString() : null);
                            activity.appointmentData.setPatientName(detail.getPatientName());
                            activity.appointmentData.setFirstName(detail.getFirstName());
                            activity.appointmentData.setEmailId(detail.getEmailId());
                            activity.appointmentData.setPhone(detail.getPhone());
                            activity.appointmentData.setSource(detail.getSource());
                            activity.appointmentData.setAge(detail.getAge());
                            activity.appointmentData.setAppointmentTypeID(detail.getAppointmentTypeID());
                            activity.appointmentData.setAppointmentTypeName(detail.getAppointmentTypeName());
                            activity.appointmentData.setVisitId(detail.getVisitID() != null ? detail.getVisitID().toString() : null);
                            activity.appointmentData.setBillingStatus(detail.getBillingstatus());
                            activity.appointmentData.setEncounterStatus(detail.getEncounterstatus());
                            activity.appointmentData.setAppointmentReasonRemark(detail.getAppointmentReasonRemark());
                            activity.appointmentData.setStatus(detail.getStatus());
                            activity.appointmentData.setDoctorName(detail.getDoctorName());
                            // Besides filling the record, this shows the doctor name at once in
                            // providerTypeText.
                            activity.providerTypeText.setText(detail.getDoctorName());
                            // These activity fields are set from the same record first, so they
                            // already hold its values when populateDetails is called.
                            activity.isOnlineApp = detail.getIsOnlineAppointment();
                            activity.encounterId = detail.getEncounterId();
                            activity.isHis = detail.getIsHIS();
                            activity.populateDetails(detail);
                        }
                    }
                } else {
                    // An empty friendly message is replaced by the error_response string in the
                    // dialog.
                    if (pojo.getFriendlyMessage().length() > 0) {
                        String friendlyMessage = pojo.getFriendlyMessage();
                        AppUtils.hideLoader();
                        ((DrTeleConsultationActivity) context).showErrorDialog(friendlyMessage);
                    } else {
                        String message = context.getString(R.string.error_response);
                        AppUtils.hideLoader();
                        ((DrTeleConsultationActivity) context).showErrorDialog(message);
                    }
                }
            } else {
                // No dialog is shown here; AppUtils.handleInvalidApiCode is left to respond to the
                // unexpected code.
                AppUtils.hideLoader();
                AppUtils.handleInvalidApiCode(context);
            }
        } else {
            // Reached when decryption or parsing failed or Gson returned null, including a missing
            // body whose dereference is caught above.
            String message = context.getString(R.string.error_request_failed);
            AppUtils.hideLoader();
            ((DrTeleConsultationActivity) context).showErrorDialog(message);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // A transport failure shows the error_response string, while an unreadable response in
        // onResponse shows error_request_failed.
        String message = context.getString(R.string.error_response);
        AppUtils.hideLoader();
        ((DrTeleConsultationActivity) context).showErrorDialog(message);
    }
}
