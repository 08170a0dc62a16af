/*
 * Sends the two wallet calls. Each builds a one-key JSON payload, encrypts it with AesCipher into
 * a RequestBody and wraps that in a BaseRequest. The request is then enqueued on a PatientApi
 * endpoint made from ApiClient.buildRetrofit(). The reply is handed to WalletAmountResponseHandler
 * or TransactionHistoryResponseHandler, which decode it and call the matching callback interface
 * declared here.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.models.patient.response.GetWalletAmountDetailsPojo
import com.lorvivio.qrgmitr.models.patient.response.TransactionHstoryPojo
import com.lorvivio.qrgmitr.utils.AesCipher
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds encrypted wallet requests. Both calls send the same module and device and differ
 * only in the Type field and the endpoint.
 */
object WalletRequests {

    @JvmStatic
    @Throws(JSONException::class)
    fun fetchWalletAmount(context: Context, listener: WalletAmountCallback) {
        // The payload holds only this Type key, and its string must match what the server expects
        // for this call.
        val jsonObject: JSONObject = JSONObject().put("Type", "GetWalletAmountDetails")
        val requestBody = RequestBody().apply {
            module = 23
            device = 1
        }
        // If encryption throws, the exception is swallowed, inputJson keeps whatever RequestBody
        // holds by default, and the request is still sent.
        try {
            val encrypted = AesCipher.encrypt(jsonObject.toString())
            requestBody.inputJson = encrypted.trim { it <= ' ' }
        } catch (e: Exception) {
        }
        val request = BaseRequest().also { it.requestBody = requestBody }
        // enqueue returns at once, and the handler runs later when Retrofit delivers the reply or
        // a failure.
        ApiClient.buildRetrofit().create(PatientApi::class.java).getWalletAmountDetails(request)
            .enqueue(WalletAmountResponseHandler(context, listener))

    }

    @JvmStatic
    @Throws(JSONException::class)
    fun fetchTransactionHistory(context: Context, walletHistory: TransactionHistoryCallback) {
        val jsonObject: JSONObject = JSONObject().put("Type", "getWalletTransactionHistory")
        val requestBody = RequestBody().apply {
            module = 23
            device = 1
        }
        try {
            val encrypted = AesCipher.encrypt(jsonObject.toString())
            requestBody.inputJson = encrypted.trim { it <= ' ' }
        } catch (e: Exception) {
        }
        val request = BaseRequest().also { it.requestBody = requestBody }
        // Same steps as fetchWalletAmount, only with a different Type, endpoint and response
        // handler.
        ApiClient.buildRetrofit().create(PatientApi::class.java).getWalletTransactionHistory(request)
            .enqueue(TransactionHistoryResponseHandler(context, walletHistory))
    }

    /**
     * WalletAmountResponseHandler calls exactly one of these per reply, or neither when it sends
     * the user to login.
     */
    interface WalletAmountCallback {
        fun onSuccess(walletAmountPojo: GetWalletAmountDetailsPojo)
        fun onError(message: String)
    }

    /**
     * TransactionHistoryResponseHandler calls one of these per reply, or neither when apiCode is
     * not 1 and login is opened.
     */
    interface TransactionHistoryCallback {
        fun onSuccess(walletAmountPojo: TransactionHstoryPojo)
        fun onError(message: String)
    }
}
