/*
 * Receives the reply to a pharmacy advice call, decrypts its data field with AesCipher and parses
 * the JSON with Gson into a PharmacyAdvisePojo. A parsed reply is accepted only when apiCode is 1
 * and clientId and clientToken equal the stored "fcm_token" and "ClientToken" preference values.
 * Any other parsed reply clears the session and opens login. An accepted reply goes to the
 * listener's onSuccess when successful is true, otherwise to onError, and transport failures give
 * onError the request-failed string.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientRequests.PharmacyAdviceCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.patient.response.PharmacyAdvisePojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PharmacyAdviseResponseHandler(
    listenerArg: PharmacyAdviceCallback,
    activity: DrTrackPatientActivity
) : Callback<ServiceResponse> {
    private val listener: PharmacyAdviceCallback = listenerArg
    /**
     * Assigned from the non-null activity, so the context!! reads below do not throw.
     */
    private val context: Context? = activity

    override fun onResponse(
        call: Call<ServiceResponse>,
        response: Response<ServiceResponse>
    ) {
        // Starts null so a decrypt, parse or body!! failure leaves it null and is reported
        // as an error below.
        var resultPojo: PharmacyAdvisePojo? = null
        try {
            val json = AesCipher.decrypt(response.body()!!.data)
            // The trim removes leading and trailing characters at or below a space, such as
            // newlines, before Gson parses the text.
            resultPojo = Gson().fromJson(json.trim { it <= ' ' },
                    PharmacyAdvisePojo::class.java)
        } catch (e: Exception) {
            e.message
        }
        if (resultPojo != null) {
            if (resultPojo.apiCode == 1 && resultPojo.clientId == PreferenceUtils.getString("fcm_token","NA") &&
                resultPojo.clientToken == PreferenceUtils.getString("ClientToken","")) {
                if (resultPojo.successful)
                    listener.onSuccess(resultPojo)
                else {
                    // An empty friendlyMessage falls back to the generic R.string.error_response
                    // text.
                    if (resultPojo.friendlyMessage.isNotEmpty())
                        listener.onError(resultPojo.friendlyMessage)
                    else
                        listener.onError(context!!.getString(R.string.error_response))
                }
            } else {
                AppUtils.clearSession()
                AppUtils.redirectToLogin(context)
            }
        } else
            listener.onError(context!!.getString(R.string.error_response))
    }

    /**
     * Retrofit calls this instead of onResponse for network or conversion failures, and the
     * Throwable is not passed on.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError(context!!.getString(R.string.error_request_failed))
    }
}
