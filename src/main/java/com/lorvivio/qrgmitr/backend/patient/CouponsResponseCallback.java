/*
 * Turns the encrypted coupon reply into sections on a CouponActivity. After decryption and Gson
 * parsing, the reply must pass the apiCode check and match the stored client id and token. A
 * successful reply is stored on the activity, its coupons are split into two lists and wrapped as
 * sections, and populateCoupons redraws the screen. Every other outcome except a failed session
 * check ends in showNoActiveCoupon on the listener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.CouponsApi.CouponsListener;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsData;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsPojo;
import com.lorvivio.qrgmitr.models.patient.response.Section;
import com.lorvivio.qrgmitr.ui.patient.activities.CouponActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.NoActiveCouponListener;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponsResponseCallback implements Callback<ServiceResponse>{
    public final CouponsListener listener;
    public final Context context;


    /**
     * Only a NoActiveCouponListener is accepted, so the casts to that type further down always
     * succeed.
     */
    public CouponsResponseCallback(NoActiveCouponListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Starts as an empty pojo. If decryption or parsing throws, it is set to null. Gson
        // returns null for empty input. The null check below catches both.
        GetCouponsPojo getCouponsPojo = new GetCouponsPojo();
        try {
            String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
            getCouponsPojo = new Gson().fromJson(decryptedData, GetCouponsPojo.class);
        } catch (Exception e) {
            getCouponsPojo = null;
        }

        if (getCouponsPojo != null) {
            if (getCouponsPojo.getApiCode() == 1 && getCouponsPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && getCouponsPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (getCouponsPojo.getIsSuccessful()){

                    // The listener's activity field supplies the screen whose state is filled in;
                    // the reply is kept on it as couponsResponse.
                    CouponActivity activity = ((NoActiveCouponListener)listener).activity;
                    activity.couponsResponse = getCouponsPojo;
                    // The activity's own lists are appended to and not cleared here, so whatever
                    // they already hold stays in front of the new coupons.
                    ArrayList<GetCouponsData> clCoupons = activity.availableCoupons;
                    ArrayList<GetCouponsData> otherCoupons = activity.appliedCoupons;
                    // "CL" coupons go to the untitled section, all other coupons to "Others"
                    for (int i = 0; i < activity.couponsResponse.getData().size(); i++) {
                        GetCouponsData coupon = activity.couponsResponse.getData().get(i);
                        // Both branches also require a loyalty flag of 0 or 1, so a coupon with
                        // flag 2, whatever its service type, lands in neither list.
                        if (!coupon.getServiceType().equals("CL") && (coupon.getIsLoyaltyCoupon() == 0 || coupon.getIsLoyaltyCoupon() == 1)) {
                            otherCoupons.add(coupon);
                        } else if (coupon.getServiceType().equals("CL") && (coupon.getIsLoyaltyCoupon() == 0 || coupon.getIsLoyaltyCoupon() == 1)) {
                            clCoupons.add(coupon);
                        }
                    }
                    // The untitled section is added even when it holds no coupons, while "Others"
                    // is added only when at least one coupon went there.
                    activity.sections.add(new Section("", clCoupons));
                    if (otherCoupons.size() >= 1) {
                        activity.sections.add(new Section("Others", otherCoupons));
                    }
                    activity.populateCoupons();
                }else {
                    // With or without a friendly message, an unsuccessful reply shows the
                    // no-active-coupon state; the message text itself is not passed on.
                    if (getCouponsPojo.getFriendlyMessage().length() > 0) {
                        String error = getCouponsPojo.getFriendlyMessage();

                      ((NoActiveCouponListener)listener).showNoActiveCoupon();
                    } else {
                        String error = context.getString(R.string.error_response);
                          ((NoActiveCouponListener)listener).showNoActiveCoupon();

                    }
                }
            } else {
                // A failed session check hides the progress dialog before opening the
                // session-expired dialog, and it does not touch the listener.
                AppUtils.hideProgressDialog();
                AppUtils.showSessionExpiredDialog(context);
            }

        } else {
            String error = context.getString(R.string.error_response);
            ((NoActiveCouponListener)listener).showNoActiveCoupon();
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // A network failure is shown the same way as an unreadable reply, through
        // showNoActiveCoupon.
        String error = context.getString(R.string.error_request_failed);
        ((NoActiveCouponListener)listener).showNoActiveCoupon();
    }
}
