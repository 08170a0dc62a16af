/*
 * Processes the Retrofit reply to an issue-procedure-advice request made from
 * DrTrackPatientActivity. The encrypted data field is decrypted and parsed into
 * IssueProcedureAdvicePojo, then checked for an apiCode of 1, then for a client identity that
 * matches PreferenceUtils, then for the successful flag. Only a reply that passes all three checks
 * reaches PatientRequests.IssueProcedureAdviceCallback.onSuccess. Errors go to onError with the
 * reply's friendlyMessage when it has text, otherwise with a string resource read through the
 * nullable activity.
 */
package com.lorvivio.qrgmitr.backend.patient

import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.IssueProcedureAdvicePojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IssueProcedureAdviceResponseCallback(val callback: PatientRequests.IssueProcedureAdviceCallback, private val context: DrTrackPatientActivity?) : Callback<ServiceResponse>
{
    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>)
    {
        // A throwing decrypt or parse clears this default, so it reaches the last branch like a
        // null from Gson.
        var procedureAdviceResponsePojo: IssueProcedureAdvicePojo? = IssueProcedureAdvicePojo()
        try
        {
            // A non-2xx reply has a null body, so the !! throws here and the catch below handles
            // it.
            val responseString = AesCipher.decrypt(response.body()!!.data).trim()
            var gson = Gson()
            procedureAdviceResponsePojo = gson.fromJson<IssueProcedureAdvicePojo>(responseString, IssueProcedureAdvicePojo::class.java)
        }
        catch (exception: Exception)
        {
            exception.message
            procedureAdviceResponsePojo = null
        }
        if (procedureAdviceResponsePojo != null)
        {
            val apiCode: Int? = procedureAdviceResponsePojo.apiCode
            if (apiCode != null && apiCode == 1)
            {
                // Only accept a response addressed to this device's session
                if ( procedureAdviceResponsePojo.clientId == PreferenceUtils.getString("fcm_token","NA") && procedureAdviceResponsePojo.clientToken == PreferenceUtils.getString("ClientToken",""))
                {
                    if (procedureAdviceResponsePojo.successful)
                    {
                        callback.onSuccess(procedureAdviceResponsePojo)
                    }
                    else
                    {
                        if (procedureAdviceResponsePojo.friendlyMessage.isNotEmpty())
                        {
                            callback.onError(procedureAdviceResponsePojo.friendlyMessage)
                        }
                        else
                        {
                            // With a null activity the safe call yields null, so onError receives
                            // null, which its String? parameter accepts.
                            callback.onError(context?.getString(R.string.error_response))
                        }
                    }
                }
                else
                {
                    // Reached when clientId or clientToken differs from the stored values, for
                    // example when the reply's clientId is not the saved fcm_token; only the
                    // loader is hidden and the callback is not called.
                    AppUtils.hideLoader()
                }
            }
            else
            {
                AppUtils.hideLoader()
            }
        }
        else
        {
            callback.onError(context?.getString(R.string.error_response))
        }
    }

    override fun onFailure(call: Call<ServiceResponse>, t: Throwable)
    {
        // Retrofit calls this for transport errors such as a lost connection; only the callback is
        // notified here.
        callback.onError(context?.getString(R.string.error_request_failed))
    }
}
