/*
 * Builds and sends encrypted requests that fetch special-access appointment details and that save
 * radiology, pharmacy and issue-procedure advice. Each companion function fills a JSONObject with
 * a Type string and its fields. It encrypts the JSON text with AesCipher into a RequestBody tagged
 * with module, action and device numbers, then wraps that in a BaseRequest. The request is
 * enqueued through PatientApi.executeCall29 on a Retrofit instance from ApiClient.buildRetrofit().
 * Each function hands the reply to its own response handler class, and the nested interfaces
 * declare the success and error callbacks that results are reported through.
 */
package com.lorvivio.qrgmitr.backend.patient

import android.content.Context
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.IssueProcedureAdvicePojo
import com.lorvivio.qrgmitr.models.doctor.response.SavedIssueProcedurePojo
import com.lorvivio.qrgmitr.models.doctor.response.SavedRadiologyPojo
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.models.patient.response.PharmacyAdvisePojo
import com.lorvivio.qrgmitr.models.patient.response.RadiologyAdvisePojo
import com.lorvivio.qrgmitr.models.patient.response.SpecialAccessPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.adapters.DiagnosticsAdviceCallback
import com.lorvivio.qrgmitr.ui.doctor.adapters.ProcedureAdviceCallback
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

class PatientRequests
{
    companion object
    {
        // context must be non-null: the !! below throws before enqueue, and the outer catch then
        // ends the call with no request sent and reports the failure through callback.onError.
        fun fetchSpecialAccessDetails(context: Context?, fromDate: String, toDate: String, loggedInUHID: String, callback: SpecialAccessCallback)
        {
            try
            {
                // Dates are sent as given, under FromDate and Todate; FacilityId and
                // IsSpecialEmployee come from stored preferences, and UHID is added only when
                // loggedInUHID is non-empty.
                val jsonObject = JSONObject()
                jsonObject.put("Type", "GetAppointmentDetailsForSpecialAccess")
                jsonObject.put("FromDate", fromDate)
                jsonObject.put("Todate", toDate)
                jsonObject.put("FacilityId",PreferenceUtils.getInt(0, "facility_id"))
                jsonObject.put("RootURL","https://patientapp.clinic.example//Docs/")
                jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
                if (loggedInUHID != "")
                {
                    jsonObject.put("UHID", loggedInUHID)
                }

                val requestBody = RequestBody()
                // Module 14 with action 1 sets this call apart on the shared executeCall29
                // endpoint from the three save functions below, which all use module 13 and action
                // 2 and differ only by their Type string.
                requestBody.setModule(14)
                requestBody.setAction(1)
                requestBody.setDevice(1)
                try
                {
                    val encryptedMessage = AesCipher.encrypt(jsonObject.toString()).trim()
                    requestBody.setInputJson(encryptedMessage)
                }
                catch (exception: java.lang.Exception)
                {
                    exception.message
                }
                val request = BaseRequest()
                request.setRequestBody(requestBody)
                val api = ApiClient.buildRetrofit().create(PatientApi::class.java)
                val call: Call<ServiceResponse> = api.executeCall29(request)
                // enqueue returns at once; the handler runs later when Retrofit delivers the
                // reply, which on Android happens on the main thread.
                call.enqueue(SpecialAccessResponseHandler(callback, context!!))
            }
            catch (exception: java.lang.Exception)
            {
                // A null exception message falls back to toString(), which names the exception
                // class, so onError always gets non-null text here.
                callback.onError(exception.message ?: exception.toString())
            }
        }

        // Saves radiology advice for an appointment; @JvmStatic lets Java callers invoke it
        // directly on PatientRequests. The reply goes to RadiologyAdviseFetchHandler along with
        // the DiagnosticsAdviceCallback.
        @JvmStatic
        fun saveRadiologyAdvice(activity: DrTrackPatientActivity, appointmentId: Int, advId: Int, radService: JSONArray, his: Int?, onApp: Int?, enId: Int?, callback: DiagnosticsAdviceCallback)
        {
            try
            {
                val jsonObject = JSONObject()
                jsonObject.put("Type", "SaveRadiologyAdvice")
                jsonObject.put("AppointmentId", appointmentId)
                // RadiologyServiceId is sent as 0, and the chosen services travel in the
                // RadiologyServices array instead.
                jsonObject.put("RadiologyServiceId", 0)
                jsonObject.put("DoctorId", PreferenceUtils.getInt(0, "DoctorId"))
                jsonObject.put("RadiologyAdviceId", advId)
                jsonObject.put("RadiologyServices", radService)
                // JSONObject.put with a null value removes the key, so a null onApp, his or enId
                // leaves IsOnlineAppointment, IsHIS or EncounterId out of the request rather than
                // sending null.
                jsonObject.put("IsOnlineAppointment", onApp)
                jsonObject.put("IsHIS", his)
                jsonObject.put("EncounterId",enId)
                jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
                val requestBody = RequestBody()
                requestBody.setModule(13)
                requestBody.setAction(2)
                requestBody.setDevice(1)
                try
                {
                    val encryptedMessage = AesCipher.encrypt(jsonObject.toString()).trim()
                    requestBody.setInputJson(encryptedMessage)
                }
                catch (exception: java.lang.Exception)
                {
                    exception.message
                }
                val request = BaseRequest()
                request.setRequestBody(requestBody)
                val api = ApiClient.buildRetrofit().create(PatientApi::class.java)
                val call: Call<ServiceResponse> = api.executeCall29(request)
                call.enqueue(RadiologyAdviseFetchHandler(callback, activity))
            }
            catch(exception: Exception)
            {
                exception.message
            }
        }

        // Sends the pharmacy advice enable state for an appointment, with status placed in
        // IsEnable; unlike the radiology and procedure savers, it carries no advice id and no
        // service list. Null his, onApp or enId values are dropped from the JSON, as in
        // saveRadiologyAdvice.
        fun savePharmacyAdvice(activity: DrTrackPatientActivity, appId: Int, status: Int, his: Int?, onApp: Int?, enId: Int?, callback: PharmacyAdviceCallback)
        {
            try
            {
                val jsonObject = JSONObject()
                jsonObject.put("Type", "InsertUpdatePharmacyAdvice")
                jsonObject.put("AppointmentID", appId)
                jsonObject.put("IsEnable", status)
                jsonObject.put("DoctorId", PreferenceUtils.getInt(0, "DoctorId"))
                jsonObject.put("IsOnlineAppointment", onApp)
                jsonObject.put("IsHIS", his)
                jsonObject.put("EncounterId", enId)
                jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
                val requestBody = RequestBody()
                requestBody.setModule(13)
                requestBody.setAction(2)
                requestBody.setDevice(1)
                try
                {
                    val encryptedMessage = AesCipher.encrypt(jsonObject.toString()).trim()
                    requestBody.setInputJson(encryptedMessage)
                }
                catch (exception: java.lang.Exception)
                {
                    exception.message
                }
                val request = BaseRequest()
                request.setRequestBody(requestBody)
                val api = ApiClient.buildRetrofit().create(PatientApi::class.java)
                val call: Call<ServiceResponse> = api.executeCall29(request)
                // PharmacyAdviseResponseHandler receives both the PharmacyAdviceCallback and the
                // activity.
                call.enqueue(PharmacyAdviseResponseHandler(callback, activity))
            }
            catch (ex: Exception)
            {
                ex.message
            }
        }

        // Saves issue-procedure advice in the same shape as saveRadiologyAdvice but with procedure
        // fields. Because appId is a String here, AppointmentId is sent as a JSON string rather
        // than a number.
        @JvmStatic
        fun saveIssueProcedureAdvice(activity: DrTrackPatientActivity, appId: String, advId: Int, procedureService: JSONArray, his: Int?, onApp: Int?, enId: Int?, callback: ProcedureAdviceCallback)
        {
            try
            {
                val jsonObject = JSONObject()
                jsonObject.put("Type", "SaveIssueProcedureAdvice")
                jsonObject.put("AppointmentId", appId)
                // IssueProcedureServiceId is fixed at 0, as RadiologyServiceId is in
                // saveRadiologyAdvice; the selected procedures go in the ProcedureServices array.
                jsonObject.put("IssueProcedureServiceId", 0)
                jsonObject.put("DoctorId", PreferenceUtils.getInt(0, "DoctorId"))
                jsonObject.put("IssueProcedureAdviceId", advId)
                jsonObject.put("ProcedureServices", procedureService)
                jsonObject.put("IsOnlineAppointment",onApp)
                jsonObject.put("IsHIS", his)
                jsonObject.put("EncounterId",enId)
                jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
                val requestBody = RequestBody()
                requestBody.setModule(13)
                requestBody.setAction(2)
                requestBody.setDevice(1)
                try
                {
                    val encryptedMessage = AesCipher.encrypt(jsonObject.toString()).trim()
                    requestBody.setInputJson(encryptedMessage)
                }
                catch (exception: java.lang.Exception)
                {
                    exception.message
                }

                val request = BaseRequest()
                request.setRequestBody(requestBody)

                val api = ApiClient.buildRetrofit().create(PatientApi::class.java)
                val call: Call<ServiceResponse> = api.executeCall29(request)
                // The reply is handed to RadiologyAdviseUpdateHandler together with the
                // ProcedureAdviceCallback.
                call.enqueue(RadiologyAdviseUpdateHandler(callback, activity))
            }
            catch (ex: Exception)
            {
                ex.message
            }
        }
    }

    // SavedRadiologyCallback, IssueProcedureAdviceCallback and SavedIssueProcedureCallback take
    // String? in onError, so they accept a null message such as one from context?.getString with a
    // null context. The other four interfaces require non-null text.
    interface SavedRadiologyCallback
    {
        fun onSuccess(loginResponsePojo: SavedRadiologyPojo)
        fun onError(errorMessage: String?)
    }
    interface RadiologyAdviceCallback
    {
        fun onSuccess(loginResponsePojo: RadiologyAdvisePojo)
        fun onError(errorMessage: String)
    }
    interface PharmacyAdviceCallback
    {
        fun onSuccess(loginResponsePojo: PharmacyAdvisePojo)
        fun onError(errorMessage: String)
    }
    interface IssueProcedureAdviceCallback
    {
        fun onSuccess(loginResponsePojo: IssueProcedureAdvicePojo)
        fun onError(errorMessage: String?)
    }
    interface SpecialAccessCallback
    {
        fun onSuccess(loginResponsePojo: SpecialAccessPojo)
        fun onError(errorMessage: String)
    }
    interface RadiologyAdviseResultCallback
    {
        fun onSuccess(loginResponsePojo: RadiologyAdvisePojo)
        fun onError(errorMessage: String)
    }
    interface SavedIssueProcedureCallback
    {
        fun onSuccess(loginResponsePojo: SavedIssueProcedurePojo)
        fun onError(errorMessage: String?)
    }
}
