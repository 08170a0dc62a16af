/*
 * Routes clicks from many doctor, patient and payment screens through one View.OnClickListener:
 * the constructor's actionId picks a branch of onClick, and target is cast to the screen, adapter,
 * dialog or fragment that branch expects. Each branch reads and writes state on that target, such
 * as input fields, intent extras and request objects, plus shared PreferenceUtils values. It then
 * starts an activity, shows a dialog or date picker, or calls a backend API with a callback built
 * around the same target. Results from those APIs come back through the callbacks rather than
 * through this class, which keeps no state beyond its two constructor values. A listener must
 * therefore be created with an actionId whose branch matches the runtime type of target.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.doctor.AppointmentApi
import com.lorvivio.qrgmitr.backend.patient.CouponValidationApi
import com.lorvivio.qrgmitr.backend.patient.ChangePasswordRequest
import com.lorvivio.qrgmitr.backend.patient.OtpApi
import com.lorvivio.qrgmitr.backend.patient.GenerateSequenceApi
import com.lorvivio.qrgmitr.baseclasses.BaseActivity
import com.lorvivio.qrgmitr.models.patient.request.PaymentService
import com.lorvivio.qrgmitr.models.patient.request.ValidateCouponRequestModel
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrDischargesPlannedAdapter
import com.lorvivio.qrgmitr.ui.patient.activities.AddAmountHashCallback
import com.lorvivio.qrgmitr.ui.patient.activities.AddAmountToWalletActivity
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity
import com.lorvivio.qrgmitr.ui.patient.activities.CouponValidateCallback
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity
import com.lorvivio.qrgmitr.ui.patient.activities.LoyaltyBenefitsActivity
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity
import com.lorvivio.qrgmitr.ui.patient.activities.WalletActivity
import com.lorvivio.qrgmitr.ui.patient.activities.ChangePasswordListener
import com.lorvivio.qrgmitr.ui.patient.activities.WalletOtpListener
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert
import com.lorvivio.qrgmitr.ui.patient.fragments.GuestLoginScreen
import com.lorvivio.qrgmitr.ui.patient.fragments.GuestOTPFragment
import com.lorvivio.qrgmitr.ui.patient.fragments.GuestOtpCallback
import com.lorvivio.qrgmitr.ui.patient.fragments.UserTypeSelectionFragment
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.DashboardFragment
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Shared click listener; actionId selects which screen's handler runs on the target.
class DispatchingClickListener(
    val actionId: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The when on actionId runs exactly one branch per click. If target's type does not match that
     * branch's cast, it throws ClassCastException, so pairing actionId 3 with anything but
     * DrLoginPdfViewer crashes on tap. Several branches validate input in nested ifs: the first
     * check that fails picks the message, and nothing after it runs.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // target, already cast to an activity, also serves as the Intent's Context; branches
            // 2, 4 and 8 follow the same pattern.
            0 -> (target as DrAdmittedPatientActivity).startActivity(
                Intent(
                    target,
                    ReferralNotificationsActivity::class.java,
                ),
            )
            1 -> {
                val activity = target as DrDischargesPlannedActivity
                // The picker range runs from now to 60 days ahead. nowCalendar gives the earliest
                // selectable day and newCalendar, after add(DATE, 60), the latest. Both are read
                // when the dialog is built, so the range is fixed at tap time.
                val nowCalendar = Calendar.getInstance()
                val newCalendar = Calendar.getInstance()
                newCalendar.add(Calendar.DATE, 60)
                // With focus turned off the field cannot take typed input, so the date changes
                // only through the picker.
                activity.toDateEditText.isFocusable = false
                val toDate =
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        activity.toCalendar.set(Calendar.YEAR, year)
                        // The picked date is written into the activity's toCalendar field by
                        // field. The picker's month is zero-based, the same convention
                        // Calendar.MONTH uses, so no offset is applied.
                        activity.toCalendar.set(Calendar.MONTH, month)
                        activity.toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        // updateACodeLabel gets the picker view and the value 2 only after all
                        // three fields are set, so it sees a complete date.
                        activity.updateACodeLabel(view, 2)
                    }
                // The dialog opens on the date already held in toCalendar, so reopening it shows
                // the previous pick.
                val dpd =
                    CustomDatePickerDialog(
                        target,
                        toDate,
                        activity.toCalendar.get(Calendar.YEAR),
                        activity.toCalendar.get(Calendar.MONTH),
                        activity.toCalendar.get(Calendar.DAY_OF_MONTH),
                    )
                // minDate and maxDate are epoch milliseconds; with the bounds set to now and now
                // plus 60 days, a day 61 days out cannot be chosen.
                dpd.datePicker.minDate = nowCalendar.getTimeInMillis()
                dpd.datePicker.maxDate = newCalendar.getTimeInMillis()
                dpd.show()
            }
            // Opens notifications with the extra Type set to All; branch 8 opens the same screen
            // without that extra.
            2 -> (target as DrLandingActivity).startActivity(
                Intent(
                    target,
                    NotificationActivity::class.java,
                ).putExtra("Type", "All"),
            )
            // Delegates to the viewer's back handling, so this button behaves like the system back
            // key.
            3 -> (target as DrLoginPdfViewer).onBackPressed()
            4 -> (target as DrMyReportsActivity).startActivity(
                Intent(
                    target,
                    ReferralNotificationsActivity::class.java,
                ),
            )
            5 -> {
                val activity = target as DrTeleConsultationActivity
                try {
                    // Exceptions while starting the history request are dropped without feedback;
                    // the request uses the shown appointment's ids.
                    AppointmentApi.getReferralHistory(
                        target,
                        "" + activity.appointmentData.getAppointmentId(),
                        activity.intent.getStringExtra("AdmissionType"),
                        PreferenceUtils.getInt(0, "DoctorId"),
                        activity.isHis,
                        activity.isOnlineApp,
                        activity.encounterId,
                        TeleHistoryCallback(target),
                    )
                } catch (e: Exception) {
                    e.message
                }
            }
            6 -> {
                val activity = target as DrTrackPatientActivity
                // aCode starts as now but is replaced by the parsed from-date below. The picker
                // opens on it, and TrackDateListener receives the same Calendar instance.
                val aCode = Calendar.getInstance()
                // The selectable range runs from yesterday to 7 days ahead, both measured from the
                // moment of the tap.
                val earliestDay = Calendar.getInstance()
                earliestDay.add(Calendar.DATE, -1)
                val latestDay = Calendar.getInstance()
                latestDay.add(Calendar.DATE, 7)
                // fromDateText is force-unwrapped, so a null field throws NullPointerException
                // before the picker is built.
                activity.fromDateText!!.isFocusable = false
                // The field must hold a hyphen-separated day-month-year text matching this
                // pattern. A parse failure is rethrown as RuntimeException, which nothing in this
                // listener catches.
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                try {
                    aCode.time = sdf.parse(activity.fromDateText!!.getText().toString())
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
                val toDate = TrackDateListener(aCode, activity)
                val dpd =
                    CustomDatePickerDialog(
                        target,
                        toDate,
                        aCode.get(Calendar.YEAR),
                        aCode.get(Calendar.MONTH),
                        aCode.get(Calendar.DAY_OF_MONTH),
                    )
                // Unlike branch 1, the lower bound is one day before now, so yesterday stays
                // selectable.
                dpd.datePicker.minDate = earliestDay.getTimeInMillis()
                dpd.datePicker.maxDate = latestDay.getTimeInMillis()
                dpd.show()
            }
            7 -> {
                val activity = target as DrViewUploadDocActivity
                // When offline, only showNoInternetDialog runs and no search is made, though the
                // keyboard is still hidden further down.
                if (AppUtils.isNetworkAvailable(target)) {
                    // IS_SPECIAL_EMPLOYEE 0 searches with the appointment's UHID when set, else
                    // with whatever the search box holds, even nothing; 1 requires non-empty search
                    // text; any other value only shows the registered mobile/UHID message.
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                        // Progress is shown before any field is parsed, so it is already visible
                        // while the search values are prepared.
                        AppUtils.showProgress(target)
                        try {
                            // Both dates go from the display format to the API format. If the
                            // from-date fails to parse, the to-date is not reached either, and the
                            // empty catch leaves filterText and filterCode with their earlier
                            // values while the search still runs.
                            var date: Date = activity.displayDateFormat.parse(activity.et_from_date.getText().toString().trim())
                            activity.filterText = activity.apiDateFormat.format(date)
                            date = activity.displayDateFormat.parse(activity.et_to_date.getText().toString().trim())
                            activity.filterCode = activity.apiDateFormat.format(date)
                        } catch (e: Exception) {
                        }
                        // unusedInteger gets the doctor id to search under: referredByDoctorId
                        // when isReferTo is non-zero, otherwise the DoctorId preference.
                        if (activity.isReferTo != 0) {
                            activity.unusedInteger = activity.referredByDoctorId
                        } else {
                            activity.unusedInteger = PreferenceUtils.getInt(0, "DoctorId")
                        }
                        if (activity.appointmentUhid != null) {
                            activity.placeholderText = activity.appointmentUhid
                        } else {
                            activity.placeholderText = activity.searchEditText.getText().toString()
                        }
                        // unusedInteger is force-unwrapped; both paths above assign it just before
                        // this call.
                        activity.loadDocuments(
                            activity.DEFAULT_COUNT,
                            activity.placeholderText,
                            activity.filterText,
                            activity.filterCode,
                            activity.unusedInteger!!,
                        )
                    } else if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 1 &&
                        !activity.searchEditText.getText().toString().isEmpty()
                    ) {
                        // The steps from here repeat the IS_SPECIAL_EMPLOYEE 0 branch; only the
                        // entry condition differs, since this path needs non-empty search text.
                        AppUtils.showProgress(target)
                        try {
                            var date: Date = activity.displayDateFormat.parse(activity.et_from_date.getText().toString().trim())
                            activity.filterText = activity.apiDateFormat.format(date)
                            date = activity.displayDateFormat.parse(activity.et_to_date.getText().toString().trim())
                            activity.filterCode = activity.apiDateFormat.format(date)
                        } catch (e: Exception) {
                        }
                        if (activity.isReferTo != 0) {
                            activity.unusedInteger = activity.referredByDoctorId
                        } else {
                            activity.unusedInteger = PreferenceUtils.getInt(0, "DoctorId")
                        }
                        // As above, appointmentUhid, when set, takes precedence over the typed
                        // search text.
                        if (activity.appointmentUhid != null) {
                            activity.placeholderText = activity.appointmentUhid
                        } else {
                            activity.placeholderText = activity.searchEditText.getText().toString()
                        }
                        activity.loadDocuments(activity.DEFAULT_COUNT, activity.placeholderText, activity.filterText, activity.filterCode, activity.unusedInteger!!)
                    } else {
                        Toast.makeText(target, R.string.Please_input_registered_mobile_uhid, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    activity.showNoInternetDialog()
                }
                // This runs after every outcome above, online or not, so the keyboard closes on
                // each tap. The focus check avoids dereferencing a missing focused view.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
            // Request code 13 tags this launch, so the result returns to
            // ReferralNotificationsActivity's onActivityResult with that code.
            8 -> (target as ReferralNotificationsActivity).startActivityForResult(
                Intent(
                    target,
                    NotificationActivity::class.java,
                ),
                13,
            )
            9 -> {
                // The adapter supplies the Context for both the dialog and the inflater.
                val context = (target as DrDischargesPlannedAdapter).context
                val dialog =
                    AlertDialog.Builder(context, R.style.CustomAlertDialog)
                        .create()
                // The layout is inflated with a null parent because the view is handed to the
                // dialog rather than attached to a layout here.
                val inflate = LayoutInflater.from(context).inflate(R.layout.dr_edit_notes, null)
                val btnCancel: Button = inflate.findViewById(R.id.btn_dr_notes_cancel)!!
                dialog.setView(inflate)
                // Only the cancel button is wired; DialogDismissListener receives this dialog and
                // the value 2.
                btnCancel.setOnClickListener(DialogDismissListener(dialog, 2))
                // Touches outside the dialog do not close it, so it closes through the cancel
                // button or the back key.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            10 -> {
                val activity = target as AddAmountToWalletActivity
                // If amountInput is null or empty, the click ends at the last toast, because
                // TextUtils.isEmpty treats null as empty.
                if (!TextUtils.isEmpty(activity.amountInput?.text)) {
                    val amount: String = activity.amountInput?.text.toString()
                    val trimmed = amount.trim { it <= ' ' }
                    // The trimmed text is read as a number: "250" and "250.50" pass, while text
                    // that is not a finite number counts as zero.
                    val parsedAmount: Double = trimmed.toDoubleOrNull()?.takeIf { it.isFinite() } ?: 0.0
                    // Zero and non-numeric text are rejected alike: "0.00" and "abc" both reach
                    // the toast below.
                    if (parsedAmount != 0.0) {
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // The request's appointment id is overwritten with its old appointment
                            // id before any payment data is built; modules 1100 and 1101 also put
                            // that old id into udf2. appointmentRequest is force-unwrapped at
                            // every access in this branch.
                            activity.appointmentRequest!!.setAppointmentId(activity.appointmentRequest!!.getOldAppointmentId())
                            val OldAppointment = activity.appointmentRequest!!.getOldAppointmentId()
                            val email = activity.appointmentRequest!!.getEmail()
                            // pendingMessage joins lastAmount and the stored mobile_no with a
                            // colon, and later becomes the transaction's user credentials.
                            activity.pendingMessage = activity.lastAmount + ":" + PreferenceUtils.getString("mobile_no", "")
                            // activity.transaction gets a new instance on every tap, so each
                            // setter below writes to a fresh object.
                            activity.transaction = com.payu.india.Model.b0()
                            activity.transaction.setKey(activity.lastAmount)
                            // The amount is formatted with Locale.US and two decimals, so the
                            // separator is always a dot: "250" becomes "250.00" and "99.5" becomes
                            // "99.50". The text is converted again here with toFloat, separately
                            // from the Double check above.
                            activity.transaction.setAmount(
                                String.format(
                                    Locale.US,
                                    "%.2f",
                                    activity.amountInput?.text.toString().toFloat(),
                                ),
                            )
                            // Product info is the appointment string resource for every module,
                            // not only the appointment ones.
                            activity.transaction.setProductInfo(
                                activity.getString(R.string.appointment),
                            )
                            activity.transaction.setFirstName(activity.appointmentRequest!!.getPatientName())
                            activity.transaction.setEmail(email)
                            activity.transaction.setPhone(activity.appointmentRequest!!.getPhone())
                            // The id is the prefix resource plus the current epoch milliseconds,
                            // kept in the shared AppConstants.transactionId as well as on transaction;
                            // each tap makes a new one.
                            AppConstants.transactionId = activity.getString(R.string.txn_id_prefix) + System.currentTimeMillis()
                            activity.transaction.setTxnId(AppConstants.transactionId)
                            activity.transaction.setSurl("https://payments.example/successp.aspx")
                            activity.transaction.setFurl("https://payments.example/failurep.aspx")
                            // The notify address reuses the success address, so this call must
                            // come after setSurl.
                            activity.transaction.setNotifyURL(activity.transaction.getSurl())
                            // These defaults remain for module 1103: udf1 and udf2 are sent empty,
                            // and udf3 is sent as the text "null", because toString on a null
                            // StringBuilder? yields that.
                            var udf1 = ""
                            var udf2 = ""
                            var udf3: StringBuilder? = null
                            // A missing module_type reads as 0 and lands in the else branch; that
                            // toast ends the click before any of the steps below run.
                            when (activity.intent.getIntExtra("module_type", 0)) {
                                // Modules 1100 and 1101 build a ten-field comma list in udf2:
                                // mobile_no, phone, UHID, facility, old appointment id, doctor id,
                                // date, time slot and two trailing zeros.
                                1100, 1101 -> {
                                    udf1 = "MODULE_AP"
                                    udf2 = PreferenceUtils.getString("mobile_no", "") + "," +
                                        activity.appointmentRequest!!.getPhone() + "," +
                                        activity.appointmentRequest!!.getUhid() + "," +
                                        activity.appointmentRequest!!.getFacilityId() + "," +
                                        OldAppointment + "," +
                                        activity.appointmentRequest!!.getDoctorId() + "," +
                                        activity.appointmentRequest!!.getDateToPass() + "," +
                                        activity.appointmentRequest!!.getTimeSlot() +
                                        ",0,0"
                                    // run only scopes servicesString. Each service appends its
                                    // amount and id, both converted with toInt, then its type,
                                    // ending in a semicolon. An empty services list leaves udf3 as
                                    // empty text, and a null one throws at the force-unwrap.
                                    run {
                                        val servicesString = StringBuilder()
                                        for (data in activity.services!!) {
                                            servicesString.append(
                                                ("" + data.getServiceAmount().toInt()) + ","
                                                    + data.getServiceId().toInt() + ","
                                                    + data.getServiceType() + ";",
                                            )
                                        }
                                        udf3 = servicesString
                                    }
                                }
                                // Module 1102 sends seven fields in udf2: mobile_no, phone, UHID,
                                // facility, advance type id and two zeros. Service entries are
                                // built as for 1100.
                                1102 -> {
                                    udf1 = "MODULE_OP"
                                    udf2 = PreferenceUtils.getString("mobile_no", "") + "," +
                                        activity.appointmentRequest!!.getPhone() + "," +
                                        activity.appointmentRequest!!.getUhid() + "," +
                                        activity.appointmentRequest!!.getFacilityId() + "," +
                                        activity.appointmentRequest!!.getAdvanceTypeId() +
                                        ",0,0"
                                    val servicesString = StringBuilder()
                                    for (data in activity.services!!) {
                                        servicesString.append(
                                            ("" + data.getServiceAmount().toInt()) + ","
                                                + data.getServiceId().toInt() + ","
                                                + data.getServiceType() + ";",
                                        )
                                    }
                                    udf3 = servicesString
                                }
                                1103 -> {
                                    // No payment payload for this module.
                                }
                                // Module 1104 uses 1102's udf2 layout, but every service entry
                                // starts with the typed amount text instead of the service's own
                                // amount: with 250 typed and two services, both entries begin
                                // "250,".
                                1104 -> {
                                    udf1 = "MODULE_EWA"
                                    udf2 = PreferenceUtils.getString("mobile_no", "") + "," +
                                        activity.appointmentRequest!!.getPhone() + "," +
                                        activity.appointmentRequest!!.getUhid() + "," +
                                        activity.appointmentRequest!!.getFacilityId() + "," +
                                        activity.appointmentRequest!!.getAdvanceTypeId() +
                                        ",0,0"
                                    val servicesString = StringBuilder()
                                    for (data in activity.services!!) {
                                        servicesString.append(
                                            ("" + activity.amountInput?.text) + ","
                                                + data.getServiceId().toInt() + ","
                                                + data.getServiceType() + ";",
                                        )
                                    }
                                    udf3 = servicesString
                                }
                                else -> {
                                    Toast.makeText(
                                        target,
                                        "Invalid Action",
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    return
                                }
                            }
                            // The udf values are copied onto the transaction only after the module
                            // switch, so the early return above leaves this new transaction
                            // without them.
                            activity.transaction.setUdf1(udf1)
                            activity.transaction.setUdf2(udf2)
                            activity.transaction.setUdf3(udf3.toString())
                            // udf4 and udf5 carry fixed text equal to their own names.
                            activity.transaction.setUdf4("udf4")
                            activity.transaction.setUdf5("udf5")
                            activity.transaction.setUserCredentials(activity.pendingMessage)
                            com.payu.india.Model.d0().b = 2
                            // Connectivity is tested again right before the request. The outer
                            // check has already passed, so this else runs only if the network
                            // drops in between.
                            if (AppUtils.isNetworkAvailable(target)) {
                                AppUtils.showProgress(target)
                                try {
                                    // Every transaction value sent here was set above. The
                                    // facility id is passed as text, 0 and false are fixed
                                    // arguments, and AddAmountHashCallback receives the outcome
                                    // for this activity.
                                    GenerateSequenceApi.generateSequence(
                                        target,
                                        activity.transaction.getTxnId(),
                                        activity.transaction.getAmount(),
                                        activity.transaction.getProductInfo(),
                                        activity.transaction.getFirstName(),
                                        activity.transaction.getEmail(),
                                        activity.transaction.getUdf1(),
                                        activity.transaction.getUdf2(),
                                        activity.transaction.getUdf3(),
                                        activity.transaction.getUdf4(),
                                        activity.transaction.getUdf5(),
                                        "" + activity.appointmentRequest!!.getFacilityId(),
                                        0,
                                        false,
                                        AddAmountHashCallback(
                                            target,
                                        ),
                                    )
                                } catch (e: org.json.JSONException) {
                                    e.printStackTrace()
                                    // Progress is hidden and the error shown only while
                                    // activity.active is true, so an inactive activity's UI is
                                    // left alone.
                                    if (activity.active) {
                                        AppUtils.hideProgress()
                                        activity.showErrorDialog(
                                            activity.getString(R.string.error_response),
                                            false,
                                        )
                                    }
                                }
                            } else {
                                activity.showNoInternetDialog()
                            }
                        } else {
                            activity.showNoInternetDialog()
                        }
                    } else {
                        Toast.makeText(
                            target,
                            "Please enter valid amount.",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        target,
                        "Please enter valid amount.",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            // Delegates to a static helper on AppointmentActivity, passing the activity itself.
            11 -> AppointmentActivity.refreshSlotsForDate(target as AppointmentActivity)
            12 -> {
                val activity = target as LandingActivity
                // Only entry user type 1 opens notifications directly; any other value, 0
                // included, shows the guest login dialog.
                val userType: Int = PreferenceUtils.getInt(0, "entry user type")
                if (userType == 1) {
                    androidx.appcompat.view.menu.LaunchHelpers.startActivity(target, NotificationActivity::class.java)
                } else {
                    activity.showGuestLoginDialog()
                }
            }
            13 -> (target as LoyaltyBenefitsActivity).finish()
            // Closes the bottom sheet passed in as target.
            14 -> (target as BottomSheetDialog).dismiss()
            15 -> {
                val activity = target as PhcCouponsActivity
                if (AppUtils.isNetworkAvailable(target)) {
                    // couponCodeText is stored before the emptiness check, so even an empty entry
                    // replaces the previous code.
                    activity.couponCodeText = activity.voucherEditText.getText().toString()
                    if (!TextUtils.isEmpty(activity.voucherEditText.getText().toString())) {
                        // Hospital, UHID and doctor come from intent extras; getStringExtra yields
                        // null for any extra that is absent.
                        val request: ValidateCouponRequestModel = ValidateCouponRequestModel()
                        request.setType("validatecoupon")
                        request.setCouponCode(activity.voucherEditText.getText().toString())
                        request.setCouponId(request.getCouponId())
                        request.setIsFreeTextCoupon("1")
                        request.setIsLoyaltyCoupon("0")
                        request.setHospitalId(activity.intent.getStringExtra("facility_id"))
                        request.setuHID(activity.intent.getStringExtra("uhid"))
                        request.setDoctorId(activity.intent.getStringExtra("doctor_id"))
                        val paymentServicesArrayList: ArrayList<PaymentService> = ArrayList()
                        // Each service to pay becomes a PaymentService of type OPP, with its id
                        // and amount kept as text.
                        for (data in activity.services_to_pay) {
                            val paymentService = PaymentService()
                            paymentService.setServiceId(data.getServiceId().toString())
                            paymentService.setAmount(data.getServiceAmount().toString())
                            paymentService.setServiceType("OPP")
                            paymentServicesArrayList.add(paymentService)
                        }
                        request.setPaymentServices(paymentServicesArrayList)
                        AppUtils.showProgress(target)
                        try {
                            // Only the first service's amount goes to validateCoupon, so
                            // services_to_pay must hold at least one entry. facility_id must be
                            // decimal integer text for Integer.parseInt, and only JSONException is
                            // caught here. The whole request travels on to CouponValidateCallback.
                            CouponValidationApi.validateCoupon(
                                target,
                                0,
                                activity.couponCodeText,
                                (request.getPaymentServices()[0] as PaymentService).getAmount(),
                                PreferenceUtils.getInt(0, "phc_docter_id"),
                                Integer.parseInt(activity.intent.getStringExtra("facility_id")),
                                activity.intent.getStringExtra(AppConstants.UHID),
                                1,
                                activity.packageId,
                                activity.corporateCode,
                                CouponValidateCallback(
                                    target,
                                    request,
                                ),
                            )
                        } catch (e: org.json.JSONException) {
                            // On a JSON error, progress is hidden and the exception message is
                            // shown through the online payment dialog.
                            e.printStackTrace()
                            AppUtils.hideProgress()
                            activity.showOnlinePaymentDialog(e.message)
                        }
                    } else {
                        Toast.makeText(
                            target,
                            "Please enter valid Coupon.",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    activity.showNoInternetDialog()
                }
            }
            16 -> {
                val activity = target as ReadOnlyProfileActivity
                val strOldPsw = androidx.core.os.InlineHelpers.trimmedText(activity.oldPasswordInput)
                val strNewPsw = androidx.core.os.InlineHelpers.trimmedText(activity.newPasswordInput)
                val strConPsw = androidx.core.os.InlineHelpers.trimmedText(activity.confirmPasswordInput)
                // Checks run in a fixed order: old password present, new password present, length
                // 8 to 20 inclusive, strength, then a match with the confirmation. The first
                // failure shows its Snackbar and stops, so a 7-character new password gets the
                // minimum-length message and a 21-character one the maximum.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(strOldPsw)) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(
                            strNewPsw,
                        )
                    ) {
                        if (strNewPsw.length >= 8) {
                            if (strNewPsw.length <= 20) {
                                if (com.google.android.gms.common.wrappers.PasswordHashHelpers.isStrongPassword(strNewPsw)
                                ) {
                                    // Strength is checked before the match, so a weak pair that
                                    // matches still gets the strength message.
                                    if (strNewPsw == strConPsw) {
                                        if (AppUtils.isNetworkAvailable(target)) {
                                            AppUtils.showProgress(target)
                                            try {
                                                // Only the old and new passwords are sent; the
                                                // confirmation is compared locally and goes no
                                                // further.
                                                ChangePasswordRequest.changePassword(
                                                    target,
                                                    strOldPsw,
                                                    strNewPsw,
                                                    ChangePasswordListener(
                                                        target,
                                                    ),
                                                )
                                            } catch (e: org.json.JSONException) {
                                                e.printStackTrace()
                                                // Progress is hidden only while isActive holds.
                                                if (activity.isActive) {
                                                    AppUtils.hideProgress()
                                                }
                                            }
                                        } else {
                                            activity.showNoInternetDialog()
                                        }
                                    } else {
                                        Snackbar.make(
                                            activity.parentLayout,
                                            activity.getString(R.string.psw_not_mach),
                                            Snackbar.LENGTH_LONG,
                                        ).show()
                                    }
                                } else {
                                    Snackbar.make(
                                        activity.parentLayout,
                                        activity.getString(R.string.not_a_strong_password),
                                        Snackbar.LENGTH_LONG,
                                    ).show()
                                }
                            } else {
                                Snackbar.make(
                                    activity.parentLayout,
                                    activity.getString(R.string.psw_max_length_alert),
                                    Snackbar.LENGTH_LONG,
                                ).show()
                            }
                        } else {
                            Snackbar.make(
                                activity.parentLayout,
                                activity.getString(R.string.psw_min_length_alert),
                                Snackbar.LENGTH_LONG,
                            ).show()
                        }
                    } else {
                        Snackbar.make(
                            activity.parentLayout,
                            activity.getString(R.string.enter_new_psw),
                            Snackbar.LENGTH_LONG,
                        ).show()
                    }
                } else {
                    Snackbar.make(
                        activity.parentLayout,
                        activity.getString(R.string.enter_old_psw),
                        Snackbar.LENGTH_LONG,
                    ).show()
                }
            }
            17 -> {
                val activity = target as WalletActivity
                // As in branch 12, only entry user type 1 goes straight to notifications.
                val userType: Int = PreferenceUtils.getInt(0, "entry user type")
                if (userType == 1) {
                    activity.startActivity(
                        Intent(
                            target,
                            NotificationActivity::class.java,
                        ),
                    )
                } else {
                    // A guest gets an OTP alert with the guest hint. It is shown with
                    // DashboardAdapter's class name and a WalletOtpListener that holds both the
                    // alert and the activity.
                    val menuFragment = OTPAlert()
                    menuFragment.hint = activity.getString(R.string.guest_ping_msg)
                    menuFragment.showPingGuest(
                        activity.supportFragmentManager,
                        DashboardAdapter::class.java.getName(),
                        WalletOtpListener(
                            menuFragment,
                            target,
                        ),
                    )
                }
            }
            18 -> {
                val fragment = target as DashboardFragment
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    PreferenceUtils.getInt(0, "facility_id")
                }
                // The dial intent runs for every entry user type. ACTION_DIAL only fills in the
                // dialer, and the user still places the call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:" + "1800 555 0100"))
                fragment.startActivity(intent)
            }
            19 -> {
                val context = target as GuestLoginScreen
                // The number may start with an optional +91 followed by an optional dash or space,
                // then an optional 0 and an optional 91, and must end with a digit 6 to 9 plus
                // nine more digits, anchored at both ends. "9876543210" and "+91 9876543210" pass;
                // "5876543210" fails.
                val pattern =
                    "^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$"
                        .toPattern()
                // Checks run in order: network, name, phone present, phone format,
                // loginInProgress, terms box. The first failure shows its message and stops.
                if (BaseActivity.isInternetConnected(context.getContext())) {
                    if (!context.guestName.getText().toString().equals("")) {
                        if (!context.guestPhone.getText().toString().equals("")) {
                            if (pattern.matcher(context.guestPhone.getText().toString().trim()).find()) {
                                if (context.loginInProgress) {
                                    if (context.termsCheckBox.isChecked()) {
                                        context.activity.showLoader()
                                        // The phone text is saved as mobile_no untrimmed. Branch
                                        // 20 later reads that stored value to request the OTP, and
                                        // branch 10 uses it in payment data.
                                        PreferenceUtils.putString("mobile_no", context.guestPhone.getText().toString())
                                        context.sendOtpRequest(context.guestName.getText().toString())
                                    } else {
                                        Snackbar.make(
                                            context.getView()!!,
                                            R.string.terms_error,
                                            Snackbar.LENGTH_LONG,
                                        ).show()
                                    }
                                } else {
                                    Snackbar.make(
                                        context.getView()!!,
                                        R.string.select_hosp,
                                        Snackbar.LENGTH_LONG,
                                    ).show()
                                }
                            } else {
                                Snackbar.make(
                                    context.getView()!!,
                                    context.getString(R.string.invalid_phone),
                                    Snackbar.LENGTH_LONG,
                                ).show()
                            }
                        } else {
                            Snackbar.make(
                                context.getView()!!,
                                "Please enter mobile number",
                                Snackbar.LENGTH_LONG,
                            ).show()
                        }
                    } else {
                        Snackbar.make(context.getView()!!, "Please enter name", Snackbar.LENGTH_LONG)
                            .show()
                    }
                } else {
                    context.showNoInternetDialog()
                }
            }
            20 -> {
                val fragmentGuest = target as GuestOTPFragment
                fragmentGuest.activity.showLoader()
                try {
                    // The OTP request uses code 102 and the mobile_no saved by branch 19, with
                    // empty strings for the next two arguments and the OTPRequired preference
                    // last.
                    OtpApi.requestOtp(
                        102, fragmentGuest.getContext(), GuestOtpCallback(target),
                        PreferenceUtils.getString("mobile_no", ""), "", "", PreferenceUtils.getBoolean("OTPRequired"),
                    )
                } catch (e: Exception) {
                }
            }
            21 -> {
                val fragmentType = target as UserTypeSelectionFragment
                // Without a connection only the internet error shows; otherwise the loader appears
                // before fetchHospitals is called with "1".
                if (!BaseActivity.isInternetConnected(fragmentType.getContext())) {
                    fragmentType.showInternetError()
                } else {
                    fragmentType.activity.showLoader()
                    fragmentType.fetchHospitals("1")
                }
            }
            22 -> {
                val fragmentNetBanking = target as com.payu.ui.view.fragments.o
                val viewModelNetBank = fragmentNetBanking.k0
                // Nothing happens when k0 is null; otherwise the three values are set in the order
                // shown.
                if (viewModelNetBank != null) {
                    viewModelNetBank.a_4.setValue("")
                    viewModelNetBank.o.setValue(true)
                    viewModelNetBank.f.setValue(false)
                }
            }
            23 -> {
                val fragmentBottomSheet = target as com.payu.ui.view.fragments.u
                val viewModelBottom = fragmentBottomSheet.h0
                // Nothing happens when h0 is null.
                if (viewModelBottom != null) {
                    viewModelBottom.j.setValue(true)
                }
            }
            else -> {
                // Any actionId outside 0 to 23 lands here, so target must be this fragment type or
                // the cast throws ClassCastException. K() runs only when the fragment has an
                // activity that is not finishing and p0 is set.
                val fragmentSavedCards = target as com.payu.ui.view.fragments.z
                if (fragmentSavedCards.activity != null) {
                    if (!fragmentSavedCards.activity!!.isFinishing) {
                        if (fragmentSavedCards.p0 != null) {
                            fragmentSavedCards.p0!!.K()
                        }
                    }
                }
            }
        }
    }
}
