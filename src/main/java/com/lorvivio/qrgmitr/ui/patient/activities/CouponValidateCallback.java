/*
 * Handles the coupon validation result for PhcCouponsActivity. On success it copies the first data
 * entry's fields, plus the coupon code from the original request, into a result Intent, returns it
 * and finishes the activity. On error it passes the message to showOnlinePaymentDialog. Progress
 * is dismissed first on both paths.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;

import com.lorvivio.qrgmitr.backend.patient.CouponValidationApi;
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class CouponValidateCallback implements CouponValidationApi.CouponValidationListener {
    public final PhcCouponsActivity activity;
    public final ValidateCouponRequestModel request;

    public CouponValidateCallback(PhcCouponsActivity activity, ValidateCouponRequestModel request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(ValidateCouponPojo response) {
        AppUtils.dismissProgress();
        // With null or empty data progress is dismissed, but the activity neither sets a result
        // nor finishes.
        if (response.getData() != null && response.getData().size() > 0) {
            String couponCode = request.getCouponCode();
            boolean isValidCoupon = response.getData().get(0).getIsValidCoupon();
            String discountAmount = response.getData().get(0).getDiscountAmount();
            String message = response.getData().get(0).getMessage();
            String couponId = response.getData().get(0).getCouponID();
            int isCashback = response.getData().get(0).getIsCashbackCoupon();
            String details = response.getData().get(0).getCouponDescription();

            // Always 0 on this path; it is sent under the LoyaltyCouponClicked extra.
            int loyaltyClicked = 0;

            PhcCouponsActivity couponsActivity = activity;
            Intent data = new Intent();
            data.putExtra("coupon_code", couponCode);
            data.putExtra("is valid coupon", isValidCoupon);
            // A null discount becomes 0.0f; otherwise the string is parsed, so "150.50" gives
            // 150.5f, and a non-numeric string makes parseFloat throw NumberFormatException.
            float amount = 0.0f;
            if (discountAmount != null) {
                amount = Float.parseFloat(discountAmount);
            }
            data.putExtra("amount", amount);
            data.putExtra("error_message", message);
            data.putExtra("LoyaltyCouponClicked", loyaltyClicked);
            data.putExtra("coupon_id", couponId);
            data.putExtra("IsCashbackCoupon", isCashback);
            data.putExtra("CouponDis", details);
            // -1 is Activity.RESULT_OK, so the caller receives the extras as a successful result.
            couponsActivity.setResult(-1, data);
            couponsActivity.finish();
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.dismissProgress();
        this.activity.showOnlinePaymentDialog(error);
    }
}
