package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PaymentServiceCouponValidationApi
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData
import com.lorvivio.qrgmitr.models.patient.request.PaymentService
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel
import com.lorvivio.qrgmitr.models.patient.response.DisChargerReportsData
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogDismissClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DismissClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientsDetailActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLoginPdfViewer
import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferToActivity
import com.lorvivio.qrgmitr.ui.patient.adapters.CouponListAdapter
import com.lorvivio.qrgmitr.ui.patient.adapters.CouponValidationResultListener
import com.lorvivio.qrgmitr.ui.patient.adapters.ReportsListAdapter
import com.lorvivio.qrgmitr.utils.AppUtils

/**
 * Shared click handler for several list adapters. kind decides which adapter owner is cast to, and
 * position indexes that adapter's items; a kind that does not match owner fails at the cast.
 */
class ClickAdapter(
    val owner: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as DrAdmittedPatientAdapter
                val intent = Intent(adapter.activity, DrAdmittedPatientsDetailActivity::class.java)
                // The patient goes out as a Parcelable, so the item must implement it or the cast
                // throws.
                intent.putExtra("report_admitted_patient", adapter.patients[position] as Parcelable)
                intent.putExtra("AdmissionType", "IP")
                adapter.activity.startActivity(intent)
            }
            1 -> {
                val adapter1 = owner as DoctorListAdapter
                val name = adapter1.doctors[position].doctorName
                // A doctorId that is not numeric makes Integer.valueOf throw
                // NumberFormatException.
                val doctorId = Integer.valueOf(adapter1.doctors[position].doctorId)
                adapter1.listener.onItemSelected(doctorId, name)
            }
            2 -> {
                val adapter2 = owner as PatientListAdapter
                val activity = adapter2.activity
                AppUtils.showProgress(activity)
                val intent2 = Intent(activity, ReferToActivity::class.java)
                intent2.putExtra("PatientName", (adapter2.items[position] as DrPatientDetailData).patientName)
                intent2.putExtra("UhidNumber", (adapter2.items[position] as DrPatientDetailData).getUhid())
                intent2.putExtra("AdmissionType", "IP")
                // The encounter id is sent both as AppointmentId and as EncounterId.
                intent2.putExtra("AppointmentId", (adapter2.items[position] as DrPatientDetailData).encounterId)
                intent2.putExtra("IsHIS", 0)
                intent2.putExtra("IsOnlineApp", 0)
                intent2.putExtra("EncounterId", (adapter2.items[position] as DrPatientDetailData).encounterId)
                intent2.putExtra("Age", (adapter2.items[position] as DrPatientDetailData).ageGender)
                activity.startActivity(intent2)
            }
            3 -> {
                val adapter3 = owner as DrDischargesPlannedAdapter
                // Only non-referral cases ("0") may edit the estimated discharge date; referred
                // cases get a toast instead.
                if (adapter3.items[position].isReferralCase == "0") {
                    val mBuilder = AlertDialog.Builder(adapter3.context)
                    val mView = LayoutInflater.from(adapter3.context).inflate(R.layout.custom_dialogbox, null)
                    mBuilder.setView(mView)
                    val dialog = mBuilder.create()
                    // The transparent window background lets only the custom layout's own shape
                    // show.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The dialog is not cancelable, so it closes only through the cross, No or Yes
                    // handlers.
                    dialog.setCancelable(false)
                    (mView.findViewById<View>(R.id.tv_title_hint) as TextView).text =
                        "Do you want to Edit the Estimated Discharge Date?"
                    val continueYesButton = mView.findViewById<Button>(R.id.btn_yes)!!
                    val continueNoButton = mView.findViewById<Button>(R.id.btn_no)!!
                    val cross = mView.findViewById<ImageView>(R.id.img_cross)!!
                    cross.setOnClickListener(DismissClickListener(dialog, 2))
                    continueNoButton.setOnClickListener(DialogDismissClickListener(dialog, 1))
                    continueYesButton.setOnClickListener(
                        ProcedureSaveClickListener(dialog, adapter3, v, position)
                    )
                    dialog.show()
                } else {
                    Toast.makeText(
                        adapter3.context,
                        "Referred to Doctor will not have access to update the Estimated Discharge Date.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            4 -> {
                val adapter4 = owner as DischargeReportsAdapter
                val summaryId = (adapter4.items[position] as DisChargerReportsData).summaryID
                val activity4 = adapter4.activity
                // A summaryID of 0 means no summary exists, so nothing is opened.
                if (summaryId != 0) {
                    val intent444 = Intent(activity4, HTMLViewActivity::class.java)
                    intent444.putExtra("summaryId", (adapter4.items[position] as DisChargerReportsData).summaryID)
                    intent444.putExtra("summaryEdit", "0")
                    activity4.startActivity(intent444)
                } else {
                    Toast.makeText(activity4, "Summary not available.", Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val adapter5 = owner as ReportsListAdapter
                // An empty download link means there is no report file, so a toast is shown
                // instead.
                if (!adapter5.reports[position].downLoadReport.equals("")) {
                    val intent5 = Intent(adapter5.activity, DrLoginPdfViewer::class.java)
                    intent5.putExtra("pdfUrl", adapter5.reports[position].downLoadReport)
                    // The key is spelled "hospitelName"; the receiving screen must use the same
                    // spelling.
                    intent5.putExtra("hospitelName", adapter5.filter)
                    adapter5.activity.startActivity(intent5)
                } else {
                    Toast.makeText(adapter5.activity, "No Records found.", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Any kind other than 0 to 5 is treated as a coupon click.
                val adapter6 = owner as CouponListAdapter
                // Clicks on expired coupons (isCouponExpired not 0) do nothing.
                if (adapter6.coupons[position].isCouponExpired == 0) {
                    val activity6 = adapter6.activity
                    if (AppUtils.isNetworkAvailable(activity6)) {
                        // Builds the validation request from the coupon and from the facility,
                        // UHID and doctor ids passed to the activity.
                        val requestPojo = ValidateCouponRequestModel()
                        requestPojo.type = "validatecoupon"
                        requestPojo.couponCode = adapter6.coupons[position].couponCode
                        requestPojo.couponId = adapter6.coupons[position].couponId
                        requestPojo.isFreeTextCoupon = "0"
                        requestPojo.isLoyaltyCoupon =
                            adapter6.coupons[position].isLoyaltyCoupon.toString() + ""
                        requestPojo.hospitalId = activity6.intent.getStringExtra("facility_id")
                        requestPojo.setuHID(activity6.intent.getStringExtra("uhid"))
                        requestPojo.doctorId = activity6.intent.getStringExtra("doctor_id")
                        val paymentServices = ArrayList<PaymentService>()
                        // Adds one payment service per doctor fee line, with the id and amount
                        // sent as strings.
                        for (doctorData in activity6.servicesToPay) {
                            val paymentService = PaymentService()
                            paymentService.serviceId = doctorData.serviceId.toString()
                            paymentService.amount = doctorData.serviceAmount.toString()
                            paymentService.serviceType = doctorData.serviceType
                            paymentServices.add(paymentService)
                        }
                        requestPojo.paymentServices = paymentServices
                        // The loyalty flag is also handed to the result listener on its own.
                        val isLoyaltyCoupon2 = adapter6.coupons[position].isLoyaltyCoupon
                        AppUtils.showProgress(activity6)
                        try {
                            PaymentServiceCouponValidationApi.validateCoupon(
                                activity6,
                                requestPojo,
                                CouponValidationResultListener(adapter6, requestPojo, isLoyaltyCoupon2)
                            )
                        } catch (e3: org.json.JSONException) {
                            e3.printStackTrace()
                            // On a request failure the progress is hidden and an error is shown,
                            // but only while the activity is still active.
                            if (activity6.isActive) {
                                AppUtils.hideProgress()
                                activity6.showPaymentErrorDialog(activity6.getString(R.string.error_request_failed))
                            }
                        }
                    } else {
                        activity6.showInternetErrorDialog()
                    }
                }
            }
        }
    }
}
