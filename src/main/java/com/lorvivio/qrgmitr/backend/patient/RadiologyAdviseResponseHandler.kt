/*
 * Receives the reply to a radiology advice request and hands the result to a
 * RadiologyAdviseViewAdapter, which is held as its RadiologyAdviceCallback. The reply's data is
 * decrypted with AesCipher, trimmed and parsed by Gson into a RadiologyAdvisePojo. A null or
 * failed parse gives onError the generic response string. A parsed reply must have apiCode 1 and a
 * clientId and clientToken equal to the stored "fcm_token" and "ClientToken" values, otherwise the
 * session is cleared and login opened. onFailure covers transport errors with the request-failed
 * string.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientRequests.RadiologyAdviceCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.response.RadiologyAdvisePojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.adapters.RadiologyAdviseViewAdapter
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RadiologyAdviseResponseHandler(activity: DrTrackPatientActivity, adapter: RadiologyAdviseViewAdapter) : Callback<ServiceResponse> {
    /**
     * The adapter is stored in a RadiologyAdviceCallback field, so RadiologyAdviseViewAdapter must
     * implement that interface. The activity is kept only as a Context.
     */
    private val listener: RadiologyAdviceCallback = adapter
    private val context: Context? = activity

    override fun onResponse(
        call: Call<ServiceResponse>,
        response: Response<ServiceResponse>
    ) {
        // A failed decrypt or parse, including a missing body hitting body()!!, sets this to
        // null so that the error branch below reports it.
        var resultPojo: RadiologyAdvisePojo? = RadiologyAdvisePojo()
        try {
            val json = AesCipher.decrypt(response.body()!!.data)
            resultPojo = Gson().fromJson(
                json.trim { it <= ' ' },
                RadiologyAdvisePojo::class.java
            )
        } catch (e: Exception) {
            e.message
            resultPojo = null
        }
        // Null when decrypt or parse fails, or when Gson returns null for an empty or
        // whitespace-only payload.
        if (resultPojo != null) {
            // All three conditions must hold. For example, a reply with apiCode 1 but a stale
            // clientToken ends the session rather than reporting an error.
            if (resultPojo.apiCode == 1 && resultPojo.clientId == PreferenceUtils.getString(
                    "fcm_token",
                    "NA"
                ) && resultPojo.clientToken == PreferenceUtils.getString("ClientToken", "")
            ) {
                if (resultPojo.successful) {
                    listener.onSuccess(resultPojo)
                } else {
                    // A non-empty friendlyMessage from the server is passed on as is, and an empty
                    // one is replaced by R.string.error_response.
                    when {
                        resultPojo.friendlyMessage.isNotEmpty() -> listener.onError(resultPojo.friendlyMessage)
                        else -> listener.onError(context!!.getString(R.string.error_response))
                    }

                }
            } else {
                // Clearing comes before redirectToLogin, which receives the nullable context
                // unchanged.
                AppUtils.clearSession()
                AppUtils.redirectToLogin(context)
            }
        } else {
            listener.onError(context!!.getString(R.string.error_response))
        }
    }

    /**
     * Retrofit calls this instead of onResponse when the request cannot be sent or its reply
     * cannot be read. The Throwable is not used.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError(context!!.getString(R.string.error_request_failed))
    }
}
