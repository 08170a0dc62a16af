/*
 * Handles the server's answer to a coupon check started from the coupon list and turns a usable
 * answer into the coupon screen's result. Both callbacks first test the activity's isActive flag,
 * so a reply that arrives after the screen has gone does nothing at all, not even dismissing the
 * progress dialog. On success only the first data entry is read; its fields, with the code and id
 * from the original request, go into an Intent that the calling screen reads back by these exact
 * keys.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.app.Activity;
import android.content.Intent;

import com.lorvivio.qrgmitr.backend.patient.PaymentServiceCouponValidationApi;
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class CouponValidationResultListener implements PaymentServiceCouponValidationApi.CouponCallback {
    public final CouponListAdapter couponAdapter;
    public final ValidateCouponRequestModel couponRequest;
    public final int loyaltyCouponClicked;

    public CouponValidationResultListener(CouponListAdapter couponAdapter, ValidateCouponRequestModel couponRequest, int loyaltyCouponClicked) {
        this.couponAdapter = couponAdapter;
        this.couponRequest = couponRequest;
        this.loyaltyCouponClicked = loyaltyCouponClicked;
    }

    @Override
    public final void onSuccess(ValidateCouponPojo response) {
        if (couponAdapter.activity.isActive) {
            AppUtils.dismissProgressDialog();
            // A null or empty data list closes the dialog but leaves the activity open with no
            // result set.
            if (response.getData() != null && response.getData().size() > 0) {
                String code = couponRequest.getCouponCode();
                boolean valid = response.getData().get(0).getIsValidCoupon();
                String amount_txt = response.getData().get(0).getDiscountAmount();
                String errorMessage = response.getData().get(0).getMessage();
                // amount stays 0 when the server sends no discount text; "50.5" becomes 50.5f,
                // while a non-numeric text makes parseFloat throw NumberFormatException.
                float amount = 0;
                if (amount_txt != null)
                    amount = Float.parseFloat(amount_txt);
                String couponIdS = couponRequest.getCouponId();
                int IsCashbackCoupon = response.getData().get(0).getIsCashbackCoupon();
                String CouponDis = response.getData().get(0).getCouponDescription();
                Intent intent = new Intent();
                intent.putExtra("coupon_code", code);
                intent.putExtra("is valid coupon", valid);
                intent.putExtra("amount", amount);
                intent.putExtra("error_message", errorMessage);
                intent.putExtra("LoyaltyCouponClicked", loyaltyCouponClicked);
                intent.putExtra("IsCashbackCoupon", IsCashbackCoupon);
                intent.putExtra("CouponDis", CouponDis);
                intent.putExtra("coupon_id", couponIdS);
                // The same Intent is returned either way and only the code differs, so the caller
                // tells the loyalty flow from the normal one by the result code.
                if (couponAdapter.fromLoyalty)
                    couponAdapter.activity.setResult(12, intent);
                else
                    couponAdapter.activity.setResult(Activity.RESULT_OK, intent);

                couponAdapter.activity.finish();
            }

        }
    }

    @Override
    public final void onError(String error) {
        // Errors are shown on the still-open coupon screen; no result is set and the activity
        // stays.
        if (couponAdapter.activity.isActive) {
            AppUtils.dismissProgressDialog();
            couponAdapter.activity.showPaymentErrorDialog(error);
        }
    }
}
