/*
 * Interprets the Retrofit reply to a saved-radiology request for DrTrackPatientActivity. The
 * encrypted data field is decrypted and parsed into SavedRadiologyPojo. The reply must have
 * apiCode 1 and a clientId and clientToken equal to the values in PreferenceUtils. After that, its
 * successful flag decides whether RadiologyLoadListener gets onSuccess or onError. Error text is
 * the reply's friendlyMessage when present, otherwise a string resource read through the nullable
 * activity.
 */
package com.lorvivio.qrgmitr.backend.patient

import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.SavedRadiologyPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.adapters.RadiologyLoadListener
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SavedRadiologyResponseCallback(val callback: RadiologyLoadListener, private val context: DrTrackPatientActivity?) : Callback<ServiceResponse>
{
    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>)
    {
        // Set to null when decrypt or parse throws; a null leads to the last branch.
        var savedRadiology: SavedRadiologyPojo? = SavedRadiologyPojo()
        try
        {
            // Retrofit passes non-2xx replies here with a null body, so !! throws and the catch
            // clears the result.
            val responseString = AesCipher.decrypt(response.body()!!.data).trim()
            var gson = Gson()
            savedRadiology = gson.fromJson<SavedRadiologyPojo>(responseString, SavedRadiologyPojo::class.java)
        }
        catch (exception: Exception)
        {
            exception.message
            savedRadiology = null
        }
        if (savedRadiology != null)
        {
            val apiCode: Int? = savedRadiology.apiCode
            // apiCode is nullable, so a reply without it, or with any other value such as 0, skips
            // the client and success checks and only hides the loader.
            if (apiCode != null && apiCode == 1)
            {
                // Only accept a response addressed to this device's session
                if ( savedRadiology.clientId == PreferenceUtils.getString("fcm_token","NA") && savedRadiology.clientToken == PreferenceUtils.getString("ClientToken",""))
                {
                    // When successful is false and friendlyMessage is empty, the error_response
                    // resource is used instead, so the listener gets a message whenever the
                    // activity is present.
                    if (savedRadiology.successful)
                    {
                        callback.onSuccess(savedRadiology)
                    }
                    else
                    {
                        if (savedRadiology.friendlyMessage.isNotEmpty())
                        {
                            callback.onError(savedRadiology.friendlyMessage)
                        }
                        else
                        {
                            callback.onError(context?.getString(R.string.error_response))
                        }
                    }
                }
                else
                {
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
        // Retrofit calls this instead of onResponse when the request could not complete; no loader
        // is hidden on this path.
        callback.onError(context?.getString(R.string.error_request_failed))
    }
}
