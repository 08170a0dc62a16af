/*
 * Reacts to the PayU checkout outcome for PhcPaymentSummaryActivity. A success result is parsed
 * and packed into a save request, which goes to the activity's savePaymentDetails. Failure and
 * cancel both go to submitFailedPayment, with a flag that tells them apart. generateHash answers
 * PayU's hash requests with the activity's merchant salt and returns the result through the given
 * listener. The handler keeps no state of its own and reads every value from the activity, so
 * appointmentRequest must be non-null when a success arrives, or the !! reads throw.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.text.TextUtils
import android.util.Base64
import android.webkit.WebView
import android.widget.Toast
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.models.patient.request.PaymentService
import com.lorvivio.qrgmitr.models.patient.request.PaymentToServerRequestPojo
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * PayU checkout callbacks for PhcPaymentSummaryActivity.
 */
class PayUCallbackHandler(
    val activity: PhcPaymentSummaryActivity
) : PayUCheckoutProListener {

    override fun onPaymentSuccess(response: Any) {
        // The response must be a map holding a payuResponse string. Any other shape makes the
        // casts throw before anything is parsed or saved.
        val resultMap = response as HashMap<*, *>
        val payuResponse = resultMap["payuResponse"] as String
        val merchantResponse = resultMap["merchantResponse"] as String?
        var status = ""
        var pgType = ""
        var responseMessage: String
        // The three fields are read in order, and a JSONException keeps whatever was read before
        // it. For example, if status and PG_TYPE are present but Error_Message is missing, status
        // stays "success" while the message becomes the payment_failed string.
        try {
            val payuJson = JSONObject(payuResponse)
            status = payuJson.getString("status")
            pgType = payuJson.getString("PG_TYPE")
            // The trim predicate strips leading and trailing spaces and control characters, not
            // only whitespace.
            responseMessage = payuJson.getString("Error_Message").trim { it <= ' ' }
        } catch (e: JSONException) {
            e.printStackTrace()
            responseMessage = activity.getString(R.string.payment_failed)
        }

        // The match is exact and case-sensitive. Any other status, including the empty default
        // left by a parse failure, counts as not successful.
        val success = status == "success"
        val requestData = PaymentToServerRequestPojo().apply {
            setType("savephcpaymentDetails")
            setUHID(activity.appointmentRequest!!.uhid)
            setHospitalId(activity.appointmentRequest!!.facilityId)
            setAdvanceTypeId("0")
            setTransactionId(activity.payuParams.txnId)
            setPaymentResponse(payuResponse)
            setAppointmentId(activity.appointmentRequest!!.appointmentId)
            setDoctorId(PreferenceUtils.getInt(0, "phc_docter_id").toString())
            // The flag is sent as the text "true" or "false".
            setStatus("" + success)
            setAppointmentDate(activity.appointmentRequest!!.dateToPass)
            setTimeSlot(activity.appointmentRequest!!.timeSlot)
            setRescheduleTimeSlot(activity.appointmentRequest!!.rescheduleTimeSlot)
            setMode(pgType)
            setMobileNumber(activity.appointmentRequest!!.phone)
            setEmailId(activity.appointmentRequest!!.email)
            setIsCancelledByUser(false)
            setNetPayableAmountFromWallet(false)
            setPackageId(activity.appointmentRequest!!.selectedDoctorSpeciality)
            // Without an applied coupon the id is sent as "0". The discount amount below is sent
            // either way.
            if (activity.isCouponApplied) {
                setCouponId(activity.couponCode)
            } else {
                setCouponId("0")
            }
            setDiscountAmount("" + activity.couponAmount)
            val paymentServiceList = ArrayList<PaymentService>()
            for (service in activity.services) {
                paymentServiceList.add(PaymentService().apply {
                    setServiceId("" + service.serviceId)
                    setAmount("" + service.serviceAmount)
                    setServiceType(service.serviceType)
                })
            }
            setPaymentServices(paymentServiceList)
            if (activity.useLoyaltyCoupon) {
                setIsLoyaltyCoupon(1)
            } else {
                setIsLoyaltyCoupon(0)
            }
            // The wallet share is cut to whole units. With total 500.0, coupon 50 and balance 600,
            // the wallet pays 500 - 50 = 450. With balance 320.75 it pays 320. An unchecked wallet
            // sends 0.
            if (activity.walletCheckBox.isChecked) {
                when {
                    activity.walletBalance >= activity.totalAmount ->
                        setWalletAmount(activity.totalAmount.toFloat().toInt() - activity.couponAmount.toInt())
                    activity.walletBalance < activity.totalAmount ->
                        setWalletAmount(activity.walletBalance.toFloat().toInt())
                }
            } else {
                setWalletAmount(0)
            }
            setIsWalletTransaction(0)
        }
        // The progress dialog opens before the request goes out. savePaymentDetails gets either
        // the parsed Error_Message or the fallback text.
        AppUtils.showRequestDialog(activity)
        activity.savePaymentDetails(requestData, responseMessage)
    }

    /**
     * Failure and cancel share the same toast and differ only in the flag: false here, true for
     * cancel.
     */
    override fun onPaymentFailure(response: Any) {
        val resultMap = response as HashMap<*, *>
        val payuResponse = resultMap["payuResponse"] as String?
        val merchantResponse = resultMap["merchantResponse"] as String?
        PhcPaymentSummaryActivity.submitFailedPayment(activity, false)
        Toast.makeText(activity, "Transaction failed.", Toast.LENGTH_SHORT).show()
    }

    /**
     * isTxnInitiated is not consulted, so a cancel is reported the same way whether or not the
     * transaction had started.
     */
    override fun onPaymentCancel(isTxnInitiated: Boolean) {
        PhcPaymentSummaryActivity.submitFailedPayment(activity, true)
        Toast.makeText(activity, "Transaction failed.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Errors only show PayU's message; nothing is submitted to submitFailedPayment.
     */
    override fun onError(errorResponse: ErrorResponse) {
        Toast.makeText(activity, errorResponse.errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun setWebViewProperties(webView: WebView, bank: Any?) {}

    /**
     * Requests that lack hashString or hashName get no answer at all. When postSalt is given, it
     * is appended to the merchant salt before signing.
     */
    override fun generateHash(
        hashMap: HashMap<String, String>,
        listener: PayUHashGenerationListener
    ) {
        if (hashMap.containsKey("hashString") && hashMap.containsKey("hashName")) {
            val hashData = hashMap["hashString"] as String
            val hashName = hashMap["hashName"] as String
            val hashType = hashMap["hashType"]
            val salt: String? = if (hashMap.containsKey("postSalt")) {
                activity.merchantSalt + hashMap["postSalt"]
            } else {
                activity.merchantSalt
            }
            var hash: String
            // The lookup_api_hash match ignores case and needs only a substring. Only this branch
            // passes merchantKey to paymentHash; the fallback branch passes null.
            hash = if (hashName.contains("lookup_api_hash", ignoreCase = true)) {
                com.google.android.gms.common.wrappers.PasswordHashHelpers.paymentHash(hashData, salt, activity.merchantKey)
            } else if (hashType?.contains("upiAppName") == true) {
                // The UPI branch signs hashData with HMAC-SHA256 keyed by the salt bytes and
                // Base64-encodes it without line breaks. Any exception, such as a null salt,
                // leaves the hash empty.
                hash = ""
                try {
                    val mac = Mac.getInstance("HmacSHA256")
                    val secretKey = SecretKeySpec(salt?.toByteArray(), "HmacSHA256")
                    mac.init(secretKey)
                    hash = Base64.encodeToString(
                        mac.doFinal(hashData.toByteArray()),
                        Base64.NO_WRAP
                    )
                } catch (e: Exception) { /* ignore */ }
                hash
            } else {
                com.google.android.gms.common.wrappers.PasswordHashHelpers.paymentHash(hashData, salt, null)
            }
            // An empty hash is never sent, so the listener is not called for that request.
            if (!TextUtils.isEmpty(hash)) {
                val dataMap = HashMap<String, String>()
                // The result is keyed by the requested hashName.
                dataMap[hashName] = hash
                listener.onHashGenerated(dataMap)
            }
        }
    }
}
