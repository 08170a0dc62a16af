/*
 * Runs the click action for many screens through one View.OnClickListener: the constructor fixes
 * an integer case and a target object, and onClick casts the target to the type that case expects
 * and acts on it. Cases 0 to 18 work on the app's doctor and patient screens and adapter. Their
 * work covers search filtering, referral history, date pickers, coupon validation, navigation and
 * a notes dialog. Cases 19 to 21, and every other id, act on payment library classes. Each case
 * reads and changes state held on the target, such as switches, text fields and flags, and several
 * pass further work to API objects with callbacks built around the same target. The case id must
 * match the target's type, because a mismatch makes the cast throw ClassCastException at click
 * time.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.doctor.AppointmentApi
import com.lorvivio.qrgmitr.backend.patient.PaymentServiceCouponValidationApi
import com.lorvivio.qrgmitr.backend.patient.CallCenterNumberApi
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData
import com.lorvivio.qrgmitr.models.patient.request.PaymentService
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel
import com.lorvivio.qrgmitr.ui.doctor.adapters.PlannedDischargeAdapter
import com.lorvivio.qrgmitr.ui.patient.activities.AddAmountToWalletActivity
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity
import com.lorvivio.qrgmitr.ui.patient.activities.CouponActivity
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentCallCenterListener
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryCouponValidationCallback
import com.lorvivio.qrgmitr.ui.patient.activities.AddAmountOtpListener
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity
import com.lorvivio.qrgmitr.ui.patient.activities.CouponValidationCallback
import com.lorvivio.qrgmitr.ui.patient.activities.WalletActivity
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import com.payu.base.models.PaymentType
import com.payu.custombrowser.Bank
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Shared click listener; [caseId] selects the action that is run on [target].
 */
class ClickDispatcher(
    val caseId: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The branch is chosen by caseId alone; the clicked view is used only in case 19, where it is
     * passed on to Bank.S.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val activity = target as DrAdmittedPatientActivity
                val TAG = DrAdmittedPatientActivity.INITIAL_VALUE
                // Connectivity is checked first, and nothing on the screen changes while offline
                // except the error dialog.
                if (AppUtils.isOnline(activity)) {
                    // A checked switch loads planned discharges behind a progress dialog and
                    // clears showAdmitted. An unchecked switch sets showAdmitted and filters the
                    // current patient list again by the search text.
                    if (activity.admittedSwitch.isChecked) {
                        AppUtils.showProgressDialog(activity)
                        activity.loadPlannedDischarges()
                        activity.showAdmitted = false
                    } else {
                        activity.showAdmitted = true
                        val results = ArrayList<DrPatientDetailData>()
                        // With an empty search box the adapter keeps whatever list it already
                        // shows; only non-empty text replaces it.
                        if (activity.searchEdit.text.toString().isNotEmpty()) {
                            // Pattern.quote makes the typed text literal and (?i) ignores case, so
                            // typing "a.1" matches only those three characters, in any case,
                            // anywhere inside the UHID, name or bed number.
                            val pattern = Pattern.compile("(?i)" + Pattern.quote(activity.searchEdit.text.toString()))
                            for (i in activity.patients.indices) {
                                // The three fields are tried in order and the first hit adds the
                                // patient once, so a patient matching on several fields is not
                                // added twice.
                                if (pattern.matcher(activity.patients[i].getUhid()).find() ||
                                    pattern.matcher(activity.patients[i].patientName).find() ||
                                    pattern.matcher(activity.patients[i].bedNo).find()
                                ) {
                                    results.add(activity.patients[i])
                                }
                            }
                            // The results list is set even when empty, so a query that matches
                            // nobody leaves the list blank.
                            activity.patientAdapter.setPatients(results)
                        }
                    }
                } else {
                    activity.showInternetErrorDialog()
                }
            }
            1 -> {
                val activity = target as DrAdmittedPatientsDetailActivity
                val TAG = DrAdmittedPatientsDetailActivity.DEFAULT_VALUE
                // Requests "IP" referral history for the patient's encounter, passing the
                // encounter id once as a string and once as its own value. The DoctorId preference
                // is passed, with two zero arguments in between. AdmittedHistoryCallback receives
                // the response with the activity.
                try {
                    (AppointmentApi.getReferralHistory(
                        activity,
                        "" + activity.patientDetail.encounterId,
                        "IP",
                        PreferenceUtils.getInt(0, "DoctorId"),
                        0,
                        0,
                        activity.patientDetail.encounterId,
                        AdmittedHistoryCallback(activity)
                    ))
                } catch (e: Exception) {
                    e.message
                }
            }
            2 -> {
                val activity = target as DrDischargeSummaryActivity
                val TAG = DrDischargeSummaryActivity.DEFAULT_VALUE
                // Only a short "Clicked" toast is shown; no state on the activity changes.
                Toast.makeText(activity, "Clicked", Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val activity = target as DrLandingActivity
                val TAG = DrLandingActivity.DEFAULT_FLAG
                if (AppUtils.isOnline(activity)) {
                    // Users whose IS_SPECIAL_EMPLOYEE value is 1 skip both the profile and the
                    // share step. Among the others, entry user type 1 opens the read-only profile
                    // and everyone else shares the app.
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") != 1) {
                        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                            androidx.appcompat.widget.ActivityStarter.startActivity(activity, ReadOnlyProfileActivity::class.java)
                        } else {
                            activity.shareApp()
                        }
                    }
                    // The logout dialog follows for every online user, whichever branch above ran.
                    activity.showLogoutDialog()
                } else {
                    activity.showNoInternetDialog()
                }
            }
            4 -> {
                val activity = target as DrLoginPdfViewer
                val pdfUrl = activity.pdfUrl
                // The PDF's URL is sent as plain text through the system chooser, so apps receive
                // the link rather than the file.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, pdfUrl)
                activity.startActivity(Intent.createChooser(shareIntent, "Share PDF Link"))
            }
            5 -> {
                val activity = target as DrMyReportsDetailActivity
                val isScreenActive = DrMyReportsDetailActivity.isScreenActive
                // Opens the referral notifications screen on top of this one without finishing it.
                val intent = Intent(activity, ReferralNotificationsActivity::class.java)
                activity.startActivity(intent)
            }
            6 -> {
                val activity = target as DrNReferToPatientActivity
                val TAG = DrNReferToPatientActivity.DEFAULT_INDEX
                // The picker is limited to today through 60 days ahead. calendarFrom is the
                // current moment and gives minDate, while calendarTo is moved 60 days on and gives
                // maxDate. A click on day N therefore allows day N to day N+60.
                val calendarFrom: Calendar = Calendar.getInstance()
                val calendarTo: Calendar = Calendar.getInstance()
                calendarTo.add(Calendar.DATE, 60)
                activity.fromDate.isFocusable = false
                val sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy")
                try {
                    // The picker opens on the date already shown in fromDate, parsed as dd-MM-yyyy
                    // into the activity's toCalendar. Text in any other format makes parse throw,
                    // and the click ends in a RuntimeException.
                    activity.toCalendar.time = sdf.parse(activity.fromDate.text.toString())
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
                // ReferDateSetListener holds the activity and receives the date the user picks.
                val referredDateSetListener = ReferDateSetListener(activity)
                val datePickerDialog: CustomDatePickerDialog = CustomDatePickerDialog(
                    activity,
                    referredDateSetListener,
                    activity.toCalendar.get(Calendar.YEAR),
                    activity.toCalendar.get(Calendar.MONTH),
                    activity.toCalendar.get(Calendar.DAY_OF_MONTH)
                )
                datePickerDialog.datePicker.minDate = calendarFrom.timeInMillis
                datePickerDialog.datePicker.maxDate = calendarTo.timeInMillis
                datePickerDialog.show()
            }
            7 -> {
                val activity = target as DrTrackPatientActivity
                val TAG_GENERATE_QR_CODE = DrTrackPatientActivity.defaultIndex
                // The landing screen is opened and this one finished, so going back does not
                // return to patient tracking.
                val intent = Intent(activity, DrLandingActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            8 -> {
                val activity = target as DrViewAppointmentsActivity
                // isInitialized is reset and the radio group cleared before fetchAppointments
                // runs. Afterwards the referrals radio is checked and the appointments radio
                // unchecked.
                activity.isInitialized = false
                activity.typeGroup.clearCheck()
                activity.fetchAppointments()
                activity.appointmentsRadio.isChecked = false
                activity.referralsRadio.isChecked = true
            }
            9 -> {
                val activity = target as DrviewUploadImageActivity
                val TAG = DrviewUploadImageActivity.DEFAULT_VALUE
                activity.finish()
            }
            10 -> {
                val adapter = target as PlannedDischargeAdapter
                // The notes dialog is built on the adapter's context with the CustomAlertDialog
                // style.
                val notesDialog: android.app.AlertDialog = android.app.AlertDialog.Builder(
                    adapter.context,
                    R.style.CustomAlertDialog
                ).create()
                val inflater: LayoutInflater = LayoutInflater.from(adapter.context)
                // The layout is inflated without a parent; setView below is what attaches it to
                // the dialog.
                val notesView = inflater.inflate(R.layout.dr_edit_notes, null)
                val btnDrNotesCancel: Button = notesView.findViewById(R.id.btn_dr_notes_cancel)!!
                notesDialog.setView(notesView)
                // Only the cancel button is wired, through DialogClickListener with this dialog
                // and code 1.
                btnDrNotesCancel.setOnClickListener(DialogClickListener(notesDialog, 1))
                // Touches outside do not dismiss the dialog, so it closes only through its own
                // buttons.
                notesDialog.setCanceledOnTouchOutside(false)
                notesDialog.show()
            }
            11 -> {
                val activity = target as AddAmountToWalletActivity
                val TAG = AddAmountToWalletActivity.DEFAULT_CODE
                // Entry user type 1 opens notifications; other users get the ping-guest OTP
                // dialog, tagged with the activity's class name.
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    val intent = Intent(activity, NotificationActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    // The guest ping message is set as the hint before showPingGuest.
                    // AddAmountOtpListener keeps both the dialog and the activity for the OTP
                    // result.
                    val dialog: OTPAlert = OTPAlert()
                    dialog.hint = activity.getString(R.string.guest_ping_msg)
                    dialog.showPingGuest(
                        activity.supportFragmentManager,
                        AddAmountToWalletActivity::class.java.name,
                        AddAmountOtpListener(dialog, activity)
                    )
                }
            }
            12 -> {
                val activity = target as AppointmentActivity
                val TAG = AppointmentActivity.INITIAL_SLOT_FLAG
                // facility_id is read as an Int extra, with 0 when the extra is absent.
                val facilityId = activity.intent.getIntExtra("facility_id", 0)
                try {
                    CallCenterNumberApi.fetchCallCenterNumber(activity, facilityId, AppointmentCallCenterListener(activity))
                } catch (e: Exception) {
                    // If the fetch call throws, the progress dialog is dismissed only while the
                    // activity is still active.
                    if (activity.isActive) {
                        AppUtils.dismissProgressDialog()
                    }
                }
            }
            13 -> {
                val activity = target as CouponActivity
                val TAG = CouponActivity.DEFAULT_CODE
                // A coupon request is built only when the device is online and the voucher field
                // holds text; otherwise the internet dialog or a toast is shown.
                if (AppUtils.isOnline(activity)) {
                    if (!TextUtils.isEmpty(activity.voucherEditText.getText().toString())) {
                        val couponValidationRequestModel: ValidateCouponRequestModel =
                            ValidateCouponRequestModel()
                        // The fixed fields mark a free-text, non-loyalty coupon with id "0".
                        couponValidationRequestModel.setType("validatecoupon")
                        couponValidationRequestModel.setCouponCode(
                            activity.voucherEditText.getText()
                                .toString()
                        )
                        couponValidationRequestModel.setCouponId("0")
                        couponValidationRequestModel.setIsFreeTextCoupon("1")
                        couponValidationRequestModel.setIsLoyaltyCoupon("0")
                        // Hospital, UHID and doctor ids are read as string intent extras, which
                        // are null when the screen was started without them.
                        couponValidationRequestModel.setHospitalId(
                            activity.intent.getStringExtra(
                                "facility_id"
                            )
                        )
                        couponValidationRequestModel.setuHID(activity.intent.getStringExtra("uhid"))
                        couponValidationRequestModel.setDoctorId(
                            activity.intent.getStringExtra(
                                "doctor_id"
                            )
                        )
                        val services: ArrayList<PaymentService> =
                            ArrayList<PaymentService>()
                        // Each service to pay becomes one PaymentService, with its id and amount
                        // turned into strings by toString. A null entry throws at the !! check.
                        for (servicesToPay in activity.servicesToPay) {
                            val service: PaymentService = PaymentService()
                            service.setServiceId(servicesToPay!!.serviceId.toString())
                            service.setAmount(servicesToPay.serviceAmount.toString())
                            service.setServiceType(servicesToPay.serviceType)
                            services.add(service)
                        }
                        couponValidationRequestModel.setPaymentServices(services)
                        // The progress dialog is shown before the call, and
                        // CouponValidationCallback holds both the activity and the request.
                        AppUtils.showProgressDialog(activity)
                        try {
                            PaymentServiceCouponValidationApi.validateCoupon(
                                activity,
                                couponValidationRequestModel,
                                CouponValidationCallback(activity, couponValidationRequestModel)
                            )
                        } catch (e: org.json.JSONException) {
                            // A JSONException while sending hides the progress dialog and shows
                            // the payment error dialog with the exception's message.
                            e.printStackTrace()
                            AppUtils.dismissProgressDialog()
                            activity.showPaymentErrorDialog(e.message)
                        }
                    } else {
                        Toast.makeText(activity, "Please enter valid Coupon.", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    activity.showInternetErrorDialog()
                }
            }
            14 -> {
                val activity = target as LandingActivity
                val TAG = LandingActivity.DEFAULT_VALUE
                // Offline users get the no-internet dialog; online users open the profile or share
                // the app, and then see the logout dialog.
                if (AppUtils.isOnline(activity)) {
                    if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                        androidx.appcompat.view.menu.LaunchHelpers.startActivity(activity, ReadOnlyProfileActivity::class.java)
                    } else {
                        activity.shareApp()
                    }
                    activity.showLogoutDialog()
                } else {
                    activity.showNoInternetDialog()
                }
            }
            15 -> {
                val activity = target as PaymentSummaryActivity
                // The button's text selects the action: "Apply" validates a coupon, "Remove"
                // resets the field, and any other text does nothing.
                if (activity.directApplyButton?.text == "Apply") {
                    // When a coupon is already applied, the typed code is cleared and a toast
                    // shown instead of sending a request.
                    if (activity.isCouponApplied == false) {
                        // Here the field is checked for text before connectivity, so an empty
                        // field shows the toast even while offline.
                        if (!TextUtils.isEmpty(activity.voucherInput?.text)) {
                            if (AppUtils.isOnline(activity)) {
                                val couponValidationRequestModel: ValidateCouponRequestModel =
                                    ValidateCouponRequestModel()
                                couponValidationRequestModel.type = "validatecoupon"
                                couponValidationRequestModel.couponCode =
                                    activity.voucherInput!!.text.toString()
                                couponValidationRequestModel.couponId = "0"
                                couponValidationRequestModel.isFreeTextCoupon = "1"
                                // Hospital, UHID and doctor ids come from bookingRequest. Unlike
                                // case 13, no loyalty flag is set on the request.
                                couponValidationRequestModel.hospitalId =
                                    activity.bookingRequest.facilityId
                                couponValidationRequestModel.setuHID(activity.bookingRequest.uhid)
                                couponValidationRequestModel.doctorId =
                                    activity.bookingRequest.doctorId
                                val servicesList: ArrayList<PaymentService> =
                                    ArrayList<PaymentService>()
                                for (services in activity.services) {
                                    val service: PaymentService = PaymentService()
                                    service.serviceId = services!!.serviceId.toString()
                                    service.amount = services.serviceAmount.toString()
                                    service.serviceType = services.serviceType
                                    servicesList.add(service)
                                }
                                couponValidationRequestModel.paymentServices = servicesList
                                AppUtils.showProgressDialog(activity)
                                // PaymentSummaryCouponValidationCallback receives the activity and
                                // the request, for use when the response arrives.
                                try {
                                    PaymentServiceCouponValidationApi.validateCoupon(
                                        activity,
                                        couponValidationRequestModel,
                                        PaymentSummaryCouponValidationCallback(activity, couponValidationRequestModel)
                                    )
                                } catch (e: org.json.JSONException) {
                                    e.printStackTrace()
                                    // On a JSONException the progress dialog and the error dialog
                                    // are touched only while the activity is still active.
                                    if (activity.isActive) {
                                        AppUtils.dismissProgressDialog()
                                        activity.showErrorDialog(
                                            activity.getString(R.string.error_request_failed),
                                            false
                                        )
                                    }
                                }
                            } else {
                                activity.showNoInternetDialog()
                            }
                        } else {
                            Toast.makeText(activity, "Please enter valid Coupon Code", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        activity.voucherInput?.setText("")
                        Toast.makeText(activity, "Coupon already applied.", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else if (activity.directApplyButton?.text == "Remove") {
                    // "Remove" puts the screen back into its apply state. It clears and re-enables
                    // the voucher field, resets the button text and isPromoPending, and shows the
                    // route to the coupon screen.
                    activity.voucherInput?.setText("")
                    activity.directApplyButton?.setText("Apply")
                    activity.isPromoPending = false
                    activity.voucherInput?.setEnabled(true)
                    activity.showGoToCoupon()
                }
            }
            16 -> {
                val activity = target as PreventiveHealthCheckUpActivity
                // The left button is styled as selected even when offline. Only online is
                // isSelected set and preventive data loaded with argument 2, behind a progress
                // dialog.
                activity.selectButton(activity.btnLeft)
                activity.unselectButton(activity.btnRight)
                if (AppUtils.isOnline(activity)) {
                    AppUtils.showProgressDialog(activity)
                    activity.btnLeft.isSelected = true
                    activity.btnRight.isSelected = false
                    activity.loadPreventiveData(2)
                } else {
                    activity.showNoInternetDialog()
                }
            }
            17 -> {
                val activity = target as WalletActivity
                val TAG = WalletActivity.DEFAULT_VALUE
                activity.finish()
            }
            18 -> {
                val fragment = target as LoginFragment
                // All resetting and the sign-up navigation happen inside
                // LoginFragment.resetAndOpenSignUp.
                LoginFragment.resetAndOpenSignUp(fragment)
            }
            19 -> {
                val bank = target as Bank
                // The bank object and the clicked view are passed on to Bank.S.
                Bank.S(bank, view)
            }
            20 -> {
                val fragment = target as com.payu.ui.view.fragments.f
                val PYtemp = fragment.o0
                (PYtemp as? com.payu.ui.viewmodel.f)?.let {
                    it.K0.value = true
                }
            }
            21 -> {
                val fragment = target as com.payu.ui.view.fragments.u
                // h0 is read with ?., so the "DEBIT_CARD" call is skipped when h0 is null.
                fragment.h0?.a("DEBIT_CARD")
            }
            else -> {
                // Every caseId not listed above lands here, so the target must be this fragment
                // type.
                val fragment = target as com.payu.ui.view.fragments.z
                val snoozeRedirectToL1ActivityForPayment =
                    com.payu.ui.view.fragments.z.I0
                // The analytics event is sent only while the fragment has an activity that is not
                // finishing. The fragment switch below runs in every case.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    val applicationContext =
                        fragment.activity!!.applicationContext
                    // Flag b is set to true before the event is built.
                    com.payu.ui.model.utils.a.b = true
                    val properties: HashMap<String, Any> =
                        HashMap()
                    val startTime = com.payu.ui.model.utils.a.a_4
                    // The current time and the stored start a_4 go to putElapsedTime in
                    // milliseconds, together with the map, both key names and 1000.
                    androidx.appcompat.widget.InflateJsonHelpers.putElapsedTime(
                        System.currentTimeMillis(),
                        startTime,
                        TimeUnit.MILLISECONDS,
                        properties,
                        "Time",
                        1000,
                        "Time milliseconds"
                    )
                    properties["CTA name"] = "Add Card"
                    properties["CTA page"] =
                        ("L2" + PaymentType.CARD)
                    properties["CTA type"] = "Action"
                    properties["Offer applied"] = false
                    com.payu.olamoney.utils.a.e(
                        applicationContext,
                        "L2 Proceed clicked",
                        properties
                    )
                    // a_4 is reset to the current time after the event, so the next elapsed-time
                    // value counts from this click.
                    com.payu.ui.model.utils.a.a_4 = System.currentTimeMillis()
                }
                // A new fragment gets this fragment's s0 as its serializable "initiated_from"
                // argument and is wrapped in data.
                val data = com.payu.ui.model.models.a()
                val initiatedFrom = fragment.s0
                val nextFragment = com.payu.ui.view.fragments.f()
                val bundle = Bundle()
                bundle.putSerializable("initiated_from", initiatedFrom)
                nextFragment.arguments = bundle
                data.a = nextFragment
                val sharedViewModel = fragment.Z
                // The wrapped fragment is posted to the shared view model's h_3. If Z or h_3 is
                // null, nothing is posted.
                sharedViewModel?.h_3?.value = data
            }
        }
    }
}
