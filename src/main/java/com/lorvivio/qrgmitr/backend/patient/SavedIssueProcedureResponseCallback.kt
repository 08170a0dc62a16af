/*
 * Interprets the Retrofit reply to a saved-issue-procedure request for DrTrackPatientActivity. The
 * body's data field is decrypted with AesCipher and parsed by Gson into SavedIssueProcedurePojo.
 * It must then have apiCode 1 and carry a clientId and clientToken equal to those in
 * PreferenceUtils. Only then does the successful flag choose between
 * IssueProcedureCallback.onSuccess and onError. Error messages come from the reply's
 * friendlyMessage, or from string resources through the nullable activity.
 */
package com.lorvivio.qrgmitr.backend.patient

import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.SavedIssueProcedurePojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.adapters.IssueProcedureCallback
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SavedIssueProcedureResponseCallback(val callback: IssueProcedureCallback, private val context: DrTrackPatientActivity?) : Callback<ServiceResponse>
{
    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>)
    {
        // A failed decrypt or parse sets this to null, as does a null result from Gson; null
        // takes the last branch.
        var savedIssueProcedure: SavedIssueProcedurePojo? = SavedIssueProcedurePojo()
        try
        {
            // This throws when the body is null, as for a non-2xx reply, or when decryption fails;
            // in either case the catch takes over.
            val responseString = AesCipher.decrypt(response.body()!!.data).trim()
            var gson = Gson()
            savedIssueProcedure = gson.fromJson<SavedIssueProcedurePojo>(responseString, SavedIssueProcedurePojo::class.java)
        }
        catch (exception: Exception)
        {
            exception.message
            savedIssueProcedure = null
        }
        if (savedIssueProcedure != null)
        {
            val apiCode: Int? = savedIssueProcedure.apiCode
            if (apiCode != null && apiCode == 1)
            {
                // Only accept a response addressed to this device's session
                if ( savedIssueProcedure.clientId == PreferenceUtils.getString("fcm_token","NA") && savedIssueProcedure.clientToken == PreferenceUtils.getString("ClientToken",""))
                {
                    // Reached only after apiCode is 1 and both clientId and clientToken match the
                    // stored preferences.
                    if (savedIssueProcedure.successful)
                    {
                        callback.onSuccess(savedIssueProcedure)
                    }
                    else
                    {
                        if (savedIssueProcedure.friendlyMessage.isNotEmpty())
                        {
                            callback.onError(savedIssueProcedure.friendlyMessage)
                        }
                        else
                        {
                            callback.onError(context?.getString(R.string.error_response))
                        }
                    }
                }
                else
                {
                    // A clientId or clientToken that differs from PreferenceUtils ends here with
                    // only the loader hidden. This includes the case where no fcm_token is stored
                    // and the "NA" default is compared instead.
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
        // Network or conversion failures land here; if the activity is null, the message passed on
        // is null.
        callback.onError(context?.getString(R.string.error_request_failed))
    }
}
