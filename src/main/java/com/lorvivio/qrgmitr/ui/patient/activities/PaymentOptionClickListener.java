/*
 * Handles the payment summary's option buttons. Mode 0 opens the loyalty benefits screen for a
 * result and passes it the services, appointment request details, wallet amount and coupon state.
 * Any other mode pays or books according to the intent's module_type extra. It splits on whether
 * netPayable is above zero, and a positive amount also needs a network connection. Some branches
 * stop SyncService after starting the booking or the payment.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.SyncService;
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PaymentOptionClickListener implements View.OnClickListener {
    /**
     * 0 selects the loyalty screen; every other value takes the payment path.
     */
    public final int mode;
    public final PhcPaymentSummaryActivity activity;

    public PaymentOptionClickListener(PhcPaymentSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                final Intent loyaltyFragment = new Intent(activity, LoyaltyBenefitsActivity.class);
                loyaltyFragment.putExtra("services_to_pay_list", activity.services);
                loyaltyFragment.putExtra("doctor_id", activity.appointmentRequest.getDoctorId());
                loyaltyFragment.putExtra("uhid",activity.appointmentRequest.getUhid());
                loyaltyFragment.putExtra("facility_id",activity.appointmentRequest.getFacilityId());
                loyaltyFragment.putExtra("LoyaltyVisibility",activity.defaultFalse);
                // WalletAmount is the text currently shown in walletAmountText, not a parsed
                // number.
                loyaltyFragment.putExtra("WalletAmount", activity.walletAmountText.getText().toString());
                loyaltyFragment.putExtra("SpecialityId",activity.appointmentRequest.getSelectedDoctorSpeciality());
                loyaltyFragment.putExtra("isCouponApply", activity.isCouponValid);
                // Request code 11 identifies this launch when its result returns to the activity.
                activity.startActivityForResult(loyaltyFragment,11);
                break;
            default:
                if (activity.netPayable > 0) {
                    // The coupon inputs are disabled before the network check, so they stay
                    // disabled when the no-internet dialog is shown instead.
                    activity.directApplyButton.setEnabled(false);
                    activity.voucherEditText.setEnabled(false);
                    if (AppUtils.isNetworkAvailable(activity)) {

                        // A missing module_type reads as 0 and reaches the Invalid Action toast.
                        switch (activity.getIntent().getIntExtra("module_type", 0)) {
                            case 1101:

                                AppUtils.showProgress(activity);
                                activity.bookAppointment(false);
                                activity.stopService(new Intent(activity, SyncService.class));
                                break;
                            case 1100:
                                BookAnApptReqFieldModel appointmentRequest = activity.appointmentRequest;
                                // The old appointment id is copied into appointmentId before
                                // startPayuPayment runs, so the payment sees it as the current id.
                                appointmentRequest.setAppointmentId(appointmentRequest.getOldAppointmentId());
                                activity.startPayuPayment();

                                activity.stopService(new Intent(activity, SyncService.class));
                                break;
                            case 1102:
                                // 1102 has no break and continues into 1103, whose case only
                                // breaks, so it starts the payment without stopping SyncService.
                                activity.startPayuPayment();
                            case 1103:
                                break;

                            default:
                                Toast.makeText(activity, "Invalid Action", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        activity.showNoInternetDialog();

                } else {
                    // Zero or negative payable amount. 1101 calls bookAppointment(true). Every
                    // other type, including a missing extra, copies the old appointment id and
                    // pays from the wallet.
                    switch (activity.getIntent().getIntExtra("module_type", 0)) {
                        case 1101:

                            AppUtils.showProgress(activity);
                            // bookAppointment gets true here and false in the positive branch, and
                            // SyncService is not stopped on this path.
                            activity.bookAppointment(true);
                            break;

                        default:

                            BookAnApptReqFieldModel appointmentRequest = activity.appointmentRequest;
                            appointmentRequest.setAppointmentId(appointmentRequest.getOldAppointmentId());
                            activity.processWalletPayment();
                    }
                }
        }
    }
}
