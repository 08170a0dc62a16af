/*
 * Receives the coupon list for the coupons screen. On success it keeps the response on the
 * activity, appends each coupon to couponList, builds the applied-coupon and "Others" sections,
 * and calls populateCoupons. On error, while the activity is visible, it hides the progress
 * dialog, shows the no-active-coupon message and hides the more-offers text.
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

public final class PhcCouponsSimpleCallback implements PackageCouponsApi.PackageCouponsListener {
    public final PhcCouponsActivity activity;

    public PhcCouponsSimpleCallback(PhcCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetCouponsPojo response) {
        // Each successful load stores 0 under "phc_docter_id".
        PreferenceUtils.putInt(0, "phc_docter_id");
        activity.getIntent().getStringExtra("facility_id");
        activity.getIntent().getStringExtra(AppConstants.UHID);
        activity.couponsResponse = response;

        // Coupons are appended, so entries already in couponList stay in front of the new ones.
        for (int i = 0; i < activity.couponsResponse.getData().size(); i++) {
            activity.couponList.add(activity.couponsResponse.getData().get(i));
        }

        // i = 0 adds the untitled applied-coupon section, and i = 1 adds "Others" only when
        // couponList is not empty; with no coupons, only the first section is added.
        for (int i = 0; i <= 1; i++) {
            if (i == 0)
                activity.sections.add(new Section("", activity.appliedCouponList));
            else
                if (activity.couponList.size() >= i)
                    activity.sections.add(new Section("Others", activity.couponList));
        }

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
