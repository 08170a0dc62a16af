/*
 * Handles PayU Checkout Pro callbacks for paying a booking from PaymentSummaryActivity.
 * generateHash makes the same three-way choice as the wallet listener, but keys with secondaryKey
 * and passes merchantKey for lookup_api_hash. onPaymentSuccess parses the PayU JSON, then builds a
 * PaymentToServerRequestPojo from bookingRequest, payuParams and services, adds coupon, loyalty
 * and wallet-split fields, and calls submitPayment behind a progress indicator. Failure and cancel
 * go to submitFailedPayment with the cancel flag false or true and toast a failure notice, while
 * SDK errors toast the SDK message.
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
import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.json.JSONException
import org.json.JSONObject
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PaymentSummaryPayuListener(private val paymentActivity: PaymentSummaryActivity) :
    PayUCheckoutProListener {
    /**
     * No WebView properties are set here.
     */
    override fun setWebViewProperties(webView: WebView?, o: Any?) {}
    override fun generateHash(
        valueMap: HashMap<String, String>,
        hashGenerationListener: PayUHashGenerationListener
    ) {
        // Unless both hashString and hashName are present, PayU gets no reply.
        if (valueMap.containsKey("hashString") && valueMap.containsKey(
                "hashName"
            )
        ) {
            val hashData = valueMap["hashString"]
            val hashName = valueMap["hashName"]
            val hashType = valueMap["hashType"]
            var key: String? = null
            // The key is secondaryKey, extended by postSalt when the map supplies one.
            key = paymentActivity.secondaryKey
            if (valueMap.containsKey("postSalt")) {
                key += valueMap["postSalt"]
            }
            var hash: String? = null
            // For the lookup hash, merchantKey is the third argument rather than an amount.
            if (hashName.equals("lookup_api_hash", ignoreCase = true)) {
                hash = com.google.android.gms.common.wrappers.PasswordHashHelpers.paymentHash(hashData, key, paymentActivity.merchantKey)
            } else if (hashType.equals("V2", ignoreCase = false)) {
                // V2 hash: Base64 of the HMAC-SHA256 of the hash string
                try {
                    val secretKeySpec = SecretKeySpec(key?.toByteArray(charset("UTF-8")), "HmacSHA256")
                    val mac = Mac.getInstance("HmacSHA256")
                    mac.init(secretKeySpec)
                    val doFinalResult = mac.doFinal(hashData?.toByteArray(charset("UTF-8")))
                    val base64EncodeHex = android.util.Base64.encodeToString(doFinalResult, Base64.NO_WRAP)
                    hash = base64EncodeHex
                } catch (e: Exception) {
                }
            } else {
                hash = com.google.android.gms.common.wrappers.PasswordHashHelpers.paymentHash(hashData, key, null)
            }
            // Only a non-empty hash goes back, under the requested hashName. An exception in the
            // V2 branch leaves it null, so nothing is sent.
            if (!TextUtils.isEmpty(hash)) {
                val dataMap = HashMap<String, String>()
                dataMap[hashName!!] = hash!!
                hashGenerationListener.onHashGenerated(dataMap)
            }
        }
    }

    override fun onPaymentSuccess(o: Any) {
        val hashMap = o as HashMap<String, Any>
        val payuResponse = hashMap["payuResponse"] as String?
        val merchantResponse = hashMap["merchantResponse"] as String?
        var paymentType: String = ""
        var error_Message: String = ""
        var status: String? = null
        // Malformed JSON or a missing status leaves status null, treated as unsuccessful, and uses
        // the payment_failed text. A missing PG_TYPE or Error_Message keeps the status but also
        // falls back to that text, and paymentType stays empty if PG_TYPE was the missing key.
        try {
            val payuJsonObject = JSONObject(payuResponse)
            status = payuJsonObject.getString("status")
            try {
                paymentType = payuJsonObject.getString("PG_TYPE")
                error_Message = payuJsonObject.getString("Error_Message").trim { it <= ' ' }
            } catch (e: JSONException) {
                e.printStackTrace()
                error_Message = paymentActivity.getString(R.string.payment_failed)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            error_Message = paymentActivity.getString(R.string.payment_failed)
        }
        // The status goes out as "true" or "false", and only the exact string success yields
        // "true".
        val isPaymentSuccess = "success" == status
        val paymentRequest = PaymentToServerRequestPojo()
        paymentRequest.setType("payadvance")
        // bookingRequest and payuParams are read without null handling, so the activity must have
        // them ready before PayU reports success.
        paymentRequest.setUHID(paymentActivity.bookingRequest.getUhid())
        paymentRequest.setHospitalId(paymentActivity.bookingRequest.getFacilityId())
        paymentRequest.setAdvanceTypeId(paymentActivity.bookingRequest.getAdvanceTypeId())
        paymentRequest.setTransactionId(paymentActivity.payuParams.getTxnId())
        paymentRequest.setPaymentResponse(payuResponse)
        paymentRequest.setAppointmentId(paymentActivity.bookingRequest.getAppointmentId())
        paymentRequest.setDoctorId(paymentActivity.bookingRequest.getDoctorId())
        paymentRequest.setStatus(isPaymentSuccess.toString() + "")
        paymentRequest.setAppointmentDate(paymentActivity.bookingRequest.getDateToPass())
        paymentRequest.setTimeSlot(paymentActivity.bookingRequest.getTimeSlot())
        paymentRequest.setRescheduleTimeSlot(paymentActivity.bookingRequest.getRescheduleTimeSlot())
        paymentRequest.setMode(paymentType)
        paymentRequest.setMobileNumber(paymentActivity.bookingRequest.getPhone())
        paymentRequest.setEmailId(paymentActivity.bookingRequest.getEmail())
        paymentRequest.setIsCancelledByUser(false)
        paymentRequest.setNetPayableAmountFromWallet(false)

        // The activity's couponId is sent only when isCouponValid is true; otherwise "0" is sent.
        if (paymentActivity.isCouponValid) {
            paymentRequest.setCouponId(paymentActivity.couponId)
        } else {
            paymentRequest.setCouponId("0")
        }
        // The activity's amount is sent as the discount, and the same amount is subtracted from
        // totalAmount in the wallet split below.
        paymentRequest.setDiscountAmount(paymentActivity.amount.toString() + "")

        var tempPaymentDatas: ArrayList<PaymentService> = ArrayList<PaymentService>()
        // Unlike the top-up flow, each service carries its own getServiceAmount value.
        for (temData in paymentActivity.services) {
            var tempData = PaymentService();
            tempData.setServiceId(temData.getServiceId().toString())
            tempData.setAmount(temData.getServiceAmount().toString())
            tempData.setServiceType(temData.getServiceType())
            tempPaymentDatas.add(tempData)
        }
        paymentRequest.setPaymentServices(tempPaymentDatas as java.util.ArrayList<PaymentService?>?)
        // isLoyaltyApplied must be non-null: true sends 1 and false sends 0.
        if (paymentActivity.isLoyaltyApplied!!) {
            paymentRequest.setIsLoyaltyCoupon(1)
        } else {
            paymentRequest.setIsLoyaltyCoupon(0)
        }

        // Part of the payment taken from the wallet, when the wallet is used
        if(paymentActivity.walletCheckBox!!.isChecked) {
            // If the balance covers the total, the wallet part is totalAmount minus amount, each
            // converted with toInt; for example, balance 500, total 300 and amount 50 give 250. A
            // short balance sends the whole balance, so balance 200 with total 300 gives 200. Both
            // values must be non-null whenever the box is checked.
            if (paymentActivity.walletBalance!! >= paymentActivity.totalAmount!!) {
                paymentRequest.setWalletAmount(paymentActivity.totalAmount!!.toInt()- paymentActivity.amount.toInt())

            }
            else if (paymentActivity.walletBalance!! < paymentActivity.totalAmount!!) {
                paymentRequest.setWalletAmount(paymentActivity.walletBalance!!.toInt())
            }



        }
        else
        {
            // When the wallet box is unchecked, nothing is drawn from the wallet.
            paymentRequest.setWalletAmount(0)
        }


        // A 0 here marks a booking payment, the opposite of the top-up listener's 1.
        paymentRequest.setIsWalletTransaction(0)

        // Progress is shown, then the request and the parsed error text go to submitPayment
        // together.
        AppUtils.showProgress(paymentActivity)
        paymentActivity.submitPayment(paymentRequest, error_Message)
    }

    /**
     * Failure builds no server request, and submitFailedPayment receives false as the cancel flag.
     */
    override fun onPaymentFailure(o: Any) {
        val hashMap = o as HashMap<String, Any>
        val payuResponse = hashMap["payuResponse"] as String?
        val merchantResponse = hashMap["merchantResponse"] as String?
        PaymentSummaryActivity.submitFailedPayment(paymentActivity, false)
        Toast.makeText(paymentActivity, "Transaction failed.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Cancel uses the same call with true, whatever isTxnInitiated is, plus the same failure
     * toast.
     */
    override fun onPaymentCancel(isTxnInitiated: Boolean) {
        PaymentSummaryActivity.submitFailedPayment(paymentActivity, true)
        Toast.makeText(paymentActivity, "Transaction failed.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the SDK's message is toasted, and nothing is submitted.
     */
    override fun onError(errorResponse: ErrorResponse) {
        val errorMsg = errorResponse.errorMessage
        Toast.makeText(paymentActivity, errorMsg, Toast.LENGTH_SHORT).show()
    }

}
