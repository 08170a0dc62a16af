/*
 * Shows the amount due for an appointment's services and takes payment either through the PayU
 * gateway or from the patient's wallet. onCreate reads the appointment request, the service list
 * and the cached dashboard JSON, starts the gateway lookup and wires the coupon, wallet, corporate
 * and confirm controls. Coupon results come back through onActivityResult into applyCouponResult,
 * and each coupon or wallet change goes through updateNetPayable, which rewrites the discount row
 * and the net payable text. Booking runs first in bookAppointment, and its new appointment id then
 * feeds processWalletPayment or startPayuPayment. savePaymentDetails finally shows the success or
 * retry dialog, and network callbacks touch the UI only while isActive is true.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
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

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.SyncService
import com.lorvivio.qrgmitr.backend.patient.CouponAvailabilityApi
import com.lorvivio.qrgmitr.backend.patient.GenerateSequenceApi
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests
import com.lorvivio.qrgmitr.backend.patient.PaymentSubmitter
import com.lorvivio.qrgmitr.backend.patient.TakeAppointmentApi
import com.lorvivio.qrgmitr.backend.patient.services.UploadService
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel
import com.lorvivio.qrgmitr.models.patient.DoctorHeaderDataModel
import com.lorvivio.qrgmitr.models.patient.request.PaymentService
import com.lorvivio.qrgmitr.models.patient.request.PaymentToServerRequestPojo
import com.lorvivio.qrgmitr.models.patient.response.DashboardData
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData
import com.lorvivio.qrgmitr.models.patient.response.IsCouponAvailablePojo
import com.lorvivio.qrgmitr.models.patient.response.PaymentResponseToServerPojo
import com.lorvivio.qrgmitr.models.patient.response.TakeAppointmentPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.ActionClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.TargetAndExtraClickDispatcher
import com.lorvivio.qrgmitr.ui.doctor.activities.TabCheckedListener
import com.lorvivio.qrgmitr.ui.patient.adapters.ServiceChargesAdapter
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog.DialogCallback
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert.PaymentListener
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import com.payu.india.Model.PaymentParams

import org.json.JSONException

import java.util.ArrayList
import java.util.Locale

/**
 * Implements ServiceChargesAdapter.ServiceClickListener because onCreate hands this activity to
 * the services adapter as its click listener.
 */
class PhcPaymentSummaryActivity : AppCompatActivity(), ServiceChargesAdapter.ServiceClickListener {
    @BindView(R.id.txtToolbarText)
    lateinit var mTxtToolbarText: TextView

    @BindView(R.id.notification_count_text)
    lateinit var mNotificationCountTxt: TextView

    @BindView(R.id.rv_services)
    lateinit var mServicesRecycler: RecyclerView

    @BindView(R.id.ll_services)
    lateinit var mServicesLayout: LinearLayout

    @BindView(R.id.ll_split_viewDetails)
    lateinit var mSplitViewDetailsLayout: LinearLayout

    @BindView(R.id.ll_wallet)
    lateinit var mWalletLayout: LinearLayout

    @BindView(R.id.img_cross_or_right_tick)
    lateinit var mStatusImg: ImageView

    @BindView(R.id.tv_ap_text)
    lateinit var mStatusText: TextView

    @BindView(R.id.im_coupon)
    lateinit var mCouponImg: ImageView

    @BindView(R.id.rl_coupon_check)
    lateinit var mCouponCheckLayout: RelativeLayout

    @BindView(R.id.imgToolbarNotification)
    lateinit var mImgToolbarNotification: FrameLayout

    @BindView(R.id.card_view_doctor)
    lateinit var mCardViewDoctor: CardView

    @BindView(R.id.iv_round)
    lateinit var mImgDoctor: ImageView

    @BindView(R.id.imgToolbarBack)
    lateinit var mBackImg: ImageView

    @BindView(R.id.tv_doctor)
    lateinit var mTxtDoctorName: TextView

    @BindView(R.id.tv_appointment_time)
    lateinit var mTxtAppointmentTime: TextView

    @BindView(R.id.tv_hospital)
    lateinit var mTxtHostpitalName: TextView

    @BindView(R.id.ll_enter_apply_coupon)
    lateinit var mEnterCoupon: LinearLayout

    @BindView(R.id.ll_apply_coupon)
    lateinit var mApplyCoupon: LinearLayout

    @BindView(R.id.tv_wallet_amount)
    lateinit var walletAmountText: TextView

    @BindView(R.id.ch_wallet)
    lateinit var walletCheckBox: CheckBox

    @BindView(R.id.tv_pname)
    lateinit var mTxtPatientName: TextView

    @BindView(R.id.tv_puhid)
    lateinit var mTxtPatientUhid: TextView

    @BindView(R.id.tv_page)
    lateinit var mTxtPage: TextView

    @BindView(R.id.btn_confirm)
    lateinit var mBtnConfirm: Button

    @BindView(R.id.layoutCorporate)
    lateinit var corporateLayout: LinearLayout

    @BindView(R.id.chCorporate)
    lateinit var corporateCheckBox: CheckBox

    @BindView(R.id.editEnterCoupon)
    lateinit var couponEditText: EditText

    @BindView(R.id.txtValidate)
    lateinit var validateText: TextView

    @BindView(R.id.cr_loyalty_benefits)
    lateinit var mLoyaltyBenefits: CardView

    @BindView(R.id.ll_view_loyalty)
    lateinit var mViewLoyalty: CardView

    @BindView(R.id.tv_view_details)
    lateinit var mViewDetails: TextView

    @BindView(R.id.tv_net_payable_amount)
    lateinit var netPayableText: TextView

    @BindView(R.id.img_info)
    lateinit var mInfo: ImageView

    @BindView(R.id.v_view)
    lateinit var v_view: View

    @BindView(R.id.bt_direct_apply)
    lateinit var directApplyButton: Button

    @BindView(R.id.et_enter_voucher)
    lateinit var voucherEditText: EditText

    /**
     * Services to pay for, read once from the "services_to_pay_list" extra. Their serviceAmount
     * values are summed for the totals and copied into each payment request and into the PayU
     * price breakdown.
     */
    lateinit var services: ArrayList<GetDoctorFeesData>
    /**
     * Points at the amount text of the latest discount row inflated by showDiscountRow. While it
     * is null, updateNetPayable cannot change discountAmount.
     */
    var serviceChargesText: TextView? = null
    @JvmField var isActive = false
    /**
     * Appointment data from the "book_an_appointment_request_model" extra. bookAppointment writes
     * the server's new id into both appointmentId and oldAppointmentId.
     */
    @JvmField var appointmentRequest: BookAnApptReqFieldModel? = null
    /**
     * Dashboard response cached in preferences and parsed with Gson in onCreate. startPayuPayment
     * reads its payment gateway list.
     */
    var dashboard: DashboardData? = null

    /*<<------------- To store the applied coupon id --------------->>*/
    @JvmField var couponCode = "0"

    /*<<------------- To keep the defaults coupons at 0.0 --------------->>*/
    @JvmField var couponAmount = 0.0f
    /**
     * Set true at the start of applyCouponResult, and set false by showGoToCoupon and by the
     * invalid branch of applyCouponResult.
     */
    @JvmField var isCouponValid = true

    /*<<--------------- To check whether current Payment can use coupon or not --------------->>*/
    @JvmField var isCouponApplied = false

    /*<<---------------------- Payment URLs and Payment Details --------------------->>*/
    @JvmField var merchantKey: String? = null
    @JvmField var merchantSalt: String? = null
    /**
     * Built in startPayuPayment as merchantKey, a colon and the number stored under "mobile_no".
     * For key K and number M it is "K:M".
     */
    var userCredentials: String? = null
    /**
     * Created only in startPayuPayment. savePaymentDetails (for a non-empty message) and
     * submitFailedPayment read it, and as a lateinit property it throws
     * UninitializedPropertyAccessException if read before that call.
     */
    lateinit var payuParams: PaymentParams
    /**
     * Checked by the voucher TextWatcher in onCreate. While it is true, any edit of the voucher
     * text calls showGoToCoupon.
     */
    private var isPromoApplied: Boolean = false


    /**
     * totalAmount is the undiscounted sum set in updateNetPayable. netPayable is the last
     * amount shown as payable.
     */
    var walletBalance = 0.0f
    var totalAmount = 0.0F
    /**
     * Discount shown in the discount row. Only updateNetPayable changes it, and only when a
     * discount row exists and the call is not a service trigger. It is subtracted from the service
     * sum when above zero.
     */
    private var discountAmount = 0.0F
    @JvmField var netPayable = 0.0F
    /**
     * True when the coupon screen returned "LoyaltyCouponClicked" equal to 1 under request code
     * 11. It is passed to generateSequence and sent as isLoyaltyCoupon 1 or 0 in both the wallet
     * and failed-payment requests.
     */
    var useLoyaltyCoupon = false
    @JvmField val defaultFalse = false
    /**
     * Set only by processWalletPayment. The wallet success message in savePaymentDetails shows it,
     * while the PayU path shows payuParams.txnId instead.
     */
    private var transactionId: String? = null

    private var handler: Handler = Handler()
    /**
     * Reset to false, with corporateCount set to 0, when the corporate checkbox is unchecked.
     */
    @JvmField var isCorporateChecked: Boolean = false
    @JvmField var corporateCount: Int = 0
    private var selectedDoctorName: String = ""
    private var selectedAppointmentTiming: String = ""

    /**
     * Renders the outcome of a coupon check in the coupon area. Both branches first clear
     * mCouponCheckLayout and then add one fresh validate_coupon_view, so at most one coupon row is
     * shown there. A valid coupon shows its code in grey with couponText as the amount, then puts
     * couponAmount into the discount row. An invalid one shows the code in red and resets the
     * discount to zero.
     */
    fun applyCouponResult(
        couponCode: String?,
        isValidCoupon: Boolean,
        couponAmount: Float,
        errorMessage: String?,
        couponType: String,
        couponText: String?
    ) {
        // Reset on every call. Only the invalid branch below sets it back to false.
        isCouponValid = true
        if (isValidCoupon) {
            if ("Coupon" != "Promo") {
                voucherEditText!!.setText("")
                voucherEditText!!.setEnabled(true)
                if (mCouponCheckLayout!!.childCount > 0) mCouponCheckLayout!!.removeAllViews()
                mStatusImg!!.visibility = View.GONE
                mStatusText!!.visibility = View.GONE
                mCouponImg!!.visibility = View.GONE
                mStatusImg!!.setImageResource(R.mipmap.done_icon)
                val appliedView = LayoutInflater.from(this@PhcPaymentSummaryActivity)
                    .inflate(R.layout.validate_coupon_view, mCouponCheckLayout, false)
                val couponCodeView = appliedView.findViewById<TextView>(R.id.tv_coupon_code)!!
                couponCodeView.isSelected = true
                couponCodeView.text = couponCode
                couponCodeView.setTextColor(resources.getColor(R.color.greyText))
                mCouponCheckLayout!!.addView(appliedView)
                // The cross icon of this row gets an ActionClickListener with action 7 and the
                // coupon code, or an empty string when the code is null.
                val cross = appliedView.findViewById<View>(R.id.iv_cross)!!

                // Setting the coupon discount value
                val CouponDiscountPriceTxt =
                    appliedView.findViewById<TextView>(R.id.tv_coupon_amount)!!
                CouponDiscountPriceTxt.text = couponText

                /*<<----------------- Listener for cross button -------------------->>*/cross.setOnClickListener(
                    ActionClickListener(
                        7,
                        this@PhcPaymentSummaryActivity,
                        couponCode ?: ""
                    )
                )
            } else {
                isPromoApplied = true
                voucherEditText!!.isEnabled = false
                directApplyButton!!.text = "Remove"
            }
            // A null errorMessage also differs from "", so a dialog is shown then too. Only an
            // exact empty string skips it.
            if ("" != errorMessage) {
                showErrorDialog(errorMessage, false)
            }
            // Example: couponAmount 50 over services totalling 500 shows 50.00 in the discount row
            // and, with the wallet unchecked, 450.00 as net payable, provided showDiscountRow has
            // created that row.
            updateNetPayable(couponAmount, false)
        } else {
            isCouponValid = false
            if (mCouponCheckLayout!!.childCount > 0) mCouponCheckLayout!!.removeAllViews()
            mStatusImg!!.visibility = View.GONE
            mStatusText!!.visibility = View.GONE
            mCouponImg!!.visibility = View.GONE
            mStatusImg!!.setImageResource(R.mipmap.error_icon)
            val appliedView = LayoutInflater.from(this@PhcPaymentSummaryActivity)
                .inflate(R.layout.validate_coupon_view, mCouponCheckLayout, false)
            var couponCodeView = appliedView.findViewById<TextView>(R.id.tv_coupon_code)!!
            couponCodeView.isSelected = true
            couponCodeView.text = couponCode
            couponCodeView.setTextColor(resources.getColor(R.color.cb_errorRed))
            mCouponCheckLayout!!.addView(appliedView)
            // Here the cross icon gets a TargetAndExtraClickDispatcher with action 6 instead of
            // the ActionClickListener used for a valid coupon.
            val cross = appliedView.findViewById<View>(R.id.iv_cross)!!

            // Setting the coupon discount value
            val CouponDiscountPriceTxt =
                appliedView.findViewById<TextView>(R.id.tv_coupon_amount)!!
            // Shown to two decimals. For example, 0.0 shows "0.00" and 50.0 shows "50.00".
            CouponDiscountPriceTxt.text = String.format(Locale.US, "%.2f", this.couponAmount.toDouble())

            /*<<----------------- Listener for cross button -------------------->>*/cross.setOnClickListener(
                TargetAndExtraClickDispatcher(
                    6,
                    this@PhcPaymentSummaryActivity,
                    couponCode
                )
            )
            // Zero clears discountAmount when a discount row exists, so the net payable returns to
            // the full sum less any wallet.
            updateNetPayable(0.0f, false)
            voucherEditText!!.setText("")
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /*<<------------------------- Getting the coupon ------------------>>*/
    fun checkCouponAvailability() {
        // Asks the server whether coupons apply and what the wallet holds. On success with data it
        // shows or hides the apply-coupon block, stores the wallet balance for modules other than
        // 1102 and builds the discount row. On failure the discount row is built but not added,
        // which still resets the net payable to the full service sum. Each path hides the loader
        // only while the screen is active.
        try {
            CouponAvailabilityApi.checkCouponAvailability(this,
                object : CouponAvailabilityApi.CouponAvailabilityListener {
                    override fun onError(errorMsg: String) {
                        // Callbacks can arrive after onStop. The isActive check skips dialogs and
                        // view updates while the screen is not started.
                        if (isActive) {
                            AppUtils.hideLoader()
                            showErrorDialog(errorMsg, false)
                            showDiscountRow(false)
                        }
                    }

                    override fun onSuccess(pojo: IsCouponAvailablePojo) {
                        if (isActive) {
                            AppUtils.hideLoader()
                            // An empty data list hides the loader but leaves the coupon, wallet
                            // and discount views as they were.
                            if (pojo.data.size != 0) {
                                if (pojo.data[0].isCouponAvailable!!) {
                                    mApplyCoupon!!.visibility = View.VISIBLE
                                } else {
                                    mApplyCoupon!!.visibility = View.GONE
                                }
                                if (intent.getIntExtra(
                                        "module_type",
                                        0
                                    ) != 1102 // Not OP Payment
                                ) {
                                    // Only a wallet amount whose toInt() is above zero is stored.
                                    // walletBalance is then parsed from the value's text form.
                                    val dashboarWalletAmount: Int =
                                        pojo.data[0].walletAmount!!.toInt()
                                    if (dashboarWalletAmount > 0) {
                                        mWalletLayout!!.visibility = View.GONE
                                        walletAmountText!!.text = "( " + getString(R.string.Rs_symbol) + pojo.data[0].walletAmount + " )"
                                        walletBalance = pojo.data[0].walletAmount.toString().toFloat()
                                    } else {
                                        mWalletLayout!!.visibility = View.GONE
                                    }
                                }
                                // The discount row is added to the layout only when coupons are
                                // available. Either way, showDiscountRow sets the net payable to
                                // the undiscounted sum.
                                showDiscountRow(pojo.data[0].isCouponAvailable!!)
                            }
                        }
                    }
                })
        } catch (je: JSONException) {
            // Only a JSONException thrown while building the request lands here, and it gets the
            // same handling as onError.
            je.printStackTrace()
            if (isActive) {
                AppUtils.hideLoader()
                showErrorDialog(getString(R.string.error_response), false)
                showDiscountRow(false)
            }
        }
    }

    /**
     * Puts the coupon area back into its not-applied state. The discount row reads 0.00, the net
     * payable is recomputed, and the coupon area holds a single go_to_coupon_view whose icon is
     * wired to PhcPaymentClickListener with action 1. Only the display changes here: couponCode,
     * couponAmount and isCouponApplied keep their values.
     */
    fun showGoToCoupon() {
        try {
            isCouponValid = false
            // Passing 0 with isServiceTrigger false sets discountAmount to 0 when a discount row
            // exists, so the net payable becomes the full service sum less any wallet.
            updateNetPayable(0f, false)
            mStatusImg!!.visibility = View.GONE
            mStatusText!!.visibility = View.VISIBLE
            mCouponImg!!.visibility = View.VISIBLE
            if (mCouponCheckLayout!!.childCount > 0) mCouponCheckLayout!!.removeAllViews()

            val appliedView = LayoutInflater.from(this@PhcPaymentSummaryActivity)
                .inflate(R.layout.go_to_coupon_view, mCouponCheckLayout, false)
            val gotoImg = appliedView.findViewById<View>(R.id.iv_go_to_coupon)!!

            mCouponCheckLayout!!.addView(appliedView)

            /*<<----------------- Listener for Go to Coupon Icon -------------------->>*/gotoImg.setOnClickListener(
                PhcPaymentClickListener(this, 1)
            )
        } catch (ex: java.lang.Exception) {
            ex.message
        }
    }

    /**
     * With an empty service list nothing happens and the net payable is left untouched. The
     * discount row is always inflated, but it is added to the layout only when isVisible is true.
     * serviceChargesText still points at it either way.
     */
    fun showDiscountRow(isVisible: Boolean) {
        val totalListSize = services.size
        if (totalListSize > 0) {
            val appliedView = LayoutInflater.from(this@PhcPaymentSummaryActivity)
                .inflate(R.layout.payment_service_row, mServicesLayout, false)
            val serviceNameTxtView = appliedView.findViewById<TextView>(R.id.tv_service_name)!!
            val crossImg = appliedView.findViewById<ImageView>(R.id.im_service_icon)!!
            serviceNameTxtView.text = getString(R.string.discount)
            crossImg.visibility = View.VISIBLE
            serviceNameTxtView.setTextColor(
                ContextCompat.getColor(
                    this@PhcPaymentSummaryActivity,
                    R.color.discount_color
                )
            )
            serviceChargesText = appliedView.findViewById(R.id.tv_service_charges)
            // The row always starts at 0.00. applyCouponResult and updateNetPayable later write
            // the real discount through serviceChargesText.
            val nf = String.format(Locale.US, "%.2f", 0f)
            serviceChargesText!!.text = getString(R.string.Rs_symbol) + nf
            // Each call with true adds one more row to mServicesLayout, and earlier rows are not
            // removed.
            if (isVisible) {
                mServicesLayout!!.addView(appliedView)
            }

            /*<<--------------------- payable amount - discount amount --------------------------->>*/
            var payableAmount = 0f
            // Sums the service amounts with no discount or wallet. Example: services of 200 and
            // 300 give 500.00, stored in netPayable, and totalAmount is not touched here.
            for (i in 0 until totalListSize) {
                val srvCharges = services[i].serviceAmount.toFloat()
                payableAmount += srvCharges
            }
            payableAmount = payableAmount - 0f

            val payable = String.format(Locale.US, "%.2f", payableAmount)
            netPayableText.text = getString(R.string.Rs_symbol) + payable
            netPayable = payableAmount
        }
    }

    /**
     * Builds the PayU payment parameters for the booked appointment and passes them to
     * GenerateSequenceApi.generateSequence, whose reply goes to PaymentHashCallback. It expects
     * bookAppointment to have stored the new id in oldAppointmentId. dashboard and
     * appointmentRequest must be non-null, since both are dereferenced with !!.
     */
    fun startPayuPayment() {
        // appointmentId is overwritten from oldAppointmentId, so the id sent in udf2 and later in
        // a failed-payment request is the one bookAppointment stored.
        appointmentRequest!!.appointmentId = appointmentRequest!!.oldAppointmentId
        var appointment_id = appointmentRequest!!.oldAppointmentId
        var hid: String? = null
        val paymentGateways = dashboard!!.getpGatewayDetails()
        for (paymentGateway in paymentGateways) {
            if (paymentGateway.hId == appointmentRequest!!.facilityId!!.toInt()) {
                hid = paymentGateway.hId.toString()
            }
        }
        val email = appointmentRequest!!.email
        userCredentials = merchantKey + ":" + PreferenceUtils.getString(
            "mobile_no",
            ""
        )
        payuParams = PaymentParams()
        payuParams.key = merchantKey
        // Locale.US keeps a dot as the decimal separator whatever the device locale. A netPayable
        // of 450 becomes "450.00".
        payuParams.amount = String.format(Locale.US, "%.2f", netPayable)
        payuParams.productInfo = getString(R.string.appointment)
        payuParams.firstName = appointmentRequest!!.patientName
        payuParams.email = email
        payuParams.phone = appointmentRequest!!.phone
        // The transaction id is the prefix followed by the current time in milliseconds. It is
        // also kept in AppConstants.transactionId so it can be read outside this screen.
        payuParams.txnId = getString(R.string.txn_id_prefix) + System.currentTimeMillis()
        AppConstants.transactionId = payuParams.txnId
        payuParams.surl = "https://patientapp.example/successp.aspx"
        payuParams.furl = "https://patientapp.example/failurep.aspx"
        payuParams.notifyURL = payuParams.surl
        // udf1 names the module, and savePaymentDetails later branches on it. udf2 packs
        // comma-separated booking fields, and udf3 holds the per-service price breakdown.
        var udf1 = ""
        var udf2 = ""
        var priceBreakDetails: StringBuilder? = null
        // Module types 1100 and 1101 share one udf layout and 1102, the OP payment as onCreate
        // treats it, has another. 1103 leaves udf1 and udf2 empty, and any other value only shows
        // a toast. In all cases the request below is still built and sent.
        when (intent.getIntExtra("module_type", 0)) {
            1100, 1101 -> {
                udf1 = "MODULE_OPP"
                // Field order: stored mobile, phone, UHID, facility, appointment id, doctor, date,
                // time slot, coupon code, coupon amount. With no coupon applied, the value ends in
                // ",0,0.0".
                udf2 = (PreferenceUtils.getString("mobile_no", "") +
                        "," + appointmentRequest!!.phone +
                        "," + appointmentRequest!!.uhid +
                        "," + appointmentRequest!!.facilityId +
                        "," + appointment_id +
                        "," + appointmentRequest!!.doctorId +
                        "," + appointmentRequest!!.dateToPass +
                        "," + appointmentRequest!!.timeSlot +
                        "," + couponCode +
                        "," + couponAmount)
                // udf3 gets one "amount,id,type;" entry per service. A service with amount 500, id
                // 12 and type T adds "500,12,T;".
                priceBreakDetails = StringBuilder()
                for (serviceList in services) {
                    val Amount = serviceList.serviceAmount!!.toInt()
                    val ServiceId = serviceList.serviceId!!.toInt()
                    val ServiceType = serviceList.serviceType
                    val priceBreak = (Amount.toString() + "," +
                            ServiceId + "," +
                            ServiceType + ";")
                    priceBreakDetails.append(priceBreak)
                }
            }
            1102 -> {
                udf1 = "MODULE_OP"
                // OP layout: stored mobile, phone, UHID, facility, advance type, coupon code and
                // coupon amount, with no appointment, doctor or slot fields.
                udf2 = (PreferenceUtils.getString("mobile_no", "") +
                        "," + appointmentRequest!!.phone +
                        "," + appointmentRequest!!.uhid +
                        "," + appointmentRequest!!.facilityId +
                        "," + appointmentRequest!!.advanceTypeId +
                        "," + couponCode +
                        "," + couponAmount)
                // Same entry layout as the branch above, but with the service name in place of the
                // type.
                priceBreakDetails = StringBuilder()
                for (serviceList in services) {
                    val Amount = serviceList.serviceAmount!!.toInt()
                    val ServiceId = serviceList.serviceId!!.toInt()
                    val ServiceName = serviceList.serviceName
                    val priceBreak = (Amount.toString() + "," +
                            ServiceId + "," +
                            ServiceName + ";")
                    priceBreakDetails.append(priceBreak)
                }
            }
            1103 -> {}
            else -> Toast.makeText(
                this@PhcPaymentSummaryActivity,
                "Invalid Action",
                Toast.LENGTH_SHORT
            ).show()
        }
        payuParams.udf1 = udf1
        payuParams.udf2 = udf2
        // When no builder was made (module 1103 or an unknown type), Kotlin's toString on the null
        // reference gives the text "null".
        payuParams.udf3 = priceBreakDetails.toString()
        payuParams.udf4 = "udf4"
        payuParams.udf5 = "udf5"
        payuParams.userCredentials = userCredentials
        com.payu.india.Model.d0().b = 2
        // Without a network no request is sent and only the no-internet dialog appears. The loader
        // shown next is hidden in this method only if a JSONException is thrown.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showLoader(this)
            try {
                // The wallet argument is 0 when the checkbox is unchecked. Otherwise it is the
                // smaller of walletBalance and totalAmount cut to an Int: a wallet of 600 against
                // a total of 500 sends 500, and a wallet of 300.75 sends 300.
                GenerateSequenceApi.generateSequence(
                    this,
                    payuParams.txnId,
                    payuParams.amount,
                    payuParams.productInfo,
                    payuParams.firstName,
                    payuParams.email,
                    payuParams.udf1,
                    payuParams.udf2,
                    payuParams.udf3,
                    payuParams.udf4,
                    payuParams.udf5,
                    "" + appointmentRequest!!.facilityId,
                    /*<<------------------- Apply wallet if checked and it is less then Total Amount ------------------->>*/
                    if (walletCheckBox!!.isChecked) if (walletBalance > totalAmount) totalAmount.toInt() else walletBalance.toInt() else 0,
                    useLoyaltyCoupon,
                    PaymentHashCallback(this)
                )
            } catch (je: JSONException) {
                je.printStackTrace()
                if (isActive) {
                    AppUtils.hideLoader()
                    showErrorDialog(getString(R.string.error_response), false)
                }
            }
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Info dialog with a single Ok button. DismissDialogListener only closes it, whichever button
     * is pressed.
     */
    fun showNoInternetDialog() {
        val dailogFrag = MyAlertDialog()
        dailogFrag.message = getString(R.string.error_internet_connection)
        dailogFrag.buttonText = "Ok"
        val cb = DismissDialogListener(dailogFrag)
        dailogFrag.showDialog(
            supportFragmentManager,
            AppointmentDetailActivity::class.java.getName(),
            cb
        )
    }

    /**
     * Records a payment taken from the wallet. It creates its own transaction id and starts
     * UploadService with the appointment identifiers. It then sends a savephcpaymentDetails
     * request marked successful with mode E-WALLET. savePaymentDetails gets an empty message,
     * which selects the receipt text built from transactionId.
     */
    fun processWalletPayment() {
        try {
            transactionId = getString(R.string.txn_id_prefix) + System.currentTimeMillis()

            /*<---------Start Uploading service------------->*/
            val uploadIntent = Intent(this, UploadService::class.java)
            uploadIntent.putExtra("txId", transactionId)
            uploadIntent.putExtra("appointmentId", appointmentRequest!!.appointmentId)
            uploadIntent.putExtra("UHID", appointmentRequest!!.uhid)
            uploadIntent.putExtra("isdoctor", "0")
            uploadIntent.putExtra("IsHIS", "0")
            uploadIntent.putExtra("EncounterId", "0")
            uploadIntent.putExtra("IsOnlineAppointment", "1")
            startService(uploadIntent)

            /*<---------Save Payment Response to your server--------->*/
            val paymentRequest = PaymentToServerRequestPojo()
            paymentRequest.type = "savephcpaymentDetails"
            paymentRequest.uhid = appointmentRequest!!.uhid
            paymentRequest.hospitalId = appointmentRequest!!.facilityId
            paymentRequest.advanceTypeId = appointmentRequest!!.advanceTypeId
            paymentRequest.transactionId = transactionId
            paymentRequest.paymentResponse = ""
            paymentRequest.appointmentId = appointmentRequest!!.appointmentId
            // The doctor id comes from the "phc_docter_id" preference, defaulting to 0, not from
            // appointmentRequest. bookAppointment uses the same source.
            paymentRequest.doctorId = PreferenceUtils.getInt(
                0,
                "phc_docter_id"
            ).toString()
            paymentRequest.status = true.toString()
            paymentRequest.appointmentDate = appointmentRequest!!.dateToPass
            paymentRequest.timeSlot = appointmentRequest!!.timeSlot
            paymentRequest.rescheduleTimeSlot = appointmentRequest!!.rescheduleTimeSlot
            paymentRequest.mode = "E-WALLET"
            paymentRequest.mobileNumber = appointmentRequest!!.phone
            paymentRequest.emailId = appointmentRequest!!.email
            paymentRequest.setIsCancelledByUser(false)
            paymentRequest.setNetPayableAmountFromWallet(true)
            paymentRequest.packageId = appointmentRequest!!.selectedDoctorSpeciality

            // Add coupon details if coupon is applied
            if (isCouponApplied) {
                paymentRequest.couponId = couponCode
            } else {
                paymentRequest.couponId = "0"
            }
            paymentRequest.discountAmount = "" + couponAmount

            // Add Package details
            val paymentServices = ArrayList<PaymentService>()
            for (pkg in services) {
                val paymentService = PaymentService()
                paymentService.serviceId = pkg.serviceId.toString()
                paymentService.amount = pkg.serviceAmount.toString()
                paymentService.serviceType = pkg.serviceType
                paymentServices.add(paymentService)
            }
            paymentRequest.paymentServices = paymentServices

            // Add Loyalty details if Loyalty checkbox checked
            if (useLoyaltyCoupon) {
                paymentRequest.setIsLoyaltyCoupon(1)
            } else {
                paymentRequest.setIsLoyaltyCoupon(0)
            }

            // Apply wallet amount
            if (walletBalance >= totalAmount) {
                paymentRequest.walletAmount = totalAmount.toInt() - couponAmount.toInt()
            } else if (walletBalance < totalAmount) {
                if (couponAmount.toInt() > 0) {
                    paymentRequest.walletAmount = totalAmount.toInt() - couponAmount.toInt()
                } else {
                    paymentRequest.walletAmount = walletBalance.toInt()
                }
            }

            // Non Wallet Payment
            paymentRequest.setIsWalletTransaction(0)
            // The loader shown here is hidden by the savePaymentDetails callbacks while the screen
            // is active, or by onStop.
            AppUtils.showLoader(this)
            savePaymentDetails(paymentRequest, "")
        } catch (e: Exception) {
        }
    }

    /**
     * Recomputes the amount due and shows it. serviceCharges is the discount to display, taken
     * only when isServiceTrigger is false; with true, the last discountAmount is reused. The steps
     * run in order: sum the services into totalAmount, subtract a positive discount, then subtract
     * the wallet if its checkbox is ticked, never going below zero. Example: services 200 and 300
     * with discount 50 and the wallet unchecked give 450.00.
     */
    fun updateNetPayable(serviceCharges: Float, isServiceTrigger: Boolean) {

        // Apply payment charges
        if (serviceChargesText != null && !isServiceTrigger) {
            val nf = String.format(Locale.US, "%.2f", serviceCharges)
            serviceChargesText!!.text = getString(R.string.Rs_symbol) + nf
            discountAmount = serviceCharges
        }
        if (netPayableText != null) {
            /*<<--------------------- payable amount - discount amount --------------------------->>*/
            var payableAmount = 0f
            // totalAmount is rewritten on each pass as the current amount plus the sum so far, so
            // after the loop it holds the full sum. For 200 and 300 it goes 200, then 500.
            for (i in services.indices) {
                totalAmount = services[i].serviceAmount!!.toFloat() + payableAmount
                val srvCharges = services[i].serviceAmount!!.toFloat()
                payableAmount += srvCharges
            }
            // A zero or negative discount leaves the sum unchanged.
            payableAmount = if (discountAmount > 0) {
                payableAmount - discountAmount
            } else {
                payableAmount
            }

            /*<<----------------- If Wallet is applie Check the Price Amount & Wallet -------------------->>*/
            var wallet = 0f
            if (walletCheckBox!!.isChecked && serviceCharges.toInt().equals(0)) {
                if (walletBalance < payableAmount) {
                    wallet = walletBalance
                }
                if (walletBalance > payableAmount) {
                    wallet = walletBalance - payableAmount
                }
            }
            // The wallet is applied while the already discounted payable is above zero.
            // For payable 450 and argument 50, a wallet of 300 leaves 150 and a wallet of 600
            // leaves 0.00.
            if ((payableAmount > 0) && walletCheckBox!!.isChecked) {
                if (walletBalance <= payableAmount) {
                    payableAmount -= walletBalance
                } else if (walletBalance > payableAmount) {
                    payableAmount = 0f
                }
            }
            val nf = String.format(Locale.US, "%.2f", payableAmount)
            netPayableText.text = getString(R.string.Rs_symbol) + nf
            netPayable = payableAmount
        }
    }

    /**
     * Shows msg in a one-button dialog tagged with OnlinePaymentActivity's class name.
     * PaymentFailureDialogListener handles the buttons.
     */
    fun showErrorDialog(msg: String?, flagVal: Boolean) {
        val dailogFrag = MyAlertDialog()
        dailogFrag.message = msg
        dailogFrag.buttonText = "Ok"
        val cb = PaymentFailureDialogListener(this, dailogFrag)
        dailogFrag.showDialog(
            supportFragmentManager,
            OnlinePaymentActivity::class.java.name,
            cb
        )
    }

    /**
     * closeOnDismiss is a constant false, so both buttons only dismiss the dialog and the screen
     * stays open.
     */
    private class PaymentFailureDialogListener(
        var activity: PhcPaymentSummaryActivity,
        private val dialog: MyAlertDialog
    ) :
        DialogCallback {
        private val closeOnDismiss = false
        override fun onNegativeClick() {
            dialog.dismiss()
            if (closeOnDismiss) {
                dialog.dismiss()
            }
        }

        override fun onPositiveClick() {
            dialog.dismiss()
            if (closeOnDismiss) {
                activity.finishWithResult(activity, false)
            }
        }
    }

    /**
     * Fills the doctor card from the required "doctor_header_data" extra and the hospital name in
     * appointmentRequest. An empty image path loads the bundled placeholder. Otherwise Glide loads
     * the path and shows the same placeholder while loading or on error. The doctor name and
     * timing are also kept for the confirmation text in savePaymentDetails.
     */
    fun loadDoctorHeader() {
        val doctorHeaderData = intent.getParcelableExtra<DoctorHeaderDataModel>("doctor_header_data")
        if (doctorHeaderData!!.imagePath.length == 0) {
            Glide.with(this@PhcPaymentSummaryActivity)
                .load(R.mipmap.preventive_holder_image)
                .error(R.mipmap.preventive_holder_image)
                .placeholder(R.mipmap.preventive_holder_image)
                .into(mImgDoctor)
        } else {
            Glide.with(this@PhcPaymentSummaryActivity)
                .load(doctorHeaderData.imagePath)
                .error(R.mipmap.preventive_holder_image)
                .placeholder(R.mipmap.preventive_holder_image)
                .into(mImgDoctor)
        }
        mTxtAppointmentTime.setText(doctorHeaderData.appointmentTiming)
        mTxtDoctorName.setText(doctorHeaderData.doctorName)
        mTxtHostpitalName.text = appointmentRequest!!.hospitalName
        selectedDoctorName = doctorHeaderData.doctorName
        selectedAppointmentTiming = doctorHeaderData.appointmentTiming
    }

    /**
     * Books the slot on the server and continues to payment only after success returns at least
     * one row: wallet when isWalletChecked is true, PayU otherwise. An empty data list just hides
     * the loader and stops. Errors show a dialog titled with the hospital name, whose buttons are
     * handled by PhcPaymentDialogCallback with the flag from the API.
     */
    fun bookAppointment(isWalletChecked: Boolean) {

        //Book an Appointment API
        try {
            TakeAppointmentApi.takeAppointment(
                this,
                PreferenceUtils.getInt(
                    0,
                    "phc_docter_id"
                ),
                appointmentRequest!!.facilityId,
                appointmentRequest!!.uhid,
                appointmentRequest!!.dateToPass,
                appointmentRequest!!.timeSlot,
                appointmentRequest!!.timeSlotId,
                appointmentRequest!!.timeSlotInterval,
                appointmentRequest!!.productInfo,
                appointmentRequest!!.patientName,
                appointmentRequest!!.email,
                appointmentRequest!!.phone,
                appointmentRequest!!.selectedDoctorSpeciality,
                object : TakeAppointmentApi.TakeAppointmentListener {
                    override fun onError(errorMsg: String?, flagVal: Boolean) {
                        if (isActive) {
                            AppUtils.hideLoader()
                            val dailogFrag = MyAlertDialog()
                            dailogFrag.title = appointmentRequest!!.hospitalName
                            dailogFrag.message = errorMsg
                            dailogFrag.buttonText = "Ok"
                            val cb =
                                PhcPaymentDialogCallback(
                                    this@PhcPaymentSummaryActivity,
                                    dailogFrag,
                                    flagVal
                                )
                            dailogFrag.showDialog(
                                supportFragmentManager,
                                OnlinePaymentActivity::class.java.name,
                                cb
                            )
                        }
                    }

                    override fun onSuccess(pojo: TakeAppointmentPojo) {
                        if (isActive) {
                            AppUtils.hideLoader()
                            if (pojo.data != null && pojo.data.size > 0) {
                                // The id is stored in both fields as the text of its Int value.
                                // startPayuPayment later copies oldAppointmentId back into
                                // appointmentId, so both must hold the new id.
                                appointmentRequest!!.appointmentId = "" + pojo.data[0].appointmentId!!.toInt()
                                appointmentRequest!!.oldAppointmentId = "" + pojo.data[0].appointmentId!!.toInt()
                                if (isWalletChecked) {
                                    processWalletPayment()
                                } else {
                                    startPayuPayment()
                                }
                            }
                        }
                    }
                })
        } catch (je: JSONException) {
            je.printStackTrace()
            if (isActive) {
                AppUtils.hideLoader()
                showErrorDialog(getString(R.string.error_response), false)
            }
        }
    }

    /**
     * Sends a payment record and shows the outcome. An empty message, as on the wallet path, gives
     * the receipt text with transactionId. A non-empty message, as from submitFailedPayment, picks
     * the text by payuParams.udf1. A response with the payment flag false shows message in a
     * dialog with the retry callback, and a response with no data only hides the loader.
     */
    fun savePaymentDetails(paymentRequest: PaymentToServerRequestPojo?, message: String) {
        // Saving Payment
        try {
            PaymentSubmitter.submitPayment(
                this@PhcPaymentSummaryActivity,
                paymentRequest,
                object : PaymentSubmitter.PaymentCallback {
                    override fun onError(error: String) {
                        if (isActive) {
                            AppUtils.hideLoader()
                            showErrorDialog(error, false)
                        }
                    }

                    override fun onSuccess(paymentResponse: PaymentResponseToServerPojo) {
                        if (isActive) {
                            AppUtils.hideLoader()
                            if (paymentResponse.data != null && paymentResponse.data.size > 0) {

                                /*<<--------------- If payment successful Show a popup having current appointment Details --------------->>*/if (paymentResponse.data[0].isPaymentSuccessful!!) {
                                    val paymentDialog = OTPAlert()
                                    paymentDialog.title = appointmentRequest?.hospitalName

                                    /*<<-------------------------- Based o Payment Success Response set the Successful Response Accordingly ----------- -->>*/if ("" != message) {

                                        /*<<-------------------------- For OP/OBS Invoice ----------------------->>*/if (payuParams.udf1 == "MODULE_OPP") {
                                            paymentDialog.invoiceText = getString(R.string.view_invoice)
                                            // bookingMode 4 gives the text with the PayU
                                            // transaction id. Any other mode gives a confirmation
                                            // naming the doctor, timing and hospital saved by
                                            // loadDoctorHeader.
                                            if (AppConstants.bookingMode == 4) {
                                                paymentDialog.title = appointmentRequest!!.hospitalName
                                                paymentDialog.successMessage = (
                                                    getString(R.string.payment_successful) + " " +
                                                            payuParams.txnId + " " +
                                                            getString(R.string.invoice_will_prepared_shortly_online)
                                                )
                                            } else {
                                                paymentDialog.title = appointmentRequest!!.hospitalName
                                                paymentDialog.successMessage = (
                                                    getString(R.string.phc_payment_success) + " " +
                                                            selectedDoctorName + " " + getString(R.string.is_confirmed) + " " +
                                                            selectedAppointmentTiming + " at " + appointmentRequest!!.hospitalName
                                                )
                                            }
                                        } else {
                                            // For a udf1 other than MODULE_OPP or MODULE_OP, only
                                            // the title is set, and the dialog gets no success
                                            // message or invoice text.
                                            paymentDialog.title = appointmentRequest!!.hospitalName
                                            /*<<--------------- For OP Receipt ------------------->>*/if (payuParams.udf1 == "MODULE_OP") {
                                                paymentDialog.invoiceText = getString(R.string.view_receipt_link)
                                                paymentDialog.successMessage = (
                                                    getString(R.string.payment_successful) + " "
                                                            + payuParams.txnId + " "
                                                            + getString(R.string.receipt_will_prepared_shortly)
                                                )
                                            }
                                        }
                                    } else {
                                        paymentDialog.title = appointmentRequest!!.hospitalName
                                        paymentDialog.invoiceText = getString(R.string.view_receipt_link)
                                        paymentDialog.successMessage = (
                                            getString(R.string.payment_successful) + " "
                                                    + transactionId
                                                    + getString(R.string.receipt_will_prepared_shortly)
                                        )
                                    }

                                    // Payment success Dialog
                                    paymentDialog.showPaymentSuccess(
                                        supportFragmentManager,
                                        AppointmentDetailActivity::class.java.name,
                                        InvoiceAlertListener(paymentDialog, this@PhcPaymentSummaryActivity, paymentResponse)
                                    )
                                } else {
                                    // The server reported the payment as not successful. message,
                                    // which is empty on the wallet path, is shown, and
                                    // PhcPaymentRetryDialogCallback handles the button.
                                    val paymentFailureDialog = MyAlertDialog()
                                    paymentFailureDialog.title = appointmentRequest!!.hospitalName
                                    paymentFailureDialog.message = message
                                    paymentFailureDialog.buttonText = "Ok"
                                    val retryDialogClickListener = PhcPaymentRetryDialogCallback(
                                        paymentFailureDialog,
                                        this@PhcPaymentSummaryActivity
                                    )
                                    paymentFailureDialog.showDialog(
                                        supportFragmentManager,
                                        PhcPaymentSummaryActivity::class.java.name,
                                        retryDialogClickListener
                                    )
                                }
                            }
                        }
                    }
                })
        } catch (je: JSONException) {
            je.printStackTrace()
            if (isActive) {
                AppUtils.hideLoader()
                showErrorDialog(getString(R.string.error_response), false)
            }
        }
    }

    /**
     * Closes its dialog on either button and does nothing else.
     */
    private class DismissDialogListener(private val dialog: MyAlertDialog) : DialogCallback {
        override fun onPositiveClick() {
            dialog.dismiss()
        }

        override fun onNegativeClick() {
            dialog.dismiss()
        }
    }

    /**
     * Handles the coupon screen's reply, and results with null data are ignored. The first branch
     * keys on requestCode 11. The second keys on resultCode 12 and is tried only when the request
     * code is not 11. Both read "coupon_code" as the text shown, "coupon_id" as the id kept in
     * couponCode and "amount" as the discount. Only the requestCode branch re-enables the voucher
     * field and updates useLoyaltyCoupon.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {

            if (requestCode == 11) {
                voucherEditText!!.isEnabled = true
                var returnString = data.getStringExtra("coupon_code")
                val isValidCoupon = data.getBooleanExtra("is valid coupon", false)
                // couponAmount is stored even when the coupon is not valid, and it falls back to
                // 0.0 when the extra is absent.
                isCouponApplied = isValidCoupon
                couponAmount = data.getFloatExtra("amount", 0.0f)
                val errorMessage = data.getStringExtra("error_message")
                useLoyaltyCoupon = data.getIntExtra("LoyaltyCouponClicked", 0) == 1

                /*<<-------------- To get the coupon Id, returned from web service -------------->>*/if (isCouponApplied) {
                    // A valid coupon with no "coupon_id" extra still stores "0".
                    couponCode = data.getStringExtra("coupon_id")?:"0"
                } else {
                    couponCode = "0"
                }
                val couponType = "Coupon"
                // Only a valid coupon reaches applyCouponResult. An invalid one shows the error as
                // a toast and leaves the coupon area as it was.
                if (isCouponApplied) {
                    data.getIntExtra("IsCashbackCoupon", 0)
                    val couponText = data.getStringExtra("CouponDis")
                    applyCouponResult(
                        returnString, isCouponApplied,
                        couponAmount,
                        errorMessage,
                        couponType,
                        couponText
                    )
                } else {
                    Toast.makeText(
                        this@PhcPaymentSummaryActivity, errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (resultCode == 12) {
                var returnString = data.getStringExtra("coupon_code")
                val isValidCoupon = data.getBooleanExtra("is valid coupon", false)
                isCouponApplied = isValidCoupon
                couponAmount = data.getFloatExtra("amount", 0.0f)
                val errorMessage = data.getStringExtra("error_message")
                if (isCouponApplied) {
                    couponCode = data.getStringExtra("coupon_id")?:"0"
                } else {
                    couponCode = "0"
                }
                if (isCouponApplied) {
                    data.getIntExtra("IsCashbackCoupon", 0)
                    applyCouponResult(
                        returnString, isCouponApplied,
                        couponAmount,
                        errorMessage,
                        "Coupon",
                        data.getStringExtra("CouponDis")
                    )
                } else {
                    Toast.makeText(
                        this@PhcPaymentSummaryActivity, errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The default back handling runs first, and SyncService is stopped after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        stopService(Intent(this, SyncService::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup order matters: views are bound before listeners are attached. appointmentRequest
        // and services are read before the gateway request, the module 1102 hiding and the
        // adapter, all of which use them.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.phc_payment_lyaout_summary)
        mTxtToolbarText = findViewById(R.id.txtToolbarText)!!
        mNotificationCountTxt = findViewById(R.id.notification_count_text)!!
        mServicesRecycler = findViewById(R.id.rv_services)!!
        mServicesLayout = findViewById(R.id.ll_services)!!
        mSplitViewDetailsLayout = findViewById(R.id.ll_split_viewDetails)!!
        val totalLayout = findViewById<LinearLayout>(R.id.ll_total)
        mWalletLayout = findViewById(R.id.ll_wallet)!!
        mStatusImg = findViewById(R.id.img_cross_or_right_tick)!!
        mStatusText = findViewById(R.id.tv_ap_text)!!
        mCouponImg = findViewById(R.id.im_coupon)!!
        mCouponCheckLayout = findViewById(R.id.rl_coupon_check)!!
        mImgToolbarNotification = findViewById(R.id.imgToolbarNotification)!!
        mCardViewDoctor = findViewById(R.id.card_view_doctor)!!
        mImgDoctor = findViewById(R.id.iv_round)!!
        mBackImg = findViewById(R.id.imgToolbarBack)!!
        mTxtDoctorName = findViewById(R.id.tv_doctor)!!
        mTxtAppointmentTime = findViewById(R.id.tv_appointment_time)!!
        mTxtHostpitalName = findViewById(R.id.tv_hospital)!!
        val couponCard = findViewById<CardView>(R.id.cv_coupon)
        mApplyCoupon = findViewById(R.id.ll_apply_coupon)!!
        walletAmountText = findViewById(R.id.tv_wallet_amount)!!
        walletCheckBox = findViewById(R.id.ch_wallet)!!
        mTxtPatientName = findViewById(R.id.tv_pname)!!
        mTxtPatientUhid = findViewById(R.id.tv_puhid)!!
        mTxtPage = findViewById(R.id.tv_page)!!
        mBtnConfirm = findViewById(R.id.btn_confirm)!!
        directApplyButton = findViewById(R.id.bt_direct_apply)!!
        voucherEditText = findViewById(R.id.et_enter_voucher)!!
        mEnterCoupon = findViewById(R.id.ll_enter_apply_coupon)!!
        mLoyaltyBenefits = findViewById(R.id.cr_loyalty_benefits)!!
        mViewLoyalty = findViewById(R.id.ll_view_loyalty)!!
        mViewDetails = findViewById(R.id.tv_view_details)!!
        netPayableText = findViewById(R.id.tv_net_payable_amount)!!
        mInfo = findViewById(R.id.img_info)!!
        v_view = findViewById(R.id.v_view)!!
        corporateLayout = findViewById(R.id.layoutCorporate)!!
        val tooltipTxt = findViewById<TextView>(R.id.txttooltip)
        couponEditText = findViewById(R.id.editEnterCoupon)!!
        validateText = findViewById(R.id.txtValidate)!!
        corporateCheckBox = findViewById(R.id.chCorporate)!!
        // Keeps the keyboard closed when the screen opens, even though the screen holds coupon and
        // voucher fields.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Assigns every @BindView field again from the same ids looked up above.
        ButterKnife.bind(this)
        mTxtToolbarText.text = getString(R.string.payment_summary)


        //Click Listeners
        mViewDetails.setOnClickListener(PhcPaymentClickListener(this, 0))
        mInfo.setOnClickListener(PhcSummaryClickListener(this, 0))
        // Either state clears the coupon text and calls showGoToCoupon, so toggling always drops a
        // displayed discount. Checking shows the coupon field and its validate link; unchecking
        // hides them and resets the corporate state.
        corporateCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, aBoolean: Boolean) {
                couponEditText.setText("")
                if (aBoolean) {
                    couponEditText.setVisibility(View.VISIBLE)
                    validateText.setVisibility(View.VISIBLE)
                    showGoToCoupon()
                } else {
                    isCorporateChecked = false
                    corporateCount = 0
                    couponEditText.setVisibility(View.GONE)
                    validateText.setVisibility(View.GONE)
                    showGoToCoupon()
                }
            }
        })
        validateText.setOnClickListener(CouponApplyClickListener(this, 0))
        // mViewLoyalty shares PaymentOptionClickListener with the confirm button, told apart by
        // action 0 and action 1.
        mViewLoyalty.setOnClickListener(PaymentOptionClickListener(this, 0))

        //Wallet Checked event for wallet
        walletCheckBox?.setOnCheckedChangeListener(TabCheckedListener(this, 1))
        val currentDashboardResponse = PreferenceUtils.getString("dashboard_response", "")

        //Convert String to POJO
        val gson = Gson()
        // dashboard is parsed from the "dashboard_response" preference, and startPayuPayment later
        // requires it to be non-null.
        dashboard = gson.fromJson(currentDashboardResponse, DashboardData::class.java)


        /*<<--------------------- To get the Appointment Entity Details --------------------->>*/appointmentRequest = intent.getParcelableExtra(
            "book_an_appointment_request_model"
        )
        // The "book_an_appointment_request_model" and "services_to_pay_list" extras are required.
        // Most methods here dereference appointmentRequest and the list without checks.
        services = intent.getParcelableArrayListExtra<GetDoctorFeesData>("services_to_pay_list")!!


        //Show Progress Loader
        AppUtils.showLoader(this)


        //Get Payment Gateways
        try {
            // The loader shown just before stays up for the gateway request, and
            // PayUCredentialsCallback receives the reply. This method hides the loader only if
            // building the request throws.
            PatientDashboardRequests.fetchPaymentGateway(
                this,
                appointmentRequest!!.facilityId,
                PayUCredentialsCallback(this)
            )
        } catch (e: Exception) {
            try {
                e.message
                AppUtils.hideLoader()

            } catch (ex: Exception) {
                ex.message
            }
        }

        // Module type 1102 hides coupon entry, wallet, loyalty and the service breakdown. The same
        // value selects the MODULE_OP branch in startPayuPayment and skips the wallet balance in
        // checkCouponAvailability.
        if (intent.getIntExtra("module_type", 0) == 1102
        ) { /*<<------- For OP, hide coupon wallet and services distribution ------------->>*/
            mEnterCoupon.setVisibility(View.GONE)
            mWalletLayout.setVisibility(View.GONE)
            mLoyaltyBenefits.setVisibility(View.GONE)
            mViewLoyalty.setVisibility(View.GONE)
            mServicesLayout.setVisibility(View.GONE)
            v_view.setVisibility(View.GONE)
            mViewDetails.setVisibility(View.GONE)
            mSplitViewDetailsLayout.setVisibility(View.GONE)
        }
        if (voucherEditText != null) voucherEditText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence,
                startIndex: Int,
                replacedCount: Int,
                newLength: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence, changeStart: Int, oldLength: Int, insertedCount: Int) {}
            // Once isPromoApplied is true, each edit to the voucher text resets the coupon area
            // and the discount through showGoToCoupon.
            override fun afterTextChanged(editable: Editable) {
                if (isPromoApplied) {
                    showGoToCoupon()
                }
            }
        })

        /*<<------------------- Onclick listeners --------------------->>*/mImgToolbarNotification?.setOnClickListener(
            PhcSummaryClickListener(this, 1)
        )

        /*<<----------------- To show services ------------------>>*/
        val localAdapter = ServiceChargesAdapter(services, this@PhcPaymentSummaryActivity)
        // The adapter receives this activity as its ServiceClickListener.
        val llm = LinearLayoutManager(this)
        mServicesRecycler?.setLayoutManager(llm)
        mServicesRecycler?.setAdapter(localAdapter)
        // The back icon goes to CouponApplyClickListener with action 1, and the confirm button
        // below goes to PaymentOptionClickListener with action 1.
        mBackImg?.setOnClickListener(CouponApplyClickListener(this, 1))

        /*<<---------------------- Confirm appointment button click Listener ---------------------->>*/       mBtnConfirm?.setOnClickListener(
            PaymentOptionClickListener(
                this,
                1
            )
        )
    }

    @JvmField val emptyText = ""

    /*<<------------------ To check whether App is running on forground --------------------->>*/
    override fun onStart() {
        super.onStart()
        // isActive stays true from onStart until onStop, and the network callbacks check it
        // before touching the UI.
        isActive = true
        // The badge shows the stored count up to 99 and "99+" from 100 on, and a count of 0 or
        // less hides it. For example, 7 shows "7" and 150 shows "99+".
        val notificationCount = PreferenceUtils.getInt(0, "notification_count")
        if (notificationCount > 0) {
            mNotificationCountTxt.visibility = View.VISIBLE
            if (notificationCount < 100) {
                mNotificationCountTxt.text = "" + notificationCount
            } else {
                mNotificationCountTxt.text = "99+"
            }
        } else {
            mNotificationCountTxt.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Hiding the loader here keeps it from staying on screen, since the network callbacks skip
        // their own hideLoader calls once isActive is false.
        isActive = false
        AppUtils.hideLoader()
    }

    /*<<----------------- To finish the screen with the payment status --------------------->>*/
    fun finishWithResult(activity: PhcPaymentSummaryActivity, status: Boolean) {
        // The result code is always RESULT_OK, so the caller learns the outcome only from the
        // "is_payment_successful" extra.
        val returnIntent = Intent()
        returnIntent.putExtra("is_payment_successful", status)
        activity.setResult(RESULT_OK, returnIntent)
        activity.finish()
    }

    /*
     * Dismisses the payment success dialog and finishes the screen, or opens the invoice URL
     */
    private class InvoiceAlertListener(
        private val dailogFrag: OTPAlert,
        var activity: PhcPaymentSummaryActivity,
        var paymentResponse: PaymentResponseToServerPojo
    ) :
        PaymentListener {
        /**
         * Both submit and the close icon close the dialog and finish with success. Only onClose, the
         * invoice link, tries the invoice URL.
         */
        override fun onSubmit() {
            dailogFrag.dismiss()
            activity.finishWithResult(activity, true)
        }

        override fun onInvoiceLink() {
            dailogFrag.dismiss()
            activity.finishWithResult(activity, true)
        }

        override fun onClose() {
            // paymentResponse.data is non-empty here, because savePaymentDetails creates this
            // listener only after checking its size. StringUtils.isEmpty treats both null and an
            // empty string as empty and shows the toast, and the dialog stays open on this path.
            if (org.apache.commons.lang3.StringUtils.isEmpty(
                    paymentResponse.data[0].invoiceUrl
                )
            ) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.payment_detail_not_found),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                AppUtils.openUrl(
                    activity,
                    paymentResponse.data[0].invoiceUrl
                )
            }
        }
    }

    companion object {

        const val NO_VALUE = 0

        /*<<--------------- To submit the failed payment to the database ------------------>>*/
        fun submitFailedPayment(
            activity: PhcPaymentSummaryActivity,
            isCancelledByUser: Boolean
        ) {
            // Builds the same savephcpaymentDetails record as processWalletPayment, but with
            // status "false", an empty mode, no wallet amount and the PayU transaction id, so
            // startPayuPayment must have run first. The failure text passed to savePaymentDetails
            // is non-empty, so its success branch picks the text by payuParams.udf1.
            val paymentRequest = PaymentToServerRequestPojo()
            paymentRequest.type = "savephcpaymentDetails"
            paymentRequest.uhid = activity.appointmentRequest!!.uhid
            paymentRequest.hospitalId = activity.appointmentRequest!!.facilityId
            paymentRequest.advanceTypeId = activity.appointmentRequest!!.advanceTypeId
            paymentRequest.transactionId = activity.payuParams.txnId
            paymentRequest.paymentResponse = ""
            paymentRequest.appointmentId = activity.appointmentRequest!!.appointmentId
            paymentRequest.doctorId = PreferenceUtils.getInt(
                0,
                "phc_docter_id"
            ).toString()
            paymentRequest.status = "false"
            paymentRequest.appointmentDate = activity.appointmentRequest!!.dateToPass
            paymentRequest.timeSlot = activity.appointmentRequest!!.timeSlot
            paymentRequest.rescheduleTimeSlot = activity.appointmentRequest!!.rescheduleTimeSlot
            paymentRequest.mode = ""
            paymentRequest.mobileNumber = activity.appointmentRequest!!.phone
            paymentRequest.emailId = activity.appointmentRequest!!.email
            // The caller's isCancelledByUser flag is the only value that differs between calls for
            // the same screen state.
            paymentRequest.setIsCancelledByUser(isCancelledByUser)
            paymentRequest.setNetPayableAmountFromWallet(false)

            // Add coupon details if coupon is applied
            val paymentServices = ArrayList<PaymentService>()
            if (activity.isCouponApplied) {
                paymentRequest.couponId = activity.couponCode
            } else {
                paymentRequest.couponId = "0"
            }
            paymentRequest.discountAmount = "" + activity.couponAmount

            // Add Package details
            for (pkg in activity.services) {
                val paymentService = PaymentService()
                paymentService.serviceId = pkg.serviceId.toString()
                paymentService.amount = pkg.serviceAmount.toString()
                paymentService.serviceType = pkg.serviceType
                paymentServices.add(paymentService)
            }
            paymentRequest.paymentServices = paymentServices

            // Add Loyalty details if Loyalty checkbox checked
            if (activity.useLoyaltyCoupon) {
                paymentRequest.setIsLoyaltyCoupon(1)
            } else {
                paymentRequest.setIsLoyaltyCoupon(0)
            }
            // The wallet amount is always 0 here, unlike the wallet path, and the net payable is
            // marked as not coming from the wallet.
            paymentRequest.walletAmount = 0

            // Non Wallet Payment
            paymentRequest.setIsWalletTransaction(0)
            AppUtils.showLoader(activity)
            activity.savePaymentDetails(paymentRequest, activity.getString(R.string.payment_failed))
        }
    }
}
