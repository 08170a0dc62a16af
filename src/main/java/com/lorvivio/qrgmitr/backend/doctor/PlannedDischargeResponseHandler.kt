/*
 * Applies the reply to the planned-discharge count request directly to the screen reached through
 * AdmittedPatientListener.activity. When apiCode is 1 and the reply is successful, it stores the
 * decrypted list on that activity and shows the count from the list's first row in
 * plannedNameText. No other outcome changes anything on the activity.
 */
package com.lorvivio.qrgmitr.backend.doctor

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.PlannedDisChargerPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.AdmittedPatientListener
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlannedDischargeResponseHandler(
    private val listener: AdmittedPatientListener,
    private val context: Context
) : Callback<ServiceResponse> {

    /**
     * A null body, failed decryption or empty text leaves the parsed reply null, so nothing on the
     * activity changes.
     */
    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>) {
        var callback: PlannedDisChargerPojo? = null
        try {
            val data = AesCipher.decrypt(response.body()!!.data)
            callback = Gson().fromJson(data.trim(), PlannedDisChargerPojo::class.java)
        } catch (ignored: Exception) {}

        if (callback != null) {
            // A missing or non-1 apiCode hides the loader and passes the stored context to
            // AppUtils.handleInvalidApiCode.
            if (callback.apiCode == null || callback.apiCode != 1) {
                AppUtils.hideLoader()
                AppUtils.handleInvalidApiCode(context)
            } else {
                if (callback.isSuccessful) {
                    if (callback.isSuccessful) {
                        val dischargeList = callback.data
                        val activity = listener.activity
                        // The whole list replaces the activity's plannedDischarges, even when the
                        // list is empty.
                        activity.plannedDischarges = dischargeList
                        // The count comes from the first row, so a first row with
                        // countofPlanedDischareges 7 makes the label read "Planned Discharge (7)";
                        // an empty list leaves the label unchanged.
                        if (dischargeList.size > 0) {
                            activity.plannedNameText.setText(
                                "Planned Discharge (" + dischargeList[0].countofPlanedDischareges + ")"
                            )
                        }
                    }
                } else if (callback.friendlyMessage.isNotEmpty()) {
                    callback.friendlyMessage
                } else {
                    context.getString(R.string.error_response)
                }
            }
        } else {
            context.getString(R.string.error_response)
        }
    }

    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        context.getString(R.string.error_request_failed)
    }
}
