/*
 * Receives the outcome of a coupon validation started from a coupon row and turns it into the
 * result of PhcCouponsActivity. On error it hides the progress dialog and shows the message. On
 * success it puts the request's code and id and the first data entry's fields into an Intent, sets
 * it as the activity result and finishes the activity. Both paths act only while the activity is
 * visible.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;

import com.lorvivio.qrgmitr.backend.patient.CouponValidationApi;
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ValidateCouponCallback implements CouponValidationApi.CouponValidationListener {
    public final CouponAdapter adapter;
    /**
     * Taken from the tapped coupon and returned unchanged as "LoyaltyCouponClicked".
     */
    public final int isLoyalty;
    public final ValidateCouponRequestModel request;

    public ValidateCouponCallback(CouponAdapter couponAdapter, ValidateCouponRequestModel validateCouponRequestModel, int i) {
        this.adapter = couponAdapter;
        this.request = validateCouponRequestModel;
        this.isLoyalty = i;
    }

    @Override
    public final void onError(String errorMessage) {
        CouponAdapter couponAdapter = this.adapter;
        if (couponAdapter.activity.isActivityVisible) {
            AppUtils.hideProgressDialog();
            couponAdapter.activity.showOnlinePaymentDialog(errorMessage);
        }
    }

    @Override
    public final void onSuccess(ValidateCouponPojo validateCouponPojo) {
        float parseFloat;
        CouponAdapter couponAdapter = this.adapter;
        if (couponAdapter.activity.isActivityVisible) {
            AppUtils.hideProgressDialog();
            // With null or empty data, the dialog is hidden but the activity stays open and no
            // result is set.
            if (validateCouponPojo.getData() != null && validateCouponPojo.getData().size() > 0) {
                ValidateCouponRequestModel validateCouponRequestModel = this.request;
                String couponCode = validateCouponRequestModel.getCouponCode();
                boolean isValidCoupon = validateCouponPojo.getData().get(0).getIsValidCoupon();
                String discountAmount = validateCouponPojo.getData().get(0).getDiscountAmount();
                String message = validateCouponPojo.getData().get(0).getMessage();
                String couponId = validateCouponRequestModel.getCouponId();
                int isCashbackCoupon = validateCouponPojo.getData().get(0).getIsCashbackCoupon();
                String couponDescription = validateCouponPojo.getData().get(0).getCouponDescription();
                Intent intent = new Intent();
                intent.putExtra("coupon_code", couponCode);
                // The key contains spaces, so readers of the result must use exactly "is valid
                // coupon".
                intent.putExtra("is valid coupon", isValidCoupon);
                // A null discount becomes 0.0f and "150.5" becomes 150.5f; a non-numeric string
                // throws NumberFormatException.
                if (discountAmount == null) {
                    parseFloat = 0.0f;
                } else {
                    parseFloat = Float.parseFloat(discountAmount);
                }
                intent.putExtra("amount", parseFloat);
                intent.putExtra("error_message", message);
                intent.putExtra("LoyaltyCouponClicked", this.isLoyalty);
                intent.putExtra("IsCashbackCoupon", isCashbackCoupon);
                intent.putExtra("CouponDis", couponDescription);
                intent.putExtra("coupon_id", couponId);
                boolean returnsResult = couponAdapter.returnForResult;
                PhcCouponsActivity phcCouponsActivity = couponAdapter.activity;
                // Result code 12 when the adapter was built to return for result, otherwise -1
                // (RESULT_OK); the caller tells the two flows apart by this code.
                if (returnsResult) {
                    phcCouponsActivity.setResult(12, intent);
                } else {
                    phcCouponsActivity.setResult(-1, intent);
                }
                phcCouponsActivity.finish();
            }
        }
    }
}
