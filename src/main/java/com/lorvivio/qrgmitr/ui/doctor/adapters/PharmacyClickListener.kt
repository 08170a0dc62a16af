/*
 * Handles the radiology button (kind 0) and the pharmacy advice button (other kinds) on a
 * TrackPatientAdapter row. Both first store the tapped holder in adapter.selectedHolder and the
 * row index in the shared AppConstants.selectedPosition; ClickHandler later reads selectedHolder
 * for attachments. If radiology advice isn't enabled, the radiology dialog opens at once. If it
 * is, a JSON request is built, encrypted with AesCipher into a RequestBody and enqueued through
 * Retrofit, and SavedRadiologyResponseCallback passes the reply to a RadiologyLoadListener bound
 * to this patient.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.view.View
import com.lorvivio.qrgmitr.backend.patient.SavedRadiologyResponseCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.PreferenceUtils

class PharmacyClickListener(
    val adapter: TrackPatientAdapter,
    val holder: TrackPatientAdapter.PatientViewHolder,
    val pos: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                adapter.selectedHolder = holder
                AppConstants.selectedPosition = pos

                // With advice not yet enabled, the dialog opens with false and 0 and no request is
                // sent.
                if (!adapter.patients[pos].isRadiologyAdviceEnable) {
                    adapter.showRadiologyDialog(adapter.patients[pos], false, 0)
                } else {
                    // Fetches the radiology advice for the patient before showing it
                    val patient = adapter.patients[pos]
                    val activity = adapter.activity
                    val appointmentId = patient.appointmentId
                    val isHisRef = patient.isHIS
                    val isAppointment = patient.isOnlineAppointment
                    val typeParam = patient.encounterId
                    val cb = RadiologyLoadListener(adapter, patient)
                    try {
                        val adviceRequestJson = org.json.JSONObject()
                        adviceRequestJson.put("Type", "GetRadiologyAdvice")
                        // When IsOnlineAppointment is exactly 0, the request is keyed by
                        // EncounterId; null or any other value keys it by AppointmentId.
                        if (isAppointment != null && isAppointment == 0) {
                            adviceRequestJson.put("EncounterId", typeParam)
                        } else {
                            adviceRequestJson.put("AppointmentId", appointmentId)
                        }
                        adviceRequestJson.put("IsOnlineAppointment", isAppointment)
                        adviceRequestJson.put("IsHIS", isHisRef)
                        adviceRequestJson.put(
                            "IsSpecialEmployee",
                            PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
                        val requestBody = RequestBody()
                        requestBody.module = 14
                        requestBody.action = 1
                        requestBody.device = 1
                        try {
                            // If encryption throws, the exception is dropped and the request is
                            // still sent without inputJson set.
                            val encryptedJson = AesCipher.encrypt(adviceRequestJson.toString()).trim { it <= ' ' }
                            requestBody.inputJson = encryptedJson
                        } catch (e: Exception) {
                            e.message
                        }
                        val request = BaseRequest()
                        request.requestBody = requestBody
                        // enqueue sends the call off the main thread, so onClick returns before
                        // any advice arrives; the result reaches the dialog only through the
                        // callback.
                        ApiClient.buildRetrofit()
                            .create(PatientApi::class.java)
                            .callService(request)
                            .enqueue(SavedRadiologyResponseCallback(cb, activity))
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }

            else -> {
                adapter.selectedHolder = holder
                AppConstants.selectedPosition = pos

                // The second argument is the inverse of isPharmacyAdviceEnable: 1 when it is false
                // and 0 when it is true.
                if (!adapter.patients[pos].isPharmacyAdviceEnable) {
                    adapter.sendPharmacyAdvise(adapter.patients[pos], 1)
                } else {
                    adapter.sendPharmacyAdvise(adapter.patients[pos], 0)
                }
            }
        }
    }
}
