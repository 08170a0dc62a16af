/*
 * One click listener serves two buttons of PaymentSummaryActivity, and the action code given at
 * construction picks the behaviour. ACTION_CONFIRM_PAYMENT routes the booking by payableAmount and
 * the activity's module_type extra. Any other code opens CouponActivity. The listener reads and
 * changes the activity's fields directly and holds nothing itself.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.lorvivio.qrgmitr.utils.AppUtils

/**
 * Handles button click events for PaymentSummaryActivity.
 */
class PaymentClickListener(
    val activity: PaymentSummaryActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_CONFIRM_PAYMENT -> {
                val activity = activity
                // Only a positive payableAmount takes the paid route; zero or less goes to the
                // free branches below. The three inputs are disabled here, before routing or the
                // network check.
                if (activity.payableAmount > 0.0f) {
                    activity.confirmButton.isEnabled = false
                    activity.directApplyButton?.isEnabled = false
                    activity.voucherInput?.isEnabled = false
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Routing by module_type: 1100 copies oldAppointmentId into the
                        // appointment id and then starts PayU. 1101 books with false. 1102 starts
                        // PayU directly. 1103 does nothing. Any other value, including a missing
                        // extra read as 0, shows a toast.
                        when (activity.intent.getIntExtra("module_type", 0)) {
                            1100 -> {
                                val bookAnAppointmentRequest = activity.bookingRequest
                                bookAnAppointmentRequest.setAppointmentId(bookAnAppointmentRequest.oldAppointmentId)
                                activity.startPayuPayment()
                            }
                            1101 -> {
                                AppUtils.showRequestDialog(activity)
                                activity.bookAnAppointment(false)
                            }
                            1102 -> activity.startPayuPayment()
                            1103 -> { }
                            else -> Toast.makeText(activity, "Invalid Action", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity.showNoInternetDialog()
                    }
                } else if (activity.intent.getIntExtra("module_type", 0) == 1101) {
                    AppUtils.showRequestDialog(activity)
                    activity.bookAnAppointment(true)
                } else {
                    val bookAnAppointmentRequest2 = activity.bookingRequest
                    bookAnAppointmentRequest2.setAppointmentId(bookAnAppointmentRequest2.oldAppointmentId)
                    activity.submitWalletPayment()
                }
            }

            else -> {
                val activity = activity
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Only one coupon is allowed. The result comes back to the activity under
                    // request code 11.
                    if (activity.isCouponApplied == false) {
                        val intent = Intent(activity, CouponActivity::class.java).apply {
                            putExtra("services_to_pay_list", activity.services)
                            putExtra("doctor_id", activity.bookingRequest.doctorId)
                            putExtra("uhid", activity.bookingRequest.uhid)
                            putExtra("SpecialityId", activity.bookingRequest.selectedDoctorSpeciality)
                            putExtra("facility_id", activity.bookingRequest.facilityId)
                            putExtra("LoyaltyVisibility", activity.isLoyaltyEnabled)
                            // If walletAmount is null, the safe call yields null and toString
                            // sends the text "null".
                            putExtra("WalletAmount", activity.walletAmount?.text.toString())
                            putExtra("ComingFrom", activity.intent.getIntExtra("module_type", 0))
                        }
                        activity.startActivityForResult(intent, 11)
                    } else {
                        Toast.makeText(activity, "Coupon already applied.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    activity.showNoInternetDialog()
                }
            }
        }
    }

    /**
     * ACTION_APPLY_COUPON is never compared; onClick checks only for ACTION_CONFIRM_PAYMENT.
     */
    companion object {
        const val ACTION_CONFIRM_PAYMENT = 0
        const val ACTION_APPLY_COUPON = 1
    }
}
