/*
 * Applies the reply of a promo coupon validation to PaymentSummaryActivity. Nothing runs unless
 * the activity's isActive flag is set. A null or empty data list changes nothing except hiding the
 * progress dialog. From the first entry it sets validity, discount amount and coupon id, then
 * passes these to applyCouponResult. It also sends the coupon code from the request model and the
 * description, with the type "Promo".
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.PaymentServiceCouponValidationApi;
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PaymentSummaryCouponValidationCallback implements PaymentServiceCouponValidationApi.CouponCallback {
    public final PaymentSummaryActivity activity;
    /**
     * The request that was validated. Only its coupon code is read here, to label the result.
     */
    public final ValidateCouponRequestModel model;

    public PaymentSummaryCouponValidationCallback(PaymentSummaryActivity activity, ValidateCouponRequestModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSuccess(ValidateCouponPojo response) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            if (response.getData() != null && response.getData().size() > 0) {
                PaymentSummaryActivity activity = this.activity;
                ValidateCouponRequestModel model = this.model;
                String couponCode = model.getCouponCode();
                Boolean isValid = response.getData().get(0).getIsValidCoupon();
                // Validity is stored before the amount and id, so the activity's flag reflects
                // this reply even when the later steps set "0" as the id.
                activity.setCouponValid(isValid);
                // The discount arrives as text. For example, "50.5" becomes 50.5f, a missing one
                // becomes 0, and a non-numeric value throws here.
                String discountAmount = response.getData().get(0).getDiscountAmount();
                activity.amount = discountAmount == null ? 0f : Float.parseFloat(discountAmount);
                String message = response.getData().get(0).getMessage();

                // The coupon id ends up as "0" when the coupon is invalid or when a valid coupon
                // comes back with a null id. For example, a valid coupon with a null id stores
                // "0", so this path never leaves a null id.
                if (isValid) {
                    activity.setCouponId(response.getData().get(0).getCouponID());
                    if(activity.getCouponId()==null) {
                        activity.setCouponId("0");
                    }
                }else
                    activity.setCouponId("0");

                response.getData().get(0).getIsCashbackCoupon();
                activity.applyCouponResult(couponCode, isValid, activity.amount, message,"Promo", response.getData().get(0).getCouponDescription());

            }

        }
    }

    /**
     * Errors are shown only while the activity is active. The progress dialog is hidden before the
     * dialog appears.
     */
    @Override
    public void onError(String error) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            activity.showErrorDialog(error, false);
        }
    }
}
