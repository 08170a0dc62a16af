/*
 * Receives the reply to a special access request, decrypts its data field with AesCipher and
 * parses it with Gson into a SpecialAccessPojo. A parsed reply must have apiCode 1 and a clientId
 * and clientToken equal to the stored "fcm_token" and "ClientToken" values, otherwise the session
 * is cleared and login opened. Unlike the other handlers, an unsuccessful reply that carries a
 * friendlyMessage is passed to onSuccess. onError is used only for an empty message, an unreadable
 * reply or a transport failure.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientRequests.SpecialAccessCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.response.SpecialAccessPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SpecialAccessResponseHandler(
    callback: SpecialAccessCallback,
    context: Context
) : Callback<ServiceResponse> {
    /**
     * context is used only for error strings.
     */
    private val listener: SpecialAccessCallback = callback
    /**
     * Besides the error strings, this context is also passed to AppUtils.redirectToLogin.
     */
    private val context: Context? = context

    override fun onResponse(
        call: Call<ServiceResponse>,
        response: Response<ServiceResponse>
    ) {
        // If decryption, parsing or the body!! lookup throws, this is set to null and the error
        // branch below reports it.
        var resultPojo: SpecialAccessPojo? = SpecialAccessPojo()
        try {
            val json: String =
                AesCipher.decrypt(response.body()!!.data)
            resultPojo = Gson().fromJson(
                json.trim { it <= ' ' },
                SpecialAccessPojo::class.java
            )
        } catch (e: java.lang.Exception) {
            e.message
            resultPojo = null
        }
        if (resultPojo != null) {
            // "NA" and "" are the fallbacks given to PreferenceUtils.getString, and any mismatch
            // takes the logout branch.
            if (resultPojo.apiCode == 1 && resultPojo.clientId == PreferenceUtils.getString(
                    "fcm_token",
                    "NA"
                ) && resultPojo.clientToken == PreferenceUtils.getString("ClientToken", "")
            ) {
                if (resultPojo.successful)
                    listener.onSuccess(resultPojo)
                else {
                    // With successful false and a non-empty friendlyMessage, onSuccess still
                    // receives the pojo. The listener can read successful and friendlyMessage to
                    // tell this case apart.
                    if (resultPojo.friendlyMessage.isNotEmpty())
                        listener.onSuccess(resultPojo)
                    else
                        listener.onError(context!!.getString(R.string.error_response))
                }
            } else {
                // The session is cleared first and login opened second, and the listener is not
                // called.
                AppUtils.clearSession()
                AppUtils.redirectToLogin(context)
            }
        } else
            listener.onError(context!!.getString(R.string.error_response))
    }

    /**
     * The Throwable is ignored, and the request-failed string goes to onError.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError(context!!.getString(R.string.error_request_failed))
    }
}
