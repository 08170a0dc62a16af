/*
 * Serves two controls of PhcPaymentSummaryActivity, picked by the action code. ACTION_SHOW_SUMMARY
 * builds a bottom sheet that restates the activity's amounts and lists its services. Any other
 * code opens PhcCouponsActivity for a result. The sheet's pay button is handed to
 * MultiActionClickListener with code 4, and its close button to DispatchClickListener with code
 * 11; both receive the dialog. Amounts are copied from the activity's fields and text views when
 * the click happens, so the sheet shows those values as they stand then.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.MultiActionClickListener
import com.lorvivio.qrgmitr.ui.patient.adapters.ServiceChargesAdapter
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import java.util.Locale

/**
 * Handles click events for PhcPaymentSummaryActivity: the payment summary bottom sheet
 * and the coupon screen.
 */
class PhcPaymentClickListener(
    val activity: PhcPaymentSummaryActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = activity
        when (action) {
            ACTION_SHOW_SUMMARY -> {
                val rs = activity.getString(R.string.Rs_symbol)
                val dialog = BottomSheetDialog(activity)
                val view = activity.layoutInflater.inflate(
                    R.layout.phc_botomsheet_dailogue, null
                )
                // Each view is required; a layout missing any of these ids throws here.
                val closeBtn: ImageView = view.findViewById(R.id.im_close)!!
                val tv_reg_charges: TextView = view.findViewById(R.id.tv_reg_charges)!!
                val tv_reg_amount: TextView = view.findViewById(R.id.tv_reg_amount)!!
                val tvDis: TextView = view.findViewById(R.id.tv_dis)!!
                val tvDisAmount: TextView = view.findViewById(R.id.tv_dis_amount)!!
                val tvWalletType: TextView = view.findViewById(R.id.tv_wallet_type)!!
                val tvWalletAmount: TextView = view.findViewById(R.id.tv_wallet_amount)!!
                val tvTotalAmount: TextView = view.findViewById(R.id.tv_total_amount)!!
                val tvNetPayble: TextView = view.findViewById(R.id.tv_netpayble_amount)!!
                val tvFinalAmount: TextView = view.findViewById(R.id.tv_final_amount)!!
                val btPayment: Button = view.findViewById(R.id.bt_make_payment)!!
                val rvPaymentList: RecyclerView = view.findViewById(R.id.rv_services_n)!!

                // Both payable rows copy netPayableText. If that view is null, the template writes
                // the text "null".
                tvFinalAmount.text = "${activity.netPayableText?.text}"
                tvNetPayble.text = "${activity.netPayableText?.text}"
                // The discount row shows serviceChargesText with "- " in front.
                tvDisAmount.text = "- ${activity.serviceChargesText?.text}"

                // The wallet row uses the same split as the wallet amount sent on success. With
                // total 500, coupon 50 and balance 600 it shows "- " + rs + "450.00". With balance
                // 320.5 it shows "- " + rs + "320.50". An unchecked wallet shows 0.00.
                when {
                    activity.walletCheckBox.isChecked -> {
                        if (activity.walletBalance >= activity.totalAmount) {
                            tvWalletAmount.text = "- $rs${activity.totalAmount.toInt() - activity.couponAmount.toInt()}.00"
                        } else if (activity.walletBalance < activity.totalAmount) {
                            tvWalletAmount.text = "- $rs${String.format(Locale.US, "%.2f", activity.walletBalance.toDouble())}"
                        }
                    }
                    else -> {
                        tvWalletAmount.text = "- ${rs}0.00"
                    }
                }

                tvTotalAmount.text = rs + String.format(Locale.US, "%.2f", activity.totalAmount.toDouble())
                // OR-ing keeps the view's existing paint flags and adds the strike-through.
                tvTotalAmount.paintFlags = tvTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // The adapter gets the activity's own services list, the same one sent to the
                // coupon screen.
                val paymentAdapter = ServiceChargesAdapter(activity.services, activity)
                rvPaymentList.layoutManager = LinearLayoutManager(activity)
                rvPaymentList.adapter = paymentAdapter

                btPayment.setOnClickListener(MultiActionClickListener(4, activity, dialog))
                closeBtn.setOnClickListener(DispatchClickListener(11, dialog))
                // Back presses and outside taps don't dismiss the sheet. The close button's
                // handler receives the dialog for that purpose.
                dialog.setCancelable(false)
                dialog.setContentView(view)
                dialog.show()
            }

            else -> {
                // This branch takes ACTION_APPLY_COUPON and any other non-zero code.
                val couponList = activity.services
                val emptyText = activity.emptyText
                val defaultFalse = activity.defaultFalse

                // Both branches launch PhcCouponsActivity with request code 11, the same keys and
                // the same values. Only the order of the puts differs, and repeated keys overwrite
                // with an equal value. An edit to the extras must be made in both branches to keep
                // them alike.
                if (activity.couponEditText.text.toString().length == 0) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        if (activity.isCouponValid == false) {
                            val intent = Intent(activity, PhcCouponsActivity::class.java).apply {
                                putExtra("services_to_pay_list", couponList)
                                putExtra("doctor_id", activity.appointmentRequest!!.doctorId)
                                putExtra("uhid", activity.appointmentRequest!!.uhid)
                                putExtra("uhid", activity.appointmentRequest!!.uhid)
                                putExtra(AppConstants.UHID, activity.appointmentRequest!!.uhid)
                                putExtra("pkid", activity.appointmentRequest!!.selectedDoctorSpeciality)
                                // "ammount" carries the activity's emptyText, and
                                // LoyaltyVisibility carries its defaultFalse field.
                                putExtra("ammount", emptyText)
                                putExtra("SpecialityId", activity.appointmentRequest!!.selectedDoctorSpeciality)
                                putExtra("facility_id", activity.appointmentRequest!!.facilityId)
                                putExtra("LoyaltyVisibility", defaultFalse)
                                putExtra("WalletAmount", activity.walletAmountText.text.toString())
                                putExtra("ComingFrom", activity.intent.getIntExtra("module_type", 0))
                                // The corporate check state and corporateCount travel with the
                                // request so the coupon screen receives them.
                                putExtra("isValidateCorporate", activity.isCorporateChecked)
                                putExtra("corporateCode", activity.corporateCount)
                            }
                            // The result returns to the activity's onActivityResult under request
                            // code 11.
                            activity.startActivityForResult(intent, 11)
                        } else {
                            Toast.makeText(activity, "Coupon already applied.", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity.showNoInternetDialog()
                    }
                } else {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        if (activity.isCouponValid == false) {
                            val intent = Intent(activity, PhcCouponsActivity::class.java).apply {
                                putExtra("services_to_pay_list", couponList)
                                putExtra("doctor_id", activity.appointmentRequest!!.doctorId)
                                putExtra("uhid", activity.appointmentRequest!!.uhid)
                                putExtra("ammount", emptyText)
                                putExtra(AppConstants.UHID, activity.appointmentRequest!!.uhid)
                                putExtra("pkid", activity.appointmentRequest!!.selectedDoctorSpeciality)
                                putExtra("SpecialityId", activity.appointmentRequest!!.selectedDoctorSpeciality)
                                putExtra("facility_id", activity.appointmentRequest!!.facilityId)
                                putExtra("LoyaltyVisibility", defaultFalse)
                                putExtra("WalletAmount", activity.walletAmountText.text.toString())
                                putExtra("ComingFrom", activity.intent.getIntExtra("module_type", 0))
                                putExtra("isValidateCorporate", activity.isCorporateChecked)
                                putExtra("corporateCode", activity.corporateCount)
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
    }

    /**
     * ACTION_APPLY_COUPON is never compared; onClick checks only for ACTION_SHOW_SUMMARY.
     */
    companion object {
        const val ACTION_SHOW_SUMMARY = 0
        const val ACTION_APPLY_COUPON = 1
    }
}
