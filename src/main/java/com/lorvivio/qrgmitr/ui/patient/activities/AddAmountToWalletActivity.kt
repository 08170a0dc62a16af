/*
 * Collects an amount to pay, prefilled from intent extras with the last added amount, and offers
 * frequent amounts in a horizontal list whose picks reach WalletAmountListener. onCreate also
 * reads the appointment request and services to pay, wires buttons to dispatcher listeners and
 * asks for the facility's payment gateway through AddAmountPayUCallback. submitAdvancePayment
 * later builds a payadvance wallet request from appointmentRequest, transaction and the entered
 * amount and hands it to sendPaymentToServer, whose success path shows an OTPAlert worded by the
 * transaction's udf1. The active flag, set in onStart and cleared in onStop, gates every UI update
 * made from the submit callbacks.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests
import com.lorvivio.qrgmitr.backend.patient.PaymentSubmitter
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel
import com.lorvivio.qrgmitr.models.patient.request.PaymentService
import com.lorvivio.qrgmitr.models.patient.request.PaymentToServerRequestPojo
import com.lorvivio.qrgmitr.models.patient.response.FrequentlyAddedAmounts
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData
import com.lorvivio.qrgmitr.models.patient.response.PaymentResponseToServerPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener
import com.lorvivio.qrgmitr.ui.patient.adapters.FrequentlyAddedAmountAdapter
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import org.json.JSONException

class AddAmountToWalletActivity : AppCompatActivity() {

    var frequentAmounts: ArrayList<FrequentlyAddedAmounts>? = null
    var services: ArrayList<GetDoctorFeesData>? = null
    @JvmField var appointmentRequest: BookAnApptReqFieldModel? = null
    /**
     * Must be assigned before submitAdvancePayment or the success callback reads it; an earlier
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var transaction: com.payu.india.Model.b0

    var recentlyAddedList: RecyclerView? = null
    @JvmField var amountInput: EditText? = null
    var extras: Bundle? = null
    var lastAmount: String? = null

    var pendingMessage: String? = null
    @JvmField var pendingText: String? = null
    @JvmField var apiKey: String? = null
    /**
     * True only between onStart and onStop; the payment callbacks check it so no dialog is shown
     * or progress hidden while the screen is stopped.
     */
    var active = false

    var notificationCountText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_amount_to_wallet)

        // Without a network only the dialog is shown: no views, listeners, adapter or gateway
        // request are set up.
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoInternetDialog()
            return
        }

        extras = intent.extras
        notificationCountText = findViewById(R.id.notification_count_text)
        recentlyAddedList = findViewById(R.id.rv_recently_added_amount)
        amountInput = findViewById(R.id.et_enter_amount)

        findViewById<Button?>(R.id.bt_proceed_add)?.setOnClickListener(
            DispatchingClickListener(10, this))
        findViewById<ImageView>(R.id.im_add_money_back)!!
            .setOnClickListener(DispatchClickListener(8, this))

        // When extras are null the amount field stays empty, the list, request and services stay
        // null, and the adapter below receives a null list.
        extras?.let {
            amountInput?.setText(it.getString("LastAddedAmount"))
            frequentAmounts = it.getParcelableArrayList("FrequentlyAddedAmounts")
            // These two read the intent directly, which holds the same extras as the bundle in it.
            appointmentRequest = intent.getParcelableExtra("book_an_appointment_request_model")
            services = intent.getParcelableArrayListExtra("services_to_pay_list")
        }

        val adapter = FrequentlyAddedAmountAdapter(
            frequentAmounts, WalletAmountListener(this))
        val layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false)
        recentlyAddedList?.layoutManager = layoutManager
        recentlyAddedList?.adapter = adapter

        findViewById<FrameLayout?>(R.id.imgToolbarNotification)?.let { v ->
            v.setOnClickListener(ClickDispatcher(11, this))
        }

        // The gateway is looked up by the stored facility_id as a string; if the call throws
        // synchronously, progress is hidden and a generic error dialog replaces the result.
        try {
            PatientDashboardRequests.fetchPaymentGateway(this,
                PreferenceUtils.getInt(0, "facility_id").toString(),
                AddAmountPayUCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
            try { e.message; AppUtils.hideProgress() } catch (ex: Exception) { ex.message }
            showErrorDialog(getString(R.string.error_response), false)
        }
    }

    override fun onStart() {
        super.onStart()
        active = true
        // The badge shows the count up to 99 and "99+" from 100 on, e.g. 7 shows "7" and 150 shows
        // "99+"; zero or less hides it.
        val notifCount = PreferenceUtils.getInt(0, "notification_count")
        if (notifCount > 0) {
            notificationCountText?.visibility = View.VISIBLE
            if (notifCount < 100) {
                notificationCountText?.text = "" + notifCount
            } else {
                notificationCountText?.text = "99+"
            }
        } else {
            notificationCountText?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        active = false
        // Callbacks that arrive while inactive skip hideProgress, so stopping hides any progress
        // indicator here instead.
        AppUtils.hideProgress()
    }

    fun showNoInternetDialog() {
        val dialog = MyAlertDialog().apply {
            message = this@AddAmountToWalletActivity.getString(R.string.error_internet_connection)
            buttonText = "Ok"
        }
        // Both dialog buttons only dismiss it; the activity stays open on the no-internet screen.
        dialog.showDialog(supportFragmentManager,
            AppointmentDetailActivity::class.java.name,
            DismissCallback(dialog))
    }

    fun showErrorDialog(message: String, increaseCount: Boolean) {
        val dialog = MyAlertDialog().apply {
            this.message = message
            buttonText = "Ok"
        }
        dialog.showDialog(supportFragmentManager,
            OnlinePaymentActivity::class.java.name,
            ErrorDismissCallback(dialog))
    }

    private inner class DismissCallback(private val dialog: MyAlertDialog) : MyAlertDialog.DialogCallback {
        override fun onPositiveClick() { dialog.dismiss() }
        override fun onNegativeClick() { dialog.dismiss() }
    }

    private inner class ErrorDismissCallback(private val dialog: MyAlertDialog) : MyAlertDialog.DialogCallback {
        private val keepOpen = false
        override fun onPositiveClick() {
            dialog.dismiss()
            if (keepOpen) dialog.dismiss()
        }
        override fun onNegativeClick() { dialog.dismiss() }
    }

    /**
     * Transport errors show the message PaymentSubmitter passes back, while errorMsg is only shown
     * when the server's first data entry reports an unsuccessful payment.
     */
    fun sendPaymentToServer(pojo: PaymentToServerRequestPojo, errorMsg: String) {
        try {
            PaymentSubmitter.submitPayment(this, pojo, object : PaymentSubmitter.PaymentCallback {
                override fun onError(errorMessage: String) {
                    if (active) { AppUtils.hideProgress(); showErrorDialog(errorMessage, false) }
                }

                override fun onSuccess(response: PaymentResponseToServerPojo) {
                    if (active) {
                        AppUtils.hideProgress()
                        // A null or empty data list ends with only the progress hidden and no
                        // dialog.
                        if (response.getData() != null && response.getData().size > 0) {
                            if (response.getData()[0].getIsPaymentSuccessful()) {
                                val otpAlert = OTPAlert()
                                // Wording follows udf1: MODULE_AP gets invoice texts that differ
                                // when bookingMode is 4, MODULE_OP and MODULE_EWA get receipt
                                // texts, and any other value leaves the alert texts unset; e.g.
                                // MODULE_OP with id T1 reads payment_successful + " T1" +
                                // receipt_will_prepared_shortly.
                                if (transaction.getUdf1() == "MODULE_AP") {
                                    otpAlert.invoiceText = getString(R.string.view_invoice)
                                    otpAlert.successMessage =
                                        if (AppConstants.bookingMode == 4)
                                            getString(R.string.payment_successful) + " " + transaction.getTxnId() + getString(R.string.invoice_will_prepared_shortly_online)
                                        else
                                            getString(R.string.payment_successful) + " " + transaction.getTxnId() + getString(R.string.invoice_will_prepared_shortly)
                                } else if (transaction.getUdf1() == "MODULE_OP") {
                                    otpAlert.invoiceText = getString(R.string.view_receipt_link)
                                    otpAlert.successMessage = getString(R.string.payment_successful) + " " + transaction.getTxnId() + getString(R.string.receipt_will_prepared_shortly)
                                } else if (transaction.getUdf1() == "MODULE_EWA") {
                                    otpAlert.invoiceText = getString(R.string.view_receipt_link)
                                    otpAlert.successMessage = getString(R.string.payment_successful) + " " + transaction.getTxnId() + getString(R.string.receipt_will_prepared_shortly)
                                }
                                // The response is passed along so the close action can later read
                                // its invoice URL.
                                otpAlert.showPaymentSuccess(supportFragmentManager,
                                    AppointmentDetailActivity::class.java.name,
                                    PaymentResultCallback(otpAlert, this@AddAmountToWalletActivity, response))
                            } else {
                                showErrorDialog(errorMsg, false)
                            }
                        }
                    }
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
            if (active) { AppUtils.hideProgress(); showErrorDialog(getString(R.string.error_response), false) }
        }
    }

    /**
     * onSubmit and onInvoiceLink both finish with RESULT_OK (-1) and is_payment_successful true,
     * so the caller sees success either way; onClose leaves the activity open.
     */
    private inner class PaymentResultCallback(
        private val alert: OTPAlert,
        private val activity: AddAmountToWalletActivity,
        private val pojo: PaymentResponseToServerPojo
    ) : OTPAlert.PaymentListener {

        override fun onSubmit() {
            alert.dismiss()
            activity.setResult(-1, Intent().apply { putExtra("is_payment_successful", true) })
            activity.finish()
        }

        override fun onInvoiceLink() {
            alert.dismiss()
            activity.setResult(-1, Intent().apply { putExtra("is_payment_successful", true) })
            activity.finish()
        }

        // Opens the invoice when the server returned a link for it.
        override fun onClose() {
            // StringUtils.isEmpty treats null and "" alike, so both show the not-found toast;
            // index 0 exists because this callback is only created after the data list was found
            // non-empty.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pojo.getData()[0].getInvoiceUrl())) {
                AppUtils.openUrl(activity, pojo.getData()[0].getInvoiceUrl())
            } else {
                Toast.makeText(activity, activity.getString(R.string.payment_detail_not_found), Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * Sent as both the loyalty-coupon flag and the wallet amount in submitAdvancePayment.
         */
        const val DEFAULT_CODE = 0

        /** Reports the wallet top-up for the entered amount to the server. */
        @JvmStatic
        fun submitAdvancePayment(activity: AddAmountToWalletActivity, cancelledByUser: Boolean) {
            // Every appointmentRequest read uses !!, so the intent must have carried the request
            // model; status is sent as "false", and payment response and mode as empty strings.
            val pojo = PaymentToServerRequestPojo().apply {
                setType("payadvance")
                setUHID(activity.appointmentRequest!!.getUhid())
                setHospitalId(activity.appointmentRequest!!.getFacilityId())
                setAdvanceTypeId(activity.appointmentRequest!!.getAdvanceTypeId())
                setTransactionId(activity.transaction.getTxnId())
                setPaymentResponse("")
                setAppointmentId(activity.appointmentRequest!!.getAppointmentId())
                setDoctorId(activity.appointmentRequest!!.getDoctorId())
                setStatus("false")
                setAppointmentDate(activity.appointmentRequest!!.getDateToPass())
                setTimeSlot(activity.appointmentRequest!!.getTimeSlot())
                setRescheduleTimeSlot(activity.appointmentRequest!!.getRescheduleTimeSlot())
                setMode("")
                setMobileNumber(activity.appointmentRequest!!.getPhone())
                setEmailId(activity.appointmentRequest!!.getEmail())
                setIsCancelledByUser(cancelledByUser)
            }
            val services = ArrayList<PaymentService>()
            pojo.setCouponId("0")
            pojo.setDiscountAmount("0")

            // One PaymentService is added per fee, each carrying the whole entered text rather
            // than a share, e.g. two fees and an input of 500 send two services of "500"; services
            // must be non-null because of !!.
            for (fee in activity.services!!) {
                val service = PaymentService().apply {
                    setServiceId("" + fee.getServiceId())
                    setAmount(activity.amountInput?.text.toString())
                    setServiceType(fee.getServiceType())
                }
                services.add(service)
            }

            pojo.setPaymentServices(services)
            pojo.setIsLoyaltyCoupon(DEFAULT_CODE)
            pojo.setWalletAmount(DEFAULT_CODE)
            // Marks a wallet transaction with no loyalty coupon, wallet amount 0, and coupon id
            // and discount sent as the string "0".
            pojo.setIsWalletTransaction(1)
            // Progress is shown here and hidden by whichever submit callback runs while active, or
            // by onStop otherwise.
            AppUtils.showProgress(activity)
            activity.sendPaymentToServer(pojo, activity.getString(R.string.payment_failed))
        }
    }
}
