/*
 * Drives the corporate coupon box on the payment summary screen. In mode 0 it validates the typed
 * id and sends it, with the appointment's facility and speciality, to CorporateCouponRequester,
 * whose reply reaches CorporateCouponValidationListener; any other mode closes the screen. The
 * progress dialog is shown just before the request and is hidden here only if building the request
 * throws a JSONException.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.CorporateCouponRequester;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class CouponApplyClickListener implements View.OnClickListener {
    public final int mode;
    public final PhcPaymentSummaryActivity activity;

    public CouponApplyClickListener(PhcPaymentSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The emptiness check uses the untrimmed text, so a box holding only spaces passes
                // it and then fails the number check below.
                boolean isEmptyCoupon = activity.couponEditText.getText().toString().length() == 0;
                if (isEmptyCoupon)
                    Toast.makeText(activity, "Corporate CouponId should not be empty", Toast.LENGTH_SHORT).show();
                else {
                    // Spaces around the id are dropped. Non-numeric or out-of-int-range text
                    // throws NumberFormatException here, which is reported to the user instead
                    // of applying the coupon.
                    String couponString = activity.couponEditText.getText().toString().trim();
                    int couponId;
                    try {
                        couponId = Integer.parseInt(couponString);
                    } catch (NumberFormatException exception) {
                        Toast.makeText(activity, "Corporate CouponId should be a number", Toast.LENGTH_SHORT).show();
                        // This break leaves the switch, so no progress dialog or request follows a
                        // rejected id.
                        break;
                    }
                    AppUtils.showProgressDialog(activity);
                    try {
                        String facilityId = activity.appointmentRequest.getFacilityId();
                        // Facility id and speciality are stored as strings and parsed to int here;
                        // for example, facility "42" with coupon "7" sends 42 and 7.
                        CorporateCouponRequester.requestCorporateCoupons(activity, Integer.parseInt(facilityId), couponId, Integer.parseInt(activity.appointmentRequest.getSelectedDoctorSpeciality()), new CorporateCouponValidationListener(activity, couponId));
                    } catch (org.json.JSONException exception) {
                        exception.printStackTrace();
                        AppUtils.hideProgressDialog();
                    }
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
