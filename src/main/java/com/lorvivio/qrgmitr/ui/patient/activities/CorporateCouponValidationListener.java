/*
 * Handles the reply to a corporate coupon check started from PhcPaymentSummaryActivity. On success
 * it reads the availability flag of the first data entry. If the coupon is available, it records
 * the corporate state on the activity and opens PhcCouponsActivity for a result. Otherwise it
 * shows a toast and resets the corporate checkbox, coupon field and validate text. Both callbacks
 * hide the progress dialog first, and an error does nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.CorporateCouponRequester;
import com.lorvivio.qrgmitr.models.patient.ValidateCorporateCouponDatamodel;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.IntentExtras;

public final class CorporateCouponValidationListener implements CorporateCouponRequester.CorporateCouponCallback {
    public final PhcPaymentSummaryActivity activity;
    /**
     * Becomes the activity's corporateCount and is sent as the "corporateCode" extra, but only
     * when the coupon is available.
     */
    public final int position;

    public CorporateCouponValidationListener(PhcPaymentSummaryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ValidateCorporateCouponDatamodel response) {
        AppUtils.hideProgressDialog();
        activity.showGoToCoupon();
        PhcPaymentSummaryActivity activity = this.activity;
        // Only entry 0 of the data list is read, so an empty list throws here before any activity
        // state changes.
        boolean available = response.getData().get(0).getCouponAvailable();
        if (available) {
            // These two fields are set before the intent is built because the
            // "isValidateCorporate" and "corporateCode" extras below read them back from the
            // activity.
            activity.isCorporateChecked = Boolean.TRUE;
            activity.corporateCount = position;
            Intent panelIntent = new Intent(activity, PhcCouponsActivity.class);
            panelIntent.putExtra("services_to_pay_list", activity.services);
            panelIntent.putExtra("doctor_id", activity.appointmentRequest.getDoctorId());
            panelIntent.putExtra("uhid", activity.appointmentRequest.getUhid());
            panelIntent.putExtra("uhid", activity.appointmentRequest.getUhid());
            panelIntent.putExtra(IntentExtras.UHID, activity.appointmentRequest.getUhid());
            panelIntent.putExtra("pkid", activity.appointmentRequest.getSelectedDoctorSpeciality());
            panelIntent.putExtra("ammount", activity.emptyText);
            panelIntent.putExtra("SpecialityId", activity.appointmentRequest.getSelectedDoctorSpeciality());
            panelIntent.putExtra("facility_id", activity.appointmentRequest.getFacilityId());
            panelIntent.putExtra("LoyaltyVisibility", activity.defaultFalse);
            panelIntent.putExtra("WalletAmount", activity.walletAmountText.getText().toString());
            // Forwards this screen's own "module_type" extra, with 0 when it is absent.
            panelIntent.putExtra("ComingFrom", activity.getIntent().getIntExtra("module_type", 0));
            panelIntent.putExtra("isValidateCorporate", activity.isCorporateChecked);
            panelIntent.putExtra("corporateCode", activity.corporateCount);
            // The coupon screen's result comes back to the activity's onActivityResult with
            // request code 11.
            activity.startActivityForResult(panelIntent, 11);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Invalid Corporate ID", Toast.LENGTH_SHORT).show();
            // Unchecking the box and hiding the coupon input and validate text leave the screen as
            // it was before the corporate option was chosen.
            activity.corporateCheckBox.setChecked(false);
            activity.couponEditText.setVisibility(View.GONE);
            activity.validateText.setVisibility(View.GONE);
            activity.isCorporateChecked = Boolean.FALSE;
            // Clears the two fields that the available branch would set, so a rejected code leaves
            // no corporate state behind.
            activity.corporateCount = 0;
        }
    }

    @Override
    public void onError() {
        AppUtils.hideProgressDialog();
    }
}
