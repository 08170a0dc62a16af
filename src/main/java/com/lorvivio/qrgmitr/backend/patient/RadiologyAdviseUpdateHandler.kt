/*
 * Receives the reply to a radiology advice update and reports it to a ProcedureAdviceCallback
 * through the RadiologyAdviseResultCallback methods. The encrypted data field is decrypted by
 * AesCipher, trimmed and parsed by Gson into a RadiologyAdvisePojo. A parsed reply that passes the
 * apiCode and stored-token check goes to onSuccess when successful is true, otherwise to onError
 * with its friendlyMessage or a generic string. Unparsed replies and transport failures each
 * produce one onError call with a string resource.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientRequests.RadiologyAdviseResultCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.response.RadiologyAdvisePojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.adapters.ProcedureAdviceCallback
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RadiologyAdviseUpdateHandler(
    callback: ProcedureAdviceCallback,
    activity: DrTrackPatientActivity,
) : Callback<ServiceResponse> {
    /**
     * The ProcedureAdviceCallback argument is stored in a RadiologyAdviseResultCallback field, so
     * that type must extend this interface.
     */
    private val listener: RadiologyAdviseResultCallback = callback
    /**
     * Set from the non-null activity, so the later context!! reads do not throw.
     */
    private val context: Context? = activity

    override fun onResponse(
        call: Call<ServiceResponse>,
        response: Response<ServiceResponse>
    ) {
        // A thrown decrypt, parse or body!! error sets this to null, so the error branch below
        // reports it.
        var resultPojo: RadiologyAdvisePojo? = RadiologyAdvisePojo()
        try {
            val json: String =
                AesCipher.decrypt(response.body()!!.data)
            // The trim strips surrounding characters at or below a space, such as a trailing
            // newline, before parsing.
            resultPojo = Gson().fromJson(
                json.trim { it <= ' ' },
                RadiologyAdvisePojo::class.java
            )
        } catch (e: java.lang.Exception) {
            e.message
            resultPojo = null
        }
        // Null when reading the reply fails, or when Gson returns null, for example on an empty or
        // blank payload.
        if (resultPojo != null) {
            // A failed apiCode or token check clears the session and opens login.
            if (resultPojo.apiCode == 1 && resultPojo.clientId == PreferenceUtils.getString("fcm_token", "NA") &&
                resultPojo.clientToken == PreferenceUtils.getString("ClientToken", "")
            ) {
                if (resultPojo.successful)
                    listener.onSuccess(resultPojo)
                else {
                    // An empty friendlyMessage is swapped for R.string.error_response, so onError
                    // never receives an empty string from this branch.
                    if (resultPojo.friendlyMessage.isNotEmpty())
                        listener.onError(resultPojo.friendlyMessage)
                    else
                        listener.onError(context!!.getString(R.string.error_response))
                }
            } else {
                // The session is cleared before redirectToLogin is called, and the listener gets
                // no callback on this path.
                AppUtils.clearSession()
                AppUtils.redirectToLogin(context)
            }
        } else
            listener.onError(context!!.getString(R.string.error_response))
    }

    /**
     * Transport failures report R.string.error_request_failed, and the Throwable is discarded.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError(context!!.getString(R.string.error_request_failed))
    }
}
