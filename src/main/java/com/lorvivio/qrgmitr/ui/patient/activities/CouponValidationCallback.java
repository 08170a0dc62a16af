/*
 * Receives the reply to a coupon validation request made from CouponActivity and returns the
 * outcome to whatever started that activity. On error it hides the progress indicator and shows
 * the activity's payment error dialog. On success it reads only the first data entry, combines it
 * with the code and id kept from the original request model, packs them into a result Intent and
 * finishes the activity with RESULT_OK.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.app.Activity;
import android.content.Intent;

import com.lorvivio.qrgmitr.backend.patient.PaymentServiceCouponValidationApi;
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class CouponValidationCallback implements PaymentServiceCouponValidationApi.CouponCallback {
    public final CouponActivity activity;
    public final ValidateCouponRequestModel validateCouponRequestModel;

    public CouponValidationCallback(CouponActivity activity, ValidateCouponRequestModel validateCouponRequestModel) {
        this.activity = activity;
        this.validateCouponRequestModel = validateCouponRequestModel;
    }

    @Override
    public final void onError(String errorMessage) {
        AppUtils.hideProgress();
        this.activity.showPaymentErrorDialog(errorMessage);
    }

    @Override
    public final void onSuccess(ValidateCouponPojo validateCouponPojo) {
        AppUtils.hideProgress();
        // With null or empty data nothing is returned and the activity stays open; the progress
        // indicator has already been hidden.
        if (validateCouponPojo.getData() != null && validateCouponPojo.getData().size() > 0) {
            // Code and id come from the request that was sent, not from the reply.
            String couponCode = this.validateCouponRequestModel.getCouponCode();
            boolean isValidCoupon = validateCouponPojo.getData().get(0).getIsValidCoupon();
            String discountAmount = validateCouponPojo.getData().get(0).getDiscountAmount();
            String message = validateCouponPojo.getData().get(0).getMessage();
            String couponId = this.validateCouponRequestModel.getCouponId();
            int isCashbackCoupon = validateCouponPojo.getData().get(0).getIsCashbackCoupon();
            String couponDescription = validateCouponPojo.getData().get(0).getCouponDescription();
            // Hand the validated coupon back to the calling screen
            Intent intent = new Intent();
            intent.putExtra("coupon_code", couponCode);
            intent.putExtra("is valid coupon", isValidCoupon);
            // The discount is sent as a float: a null amount becomes 0.0f, "150.5" becomes 150.5f,
            // and text that is not a number makes Float.parseFloat throw NumberFormatException.
            intent.putExtra("amount", discountAmount == null ? 0.0f : Float.parseFloat(discountAmount));
            intent.putExtra("error_message", message);
            // This path always reports 0 for LoyaltyCouponClicked.
            intent.putExtra("LoyaltyCouponClicked", 0);
            intent.putExtra("coupon_id", couponId);
            intent.putExtra("IsCashbackCoupon", isCashbackCoupon);
            intent.putExtra("CouponDis", couponDescription);
            // The result is set before finish() so the caller receives these extras with
            // RESULT_OK.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
