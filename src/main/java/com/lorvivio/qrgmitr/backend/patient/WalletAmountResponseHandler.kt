/*
 * Receives the reply to a wallet amount request, decrypts its data field with AesCipher and parses
 * it with Gson into a GetWalletAmountDetailsPojo. A parsed reply with apiCode 1 goes to onSuccess
 * when isSuccessful is true, otherwise to onError with friendlyMessage or a generic string. Any
 * other apiCode opens login and clears the session. Unreadable replies and transport failures both
 * report error_response.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.response.GetWalletAmountDetailsPojo
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class WalletAmountResponseHandler(
    context: Context,
    walletListener: WalletRequests.WalletAmountCallback
) : Callback<ServiceResponse> {
    private val listener: WalletRequests.WalletAmountCallback = walletListener
    /**
     * Non-null, so no !! is needed for the string lookups.
     */
    private val context: Context = context

    override fun onResponse(
        call: Call<ServiceResponse>,
        response: Response<ServiceResponse>
    ) {
        // A decrypt, parse or body!! exception sets it to null, which is reported as an error
        // below.
        var responsePojo: GetWalletAmountDetailsPojo? = GetWalletAmountDetailsPojo()
        try {
            val json = AesCipher.decrypt(response.body()!!.data)
            // Surrounding characters at or below a space are trimmed before parsing, and Gson
            // returns null for an empty payload.
            responsePojo = Gson().fromJson(json.trim { it <= ' ' }, GetWalletAmountDetailsPojo::class.java)
        } catch (e: java.lang.Exception) {
            responsePojo = null
        }
        if (responsePojo != null) {
            // No clientId or clientToken check here. Any apiCode other than 1 opens login and
            // clears the session.
            if (responsePojo.apiCode == 1) {
                if (responsePojo.isSuccessful) {
                    listener.onSuccess(responsePojo)
                } else {
                    if (responsePojo.friendlyMessage.isNotEmpty())
                        listener.onError(responsePojo.friendlyMessage)
                    else
                        listener.onError(context.getString(R.string.error_response))
                }
            } else {
                // Login is opened before the session is cleared, and the listener receives no
                // callback here.
                AppUtils.redirectToLogin(context)
                AppUtils.clearSession()
            }
        } else
            listener.onError(context.getString(R.string.error_response))
        }

    /**
     * The Throwable is ignored, and error_response is sent rather than a request-failed string.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError(context.getString(R.string.error_response))
    }
}
