/*
 * Handles taps on rows of two different RecyclerView adapters, choosing the behaviour from the
 * click type given at construction. Type 0 treats the adapter as a NotificationAdapter and passes
 * the tapped notification to its row listener with the action "Referral". Any other type treats
 * the adapter as a CouponAdapter. For an unexpired coupon with a network connection, it builds a
 * ValidateCouponRequestModel, shows a progress dialog and calls CouponValidationApi.validateCoupon
 * with a ValidateCouponCallback that finishes the work. The row index is fixed when the listener
 * is created and is looked up in the adapter's list only at click time.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.CouponValidationApi;
import com.lorvivio.qrgmitr.models.patient.request.PaymentService;
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsData;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Each branch of onClick casts this adapter to the type it expects, so a mismatch between
     * adapter and type throws ClassCastException on click.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the row is bound; if the adapter's list changes without a rebind, this index can
     * point at another item or past the end.
     */
    public final int position;
    /**
     * 0 selects the notification branch; CouponAdapter passes 1, and every value other than 0
     * selects the coupon branch.
     */
    public final int type;

    public AdapterClickListener(RecyclerView.Adapter adapter, int rowPosition, int clickType) {
        this.type = clickType;
        this.adapter = adapter;
        this.position = rowPosition;
    }

    @Override
    public final void onClick(View view) {
        int selectedType = this.type;
        int rowIndex = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (selectedType) {
            case 0:
                NotificationAdapter notificationAdapter = (NotificationAdapter) adapter;
                NotificationAdapter.NotificationRowListener notificationActionListener =
                        notificationAdapter.listener;
                notificationActionListener.onAction(
                        notificationAdapter.notifications.get(rowIndex), 
                        "Referral");
                return;
            default:
                CouponAdapter couponAdapter = (CouponAdapter) adapter;
                List list = couponAdapter.coupons;
                // Only a coupon whose expired flag is exactly 0 is validated; any other value
                // makes the tap do nothing, matching the grey style CouponAdapter gives such rows.
                if (((GetCouponsData) list.get(rowIndex)).getIsCouponExpired() == 0) {
                    PhcCouponsActivity phcCouponsActivity = couponAdapter.activity;
                    // Without a connection, control skips the whole request and reaches
                    // showNoInternetDialog below.
                    if (AppUtils.isNetworkAvailable(phcCouponsActivity)) {
                        ValidateCouponRequestModel validateCouponRequestModel = new ValidateCouponRequestModel();
                        validateCouponRequestModel.setType("validatecoupon");
                        validateCouponRequestModel.setCouponCode(((GetCouponsData) list.get(rowIndex)).getCouponCode());
                        validateCouponRequestModel.setCouponId(((GetCouponsData) list.get(rowIndex)).getCouponId());
                        validateCouponRequestModel.setIsFreeTextCoupon("0");
                        validateCouponRequestModel.setIsLoyaltyCoupon("" + ((GetCouponsData) list.get(rowIndex)).getIsLoyaltyCoupon());
                        // Facility, UHID and doctor ids are read from the extras of the Intent
                        // that started PhcCouponsActivity; a missing extra leaves null in the
                        // model.
                        validateCouponRequestModel.setHospitalId(phcCouponsActivity.getIntent().getStringExtra("facility_id"));
                        validateCouponRequestModel.setuHID(phcCouponsActivity.getIntent().getStringExtra("uhid"));
                        validateCouponRequestModel.setDoctorId(phcCouponsActivity.getIntent().getStringExtra("doctor_id"));
                        // One PaymentService is built per fee in services_to_pay, each with the
                        // adapter's serviceId and type "OPP"; only the amount differs between
                        // entries.
                        ArrayList arrayList = new ArrayList();
                        Iterator<GetDoctorFeesData> it = phcCouponsActivity.services_to_pay.iterator();
                        while (it.hasNext()) {
                            GetDoctorFeesData next = it.next();
                            PaymentService paymentService = new PaymentService();
                            paymentService.setServiceId(couponAdapter.serviceId);
                            paymentService.setAmount(next.getServiceAmount().toString());
                            paymentService.setServiceType("OPP");
                            arrayList.add(paymentService);
                        }
                        validateCouponRequestModel.setPaymentServices(arrayList);
                        // Carried into the callback, which returns it to the caller as the
                        // "LoyaltyCouponClicked" extra.
                        int isLoyaltyCoupon = ((GetCouponsData) list.get(rowIndex)).getIsLoyaltyCoupon();
                        // Shown before the call; ValidateCouponCallback hides it on success or
                        // error, and the catch below hides it on JSONException.
                        AppUtils.showProgressDialog(phcCouponsActivity);
                        try {
                            // Only the first payment service's amount is sent, so services_to_pay
                            // must not be empty. The doctor id comes from the "phc_docter_id"
                            // preference (default 0), not from the model. couponId and facility_id
                            // must parse as integers, or a NumberFormatException escapes this
                            // method.
                            CouponValidationApi.validateCoupon(couponAdapter.activity, Integer.parseInt(validateCouponRequestModel.getCouponId()), 
                                    validateCouponRequestModel.getCouponCode(), validateCouponRequestModel.getPaymentServices().get(0)
                                            .getAmount(), PreferenceUtils.getInt(0, "phc_docter_id"), 
                                    Integer.parseInt(phcCouponsActivity.getIntent().getStringExtra("facility_id")), 
                                    phcCouponsActivity.getIntent().getStringExtra(AppConstants.UHID), 0, couponAdapter.serviceId, 
                                    couponAdapter.categoryId, new ValidateCouponCallback(couponAdapter, validateCouponRequestModel, 
                                            isLoyaltyCoupon));
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (phcCouponsActivity.isActivityVisible) {
                                AppUtils.hideProgressDialog();
                                phcCouponsActivity.showOnlinePaymentDialog(phcCouponsActivity.getString(R.string.error_request_failed));
                                return;
                            }
                            return;
                        }
                    }
                    // Reached only for an unexpired coupon when no network is available.
                    phcCouponsActivity.showNoInternetDialog();
                    return;
                }
                return;
        }
    }
}
