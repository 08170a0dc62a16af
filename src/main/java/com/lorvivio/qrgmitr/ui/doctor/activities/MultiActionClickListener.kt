/*
 * Handles clicks that need both a host screen or adapter and a second object, usually the dialog
 * that triggered the click, in a single listener. actionId selects the branch, and both host and
 * payload are cast to that branch's types. Several ids clear the session or confirm an action and
 * then dismiss the passed dialog. Others open a bounded date picker or route a payment by amount
 * and module type. The last two branches drive a checkout screen: online they hand a payment
 * option to it, and offline they register a connectivity receiver and show a no-internet message.
 * The only timing state is the checkout activity's V field, which debounces the final branch.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvivio.qrgmitr.ui.doctor.adapters.AppointmentHistoryAdapter
import com.lorvivio.qrgmitr.ui.doctor.adapters.TrackPatientAdapter
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PreventAppointmentDetails
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

// Shared click listener; the action id selects which host/payload pair is handled.
class MultiActionClickListener(
    private val actionId: Int,
    private val host: Any,
    private val payload: Any
) : View.OnClickListener {

    /**
     * A host or payload of the wrong type for an id throws ClassCastException at click time. Every
     * id outside 0 to 8 is treated as the checkout PaymentOption case.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val activity = host as DrLandingActivity
                val dialog = payload as AlertDialog
                // The session is cleared before the dialog is dismissed. Ids 6 and 7 repeat this
                // sequence for other hosts.
                AppUtils.clearSession(activity)
                dialog.dismiss()
            }
            1 -> {
                val adapter = host as TrackPatientAdapter
                val dialog = payload as AlertDialog
                // Replacing selectedProcedures with a new empty list drops every procedure picked
                // so far, rather than editing the old list.
                adapter.selectedProcedures = ArrayList()
                AppUtils.hideLoader()
                dialog.dismiss()
            }
            2 -> {
                val adapter = host as AppointmentHistoryAdapter
                val dateInput = payload as TextView
                try {
                    // Adding 0 days keeps the current time of day, so the picker allows today up
                    // to 90 days ahead.
                    val minDate = Calendar.getInstance()
                    minDate.add(Calendar.DATE, 0)
                    val maxDate = Calendar.getInstance()
                    maxDate.add(Calendar.DATE, 90)
                    val calendar = Calendar.getInstance()
                    // Parsing uses the device's default locale and time zone. "05-03-2024" style
                    // text becomes day 5, month index 2.
                    val sdf = SimpleDateFormat("dd-MM-yyyy")
                    try {
                        // The text must match dd-MM-yyyy. A parse failure is rethrown, then
                        // caught by the outer catch, which shows a message instead of a picker.
                        calendar.time = sdf.parse(dateInput.text.toString())
                    } catch (e: ParseException) {
                        throw RuntimeException(e)
                    }
                    // The picker starts on the parsed date. Calendar.MONTH is zero-based, which
                    // matches what the date picker expects.
                    val datePickerDialog = CustomDatePickerDialog(
                        adapter.context,
                        DatePickerListener(adapter, calendar, dateInput),
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                    datePickerDialog.datePicker.minDate = minDate.timeInMillis
                    datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
                    datePickerDialog.show()
                } catch (e: Exception) {
                    Toast.makeText(adapter.context, "Unable to open date picker", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val activity = host as AppointmentDetailActivity
                val dialog = payload as AlertDialog
                // The fee lookup starts with the activity's bookingUhid, and the dialog is
                // dismissed right after the call returns.
                activity.fetchFeesAndProceed(activity.bookingUhid)
                dialog.dismiss()
            }
            4 -> {
                val activity = host as PhcPaymentSummaryActivity
                val bottomSheetDialog = payload as BottomSheetDialog
                // Only a positive netPayable goes through the gateway branch. Zero or a
                // negative amount never starts a PayU payment and goes to the wallet or finish
                // path instead.
                if (activity.netPayable > 0) {
                    bottomSheetDialog.dismiss()
                    // The confirm, apply and voucher controls are disabled before the network
                    // check. As a result, they stay disabled when the no-internet dialog is shown.
                    activity.mBtnConfirm.isEnabled = false
                    activity.directApplyButton.isEnabled = false
                    activity.voucherEditText.isEnabled = false
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // A missing module_type defaults to 0 and gets the "Invalid Action" toast.
                        // 1100 first copies oldAppointmentId into appointmentId, 1101 finishes
                        // with false, 1102 pays directly and 1103 does nothing.
                        when (activity.intent.getIntExtra("module_type", 0)) {
                            1100 -> {
                                activity.appointmentRequest!!.appointmentId = activity.appointmentRequest!!.oldAppointmentId
                                activity.startPayuPayment()
                            }
                            1101 -> {
                                AppUtils.showLoader(activity)
                                activity.finishWithResult(activity, false)
                            }
                            1102 -> activity.startPayuPayment()
                            1103 -> { }
                            else -> Toast.makeText(activity, "Invalid Action", Toast.LENGTH_SHORT).show()
                        }
                    } else activity.showNoInternetDialog()
                } else {
                    // With nothing to pay, 1101 finishes with true. Every other module type copies
                    // oldAppointmentId into appointmentId and uses the wallet, which needs a
                    // non-null appointmentRequest.
                    if (activity.intent.getIntExtra("module_type", 0) == 1101) {
                        AppUtils.showLoader(activity)
                        activity.finishWithResult(activity, true)
                    } else {
                        activity.appointmentRequest!!.appointmentId = activity.appointmentRequest!!.oldAppointmentId
                        activity.processWalletPayment()
                    }
                }
            }
            5 -> {
                val details = host as PreventAppointmentDetails
                val dialog = payload as AlertDialog
                // The loader is shown before submitAppointment runs, and the dialog closes
                // afterwards.
                AppUtils.showLoader(details)
                details.submitAppointment()
                dialog.dismiss()
            }
            6 -> {
                val activity = host as ReadOnlyProfileActivity
                val dialog = payload as AlertDialog
                AppUtils.clearSession(activity)
                dialog.dismiss()
            }
            7 -> {
                val fragment = host as NewMyProfileFragment
                val dialog = payload as AlertDialog
                AppUtils.clearSession(fragment.activity)
                dialog.dismiss()
            }
            8 -> {
                val activity = host as CheckoutActivity
                val sodexoCardOption = payload as SodexoCardOption
                // The result of p for the application context picks the branch. When it is false,
                // the payu_no_internet_connection message is shown.
                if (com.payu.upisdk.util.FilePathAndTokenHelpers.p(activity.applicationContext)) {
                    com.payu.ui.model.utils.a.a(activity.applicationContext, sodexoCardOption, null, 12)
                    activity.v?.e(sodexoCardOption)
                } else {
                    activity.J()
                    // Listen for connectivity changes before showing the no-internet dialog
                    val applicationContext: Context? = activity.applicationContext
                    // The new receiver is stored in the static a_4 before registration, replacing
                    // any reference already held there.
                    val receiver = com.payu.ui.model.managers.a.a_2()
                    com.payu.ui.model.managers.a.a_4 = receiver
                    // Registration is skipped if applicationContext is null, but the message below
                    // is still shown.
                    applicationContext?.registerReceiver(
                        receiver,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                    com.payu.upisdk.util.FilePathAndTokenHelpers.o(
                        activity.applicationContext.getString(com.payu.ui.h.payu_no_internet_connection),
                        com.payu.ui.d.payu_no_internet,
                        activity
                    )
                }
            }
            else -> {
                val activity = host as CheckoutActivity
                val paymentOption = payload as PaymentOption
                // Clicks less than 1000 ms after the last accepted one are ignored. For example,
                // with V at 5000, a click at 5600 is dropped and one at 6000 proceeds and sets V
                // to 6000.
                if (SystemClock.elapsedRealtime() - activity.V >= 1000L) {
                    // V is updated before any work, so a second tap during slow processing is
                    // still debounced.
                    activity.V = SystemClock.elapsedRealtime()
                    if (com.payu.upisdk.util.FilePathAndTokenHelpers.p(activity.applicationContext)) {
                        // otherParams that is not a HashMap gives no codes.
                        val paymentCode =
                            com.payu.ui.model.utils.c.b("pg", paymentOption.otherParams as? HashMap<String, Any?>) as String?
                        val offerKey =
                            com.payu.ui.model.utils.c.b("bankCode", paymentOption.otherParams as? HashMap<String, Any?>) as String?
                        val storedCard = com.payu.ui.model.utils.c.j(paymentCode)
                        // When c.i() is true, the pg code selects a stored card. A non-null card
                        // goes to validateOfferDetails with the bankCode value as the offer key,
                        // and a null card leads to I?.K() and v?.o(false).
                        if (com.payu.ui.model.utils.c.i()) {
                            if (storedCard != null) {
                                SdkUiInitializer.getApiLayer()?.validateOfferDetails(
                                    storedCard, null, offerKey, null, activity
                                )
                            } else {
                                activity.I?.K()
                                activity.v?.o(false)
                            }
                        } else {
                            // When c.i() is false, the option is handled exactly as the
                            // SodexoCardOption is in id 8.
                            com.payu.ui.model.utils.a.a(activity.applicationContext, paymentOption, null, 12)
                            activity.v?.e(paymentOption)
                        }
                    } else {
                        activity.J()
                        // Listen for connectivity changes before showing the no-internet dialog
                        val applicationContext: Context? = activity.applicationContext
                        val receiver = com.payu.ui.model.managers.a.a_2()
                        com.payu.ui.model.managers.a.a_4 = receiver
                        applicationContext?.registerReceiver(
                            receiver,
                            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                        )
                        com.payu.upisdk.util.FilePathAndTokenHelpers.o(
                            activity.resources.getString(com.payu.ui.h.payu_no_internet_connection),
                            com.payu.ui.d.payu_no_internet,
                            activity
                        )
                    }
                }
            }
        }
    }
}
