/*
 * Receives the coupon list for the coupons screen. On success it keeps the response on the
 * activity, appends every coupon to couponList, adds an untitled section for applied coupons and
 * an "Others" section, and then calls populateCoupons. On error, while the activity is visible, it
 * hides the progress dialog, shows the no-active-coupon message and hides the more-offers text.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PackageCouponsApi;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsPojo;
import com.lorvivio.qrgmitr.models.patient.response.Section;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class PhcCouponsCallback implements PackageCouponsApi.PackageCouponsListener {
    public final PhcCouponsActivity activity;

    public PhcCouponsCallback(PhcCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetCouponsPojo response) {
        // Each successful load stores 0 under "phc_docter_id".
        PreferenceUtils.putInt(0, "phc_docter_id");
        activity.getIntent().getStringExtra("facility_id");
        activity.getIntent().getStringExtra(AppConstants.UHID);
        activity.couponsResponse = response;

        for (int i = 0; i < activity.couponsResponse.getData().size(); i++) {
            activity.couponList.add(activity.couponsResponse.getData().get(i));
            // After the loop, couponCodeText holds the last coupon's code; with no coupons it
            // keeps whatever value it had before.
            activity.couponCodeText = activity.couponsResponse.getData().get(i).getCouponCode();
            activity.couponsResponse.getData().get(i).getCouponId();
        }

        // Runs for i = 0 and i = 1: i = 0 adds the applied-coupon section, and i = 1 adds "Others"
        // only when couponList has at least one entry. Both sections are appended to the
        // activity's existing list rather than replacing it.
        for (int i = 0; i <= 1; i++) {
            if (i == 0)
                activity.sections.add(new Section("", activity.appliedCouponList));
            else
                if (activity.couponList.size() >= i)
                    activity.sections.add(new Section("Others", activity.couponList));
        }

        // Called only after both sections exist, so the screen draws them together.
        activity.populateCoupons();
    }

    @Override
    public void onError() {
        if (activity.isActivityVisible) {
            AppUtils.hideProgressDialog();
            activity.showMessage(activity.getString(R.string.no_active_coupon));
            activity.moreOffersText.setVisibility(View.GONE);
        }
    }
}
