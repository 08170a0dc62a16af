/*
 * Handles the encrypted reply to the summary unlock request and reports the result to a
 * DischargeSaveCallback, using the HTMLViewActivity only to look up strings. It decrypts the data
 * field and parses it as SaveDisChargerDatePojo, then calls onSuccess only when apiCode is 1 and
 * successful is true.
 */
package com.lorvivio.qrgmitr.backend.doctor

import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.SaveDisChargerDatePojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DischargeSaveCallback
import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DischargeDateResponseHandler(
    private val callback: DischargeSaveCallback,
    private val context: HTMLViewActivity
) : Callback<ServiceResponse> {

    /**
     * A null body, a decryption failure or empty text each leave the result null, and the request
     * then ends in onError.
     */
    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>) {
        var responseCallback: SaveDisChargerDatePojo? = null
        try {
            val data = AesCipher.decrypt(response.body()!!.data)
            responseCallback = Gson().fromJson(data.trim(), SaveDisChargerDatePojo::class.java)
        } catch (ignored: Exception) {}

        if (responseCallback != null) {
            // A missing or non-1 apiCode only hides the loader, and neither onSuccess nor onError
            // runs.
            if (responseCallback.apiCode == null || responseCallback.apiCode != 1) {
                AppUtils.hideLoader()
            } else {
                if (responseCallback.successful) {
                    callback.onSuccess(responseCallback)
                } else if (responseCallback.friendlyMessage.isNotEmpty()) {
                    responseCallback.friendlyMessage
                    callback.onError()
                } else {
                    context.getString(R.string.error_response)
                    callback.onError()
                }
            }
        } else {
            context.getString(R.string.error_response)
            callback.onError()
        }
    }

    /**
     * Network failures also end in the message-less onError.
     */
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        context.getString(R.string.error_request_failed)
        callback.onError()
    }
}
