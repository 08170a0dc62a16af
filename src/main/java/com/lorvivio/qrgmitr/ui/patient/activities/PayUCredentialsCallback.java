/*
 * Handles the PayU credentials response for PhcPaymentSummaryActivity. On success it stores the
 * merchant key and salt on the activity and then sets up the summary: the coupon prompt, the
 * doctor card by module type, the patient fields, and a coupon check for some module types. On
 * error it hides the progress dialog and shows a generic error toast.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel;
import com.lorvivio.qrgmitr.models.patient.response.PayUCredentialsData;
import com.lorvivio.qrgmitr.models.patient.response.PayUCredentialsModel;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PayUCredentialsCallback implements PatientDashboardRequests.PayUListener {

    public final PhcPaymentSummaryActivity activity;

    public PayUCredentialsCallback(PhcPaymentSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PayUCredentialsModel payUCredentialsModel) {
        AppUtils.hideProgressDialog();
        PayUCredentialsData data = payUCredentialsModel.getData();
        // A null data block sets both merchantKey and merchantSalt to null rather than keeping
        // older values.
        String merchantKey = null;
        if (data != null) {
            merchantKey = data.getMerchantKey();
        }
        activity.merchantKey = merchantKey;
        PayUCredentialsData saltData = payUCredentialsModel.getData();
        activity.merchantSalt = saltData != null ? saltData.getSalt() : null;
        com.payu.india.Payu.b.a(activity);

        // showGoToCoupon runs before the doctor card and the patient text views are used below.
        activity.showGoToCoupon();
        // module_type decides the doctor card: 1100 and 1101 show it and load the doctor header,
        // 1102 and 1103 hide it, and any other value, including 0 when the extra is absent, hides
        // it and shows an "Invalid Action" toast.
        switch (activity.getIntent().getIntExtra("module_type", 0)) {
            case 1100:
                activity.mCardViewDoctor.setVisibility(View.VISIBLE);
                activity.loadDoctorHeader();
                break;
            case 1101:
                activity.mCardViewDoctor.setVisibility(View.VISIBLE);
                activity.loadDoctorHeader();
                break;
            case 1102:
                activity.mCardViewDoctor.setVisibility(View.GONE);
                activity.mCardViewDoctor.setVisibility(View.GONE);
                break;
            case 1103:
                activity.mCardViewDoctor.setVisibility(View.GONE);
                break;
            default:
                activity.mCardViewDoctor.setVisibility(View.GONE);
                Toast.makeText(activity, "Invalid Action", Toast.LENGTH_SHORT).show();
                break;
        }
        BookAnApptReqFieldModel bookAnApptReqFieldModel = activity.appointmentRequest;
        // Patient name, UHID and age are filled only when an appointment request exists; with
        // none, the views keep their current text.
        if (bookAnApptReqFieldModel != null) {

            TextView textView = activity.mTxtPatientName;
            textView.setText(bookAnApptReqFieldModel.getPatientName());
            TextView uhidView = activity.mTxtPatientUhid;
            uhidView.setText(activity.appointmentRequest.getUhid());
            TextView ageView = activity.mTxtPage;
            ageView.setText(activity.appointmentRequest.getPatientAge());
        }
        // The extra is read again with the same default, so this value matches the switch above.
        int moduleType = activity.getIntent().getIntExtra("module_type", 0);
        BookAnApptReqFieldModel currentRequest = activity.appointmentRequest;
        if (currentRequest != null) {
            // Coupon availability is checked only for 1100, 1101 and 1102; 1103 and unknown types
            // skip the check, as does a null request.
            switch (moduleType) {
                case 1100:
                case 1101:
                    activity.checkCouponAvailability();
                    break;
                case 1102:
                    activity.checkCouponAvailability();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onError() {
        // The stored credentials stay as they were on error, because merchantKey and merchantSalt
        // are not touched.
        AppUtils.hideProgressDialog();
        Context context = activity;
        Toast.makeText(context, context.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
    }
}
