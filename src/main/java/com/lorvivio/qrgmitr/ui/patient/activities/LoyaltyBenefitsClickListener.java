/*
 * Click handler for PaymentSummaryActivity, chosen by an action code: code 0 opens the loyalty
 * benefits screen for a result, and any other code finishes the activity.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;

public final class LoyaltyBenefitsClickListener implements View.OnClickListener {

    public final int action;
    public final PaymentSummaryActivity activity;

    public LoyaltyBenefitsClickListener(PaymentSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PaymentSummaryActivity paymentSummaryActivity = activity;
        switch (action) {
            case 0: {
                // Loyalty
                Intent loyaltyIntent = new Intent(paymentSummaryActivity, LoyaltyBenefitsActivity.class);
                // The extras carry the services, the doctor, patient and facility ids, the loyalty
                // flag, the wallet amount text as shown, the speciality and the coupon state, all
                // read from the summary at click time.
                loyaltyIntent.putExtra("services_to_pay_list", paymentSummaryActivity.services);
                // bookingRequest must be non-null here; the extras below read it without a
                // check.
                loyaltyIntent.putExtra("doctor_id", paymentSummaryActivity.bookingRequest.getDoctorId());
                loyaltyIntent.putExtra("uhid", paymentSummaryActivity.bookingRequest.getUhid());
                loyaltyIntent.putExtra("facility_id", paymentSummaryActivity.bookingRequest.getFacilityId());
                loyaltyIntent.putExtra("LoyaltyVisibility", paymentSummaryActivity.isLoyaltyEnabled);
                loyaltyIntent.putExtra("WalletAmount", paymentSummaryActivity.walletAmount.getText().toString());
                loyaltyIntent.putExtra("SpecialityId", paymentSummaryActivity.bookingRequest.getSelectedDoctorSpeciality());
                loyaltyIntent.putExtra("isCouponApply", paymentSummaryActivity.isCouponApplied());
                // The result comes back under request code 11.
                paymentSummaryActivity.startActivityForResult(loyaltyIntent, 11);
                break;
            }
            // Every code other than 0 lands here, so a new action needs its own case above this
            // one.
            default:
                // back
               paymentSummaryActivity.finish();
                break;
        }
    }
}
