/*
 * Sends the doctor-side discharge requests: the planned-discharge count and list lookups, an
 * update to an estimated discharge date, and a summary unlock. Each method puts its fields into a
 * JSONObject, encrypts the JSON text with AesCipher into a RequestBody wrapped in a BaseRequest,
 * and enqueues it on a PatientApi, so the method returns before the server answers. The reply's
 * data string is decrypted and parsed with Gson. An apiCode other than 1 goes to the invalid-code
 * handling, and only after that does the successful flag choose between the success and error
 * callbacks. The count and unlock calls pass their reply to the separate handler classes instead
 * of handling it inline.
 */
package com.lorvivio.qrgmitr.backend.doctor

import android.content.Context
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.PlannedDisChargerPojo
import com.lorvivio.qrgmitr.models.doctor.response.SaveDisChargerDatePojo
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.ui.doctor.activities.AdmittedPatientListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DischargeSaveCallback
import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DischargeApi {

    /**
     * Receives the parsed planned-discharge list; onError always gets displayable text, either the
     * server's friendlyMessage or a string resource.
     */
    interface PlannedDischargeCallback {
        fun onSuccess(response: PlannedDisChargerPojo)
        fun onError(message: String)
    }

    // Marker type for listeners of the planned-discharge count
    interface PlannedDischargeListener

    /**
     * The error path carries no message, and every failure branch of updateEstimatedDischargeDate
     * calls this same argument-less onError.
     */
    interface DischargeDateCallback {
        fun onSuccess(response: SaveDisChargerDatePojo)
        fun onError()
    }

    /**
     * Requests the planned-discharge count for a date range, doctor and facility; nothing is
     * returned here, because PlannedDischargeResponseHandler writes the list and the count into
     * the listener's activity.
     */
    fun getPlannedDischargesCount(
        context: Context,
        fromDate: String,
        toDate: String,
        doctorId: Int,
        facilityId: Int,
        listener: AdmittedPatientListener
    ) {
        val obj = JSONObject()
        obj.put("Type", "getpplanneddischargescount")
        obj.put("FromPDoD", fromDate)
        obj.put("ToPDoD", toDate)
        obj.put("FacilityId", facilityId)
        obj.put("DoctorId", doctorId)
        // Page number and size are sent as the strings "1" and "20", not as numbers, in both
        // planned-discharge requests.
        obj.put("PageNo", "1")
        obj.put("PageSize", "20")

        val request = RequestBody()
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, request, 1)
        // If encryption throws, the exception is swallowed and the request is still enqueued with
        // whatever inputJson RequestBody holds by default.
        try {
            request.inputJson = AesCipher.encrypt(obj.toString()).trim()
        } catch (ignored: Exception) {}

        val body = BaseRequest().apply { this.body = request }
        // ApiClient.buildRetrofit() is called on every request; this object keeps no client or
        // PatientApi of its own.
        val patientApi = ApiClient.buildRetrofit().create(PatientApi::class.java)
        patientApi.postDoctorData(body).enqueue(
            PlannedDischargeResponseHandler(listener, context)
        )
    }

    /**
     * JSONObject.put is declared to throw JSONException, and this method passes that to its
     * caller; network and parse failures still arrive through the callback.
     */
    @Throws(org.json.JSONException::class)
    fun getPlannedDischarges(
        context: Context,
        fromDate: String,
        toDate: String,
        doctorId: Int,
        facilityId: Int,
        callback: PlannedDischargeCallback
    ) {
        val obj = JSONObject()
        obj.put("Type", "getpplanneddischarges")
        obj.put("FromPDoD", fromDate)
        obj.put("ToPDoD", toDate)
        obj.put("FacilityId", facilityId)
        obj.put("DoctorId", doctorId)
        obj.put("PageNo", "1")
        obj.put("PageSize", "20")

        val request = RequestBody()
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, request, 1)
        try {
            request.inputJson = AesCipher.encrypt(obj.toString()).trim()
        } catch (ignored: Exception) {}

        val body = BaseRequest().apply { this.body = request }
        val patientApi = ApiClient.buildRetrofit().create(PatientApi::class.java)
        patientApi.postDoctorData(body).enqueue(object : Callback<ServiceResponse> {
            override fun onResponse(
                call: Call<ServiceResponse>,
                response: Response<ServiceResponse>
            ) {
                // The variable starts as null, so if decryption or parsing throws, or Gson
                // returns null for empty text, the else branch reports the error.
                var plannedDisChargerPojo: PlannedDisChargerPojo? = null
                // Retrofit's body() is null for non-2xx replies, so the !! throws, the catch
                // leaves the result null, and the request ends in onError with error_response.
                try {
                    val data = AesCipher.decrypt(response.body()!!.data)
                    plannedDisChargerPojo = Gson().fromJson(
                        data.trim(),
                        PlannedDisChargerPojo::class.java
                    )
                } catch (ignored: Exception) {}

                if (plannedDisChargerPojo != null) {
                    // A parsed reply whose apiCode is missing or anything but 1, for example 2,
                    // hides the loader and goes to AppUtils.handleInvalidApiCode; neither
                    // onSuccess nor onError is called.
                    if (plannedDisChargerPojo.apiCode == null || plannedDisChargerPojo.apiCode != 1) {
                        AppUtils.hideLoader()
                        AppUtils.handleInvalidApiCode(context)
                    } else {
                        // With apiCode 1, isSuccessful decides success; on failure a non-empty
                        // friendlyMessage is used in place of the generic error_response string.
                        if (plannedDisChargerPojo.isSuccessful) {
                            callback.onSuccess(plannedDisChargerPojo)
                        } else if (plannedDisChargerPojo.friendlyMessage.isNotEmpty()) {
                            callback.onError(plannedDisChargerPojo.friendlyMessage)
                        } else {
                            callback.onError(context.getString(R.string.error_response))
                        }
                    }
                } else {
                    callback.onError(context.getString(R.string.error_response))
                }
            }

            override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
                // Transport failures such as no connection or a timeout report
                // error_request_failed, which is different from the error_response used for
                // unreadable or unsuccessful replies.
                callback.onError(context.getString(R.string.error_request_failed))
            }
        })
    }

    /**
     * Saves a new estimated discharge date for one encounter; the parsing and apiCode checks
     * follow getPlannedDischarges, but each error branch ends in the message-less onError.
     */
    fun updateEstimatedDischargeDate(
        context: Context,
        estimatedDod: String,
        doctorId: Int,
        encounterId: Int,
        uhid: Int,
        callback: DischargeDateCallback
    ) {
        val obj = JSONObject()
        obj.put("Type", "updateestimateddischargedate")
        obj.put("EncounterId", encounterId)
        obj.put("UHID", uhid)
        obj.put("DoctorId", doctorId)
        obj.put("EstimatedDoD", estimatedDod)

        val request = RequestBody()
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, request, 1)
        try {
            request.inputJson = AesCipher.encrypt(obj.toString()).trim()
        } catch (ignored: Exception) {}

        val body = BaseRequest().apply { this.body = request }
        val patientApi = ApiClient.buildRetrofit().create(PatientApi::class.java)
        // This request uses postDischargeDate instead of the postDoctorData endpoint used by the
        // planned-discharge requests.
        patientApi.postDischargeDate(body).enqueue(object : Callback<ServiceResponse> {
            override fun onResponse(
                call: Call<ServiceResponse>,
                response: Response<ServiceResponse>
            ) {
                var responseCallback: SaveDisChargerDatePojo? = null
                try {
                    val data = AesCipher.decrypt(response.body()!!.data)
                    responseCallback = Gson().fromJson(
                        data.trim(),
                        SaveDisChargerDatePojo::class.java
                    )
                } catch (ignored: Exception) {}

                if (responseCallback != null) {
                    // apiCode must equal 1 before the successful flag is read; any other code
                    // calls neither callback method.
                    if (responseCallback.getApiCode() == null || responseCallback.getApiCode() != 1) {
                        AppUtils.hideLoader()
                        AppUtils.handleInvalidApiCode(context)
                    } else {
                        if (responseCallback.successful) {
                            callback.onSuccess(responseCallback)
                        } else if (responseCallback.getFriendlyMessage().isNotEmpty()) {
                            responseCallback.getFriendlyMessage()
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

            override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
                context.getString(R.string.error_request_failed)
                callback.onError()
            }
        })
    }

    /**
     * Unlocks a discharge summary by its id; the doctor id is read from PreferenceUtils under
     * "DoctorId" when the call is made, not passed in as a parameter.
     */
    fun unlockPatientSummary(
        activity: HTMLViewActivity,
        summaryId: Int,
        callback: DischargeSaveCallback
    ) {
        val obj = JSONObject().apply {
            put("Type", "unlockpatientsummary")
            put("SummaryId", summaryId)
            put("DoctorId", PreferenceUtils.getInt(0, "DoctorId"))
        }

        val request = RequestBody()
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, request, 1)
        try {
            request.inputJson = AesCipher.encrypt(obj.toString()).trim()
        } catch (ignored: Exception) {}

        val body = BaseRequest().apply { this.body = request }
        val patientApi = ApiClient.buildRetrofit().create(PatientApi::class.java)
        // The reply goes to DischargeDateResponseHandler, which does not call handleInvalidApiCode
        // for a bad apiCode, unlike the inline handlers in this object.
        patientApi.postSummaryUnlock(body).enqueue(
            DischargeDateResponseHandler(callback, activity)
        )
    }
}
