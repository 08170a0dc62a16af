/*
 * Continues setting up PaymentSummaryActivity once PayU credentials arrive. On success it stores
 * the merchant key and salt on the activity, then shows the doctor card and patient header
 * according to the "module_type" intent extra. For some module types it then starts coupon
 * validation. An error only hides the progress dialog and shows a toast.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.models.patient.response.PayUCredentialsData;
import com.lorvivio.qrgmitr.models.patient.response.PayUCredentialsModel;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PaymentSummaryPayUCredentialsCallback implements PatientDashboardRequests.PayUListener {
    public final PaymentSummaryActivity activity;

    public PaymentSummaryPayUCredentialsCallback(PaymentSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        AppUtils.hideProgressDialog();
        Toast.makeText(activity, activity.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(PayUCredentialsModel response) {
        AppUtils.hideProgressDialog();
        String merchantKey = null;
        PayUCredentialsData data = response.getData();
        if (data != null) {
            merchantKey = data.getMerchantKey();
        }
        // Without data, merchantKey and secondaryKey are both stored as null instead of keeping
        // earlier values.
        activity.merchantKey = merchantKey;

        String salt = null;
        PayUCredentialsData saltData = response.getData();
        if (saltData != null) {
            salt = saltData.getSalt();
        }
        activity.secondaryKey = salt;

        com.payu.india.Payu.b.a(activity);

        activity.showGoToCoupon();
        // Types 1100 and 1101 show and fill the doctor card, and types 1102 and 1103 hide it. Any
        // other value, including a missing extra that defaults to 0, hides the card and shows
        // "Invalid Action".
        switch (activity.getIntent().getIntExtra("module_type", 0)) {
            case 1100:
            case 1101:
                activity.doctorCard.setVisibility(View.VISIBLE);
                activity.populateDoctorHeader();
                break;
            case 1102:
                activity.doctorCard.setVisibility(View.GONE);
                activity.doctorCard.setVisibility(View.GONE);
                break;
            case 1103:
                activity.doctorCard.setVisibility(View.GONE);
                break;
            default:
                activity.doctorCard.setVisibility(View.GONE);
                Toast.makeText(activity, "Invalid Action", Toast.LENGTH_SHORT).show();
                break;
        }
        // The patient name, UHID and age fields are filled only when a booking request exists.
        // Otherwise they keep what the layout had.
        if (activity.bookingRequest != null) {
            activity.patientName.setText(activity.bookingRequest.getPatientName());
            activity.patientUhid.setText(activity.bookingRequest.getUhid());
            activity.pageText.setText(activity.bookingRequest.getPatientAge());
        }
        int action = activity.getIntent().getIntExtra("module_type", 0);
        String modeOfConsultation = null;
        if (activity.bookingRequest != null) {
            // Coupon validation starts only with a booking request and only for types 1100 to
            // 1102. For example, type 1102 calls validateCoupon("AP", speciality, doctorId,
            // facilityId), while type 1103 starts no validation.
            switch (action) {
                case 1100:
                case 1101:
                    modeOfConsultation = "CL";
                    activity.validateCoupon(modeOfConsultation,activity.bookingRequest.getSelectedDoctorSpeciality(),activity.bookingRequest.getDoctorId(),activity.bookingRequest.getFacilityId());
                    break;

                case 1102:
                    modeOfConsultation = "AP";
                    activity.validateCoupon(modeOfConsultation,activity.bookingRequest.getSelectedDoctorSpeciality(),activity.bookingRequest.getDoctorId(),activity.bookingRequest.getFacilityId());
                    break;
            }
        }

    }
}
