/*
 * Runs the payment summary screen for an appointment booking. It reads the booking model and the
 * services to pay for from the launching intent, lists them with their total, and lets the patient
 * apply a coupon and a wallet balance. bookAnAppointment books the slot through
 * AppointmentRequester, then either submits a wallet payment to PaymentSubmitter or builds gateway
 * parameters and asks GenerateSequenceApi for hashes. The coupon fields (couponId, amount,
 * isCouponValid, lastDiscount) and wallet fields (walletBalance, walletCheckBox) are shared state
 * that updateNetPayable, both payment builders and submitFailedPayment read. The callbacks defined
 * here touch the UI only while isActive is true, and the dialog listeners close the screen through
 * finishWithResult.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.AppointmentRequester
import com.lorvivio.qrgmitr.backend.patient.AppointmentCouponAvailabilityApi
import com.lorvivio.qrgmitr.backend.patient.GenerateSequenceApi
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests
import com.lorvivio.qrgmitr.backend.patient.PaymentSubmitter
import com.lorvivio.qrgmitr.backend.patient.services.UploadService
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel
import com.lorvivio.qrgmitr.models.patient.DoctorHeaderDataModel
import com.lorvivio.qrgmitr.models.patient.request.PaymentService
import com.lorvivio.qrgmitr.models.patient.request.PaymentToServerRequestPojo
import com.lorvivio.qrgmitr.models.patient.response.DashboardData
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData
import com.lorvivio.qrgmitr.models.patient.response.IsCouponAvailablePojo
import com.lorvivio.qrgmitr.models.patient.response.PaymentResponseToServerData
import com.lorvivio.qrgmitr.models.patient.response.PaymentResponseToServerPojo
import com.lorvivio.qrgmitr.models.patient.response.TakeAppointmentData
import com.lorvivio.qrgmitr.models.patient.response.TakeAppointmentPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher
import com.lorvivio.qrgmitr.ui.patient.adapters.PaymentServiceAdapter
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import org.json.JSONException
import java.util.Locale

class PaymentSummaryActivity : AppCompatActivity() {

    /**
     * Assigned only by showDiscountRow, to the amount view of the discount row it inflates.
     * updateNetPayable skips writing a discount while this is still null.
     */
    @JvmField var discount: TextView? = null
    /**
     * Read in onCreate from the intent extra services_to_pay_list. Every total on this screen is
     * the sum of its serviceAmount values, and each payment request carries one PaymentService per
     * entry.
     */
    lateinit var services: ArrayList<GetDoctorFeesData>
    /**
     * Net amount last computed by updateNetPayable or showDiscountRow. startPayuPayment sends it
     * to the gateway formatted to two decimals.
     */
    @JvmField var payableAmount = 0f
    /**
     * True between onStart and onStop. Every server callback here checks it before hiding the
     * loader or opening a dialog, so results that arrive while the screen is stopped are dropped.
     */
    @JvmField var isActive = false
    /**
     * Read from the intent in onCreate. bookAnAppointment later overwrites its appointmentId and
     * oldAppointmentId with the id the server returns.
     */
    lateinit var bookingRequest: BookAnApptReqFieldModel
    /**
     * Parsed in onCreate from the cached JSON stored under dashboard_response; startPayuPayment
     * walks its gateway details.
     */
    lateinit var dashboardData: DashboardData
    lateinit var imgToolbarBack: ImageView
    @JvmField var merchantKey: String? = null
    /**
     * Read by startPayuPayment as the gateway key and as the first half of userCredentials.
     */
    @JvmField var secondaryKey: String? = null

    lateinit var toolbarText: TextView
    lateinit var notificationCount: TextView
    lateinit var servicesList: RecyclerView
    var servicesLayout: LinearLayout? = null
    var splitViewDetails: LinearLayout? = null
    var walletLayout: LinearLayout? = null
    lateinit var imgCrossOrRightTick: ImageView
    lateinit var apText: TextView
    lateinit var couponIcon: ImageView
    lateinit var couponCheckLayout: RelativeLayout
    lateinit var toolbarNotification: FrameLayout

    lateinit var doctorCard: CardView
    lateinit var doctorImage: ImageView
    lateinit var doctorName: TextView
    lateinit var appointmentTime: TextView
    lateinit var hospitalName: TextView
    lateinit var applyCouponLayout: LinearLayout
    @JvmField var walletAmount: TextView? = null
    lateinit var patientName: TextView
    lateinit var patientUhid: TextView
    lateinit var pageText: TextView
    lateinit var confirmButton: Button
    var viewDetails: TextView? = null
    @JvmField var netPayableAmount: TextView? = null
    var v_view: View? = null
    /**
     * The value "0" means no coupon. onActivityResult stores the coupon_id extra here only for a
     * valid coupon, and both payment builders send it only while isCouponValid is true.
     */
    var couponId: String = "0"
    /**
     * Discount from the last coupon result in onActivityResult. It is sent as discountAmount,
     * appended to udf2 and subtracted from the wallet amount in submitWalletPayment.
     */
    @JvmField var amount = 0f
    lateinit var userCredentials: String
    /**
     * Full sum of the service amounts, left by the loop in updateNetPayable. Both wallet
     * calculations use it as the ceiling.
     */
    @JvmField var totalAmount: Float? = 0f
    /**
     * Filled from the walletAmount returned to validateCoupon, and stays 0 until then. The wallet
     * branches dereference it with !!, so it must never be set to null.
     */
    @JvmField var walletBalance: Float? = 0f
    /**
     * True when the voucher screen reports LoyaltyCouponClicked as 1. The payment builders
     * dereference it with !!, so it must stay non-null.
     */
    var isLoyaltyApplied: Boolean? = false
    var isCouponValid = false
    @JvmField var walletCheckBox: CheckBox? = null
    /**
     * Last discount written to the discount row. updateNetPayable subtracts it on every call,
     * including calls with showNetPayable true that leave it unchanged.
     */
    var lastDiscount = 0f
    /**
     * Transaction id for a wallet payment, built in submitWalletPayment. submitPayment shows it in
     * the success message when responseString is empty.
     */
    var txnId: String? = null
    @JvmField var isLoyaltyEnabled: Boolean? = false
    /**
     * Set true when a Promo coupon is applied. While it is true, any text change in voucherInput
     * resets the coupon area through showGoToCoupon.
     */
    var isPromoPending: Boolean? = false
    /**
     * Written true when a coupon result arrives, and false for an invalid coupon or when
     * showGoToCoupon clears it.
     */
    var isCouponApplied: Boolean? = true

    @JvmField var directApplyButton: Button? = null
    @JvmField var voucherInput: EditText? = null
    var enterCouponLayout: LinearLayout? = null
    var benefits: CardView? = null
    var loyaltyCard: CardView? = null
    /**
     * Assigned only in startPayuPayment. submitFailedPayment, and submitPayment when
     * responseString is non-empty, read txnId and udf1 from it, so they need startPayuPayment to
     * have run first or the lateinit access throws.
     */
    lateinit var payuParams: com.payu.india.Model.b0

    /**
     * Shows the outcome of a coupon check in couponCheckLayout and the totals. A valid Promo
     * coupon locks voucherInput and relabels directApplyButton. Any other valid coupon gets a grey
     * result row with its discount text, then the discount is applied. An invalid coupon gets a
     * red row (unless it is a Promo), zero discount, a cleared input and a toast.
     */
    fun applyCouponResult(
        couponCode: String?, isCouponValid: Boolean, amount: Float,
        strCouponMessage: String?, couponCategory: String?, discount: String?
    ) {
        isCouponApplied = true
        if (isCouponValid) {
            // Only the exact text "Promo" takes this branch. Both calls from onActivityResult pass
            // "Coupon", so they always reach the inflated-row branch.
            if (couponCategory == "Promo") {
                isPromoPending = true
                voucherInput?.isEnabled = false
                directApplyButton?.setText("Remove")
            } else {
                voucherInput?.setText("")
                voucherInput?.isEnabled = true
                // Clearing first keeps a single result row in couponCheckLayout. Without it, each
                // new coupon would stack another row.
                if (couponCheckLayout.childCount > 0) {
                    couponCheckLayout.removeAllViews()
                }
                imgCrossOrRightTick.visibility = View.GONE
                apText.visibility = View.GONE
                couponIcon.visibility = View.GONE
                imgCrossOrRightTick.setImageResource(R.mipmap.done_icon)
                val inflateCouponApplied = LayoutInflater.from(this)
                    .inflate(R.layout.validate_coupon_view, couponCheckLayout, false)

                val couponCodeView = inflateCouponApplied.findViewById<TextView>(R.id.tv_coupon_code)!!
                couponCodeView.isSelected = true
                couponCodeView.text = couponCode
                couponCodeView.setTextColor(resources.getColor(R.color.greyText))
                couponCheckLayout.addView(inflateCouponApplied)
                val cross = inflateCouponApplied.findViewById<TextView>(R.id.iv_cross)!!
                val couponAmount = inflateCouponApplied.findViewById<TextView>(R.id.tv_coupon_amount)!!
                couponAmount.text = discount
                // Valid coupons wire the cross with flag 0 and invalid ones with flag 1, so
                // PaymentResetClickListener can tell the two apart.
                cross.setOnClickListener(PaymentResetClickListener(this, couponCode, 0))
            }
            // A null message also differs from "", so a null strCouponMessage still opens the
            // dialog.
            if (strCouponMessage != "") {
                showErrorDialog(strCouponMessage, false)
            }
            // The amount becomes the discount. For example, services of 300 and 200 with amount 50
            // and the wallet unchecked show 50.00 as the discount and 450.00 as net payable.
            updateNetPayable(amount, false)
        } else {
            isCouponApplied = false
            if (couponCategory != "Promo") {
                if (couponCheckLayout.childCount > 0) {
                    couponCheckLayout.removeAllViews()
                }
                imgCrossOrRightTick.visibility = View.GONE
                apText.visibility = View.GONE
                couponIcon.visibility = View.GONE
                imgCrossOrRightTick.setImageResource(R.mipmap.error_icon)
                val inflateCouponApplied = LayoutInflater.from(this)
                    .inflate(R.layout.validate_coupon_view, couponCheckLayout, false)

                val couponCodeView = inflateCouponApplied.findViewById<TextView>(R.id.tv_coupon_code)!!
                couponCodeView.isSelected = true
                couponCodeView.text = couponCode
                couponCodeView.setTextColor(resources.getColor(R.color.cb_errorRed))
                couponCheckLayout.addView(inflateCouponApplied)
                val cross = inflateCouponApplied.findViewById<TextView>(R.id.iv_cross)!!
                val couponAmount = inflateCouponApplied.findViewById<TextView>(R.id.tv_coupon_amount)!!
                // Shown to two decimals: amount 50.0 shows "50.00". This uses the field, not the
                // amount parameter.
                couponAmount.text = String.format(Locale.US, "%.2f", this.amount.toDouble())
                cross.setOnClickListener(PaymentResetClickListener(this, couponCode, 1))
            }
            // Passing zero also resets lastDiscount to 0, so net payable returns to the full
            // service total.
            updateNetPayable(0f, false)
            voucherInput?.setText("")
            Toast.makeText(this, strCouponMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Receives coupon results from the voucher screens. The first branch matches requestCode 11.
     * The second tests resultCode, not requestCode, against 12. A null data intent changes
     * nothing.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (requestCode == 11) {
                // Private voucher
                voucherInput?.isEnabled = true
                val couponCode = it.getStringExtra("coupon_code")
                isCouponValid = data.getBooleanExtra("is valid coupon", false)
                amount = data.getFloatExtra("amount", 0f)
                val strMessage = data.getStringExtra("error_message")
                // Only this branch reads LoyaltyCouponClicked. A result arriving through the
                // resultCode 12 branch keeps whatever isLoyaltyApplied already held.
                isLoyaltyApplied = data.getIntExtra("LoyaltyCouponClicked", 0) == 1
                if (isCouponValid) {
                    // A valid coupon without a coupon_id extra falls back to "0", the same as no
                    // coupon.
                    couponId = if (data.getStringExtra("coupon_id") != null) {
                        data.getStringExtra("coupon_id")!!
                    } else {
                        "0"
                    }
                } else {
                    couponId = "0"
                }
                if (isCouponValid) {
                    // The IsCashbackCoupon value is read but not kept.
                    data.getIntExtra("IsCashbackCoupon", 0)
                    applyCouponResult(
                        couponCode, isCouponValid, amount,
                        strMessage, "Coupon",
                        data.getStringExtra("CouponDis")
                    )
                } else {
                    // An invalid result has already overwritten amount (0 when the extra is
                    // absent) and reset couponId, but it only toasts here and leaves the discount
                    // row unchanged.
                    Toast.makeText(this, strMessage, Toast.LENGTH_SHORT)
                        .show()
                }


            } else if (resultCode == 12) {
                // Universal voucher
                val couponCode = it.getStringExtra("coupon_code")
                // Same handling as the branch above, except it leaves voucherInput's enabled state
                // and isLoyaltyApplied as they were.
                isCouponValid = data.getBooleanExtra("is valid coupon", false)
                amount = data.getFloatExtra("amount", 0f)
                val strMessage = data.getStringExtra("error_message")
                if (isCouponValid) {
                    couponId = if (data.getStringExtra("coupon_id") != null) {
                        data.getStringExtra("coupon_id")!!
                    } else {
                        "0"
                    }
                } else {
                    couponId = "0"
                }
                if (isCouponValid) {
                    data.getIntExtra("IsCashbackCoupon", 0)
                    applyCouponResult(
                        couponCode, isCouponValid, amount, strMessage, "Coupon",
                        data.getStringExtra("CouponDis")
                    )
                } else {
                    Toast.makeText(this, strMessage, Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }
    }



    /**
     * Binds the views, reads the booking and services from the intent, starts the gateway
     * credentials request and wires all click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_summary_activity)

        toolbarText = findViewById(R.id.txtToolbarText)!!
        notificationCount = findViewById(R.id.notification_count_text)!!
        servicesList = findViewById(R.id.rv_services)!!
        servicesLayout = findViewById(R.id.ll_services)
        splitViewDetails = findViewById(R.id.ll_split_viewDetails)
        val totalLayout: LinearLayout = findViewById(R.id.ll_total)!!
        walletLayout = findViewById(R.id.ll_wallet)
        imgCrossOrRightTick = findViewById(R.id.img_cross_or_right_tick)!!
        apText = findViewById(R.id.tv_ap_text)!!
        couponIcon = findViewById(R.id.im_coupon)!!
        couponCheckLayout = findViewById(R.id.rl_coupon_check)!!
        toolbarNotification = findViewById(R.id.imgToolbarNotification)!!
        doctorCard = findViewById(R.id.card_view_doctor)!!
        doctorImage = findViewById(R.id.iv_round)!!
        imgToolbarBack = findViewById(R.id.imgToolbarBack)!!
        doctorName = findViewById(R.id.tv_doctor)!!
        appointmentTime = findViewById(R.id.tv_appointment_time)!!
        hospitalName = findViewById(R.id.tv_hospital)!!
        val couponCv: CardView = findViewById(R.id.cv_coupon)!!
        applyCouponLayout = findViewById(R.id.ll_apply_coupon)!!
        walletAmount = findViewById(R.id.tv_wallet_amount)
        walletCheckBox = findViewById<CheckBox>(R.id.ch_wallet)
        patientName = findViewById(R.id.tv_pname)!!
        patientUhid = findViewById(R.id.tv_puhid)!!
        pageText = findViewById(R.id.tv_page)!!
        confirmButton = findViewById(R.id.btn_confirm)!!
        directApplyButton = findViewById(R.id.bt_direct_apply)
        voucherInput = findViewById<EditText>(R.id.et_enter_voucher)
        enterCouponLayout = findViewById<LinearLayout>(R.id.ll_enter_apply_coupon)
        benefits = findViewById(R.id.cr_loyalty_benefits)
        loyaltyCard = findViewById(R.id.ll_view_loyalty)
        viewDetails = findViewById(R.id.tv_view_details)
        netPayableAmount = findViewById(R.id.tv_net_payable_amount)
        v_view = findViewById(R.id.v_view)

        // Keeps the soft keyboard hidden when the screen opens, even though voucherInput is on it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ButterKnife.bind(this)

        toolbarText.text = getString(R.string.payment_summary)
        // The same listener class serves both the view-details link (mode 0) and the notification
        // icon (mode 1).
        viewDetails!!.setOnClickListener(PaymentSummaryClickListener(this, 0))
        loyaltyCard!!.setOnClickListener(LoyaltyBenefitsClickListener(this, 0))
        walletCheckBox?.setOnCheckedChangeListener(PaymentSummaryCheckedListener(this))

        val gson = Gson()
        // Parsed from the cached dashboard response saved in preferences.
        dashboardData = gson.fromJson(
            PreferenceUtils.getString("dashboard_response", ""),
            DashboardData::class.java
        )

        // The as-casts throw when either extra is absent, so callers must supply both
        // book_an_appointment_request_model and services_to_pay_list.
        bookingRequest = intent.getParcelableExtra<BookAnApptReqFieldModel>("book_an_appointment_request_model") as BookAnApptReqFieldModel
        services = intent.getParcelableArrayListExtra<GetDoctorFeesData>("services_to_pay_list") as ArrayList<GetDoctorFeesData>

        // The loader stays up while the gateway details load. The catch below hides it only when
        // starting the request throws synchronously.
        AppUtils.showLoader(this)
        try {
            PatientDashboardRequests.fetchPaymentGateway(this, bookingRequest.facilityId, PaymentSummaryPayUCredentialsCallback(this))
        } catch (e: Exception) {
            try {
                e.message
                AppUtils.hideLoader()
            } catch (exception: Exception) {
                exception.message
            }
        }

        // For module_type 1102 the coupon entry, wallet, loyalty, service list and detail views
        // are all hidden. startPayuPayment builds MODULE_OP fields for this same value.
        if (intent.getIntExtra("module_type", 0) == 1102) {
            enterCouponLayout?.visibility = View.GONE
            walletLayout?.visibility = View.GONE
            benefits?.visibility = View.GONE
            loyaltyCard?.visibility = View.GONE
            servicesLayout?.visibility = View.GONE
            v_view?.visibility = View.GONE
            viewDetails?.visibility = View.GONE
            splitViewDetails?.visibility = View.GONE
        }

        directApplyButton?.setOnClickListener(ClickDispatcher(15, this))
        voucherInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // While a Promo coupon is pending, any change to the text, including setText calls
                // made in code, runs showGoToCoupon, which resets the discount to zero.
                if (isPromoPending == true) {
                    showGoToCoupon()
                }
            }
        })

        toolbarNotification.setOnClickListener(PaymentSummaryClickListener(this, 1))

        // The adapter gets the same list object that the totals and payment requests read.
        val serviceAdapter = PaymentServiceAdapter(services)
        val layoutManager = LinearLayoutManager(this)
        servicesList.layoutManager = layoutManager
        servicesList.adapter = serviceAdapter

        imgToolbarBack.setOnClickListener(LoyaltyBenefitsClickListener(this, 1))
        confirmButton.setOnClickListener(PaymentClickListener(this, 0))
    }

    /**
     * Fills the gateway parameter object from the booking, the payable amount and module-specific
     * udf fields. When online, it sends those fields with the wallet and loyalty choices to
     * GenerateSequenceApi, whose PaymentSummaryCallback takes over. It expects bookAnAppointment
     * to have already stored the new appointment id.
     */
    fun startPayuPayment() {
        // bookAnAppointment sets both ids to the server's new id before calling here, so this copy
        // keeps them equal.
        bookingRequest.appointmentId = bookingRequest.oldAppointmentId
        val oldAppointmentId = bookingRequest.oldAppointmentId

        // Looks up the gateway entry of the booking's facility; the match is not used further.
        for (pGatewayDetail in dashboardData.getpGatewayDetails()) {
            // facilityId must parse as an Int, or toInt throws NumberFormatException before any
            // parameter is built.
            if (pGatewayDetail.hId == bookingRequest.facilityId.toInt()) {
                break
            }
        }
        val email = bookingRequest.email
        // Joined as secondaryKey, a colon, then the logged-in mobile number from preferences.
        userCredentials = "${secondaryKey}:${PreferenceUtils.getString("mobile_no", "")}"
        payuParams = com.payu.india.Model.b0()
        payuParams.setKey(secondaryKey)
        // Locale.US keeps a dot as the decimal separator: a payableAmount of 450.0 becomes
        // "450.00".
        payuParams.setAmount(String.format(Locale.US, "%.2f", payableAmount))
        payuParams.setProductInfo(getString(R.string.appointment))
        payuParams.setFirstName(bookingRequest.patientName)
        payuParams.setEmail(email)
        payuParams.setPhone(bookingRequest.phone)
        // The id is stored in AppConstants.transactionId so it can be read outside this activity.
        // submitFailedPayment reports payuParams.txnId, which is set from the same value.
        AppConstants.transactionId = getString(R.string.txn_id_prefix) + System.currentTimeMillis()
        payuParams.setTxnId(AppConstants.transactionId)
        payuParams.setSurl("https://patientapp.hospital.example/successp.aspx")
        payuParams.setFurl("https://patientapp.hospital.example/failurep.aspx")
        payuParams.setNotifyURL(payuParams.getSurl())

        var udf1 = ""
        var udf2 = ""
        var udf3: StringBuilder? = null
        // module_type chooses the udf fields. 1100 and 1101 build identical MODULE_AP values, and
        // 1102 builds MODULE_OP. 1103 and any other value leave udf1 and udf2 empty and udf3 null,
        // which toString turns into "null". The unknown-value branch toasts but still goes on to
        // request hashes.
        when (intent.getIntExtra("module_type", 0)) {
            1100 -> {
                udf1 = "MODULE_AP"
                // Comma-joined in this order: login mobile, booking phone, uhid, facility, old
                // appointment id, doctor, date, time slot, couponId, amount. With no coupon it
                // ends in ",0,0.0".
                udf2 = "${PreferenceUtils.getString(
                    "mobile_no",
                    ""
                )},${bookingRequest.phone},${bookingRequest.uhid},${bookingRequest.facilityId},${oldAppointmentId},${bookingRequest.doctorId},${bookingRequest.dateToPass},${bookingRequest.timeSlot},$couponId,$amount"
                udf3 = StringBuilder()
                for (service in services) {
                    // Each service adds "amount,id,type;". Two services of 300 and 200 give
                    // "300,<id>,<type>;200,<id>,<type>;" with a trailing semicolon.
                    udf3.append("${service.serviceAmount},${service.serviceId},${service.serviceType};")
                }
            }
            1101 -> {
                udf1 = "MODULE_AP"
                udf2 = "${PreferenceUtils.getString(
                    "mobile_no",
                    ""
                )},${bookingRequest.phone},${bookingRequest.uhid},${bookingRequest.facilityId},${oldAppointmentId},${bookingRequest.doctorId},${bookingRequest.dateToPass},${bookingRequest.timeSlot},$couponId,$amount"
                udf3 = StringBuilder()
                for (service in services) {
                    udf3.append("${service.serviceAmount},${service.serviceId},${service.serviceType};")
                }
            }
            1102 -> {
                udf1 = "MODULE_OP"
                // The outpatient form drops the appointment, doctor, date and slot fields and
                // carries advanceTypeId in their place.
                udf2 = "${PreferenceUtils.getString(
                    "mobile_no",
                    ""
                )},${bookingRequest.phone},${bookingRequest.uhid},${bookingRequest.facilityId},${bookingRequest.advanceTypeId},$couponId,$amount"
                udf3 = StringBuilder()
                for (service in services) {
                    udf3.append("${service.serviceAmount},${service.serviceId},${service.serviceType};")
                }
            }
            1103 -> {
            }
            else -> Toast.makeText(this, "Invalid Action", Toast.LENGTH_SHORT).show()
        }

        payuParams.setUdf1(udf1)
        payuParams.setUdf2(udf2)
        payuParams.setUdf3(udf3.toString())
        payuParams.setUdf4("udf4")
        payuParams.setUdf5("udf5")
        payuParams.setUserCredentials(userCredentials)

        com.payu.india.Model.d0().b = 2

        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showLoader(this)
            try {
                // Requests the payment hashes from the server
                GenerateSequenceApi.generateSequence(
                        this, payuParams.txnId,
                        payuParams.amount,
                        payuParams.productInfo,
                        payuParams.firstName,
                        payuParams.email,
                        payuParams.udf1,
                        payuParams.udf2,
                        payuParams.udf3,
                        payuParams.udf4,
                        payuParams.udf5,
                        "${bookingRequest.facilityId}",
                        if (walletCheckBox!!.isChecked) {
                            // The wallet amount sent is the smaller of the balance and the total,
                            // truncated to an Int. A balance of 120.5 against 500 sends 120, and a
                            // balance of 600 against 500 sends 500. When the box is unchecked it
                            // sends 0.
                            if (walletBalance!! > totalAmount!!) totalAmount!!.toInt() else walletBalance!!.toInt()
                        } else {
                            0
                        },
                        isLoyaltyApplied,
                        PaymentSummaryCallback(this)
                )
            } catch (e: JSONException) {
                // Only a JSONException thrown while building the request is caught. The dialog
                // appears only if the screen is still active.
                e.printStackTrace()
                if (isActive) {
                    AppUtils.hideLoader()
                    showErrorDialog(getString(R.string.error_response), false)
                }
            }
        } else showNoInternetDialog()
    }


    /**
     * Shows a one-button no-internet alert that only dismisses itself.
     */
    fun showNoInternetDialog() {
        val myAlertDialog = MyAlertDialog()
        myAlertDialog.message = getString(R.string.error_internet_connection)
        myAlertDialog.buttonText = "Ok"
        myAlertDialog.showDialog(
            supportFragmentManager,
            AppointmentDetailActivity::class.java.name, DismissListener(myAlertDialog)
        )
    }

    /**
     * Both buttons only dismiss the dialog; neither one finishes the activity.
     */
    class DismissListener(val dialog: MyAlertDialog) : MyAlertDialog.DialogCallback {
        override fun onPositiveClick() {
            dialog.dismiss()
        }

        override fun onNegativeClick() {
            dialog.dismiss()
        }
    }





    /**
     * Pays the full net amount from the wallet. It starts UploadService with a new transaction id,
     * then builds a successful E-WALLET request and passes it to submitPayment with an empty
     * responseString, which selects the wallet wording for the success message.
     */
    fun submitWalletPayment() {
        try {
            // The id is the txn_id_prefix string followed by the current time in milliseconds, so
            // two calls in the same millisecond would produce the same id.
            txnId = getString(R.string.txn_id_prefix) + System.currentTimeMillis()

            val intent = Intent(this, UploadService::class.java)
            intent.putExtra("txId", txnId)
            intent.putExtra("appointmentId", bookingRequest.appointmentId)
            intent.putExtra("UHID", bookingRequest.uhid)
            intent.putExtra("isdoctor", "0")
            intent.putExtra("IsHIS", "0")
            intent.putExtra("EncounterId", "0")
            intent.putExtra("IsOnlineAppointment", "1")
            // The service starts before the payment is submitted, and whatever the payment
            // outcome, it is not stopped here.
            startService(intent)

            val pojo = PaymentToServerRequestPojo()
            pojo.type = "payadvance"
            pojo.uhid = bookingRequest.uhid
            pojo.hospitalId = bookingRequest.facilityId
            pojo.advanceTypeId = bookingRequest.advanceTypeId
            pojo.transactionId = txnId
            pojo.paymentResponse = ""
            pojo.appointmentId = bookingRequest.appointmentId
            pojo.doctorId = bookingRequest.doctorId
            pojo.status = "true"
            pojo.appointmentDate = bookingRequest.dateToPass
            pojo.timeSlot = bookingRequest.timeSlot
            pojo.rescheduleTimeSlot = bookingRequest.rescheduleTimeSlot
            pojo.mode = "E-WALLET"
            pojo.mobileNumber = bookingRequest.phone
            pojo.emailId = bookingRequest.email
            pojo.isCancelledByUser = false
            pojo.isNetPayableAmountFromWallet = true
            // The coupon id is sent only while the last coupon result was valid; otherwise "0" is
            // sent.
            if (isCouponValid) {
                pojo.couponId = couponId
            } else {
                pojo.couponId = "0"
            }
            pojo.discountAmount = "$amount"
            val paymentServices: ArrayList<PaymentService> = ArrayList()
            for (service in services) {
                val paymentService = PaymentService()
                paymentService.serviceId = java.lang.String.valueOf(service.serviceId)
                paymentService.amount = java.lang.String.valueOf(service.serviceAmount)
                paymentService.serviceType = service.serviceType
                paymentServices.add(paymentService)
            }
            pojo.paymentServices = paymentServices
            if (isLoyaltyApplied!!) {
                pojo.isLoyaltyCoupon = 1
            } else {
                pojo.isLoyaltyCoupon = 0
            }
            // Both values are truncated to Int. With total 500 and discount 50, a balance of 600
            // sends 450. A balance of 100 with discount 50 also sends 450, because a discount
            // takes the total-minus-discount path whatever the balance. A balance of 100 with no
            // discount sends 100.
            if (walletBalance!! >= totalAmount!!) {
                pojo.walletAmount = totalAmount!!.toInt() - amount.toInt()
            } else if (walletBalance!! < totalAmount!!) {
                if (amount.toInt() > 0) {
                    pojo.walletAmount = totalAmount!!.toInt() - amount.toInt()
                } else {
                    pojo.walletAmount = walletBalance!!.toInt()
                }
            }
            pojo.isWalletTransaction = 0
            AppUtils.showLoader(this)
            submitPayment(pojo, "")
        } catch (e: Exception) {
        }
    }




    /**
     * Recomputes net payable as the service total, minus lastDiscount, minus the wallet balance
     * when the wallet box is checked, stopping at zero. When showNetPayable is false it first
     * writes discount to the discount row and records it as lastDiscount.
     */
    fun updateNetPayable(discount: Float, showNetPayable: Boolean) {
        if (this.discount != null) {
            // With showNetPayable true, the row and lastDiscount stay as they were, so the earlier
            // discount is still subtracted below.
            if (!showNetPayable) {
                val discountFormatted = String.format(Locale.US, "%.2f", discount)
                this.discount!!.text = "${getString(R.string.Rs_symbol)}$discountFormatted"
                lastDiscount = discount
            }
        }

        if (netPayableAmount != null) {
            var total = 0f
            // totalAmount ends as the full sum: services of 300 and 200 leave it at 500 and total
            // at 500.
            for (i in 0 until services.size) {
                totalAmount = services[i].serviceAmount.toFloat() + total
                total += services[i].serviceAmount.toFloat()
            }

            // Only a positive lastDiscount is subtracted, so after a zero reset the total stays at
            // 500.
            if (lastDiscount > 0.0f) {
                total -= lastDiscount
            }

            // Wallet check without effect on the total
            if (walletCheckBox!!.isChecked && discount.toInt() == 0 && walletBalance!! >= total) {
                if (walletBalance!! > total) {
                    walletBalance!!.toFloat()
                }
            }
            // walletCheckBox is dereferenced with !!, so the layout must contain ch_wallet. For
            // example, 450 with a checked balance of 100 becomes 350. A balance of 450 or more
            // gives 0.00.
            if (total > 0 && walletCheckBox!!.isChecked)
                total = if (walletBalance!! <= total) total - walletBalance!! else 0.0f
            val amountFormatted = String.format(Locale.US, "%.2f", total)
            netPayableAmount!!.text = "${getString(R.string.Rs_symbol)}$amountFormatted"
            // This stored value is what startPayuPayment sends as the gateway amount.
            payableAmount = total

        }
    }



    /**
     * Titles the alert with the hospital name. mFinishOnDismiss is not passed on:
     * ErrorDialogListener decides by itself.
     */
    fun showErrorDialog(strMsg: String?, mFinishOnDismiss: Boolean) {
        val dialog = MyAlertDialog()
        dialog.title = bookingRequest.hospitalName
        dialog.message = strMsg
        dialog.buttonText = "Ok"
        dialog.showDialog(
                supportFragmentManager,
                OnlinePaymentActivity::class.java.name, ErrorDialogListener(dialog, this)
        )
    }

    /**
     * finishOnDismiss is the constant false, so both buttons only dismiss the dialog and
     * finishWithResult is never reached from here.
     */
    class ErrorDialogListener(val dialog: MyAlertDialog, val activity: PaymentSummaryActivity) : MyAlertDialog.DialogCallback {
        val finishOnDismiss = false

        override fun onNegativeClick() {
            dialog.dismiss()
            if (finishOnDismiss) {
                dialog.dismiss()
            }
        }

        override fun onPositiveClick() {
            dialog.dismiss()
            if (finishOnDismiss) {
                finishWithResult(activity, false)
            }
        }
    }







    /**
     * Asks the server what this patient can use at this hospital and doctor for the given code.
     * The reply sets the visibility of the coupon entry and the loyalty card, the wallet balance,
     * and then the discount row. Errors show a dialog and still call showDiscountRow(false), so
     * the net payable is drawn either way.
     */
    fun validateCoupon(couponCode: String, hospitalId: String, doctorId: String, uhid : String) {
        try {
            AppointmentCouponAvailabilityApi.checkCouponAvailability(this, couponCode, hospitalId, doctorId, uhid,
                object : AppointmentCouponAvailabilityApi.CouponAvailabilityListener {
                override fun showError(message: String?) {
                    if (isActive) {
                        AppUtils.hideLoader()
                        showErrorDialog(message, false)
                        showDiscountRow(false)
                    }
                }
                override fun onCouponAvailable(isCouponAvailablePojo: IsCouponAvailablePojo) {
                    if (isActive) {
                        AppUtils.hideLoader()
                        // An empty data list hides the loader but changes no views and draws no
                        // net payable.
                        if (isCouponAvailablePojo.data.isNotEmpty()) {

                            if (isCouponAvailablePojo.data[0].isCouponAvailable) {
                                applyCouponLayout.visibility = View.VISIBLE
                            } else {
                                applyCouponLayout.visibility = View.GONE
                            }

                            isLoyaltyEnabled = isCouponAvailablePojo.data[0].loyaltyEnable

                            if (isCouponAvailablePojo.data[0].loyaltyEnable) {
                                // Module 1102 keeps the loyalty card hidden, as in onCreate, even
                                // when loyalty is enabled.
                                if (intent.getIntExtra("module_type", 0) != 1102) {
                                    loyaltyCard!!.visibility = View.VISIBLE
                                }
                            } else {
                                loyaltyCard!!.visibility = View.GONE
                            }

                            if (intent.getIntExtra("module_type", 0) != 1102) {
                                // Both branches hide walletLayout. A positive balance also fills
                                // walletAmount's text and walletBalance, which updateNetPayable
                                // and the payment builders use.
                                if (isCouponAvailablePojo.data[0].walletAmount > 0) {
                                    walletLayout?.visibility = View.GONE
                                    walletAmount?.text =
                                        "( ${getString(R.string.Rs_symbol)}${isCouponAvailablePojo.data[0].walletAmount} )"
                                    // Converted through its string form: a balance of 120 becomes
                                    // 120.0.
                                    walletBalance =
                                        isCouponAvailablePojo.data[0].walletAmount.toString().toFloat()
                                } else {
                                    walletLayout?.visibility = View.GONE
                                }
                            }

                            showDiscountRow(isCouponAvailablePojo.data[0].isCouponAvailable)
                        }
                    }
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
            if (isActive) {
                AppUtils.hideLoader()
                showErrorDialog(getString(R.string.error_response), false)
                showDiscountRow(false)
            }
        }
    }

    /**
     * Puts the coupon area back to its unapplied state. It resets the discount to zero, shows the
     * apply text and icon, and replaces couponCheckLayout's content with a go_to_coupon_view whose
     * icon uses PaymentClickListener mode 1. Any exception is swallowed.
     */
    fun showGoToCoupon() {
        try {
            isCouponApplied = false
            updateNetPayable(0f, false)
            imgCrossOrRightTick.visibility = View.GONE
            apText.visibility = View.VISIBLE
            couponIcon.visibility = View.VISIBLE
            if (couponCheckLayout.childCount > 0) {
                couponCheckLayout.removeAllViews()
            }
            val inflateCouponNotAppliedView: View =
                LayoutInflater.from(this).inflate(R.layout.go_to_coupon_view, couponCheckLayout, false)
            val goToCoupon = inflateCouponNotAppliedView.findViewById<ImageView>(R.id.iv_go_to_coupon)!!
            couponCheckLayout.addView(inflateCouponNotAppliedView)
            goToCoupon.setOnClickListener(PaymentClickListener(this, 1))
        } catch (e: java.lang.Exception) {
            e.message
        }
    }


    /**
     * Builds a discount row showing 0.00 and points the discount field at its amount view. The row
     * is added only when a coupon is available. The net payable is reset to the undiscounted
     * integer sum. With no services it does nothing and discount stays null.
     */
    fun showDiscountRow(isCouponAvailable: Boolean) {
        if (services.size > 0) {
            val inflateDiscountRow: View =
                    LayoutInflater.from(this).inflate(R.layout.payment_service_row, servicesLayout, false)
            val serviceName = inflateDiscountRow.findViewById<TextView>(R.id.tv_service_name)!!
            val discountIcon = inflateDiscountRow.findViewById<ImageView>(R.id.im_service_icon)!!
            serviceName.text = getString(R.string.discount)
            discountIcon.visibility = View.VISIBLE
            serviceName.setTextColor(ContextCompat.getColor(this, R.color.discount_color))
            // The field is repointed even when the row is not added below, so later
            // updateNetPayable calls write to a row that is never shown.
            discount = inflateDiscountRow.findViewById(R.id.tv_service_charges)
            val dDis = String.format(Locale.US, "%.2f", 0f)
            discount!!.text = "${getString(R.string.Rs_symbol)}$dDis"
            if (isCouponAvailable) {
                // Each call with true appends one more row, and discount then refers to the newest
                // one.
                servicesLayout!!.addView(inflateDiscountRow)
            }
            var amount = 0
            for (i in services.indices) {
                amount += services[i].serviceAmount
            }
            // Subtracting 0f only turns the Int sum into a Float: 300 and 200 give 500.0, shown as
            // 500.00.
            val dTotal = amount - 0f
            val strDTotal = String.format(Locale.US, "%.2f", dTotal)
            netPayableAmount!!.text = "${getString(R.string.Rs_symbol)}$strDTotal"
            payableAmount = dTotal
        }
    }

    /**
     * Fills the doctor card from the doctor_header_data extra, whose cast throws when it is
     * absent. The profile mipmap is shown while the image loads and if it fails.
     */
    fun populateDoctorHeader() {
        val itmHeaderData =
                intent.getParcelableExtra<DoctorHeaderDataModel>("doctor_header_data") as DoctorHeaderDataModel
        Glide.with(this).load(itmHeaderData.imagePath).placeholder(R.mipmap.profile)
                .error(R.mipmap.profile).into(doctorImage)
        appointmentTime.text = itmHeaderData.appointmentTiming
        doctorName.text = itmHeaderData.doctorName
        hospitalName.text = bookingRequest.hospitalName
    }


    /**
     * Books the slot through AppointmentRequester. On a non-empty reply it stores the new
     * appointment id in both appointmentId and oldAppointmentId, then continues with the wallet
     * payment or the gateway payment. An empty reply only hides the loader.
     */
    fun bookAnAppointment(isFromWallet: Boolean) {
        try {
            AppointmentRequester.requestAppointment(
                this,
                bookingRequest.doctorId,
                bookingRequest.facilityId,
                bookingRequest.uhid,
                bookingRequest.dateToPass,
                bookingRequest.timeSlot,
                bookingRequest.timeSlotId,
                bookingRequest.timeSlotInterval,
                bookingRequest.rescheduleTimeSlot,
                bookingRequest.rescheduleTimeSlotId,
                bookingRequest.rescheduleTimeSlotInterval,
                bookingRequest.oldAppointmentId,
                bookingRequest.productInfo,
                bookingRequest.patientName,
                bookingRequest.email,
                bookingRequest.phone,
                false,
                object : AppointmentRequester.AppointmentCallback {
                    override fun onError(strMsg: String?) {
                        if (isActive) {
                            AppUtils.hideLoader()
                            showErrorDialog(strMsg, false)
                        }
                    }

                    override fun onSuccess(takeAppointmentpojo: TakeAppointmentPojo) {
                        if (isActive) {
                            AppUtils.hideLoader()
                            val list = takeAppointmentpojo.data
                            if (list != null && list.isNotEmpty()) {

                                // Both ids are set to the same value because startPayuPayment
                                // copies oldAppointmentId into appointmentId, and
                                // submitWalletPayment sends appointmentId.
                                bookingRequest.appointmentId =
                                        "${(takeAppointmentpojo.data[0] as TakeAppointmentData).appointmentId}"
                                bookingRequest.oldAppointmentId =
                                        "${(takeAppointmentpojo.data[0] as TakeAppointmentData).appointmentId}"

                                if (isFromWallet) {
                                    submitWalletPayment()
                                } else {
                                    startPayuPayment()
                                }
                            }
                        }
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            if (isActive) {
                AppUtils.hideLoader()
                showErrorDialog(getString(R.string.error_response), false)
            }
        }
    }







    /**
     * Sends a payment record through PaymentSubmitter. A responseString of "" marks a wallet
     * payment: its success message uses txnId and receipt wording. Otherwise the wording depends
     * on payuParams.udf1. If the server reports no success, the failure dialog shows
     * responseString as its message.
     */
    fun submitPayment(
            pojo: PaymentToServerRequestPojo,
            responseString: String
    ) {
        try {
            PaymentSubmitter.submitPayment(
                    this,
                    pojo,
                    object : PaymentSubmitter.PaymentCallback {
                        override fun onError(strMsg: String?) {
                            if (isActive) {
                                AppUtils.hideLoader()
                                showErrorDialog(strMsg, false)
                            }
                        }

                        override fun onSuccess(paymentResponseToServerPojo: PaymentResponseToServerPojo) {
                            if (isActive) {
                                AppUtils.hideLoader()
                                val list = paymentResponseToServerPojo.data
                                if (list != null && list.isNotEmpty()) {
                                    val isSuccess =
                                            (paymentResponseToServerPojo.data[0] as PaymentResponseToServerData).isPaymentSuccessful
                                    if (isSuccess) {
                                        val myAlertDialog = OTPAlert()
                                        myAlertDialog.title = bookingRequest?.hospitalName

                                        // The wallet branch never touches payuParams, so it works
                                        // even when startPayuPayment never ran.
                                        if (responseString == "") {
                                            myAlertDialog.title = bookingRequest.hospitalName
                                            myAlertDialog.invoiceText = getString(R.string.view_receipt_link)
                                            myAlertDialog.successMessage =
                                                    getString(R.string.payment_successful) + " " + txnId +
                                                            getString(R.string.receipt_will_prepared_shortly)
                                        } else {
                                            // MODULE_AP uses invoice wording, with the online
                                            // variant when AppConstants.bookingMode is 4.
                                            // MODULE_OP uses receipt wording. Any other udf1
                                            // leaves the success message unset.
                                            if (payuParams.udf1 == "MODULE_AP") {
                                                myAlertDialog.invoiceText = getString(R.string.view_invoice)
                                                if (AppConstants.bookingMode == 4) {
                                                    myAlertDialog.title = bookingRequest.hospitalName
                                                    myAlertDialog.successMessage =
                                                            getString(R.string.payment_successful) + " " +
                                                                    payuParams.txnId +
                                                                    getString(R.string.invoice_will_prepared_shortly_online)
                                                } else {
                                                    myAlertDialog.title = bookingRequest.hospitalName
                                                    myAlertDialog.successMessage =
                                                            getString(R.string.payment_successful) + " " +
                                                                    payuParams.txnId +
                                                                    getString(R.string.invoice_will_prepared_shortly)
                                                }
                                            } else {
                                                myAlertDialog.title = bookingRequest.hospitalName
                                                if (payuParams.udf1 == "MODULE_OP") {
                                                    myAlertDialog.invoiceText = getString(R.string.view_receipt_link)
                                                    myAlertDialog.successMessage =
                                                            getString(R.string.payment_successful) + " " +
                                                                    payuParams.txnId +
                                                                    getString(R.string.receipt_will_prepared_shortly)
                                                }
                                            }
                                        }

                                        // The listener receives the server reply so that onClose
                                        // can open the invoice URL from it.
                                        myAlertDialog.showPaymentSuccess(
                                                supportFragmentManager,
                                                AppointmentDetailActivity::class.java.name,
                                                InvoiceAlertListener(
                                                        myAlertDialog,
                                                        this@PaymentSummaryActivity,
                                                        paymentResponseToServerPojo
                                                )
                                        )
                                    } else {
                                        // For a wallet payment responseString is "", so this
                                        // dialog has no message. submitFailedPayment passes the
                                        // payment_failed text instead.
                                        val dialog = MyAlertDialog()
                                        dialog.title = bookingRequest.hospitalName
                                        dialog.message = responseString
                                        dialog.buttonText = "Ok"
                                        dialog.showDialog(
                                                supportFragmentManager, PaymentSummaryActivity::class.java.name,
                                                ErrorDialogListener(dialog, this@PaymentSummaryActivity)
                                        )
                                    }

                                }
                            }
                        }
                    }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            if (isActive) {
                AppUtils.hideLoader()
                showErrorDialog(getString(R.string.error_response), false)
            }
        }
    }

    /**
     * Marks the screen active and refreshes the notification badge. A count of 0 hides it, 1 to 99
     * show the number, and 150 shows "99+".
     */
    override fun onStart() {
        super.onStart()
        isActive = true
        val notifyCount: Int = PreferenceUtils.getInt(0, "notification_count")
        if (notifyCount > 0) {
            notificationCount.visibility = View.VISIBLE
            if (notifyCount < 100) notificationCount.text = "$notifyCount" else notificationCount.text =
                "99+"
        } else notificationCount.visibility = View.GONE
    }

    /**
     * Hides the loader so it does not outlive the screen. Server replies that arrive after this
     * are ignored through isActive.
     */
    override fun onStop() {
        super.onStop()
        isActive = false
        AppUtils.hideLoader()
    }

    /**
     * Submitting or closing the dialog both finish with success; its invoice link calls onClose.
     */
    class InvoiceAlertListener(
        val myAlertDialog: OTPAlert,
        val paymentStatusActivity: PaymentSummaryActivity,
        val paymentResponseToServerPojo: PaymentResponseToServerPojo
    ) : OTPAlert.PaymentListener {
        /**
         * Both this and onInvoiceLink dismiss the dialog and finish with is_payment_successful
         * true.
         */
        override fun onSubmit() {
            myAlertDialog.dismiss()
            finishWithResult(paymentStatusActivity, true)
        }

        override fun onInvoiceLink() {
            myAlertDialog.dismiss()
            finishWithResult(paymentStatusActivity, true)
        }

        /**
         * Opens the first data item's invoiceUrl when StringUtils.isEmpty finds it neither null
         * nor zero-length, and otherwise shows a toast. It does not dismiss the dialog. data[0]
         * exists because this listener is only created after submitPayment sees a non-empty list.
         */
        override fun onClose() {
            if (!org.apache.commons.lang3.StringUtils.isEmpty((paymentResponseToServerPojo.data[0] as PaymentResponseToServerData).invoiceUrl)) {
                AppUtils.openDocument(
                    paymentStatusActivity,
                    (paymentResponseToServerPojo.data[0] as PaymentResponseToServerData).invoiceUrl
                )
            } else {
                Toast.makeText(
                    paymentStatusActivity,
                    paymentStatusActivity.getString(R.string.payment_detail_not_found), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Reports a failed or cancelled gateway payment. It fills the same booking fields as
         * submitWalletPayment, but with status "false", an empty mode, no wallet amount and the
         * transaction id from payuParams. payuParams must therefore already be set by
         * startPayuPayment.
         */
        fun submitFailedPayment(mPaymentStatusActivity: PaymentSummaryActivity, isCancelledByUser: Boolean) {
            val pojo = PaymentToServerRequestPojo()
            pojo.type = "payadvance"
            pojo.uhid = mPaymentStatusActivity.bookingRequest.uhid
            pojo.hospitalId = mPaymentStatusActivity.bookingRequest.facilityId
            pojo.advanceTypeId = mPaymentStatusActivity.bookingRequest.advanceTypeId
            pojo.transactionId = mPaymentStatusActivity.payuParams.txnId
            pojo.paymentResponse = ""
            pojo.appointmentId = mPaymentStatusActivity.bookingRequest.appointmentId
            pojo.doctorId = mPaymentStatusActivity.bookingRequest.doctorId
            pojo.status = "false"
            pojo.appointmentDate = mPaymentStatusActivity.bookingRequest.dateToPass
            pojo.timeSlot = mPaymentStatusActivity.bookingRequest.timeSlot
            pojo.rescheduleTimeSlot = mPaymentStatusActivity.bookingRequest.rescheduleTimeSlot
            pojo.mode = ""
            pojo.mobileNumber = mPaymentStatusActivity.bookingRequest.phone
            pojo.emailId = mPaymentStatusActivity.bookingRequest.email
            pojo.isCancelledByUser = isCancelledByUser
            pojo.isNetPayableAmountFromWallet = false
            val paymentServices: ArrayList<PaymentService> = ArrayList()

            // The coupon is reported only while the last coupon result was valid, matching the
            // wallet request.
            if (mPaymentStatusActivity.isCouponValid) {
                pojo.couponId = mPaymentStatusActivity.couponId
            } else {
                pojo.couponId = "0"
            }

            pojo.discountAmount = "${mPaymentStatusActivity.amount}"
            for (service in mPaymentStatusActivity.services) {
                val paymentService = PaymentService()
                paymentService.serviceId = java.lang.String.valueOf(service.serviceId)
                paymentService.amount = java.lang.String.valueOf(service.serviceAmount)
                paymentService.serviceType = service.serviceType
                paymentServices.add(paymentService)
            }
            pojo.paymentServices = paymentServices
            if (mPaymentStatusActivity.isLoyaltyApplied!!) {
                pojo.isLoyaltyCoupon = 1
            } else {
                pojo.isLoyaltyCoupon = 0
            }
            pojo.walletAmount = 0
            pojo.isWalletTransaction = 0
            // The loader is shown before the request goes out. Passing the payment_failed text
            // makes submitPayment use the gateway wording on success and that text in its failure
            // dialog.
            AppUtils.showLoader(mPaymentStatusActivity).also {
                mPaymentStatusActivity.submitPayment(pojo, mPaymentStatusActivity.getString(R.string.payment_failed))
            }

        }

        /**
         * Always returns RESULT_OK, so the caller must read the is_payment_successful extra to
         * learn the outcome. It then finishes the activity.
         */
        @JvmStatic
        fun finishWithResult(
            paymentStatusActivity: PaymentSummaryActivity,
            isFromApplyEmailedMsg: Boolean
        ) {
            val intent = Intent()
            intent.putExtra("is_payment_successful", isFromApplyEmailedMsg)
            paymentStatusActivity.setResult(Activity.RESULT_OK, intent)
            paymentStatusActivity.finish()
        }
    }
}
