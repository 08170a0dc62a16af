/*
 * Routes a list-row click to one of seven actions chosen by kind. owner is cast to the adapter
 * type that kind expects, and position indexes that adapter's list. Kinds 0, 2, 4 and 5 open a
 * detail, referral, summary or PDF screen with extras taken from the row. Kind 1 reports the
 * chosen doctor to the adapter's listener, kind 3 asks before editing a discharge date, and every
 * other kind checks a coupon over the network. Each branch reads the row at click time, so
 * position must still be valid for the list when the user taps.
 */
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
 * owner must be the adapter type that matches kind, or the cast in onClick throws
 * ClassCastException. position is not checked against the list size.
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
                // The row is passed as a Parcelable extra, so the patient type must implement
                // Parcelable for the cast to succeed.
                intent.putExtra("report_admitted_patient", adapter.patients[position] as Parcelable)
                intent.putExtra("AdmissionType", "IP")
                adapter.activity.startActivity(intent)
            }
            1 -> {
                val doctorListAdapter = owner as DoctorListAdapter
                val name = doctorListAdapter.doctors[position].doctorName
                // doctorId is held as text and parsed here, so "17" becomes 17. Text that is not a
                // number makes Integer.valueOf throw NumberFormatException.
                val doctorId = Integer.valueOf(doctorListAdapter.doctors[position].doctorId)
                doctorListAdapter.listener.onItemSelected(doctorId, name)
            }
            2 -> {
                val patientListAdapter = owner as PatientListAdapter
                val activity = patientListAdapter.activity
                // Progress is shown before ReferToActivity starts, and this branch does not hide
                // it.
                AppUtils.showProgress(activity)
                val referIntent = Intent(activity, ReferToActivity::class.java)
                referIntent.putExtra("PatientName", (patientListAdapter.items[position] as DrPatientDetailData).patientName)
                referIntent.putExtra("UhidNumber", (patientListAdapter.items[position] as DrPatientDetailData).getUhid())
                referIntent.putExtra("AdmissionType", "IP")
                // encounterId is sent as both AppointmentId and EncounterId, and IsHIS and
                // IsOnlineApp are fixed at 0 for these inpatient rows.
                referIntent.putExtra("AppointmentId", (patientListAdapter.items[position] as DrPatientDetailData).encounterId)
                referIntent.putExtra("IsHIS", 0)
                referIntent.putExtra("IsOnlineApp", 0)
                referIntent.putExtra("EncounterId", (patientListAdapter.items[position] as DrPatientDetailData).encounterId)
                referIntent.putExtra("Age", (patientListAdapter.items[position] as DrPatientDetailData).ageGender)
                activity.startActivity(referIntent)
            }
            3 -> {
                val dischargesAdapter = owner as DrDischargesPlannedAdapter
                // Only rows whose isReferralCase is the text "0" may edit the date. Any other
                // value, such as "1", gets the toast instead.
                if (dischargesAdapter.items[position].isReferralCase == "0") {
                    val mBuilder = AlertDialog.Builder(dischargesAdapter.context)
                    val mView = LayoutInflater.from(dischargesAdapter.context).inflate(R.layout.custom_dialogbox, null)
                    mBuilder.setView(mView)
                    val dialog = mBuilder.create()
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The dialog cannot be cancelled, so the cross, No and Yes buttons are the
                    // only ways out. Yes hands the dialog, adapter, clicked view and position to
                    // ProcedureSaveClickListener.
                    dialog.setCancelable(false)
                    (mView.findViewById<View>(R.id.tv_title_hint) as TextView).text =
                        "Do you want to Edit the Estimated Discharge Date?"
                    val continueYesButton = mView.findViewById<Button>(R.id.btn_yes)!!
                    val continueNoButton = mView.findViewById<Button>(R.id.btn_no)!!
                    val cross = mView.findViewById<ImageView>(R.id.img_cross)!!
                    cross.setOnClickListener(DismissClickListener(dialog, 2))
                    continueNoButton.setOnClickListener(DialogDismissClickListener(dialog, 1))
                    continueYesButton.setOnClickListener(
                        ProcedureSaveClickListener(dialog, dischargesAdapter, v, position)
                    )
                    dialog.show()
                } else {
                    Toast.makeText(
                        dischargesAdapter.context,
                        "Referred to Doctor will not have access to update the Estimated Discharge Date.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            4 -> {
                val dischargeReportsAdapter = owner as DischargeReportsAdapter
                val summaryId = (dischargeReportsAdapter.items[position] as DisChargerReportsData).summaryID
                val reportsActivity = dischargeReportsAdapter.activity
                // A summaryID of 0 means there is no summary, so only a non-zero id opens
                // HTMLViewActivity, with summaryEdit set to "0".
                if (summaryId != 0) {
                    val summaryIntent = Intent(reportsActivity, HTMLViewActivity::class.java)
                    summaryIntent.putExtra("summaryId", (dischargeReportsAdapter.items[position] as DisChargerReportsData).summaryID)
                    summaryIntent.putExtra("summaryEdit", "0")
                    reportsActivity.startActivity(summaryIntent)
                } else {
                    Toast.makeText(reportsActivity, "Summary not available.", Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val reportsListAdapter = owner as ReportsListAdapter
                // An empty downLoadReport means there is no file, so the viewer opens only for a
                // non-empty URL and receives the adapter's filter as hospitelName.
                if (!reportsListAdapter.reports[position].downLoadReport.equals("")) {
                    val pdfIntent = Intent(reportsListAdapter.activity, DrLoginPdfViewer::class.java)
                    pdfIntent.putExtra("pdfUrl", reportsListAdapter.reports[position].downLoadReport)
                    pdfIntent.putExtra("hospitelName", reportsListAdapter.filter)
                    reportsListAdapter.activity.startActivity(pdfIntent)
                } else {
                    Toast.makeText(reportsListAdapter.activity, "No Records found.", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val couponAdapter = owner as CouponListAdapter
                // Expired coupons, where isCouponExpired is not 0, are ignored without any
                // message.
                if (couponAdapter.coupons[position].isCouponExpired == 0) {
                    val paymentActivity = couponAdapter.activity
                    if (AppUtils.isNetworkAvailable(paymentActivity)) {
                        val requestPojo = ValidateCouponRequestModel()
                        requestPojo.type = "validatecoupon"
                        requestPojo.couponCode = couponAdapter.coupons[position].couponCode
                        requestPojo.couponId = couponAdapter.coupons[position].couponId
                        // The request is always marked as a list coupon rather than free text. The
                        // loyalty flag is sent in text form, so 1 becomes "1".
                        requestPojo.isFreeTextCoupon = "0"
                        requestPojo.isLoyaltyCoupon =
                            couponAdapter.coupons[position].isLoyaltyCoupon.toString() + ""
                        // The hospital, UHID and doctor ids come from the extras that started the
                        // payment activity; a missing extra gives null.
                        requestPojo.hospitalId = paymentActivity.intent.getStringExtra("facility_id")
                        requestPojo.setuHID(paymentActivity.intent.getStringExtra("uhid"))
                        requestPojo.doctorId = paymentActivity.intent.getStringExtra("doctor_id")
                        val paymentServices = ArrayList<PaymentService>()
                        // Each service to pay becomes one PaymentService with its id and amount as
                        // strings, so two services give a list of two.
                        for (doctorData in paymentActivity.servicesToPay) {
                            val paymentService = PaymentService()
                            paymentService.serviceId = doctorData.serviceId.toString()
                            paymentService.amount = doctorData.serviceAmount.toString()
                            paymentService.serviceType = doctorData.serviceType
                            paymentServices.add(paymentService)
                        }
                        requestPojo.paymentServices = paymentServices
                        // The numeric loyalty flag is kept for CouponValidationResultListener
                        // along with the adapter and the request.
                        val loyaltyFlag = couponAdapter.coupons[position].isLoyaltyCoupon
                        AppUtils.showProgress(paymentActivity)
                        try {
                            PaymentServiceCouponValidationApi.validateCoupon(
                                paymentActivity,
                                requestPojo,
                                CouponValidationResultListener(couponAdapter, requestPojo, loyaltyFlag)
                            )
                        } catch (jsonException: org.json.JSONException) {
                            jsonException.printStackTrace()
                            // If building the request fails, progress is hidden and the error
                            // dialog is shown only while the activity is still active, so a closed
                            // screen gets no dialog.
                            if (paymentActivity.isActive) {
                                AppUtils.hideProgress()
                                paymentActivity.showPaymentErrorDialog(paymentActivity.getString(R.string.error_request_failed))
                            }
                        }
                    } else {
                        // Without a network, no progress is shown and the request is never sent.
                        paymentActivity.showInternetErrorDialog()
                    }
                }
            }
        }
    }
}
