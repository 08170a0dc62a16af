package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;

/**
 * Action 0 opens the loyalty benefits screen, and any other action finishes the activity as a back
 * press.
 */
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
                Intent intent22 = new Intent(paymentSummaryActivity, LoyaltyBenefitsActivity.class);
                intent22.putExtra("services_to_pay_list", paymentSummaryActivity.services);
                // bookingRequest must be non-null here; the extras below read it without a
                // check.
                intent22.putExtra("doctor_id", paymentSummaryActivity.bookingRequest.getDoctorId());
                intent22.putExtra("uhid", paymentSummaryActivity.bookingRequest.getUhid());
                intent22.putExtra("facility_id", paymentSummaryActivity.bookingRequest.getFacilityId());
                intent22.putExtra("LoyaltyVisibility", paymentSummaryActivity.isLoyaltyEnabled);
                // The wallet amount is passed as the displayed text, not as a number.
                intent22.putExtra("WalletAmount", paymentSummaryActivity.walletAmount.getText().toString());
                intent22.putExtra("SpecialityId", paymentSummaryActivity.bookingRequest.getSelectedDoctorSpeciality());
                intent22.putExtra("isCouponApply", paymentSummaryActivity.isCouponApplied());
                // The result comes back to onActivityResult under request code 11.
                paymentSummaryActivity.startActivityForResult(intent22, 11);
                break;
            }
            default:
                // back
               paymentSummaryActivity.finish();
                break;
        }
    }
}
