/*
 * Sends two doctor referral requests: a lookup of the doctors in the caller's group, and an update
 * of one referral's details. Both follow the same path as the discharge requests: a JSONObject is
 * encrypted with AesCipher into a RequestBody inside a BaseRequest and enqueued on
 * PatientApi.postDoctorData. Both requests also add the IS_SPECIAL_EMPLOYEE preference value to
 * the payload. The group lookup parses its reply inline into a ReferDoctorPojo, while the update
 * passes its reply to ReferToResponseCallback.
 */
package com.lorvivio.qrgmitr.backend.doctor

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse
import com.lorvivio.qrgmitr.models.doctor.response.ReferDoctorPojo
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ReferralApi {

    interface GroupDoctorsCallback {
        fun onSuccess(response: ReferDoctorPojo)
        fun onError(message: String)
    }

    fun getGroupDoctors(
        context: Context,
        doctorId: Int,
        callback: GroupDoctorsCallback
    ) {
        val obj = JSONObject()
        obj.put("Type", "getgroupdoctors")
        obj.put("DoctorId", doctorId)
        obj.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))

        val request = RequestBody()
        // This request passes 14 to setModuleActionDevice, where the discharge requests pass 13.
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(14, request, 1)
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
                var referDoctorPojo: ReferDoctorPojo? = null
                try {
                    // A null body, a decryption failure or a parse failure leaves the reply null,
                    // which hides the loader and reports error_response.
                    val data = AesCipher.decrypt(response.body()!!.data)
                    referDoctorPojo = Gson().fromJson(
                        data.trim(),
                        ReferDoctorPojo::class.java
                    )
                } catch (ignored: Exception) {}

                if (referDoctorPojo != null) {
                    // A missing or non-1 apiCode only hides the loader and calls neither callback
                    // method, and it does not call handleInvalidApiCode.
                    if (referDoctorPojo.apiCode == null || referDoctorPojo.apiCode != 1) {
                        AppUtils.hideLoader()
                    } else {
                        if (referDoctorPojo.successful) {
                            callback.onSuccess(referDoctorPojo)
                        } else if (referDoctorPojo.friendlyMessage.isNotEmpty()) {
                            callback.onError(referDoctorPojo.friendlyMessage)
                        } else {
                            callback.onError(context.getString(R.string.error_response))
                        }
                    }
                } else {
                    AppUtils.hideLoader()
                    callback.onError(context.getString(R.string.error_response))
                }
            }

            // This handler hides the loader before passing on error_request_failed, which the
            // planned-discharge failure handler does not do.
            override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
                AppUtils.hideLoader()
                callback.onError(context.getString(R.string.error_request_failed))
            }
        })
    }

    interface ReferDetailsCallback {
        fun onSuccess(response: ReferToPojo)
        fun onError(message: String)
    }

    @JvmStatic
    fun updateReferralDetails(
        context: AppCompatActivity,
        specializationId: String,
        referToDoctorId: String,
        referFromDoctor: Int?,
        reasonForReferral: String,
        typeOfReferral: String,
        admissionType: String,
        appointmentId: String,
        referralId: Int,
        isHis: Int?,
        isOnlineAppointment: Int?,
        onlineAppointmentId: Int?,
        callback: ReferDetailsCallback
    ) {
        val obj = JSONObject()
        obj.put("Type", "UpdateReferralDetails")
        // The id strings are converted with toInt before the request is built, so a non-numeric
        // value throws NumberFormatException to the caller at once instead of reaching the
        // callback.
        obj.put("SpecializationId", specializationId.toInt())
        obj.put("ReferToDoctorId", referToDoctorId.toInt())
        // Android's JSONObject.put removes the key when the value is null, so a null
        // referFromDoctor, isHis or isOnlineAppointment leaves that field out of the payload.
        obj.put("ReferFromDoctor", referFromDoctor)
        obj.put("ReasonForReferral", reasonForReferral)
        obj.put("TypeOfReferral", typeOfReferral)
        obj.put("AdmissionType", admissionType)
        // AppointmentId takes onlineAppointmentId only when isOnlineAppointment is exactly 0; null
        // or any other value converts appointmentId instead. For example, 1 with appointmentId
        // "120" sends 120, and 0 with onlineAppointmentId 55 sends 55.
        if (isOnlineAppointment == null || isOnlineAppointment != 0) {
            obj.put("AppointmentId", appointmentId.toInt())
        } else {
            obj.put("AppointmentId", onlineAppointmentId)
        }
        obj.put("IsActive", 0)
        obj.put("ReferralId", referralId)
        obj.put("IsHIS", isHis)
        obj.put("IsOnlineAppointment", isOnlineAppointment)
        obj.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
        // IsIPOP is 1 when admissionType starts with "IP" in any letter case, so "ip" or "IPD"
        // give 1 and "OP" gives 0.
        obj.put("IsIPOP", if (admissionType.startsWith("IP", true)) 1 else 0)

        val request = RequestBody()
        // The module, action and device fields are set through
        // InlineHelpers.setModuleActionAndDevice with four arguments, not the three-argument
        // helper used by the other requests.
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, request, 1, 1)
        try {
            request.inputJson = AesCipher.encrypt(obj.toString()).trim()
        } catch (ignored: Exception) {}

        val body = BaseRequest().apply { this.body = request }
        val patientApi = ApiClient.buildRetrofit().create(PatientApi::class.java)
        patientApi.postDoctorData(body).enqueue(
            ReferToResponseCallback(callback, context)
        )
    }
}
