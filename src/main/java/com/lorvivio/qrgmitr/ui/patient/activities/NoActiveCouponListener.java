/*
 * Coupon-list callback that, while CouponActivity is active, dismisses progress and replaces the
 * coupon list and more-offers text with the no-record text, which shows the no-active-coupon
 * string. Once the activity is inactive nothing changes, including the progress indicator.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.CouponsApi;
import com.lorvivio.qrgmitr.utils.AppUtils;
import android.view.View;

public final class NoActiveCouponListener implements CouponsApi.CouponsListener {
    public final CouponActivity activity;

    public NoActiveCouponListener(CouponActivity activity) {
        this.activity = activity;
    }

    public void showNoActiveCoupon() {
        CouponActivity activity = this.activity;
        if (activity.isActive) {
            AppUtils.dismissProgress();
            String message = activity.getString(R.string.no_active_coupon);
            activity.noRecordText.setVisibility(View.VISIBLE);
            activity.noRecordText.setText(message);
            activity.couponsRecyclerView.setVisibility(View.GONE);
            activity.moreOffersText.setVisibility(View.GONE);
        }
    }
}
