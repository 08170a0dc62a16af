/*
 * Continues the appointment payment once the server returns the hash set: it starts the upload
 * service with the booking's identifiers, then builds payment parameters from the activity's
 * fields and opens the PayU checkout with a listener bound to the same activity. An error hides
 * the progress dialog and shows an error dialog instead. Both paths act only while the activity's
 * isActive flag is true, so a reply arriving after that does nothing.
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

public final class PaymentSummaryCallback implements GenerateSequenceApi.SequenceCallback {
    public final PaymentSummaryActivity paymentActivity;


    public PaymentSummaryCallback(PaymentSummaryActivity activity) {
        this.paymentActivity = activity;
    }

    @Override
    public final void onError(String message) {
        if (this.paymentActivity.isActive) {
            AppUtils.hideProgressDialog();
            this.paymentActivity.showErrorDialog(message, false);
        }
    }

    @Override
    public final void onSuccess(ServerSideHashesPojo item) {
        if (this.paymentActivity.isActive) {
            // Only the first data entry is read; the reply must carry at least one, or get(0)
            // throws before the service or checkout starts.
            Hashes hashes = item.getData().get(0).getHashes();

            String paymentHash = hashes.getPaymentHash();
            String vas = hashes.getVasForSdkHash();
            String pRelatedDetails = hashes.getPaymentRelatedDetailsForSdkHash();
            String deleteHash = hashes.getDeleteUserHash();
            String getHash = hashes.getGetUserHash();
            String editHash = hashes.getEditUserHash();
            String saveHash = hashes.getSaveUserHash();
            String checkOfferHash = hashes.getCheckOfferStatusHash();

            // The service is started before checkout opens, carrying the transaction id from
            // payuParams, the booking's appointment id and UHID, and fixed string flags.
            Intent service = new Intent(this.paymentActivity, UploadService.class);
            service.putExtra("txId", this.paymentActivity.payuParams.getTxnId());
            service.putExtra("appointmentId", this.paymentActivity.bookingRequest.getAppointmentId());
            service.putExtra("UHID", this.paymentActivity.bookingRequest.getUhid());
            service.putExtra("isdoctor", "0");
            service.putExtra("IsHIS", "0");
            service.putExtra("EncounterId", "0");
            service.putExtra("IsOnlineAppointment", "1");
            this.paymentActivity.startService(service);
            // Checkout uses the transaction id held in AppConstants, not the one read from
            // payuParams for the service above.
            String transactionId = AppConstants.transactionId;
            PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
            // Locale.US keeps a dot as decimal separator on any device locale, and %.2f rounds to
            // two places: 1234.5 becomes "1234.50" and 99.999 becomes "100.00".
            builder.setAmount(String.format(Locale.US, "%.2f", this.paymentActivity.payableAmount))
                    .setIsProduction(true)
                    .setProductInfo(this.paymentActivity.getString(R.string.appointment))
                    .setKey(this.paymentActivity.merchantKey)
                    .setPhone(this.paymentActivity.bookingRequest.getPhone())
                    .setTransactionId(transactionId)
                    .setFirstName(this.paymentActivity.bookingRequest.getPatientName())
                    .setEmail(this.paymentActivity.bookingRequest.getEmail())
                    .setSurl("https://patientapp.hospital.example/successp.aspx")
                    .setFurl("https://patientapp.hospital.example/failurep.aspx");
            PayUCheckoutPro.open(this.paymentActivity, builder.build(), new PaymentSummaryPayuListener(this.paymentActivity));
        }
    }
}
