/*
 * Receives the reply to a radiology advice fetch and reports it to a DiagnosticsAdviceCallback
 * through the RadiologyAdviseResultCallback methods. The data field is decrypted with AesCipher,
 * trimmed and parsed by Gson into a RadiologyAdvisePojo. A parsed reply with apiCode 1 and with
 * clientId and clientToken matching the stored "fcm_token" and "ClientToken" values reaches
 * onSuccess or onError according to its successful flag. A mismatch clears the session and opens
 * login instead. An unreadable reply or a transport failure leads to one onError call with a
 * string resource.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientRequests.RadiologyAdviseResultCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.response.RadiologyAdvisePojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.adapters.DiagnosticsAdviceCallback
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RadiologyAdviseFetchHandler(
    callback: DiagnosticsAdviceCallback,
    activity: DrTrackPatientActivity
) : Callback<ServiceResponse> {
    /**
     * The DiagnosticsAdviceCallback argument is stored in a RadiologyAdviseResultCallback field,
     * so that type must be a subtype of this interface. Only onSuccess and onError are called on
     * it.
     */
    private val listener: RadiologyAdviseResultCallback = callback
    private val context: Context? = activity

    override fun onResponse(
        call: Call<ServiceResponse>,
        response: Response<ServiceResponse>
    ) {
        // Any exception from decrypting, the body!! lookup or parsing sets the result to null, so
        // the error branch below is taken.
        var resultPojo: RadiologyAdvisePojo? = RadiologyAdvisePojo()
        try {
            val json: String =
                AesCipher.decrypt(response.body()!!.data)
            // Gson maps the JSON onto RadiologyAdvisePojo fields. It returns null rather than
            // throwing for empty input, which is why the null check follows.
            resultPojo = Gson().fromJson(
                json.trim { it <= ' ' },
                RadiologyAdvisePojo::class.java
            )
        } catch (e: java.lang.Exception) {
            e.message
            resultPojo = null
        }
        // Null if Gson returns null, as for an empty payload, or if reading the response failed.
        if (resultPojo != null) {
            // "NA" and "" are the fallbacks passed to PreferenceUtils.getString. A mismatch on any
            // of the three conditions takes the logout branch, not onError.
            if (resultPojo.apiCode == 1 && resultPojo.clientId == PreferenceUtils.getString(
                    "fcm_token",
                    "NA"
                ) && resultPojo.clientToken == PreferenceUtils.getString("ClientToken", "")
            ) {
                if (resultPojo.successful)
                    listener.onSuccess(resultPojo)
                else {
                    if (resultPojo.friendlyMessage.isNotEmpty())
                        listener.onError(resultPojo.friendlyMessage)
                    else
                        listener.onError(context!!.getString(R.string.error_response))
                }
            } else {
                // Session data is cleared first, and then redirectToLogin is called with the same
                // context.
                AppUtils.clearSession()
                AppUtils.redirectToLogin(context)
            }
        } else
            listener.onError(context!!.getString(R.string.error_response))
    }

    /**
     * The Throwable is ignored, and the listener only gets the request-failed string.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError(context!!.getString(R.string.error_request_failed))
    }
}
