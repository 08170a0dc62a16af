/*
 * Handles the Retrofit reply to a refer-to request. It decrypts the body's data field with
 * AesCipher, parses the result into a ReferToPojo with Gson, and routes the outcome to a
 * ReferralApi.ReferDetailsCallback. A transport failure or an unreadable body becomes onError with
 * a string resource from the held Context, and these two paths also hide the loader. A parsed
 * reply reaches the callback only when its apiCode is 1.
 */
package com.lorvivio.qrgmitr.backend.doctor

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferToResponseCallback(val callback: ReferralApi.ReferDetailsCallback, private val context: Context) : Callback<ServiceResponse>
{
    /**
     * Retrofit calls this when no HTTP response arrived, such as on a connection error; the loader
     * is hidden before the request-failed message is passed on.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable)
    {
        AppUtils.hideLoader()
        callback.onError(context.getString(R.string.error_request_failed))
    }

    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>)
    {
        // If decrypt or parse throws, or Gson returns null for empty input, the null branch below
        // reports the error.
        var referToPojo: ReferToPojo? = ReferToPojo()
        try
        {
            // trim() strips surrounding whitespace, so a decrypted value of only spaces becomes
            // empty and Gson yields null for it.
            val responseString: String = AesCipher.decrypt(response.body()!!.data).trim()
            referToPojo = Gson().fromJson(responseString, ReferToPojo::class.java)
        }
        catch (exception: Exception)
        {
            referToPojo = null

        }

        if (referToPojo!= null)
        {
            val apiCode: Int? = referToPojo.apiCode
            if (apiCode != null && apiCode == 1)
            {
                if (referToPojo.successful)
                {
                    callback.onSuccess(referToPojo)
                }
                else
                {
                    if (referToPojo.friendlyMessage.isNotEmpty())
                    {
                        callback.onError(referToPojo.friendlyMessage)
                    }
                    else
                    {
                        callback.onError(context.getString(R.string.error_response))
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
            callback.onError(context.getString(R.string.error_response))
        }
    }
}
