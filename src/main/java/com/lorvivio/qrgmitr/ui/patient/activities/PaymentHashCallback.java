/*
 * Runs after the server-side payment hashes arrive for PhcPaymentSummaryActivity. On success,
 * while the activity is active, it starts UploadService with the transaction and appointment
 * details. It then opens PayU CheckoutPro in production mode with the net payable amount and the
 * patient's contact data, and hands the results to PayUCallbackHandler. On error it hides the
 * progress dialog and shows the message.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.GenerateSequenceApi;
import com.lorvivio.qrgmitr.backend.patient.services.UploadService;
import com.lorvivio.qrgmitr.models.patient.response.Hashes;
import com.lorvivio.qrgmitr.models.patient.response.ServerSideHashesPojo;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;

import java.util.Locale;

public final class PaymentHashCallback implements GenerateSequenceApi.SequenceCallback {

    public final PhcPaymentSummaryActivity activity;

    public PaymentHashCallback(PhcPaymentSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ServerSideHashesPojo serverSideHashesPojo) {
        if (activity.isActive) {
            // Only the first data entry is read, so the response must hold at least one item.
            Hashes hashes = serverSideHashesPojo.getData().get(0).getHashes();

            String paymentHash = hashes.getPaymentHash();

            String checkOfferStatusHash = hashes.getCheckOfferStatusHash();

            String paymentInqueryHash = hashes.getVasForSdkHash();

            String paymentRelatedHash = hashes.getPaymentRelatedDetailsForSdkHash();

            String deleteHash = hashes.getDeleteUserHash();

            String getHash = hashes.getGetUserHash();

            String editHash = hashes.getEditUserHash();

            String saveHash = hashes.getSaveUserHash();

            // UploadService gets the transaction id from payuParams plus fixed flags: isdoctor,
            // IsHIS and EncounterId are "0", and IsOnlineAppointment is "1".
            Intent intent = new Intent(activity, UploadService.class);
            intent.putExtra("txId", activity.payuParams.getTxnId());
            intent.putExtra("appointmentId", activity.appointmentRequest.getAppointmentId());
            intent.putExtra("UHID", activity.appointmentRequest.getUhid());
            intent.putExtra("isdoctor", "0");
            intent.putExtra("IsHIS", "0");
            intent.putExtra("EncounterId", "0");
            intent.putExtra("IsOnlineAppointment", "1");
            activity.startService(intent);

            // The checkout uses the global AppConstants.transactionId, while the service above got
            // the id from payuParams, so the two ids come from different places.
            String checkoutTransactionId = AppConstants.transactionId;

            PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
            // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.2f
            // rounds to two places: 499.5 becomes "499.50" and 1234.567 becomes "1234.57".
            builder.setAmount(String.format(Locale.US, "%.2f", activity.netPayable)).setIsProduction(true).setProductInfo(activity.getString(R.string.appointment)).setKey(activity.merchantKey).setPhone(activity.appointmentRequest.getPhone()).setTransactionId(checkoutTransactionId).setFirstName(activity.appointmentRequest.getPatientName()).setEmail(activity.appointmentRequest.getEmail()).setSurl("https://patientapp.clinic.example/successp.aspx").setFurl("https://patientapp.clinic.example/failurep.aspx");
            PayUCheckoutPro.open(activity, builder.build(), new PayUCallbackHandler(activity));
        }
    }

    @Override
    public final void onError(String errorMessage) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            activity.showErrorDialog(errorMessage, false);
        }
    }
}
