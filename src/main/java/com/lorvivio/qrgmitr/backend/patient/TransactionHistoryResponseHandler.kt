/*
 * Receives the reply to a wallet transaction history request, decrypts its data field with
 * AesCipher and parses it with Gson into a TransactionHstoryPojo. Only apiCode is checked. A value
 * of 1 leads to onSuccess when isSuccessful is true, otherwise to onError with friendlyMessage or
 * a generic string, and any other value opens login and clears the session. An unreadable reply
 * and a transport failure both give onError the same error_response string.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.response.TransactionHstoryPojo
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TransactionHistoryResponseHandler(
    context: Context,
    walletHistory: WalletRequests.TransactionHistoryCallback
) : Callback<ServiceResponse> {
    private val listener: WalletRequests.TransactionHistoryCallback = walletHistory
    /**
     * Non-null here, so the getString calls need no !!.
     */
    private val context: Context = context

    override fun onResponse(
        call: Call<ServiceResponse>,
        response: Response<ServiceResponse>
    ) {
        // Null start, so any exception while decrypting or parsing leaves it null and the generic
        // error is shown.
        var responsePojo: TransactionHstoryPojo? = null
        try {
            val json: String = AesCipher.decrypt(response.body()!!.data)
            // Gson returns null for an empty or blank payload, which falls into the else branch
            // below just as an exception does.
            responsePojo = Gson().fromJson(
                json.trim { it <= ' ' },
                TransactionHstoryPojo::class.java
            )
        } catch (e: Exception) {
        }
        when {
            responsePojo != null -> {
                when {
                    // No clientId or clientToken check. Any reply without apiCode 1 opens login
                    // and clears the session.
                    responsePojo.apiCode == 1 -> {
                        when {
                            responsePojo.isSuccessful -> listener.onSuccess(responsePojo)
                            // Checked only when isSuccessful is false. For example, a failure
                            // reply with an empty friendlyMessage falls through to error_response.
                            responsePojo.friendlyMessage.isNotEmpty() -> listener.onError(
                                responsePojo.friendlyMessage
                            )
                            else -> listener.onError(context.getString(R.string.error_response))
                        }
                    }
                    else -> {
                        // Unlike the patient handlers, redirectToLogin runs before clearSession
                        // here.
                        AppUtils.redirectToLogin(context)
                        AppUtils.clearSession()
                    }
                }
            }
            else -> listener.onError(context.getString(R.string.error_response))
        }
    }

    /**
     * A transport failure reports R.string.error_response, the same text as an unreadable reply,
     * not a request-failed string.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError(context.getString(R.string.error_response))
    }
}
