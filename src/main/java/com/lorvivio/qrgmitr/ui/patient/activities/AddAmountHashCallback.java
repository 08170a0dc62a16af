/*
 * Receives the server-side hashes response for a wallet top-up and, while the activity is still
 * active, builds PayU payment parameters from the activity's fields and opens PayU Checkout Pro.
 * The checkout outcome goes to AddWalletPayuListener. The key passed to PayU is activity.apiKey,
 * which AddAmountPayUCallback stores from the credentials reply, so that callback has to have run
 * first or the key is null. Errors hide the progress indicator and show the activity's error
 * dialog.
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

public final class AddAmountHashCallback implements GenerateSequenceApi.SequenceCallback {
    public final AddAmountToWalletActivity activity;

    public AddAmountHashCallback(AddAmountToWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ServerSideHashesPojo result) {
        // Results that arrive after the activity is no longer active are dropped, and the progress
        // indicator is then left as it is.
        if (activity.getActive()) {
            Hashes hashes = result.getData().get(0).getHashes();

            hashes.getPaymentHash();

            hashes.getVasForSdkHash();

            hashes.getPaymentRelatedDetailsForSdkHash();

            hashes.getDeleteUserHash();
            hashes.getGetUserHash();

            hashes.getEditUserHash();
            hashes.getSaveUserHash();

            hashes.getCheckOfferStatusHash();

            Intent intent = new Intent(activity, UploadService.class);
            intent.putExtra("txId", activity.transaction.getTxnId());
            intent.putExtra("appointmentId", activity.appointmentRequest.getAppointmentId());
            intent.putExtra("UHID", activity.appointmentRequest.getUhid());
            intent.putExtra("isdoctor", "0");
            intent.putExtra("IsHIS", "0");
            intent.putExtra("EncounterId", "0");
            intent.putExtra("IsOnlineAppointment", "1");

            // The transaction id comes from the shared static AppConstants.transactionId, not from
            // activity.transaction.
            String transactionId = AppConstants.transactionId;

            // The amount is amountInput's text parsed as a float and formatted with two decimals
            // in Locale.US, so the separator is always a dot: "150" gives "150.00" and "99.5"
            // gives "99.50". A null amountInput becomes the string "null", and any non-numeric
            // text makes Float.parseFloat throw NumberFormatException, which nothing here catches.
            // setIsProduction(true) selects the live PayU environment.
            PayUPaymentParams PayUPaymentParams = new PayUPaymentParams.Builder()
                    .setAmount(String.format(Locale.US, "%.2f", Float.parseFloat(String.valueOf(activity.amountInput != null ? activity.amountInput.getText() : null))))
                    .setIsProduction(true)
                    .setProductInfo(activity.getString(R.string.appointment))
                    .setKey(activity.apiKey)
                    .setPhone(activity.appointmentRequest.getPhone())
                    .setTransactionId(transactionId)
                    .setFirstName(activity.appointmentRequest.getPatientName())
                    .setEmail(activity.appointmentRequest.getEmail())
                    .setSurl("https://patientapp.example/successp.aspx")
                    .setFurl("https://patientapp.example/failurep.aspx")
                    .build();
            PayUCheckoutPro.open(activity, PayUPaymentParams, new AddWalletPayuListener(activity));
        }
    }

    @Override
    public final void onError(String error) {
        if (activity.getActive()) {
            AppUtils.hideProgress();
            activity.showErrorDialog(error, false);
        }
    }
}
