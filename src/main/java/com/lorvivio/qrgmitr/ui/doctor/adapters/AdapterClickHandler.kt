/*
 * Routes row clicks from three kinds of RecyclerView adapters to one of three handlers, chosen by
 * the integer type given at construction. Type 0 casts the payload to a TrackPatientAdapter holder
 * and either requests issue/procedure advice from the server or shows the dialog directly. Type 1
 * casts the payload to an appointment date string and opens ReferToActivity for today's or future
 * appointments. Any other type, including the 2 set by the secondary constructor, handles an
 * option of the payu adapter g. The casts in onClick depend on adapter, payload and type being
 * passed together consistently, otherwise the click throws ClassCastException.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lorvivio.qrgmitr.backend.patient.SavedIssueProcedureResponseCallback
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.models.patient.response.SpecialData
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferToActivity
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.ui.SdkUiInitializer
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * sourceAdapter and payload are stored untyped and cast in onClick according to type; index is the
 * adapter position the handler reads when the click happens, not when it was built.
 */
class AdapterClickHandler(
    val sourceAdapter: RecyclerView.Adapter<*>,
    val payload: Any,
    val index: Int,
    val type: Int
) : View.OnClickListener {

    /**
     * Builds a type-2 handler with the holder as payload, so every click from a handler made this
     * way ends in handleSodexoCardClick.
     */
    constructor(
        adapter: com.payu.ui.model.adapters.g,
        index: Int,
        holder: com.payu.ui.model.adapters.g.b
    ) : this(adapter, holder, index, 2)

    override fun onClick(v: View) {
        // Only 0 and 1 are matched explicitly; every other value falls through to the card branch.
        when (type) {
            0 -> handleTrackPatientClick(sourceAdapter as TrackPatientAdapter, payload as TrackPatientAdapter.PatientViewHolder, index)
            1 -> handleAppointmentHistoryClick(sourceAdapter as AppointmentHistoryAdapter, payload as String, index)
            else -> handleSodexoCardClick(sourceAdapter as com.payu.ui.model.adapters.g, payload as com.payu.ui.model.adapters.g.b, index)
        }
    }

    /** Either loads the issue/procedure advice from the server or opens the dialog directly. */
    private fun handleTrackPatientClick(adapter: TrackPatientAdapter, holder: TrackPatientAdapter.PatientViewHolder, pos: Int) {
        // The holder and the global selectedPosition are recorded before branching, so they refer
        // to this row on both the server path and the direct-dialog path.
        adapter.selectedHolder = holder
        AppConstants.selectedPosition = pos

        if (adapter.patients[pos].isIssueProcedureAdviceEnable()) {
            fetchAndStoreIssueProcedure(adapter, adapter.patients[pos])
        } else {
            // Without the advice flag no request is made and the dialog opens at once with the
            // arguments false and 0.
            adapter.showIssueProcedureDialog(adapter.patients[pos], false, 0)
        }
    }

    /** Opens the referral screen, only for appointments that are not in the past. */
    private fun handleAppointmentHistoryClick(adapter: AppointmentHistoryAdapter, apptDate: String, pos: Int) {
        // The check uses the date string passed as payload, not a field of the appointment at pos;
        // past dates only show a toast.
        if (AppointmentHistoryAdapter.isTodayOrFuture(apptDate)) {
            val appt = adapter.appointments[pos]
            val ctx = adapter.context
            AppUtils.showProgress(ctx)

            val intent = Intent(ctx, ReferToActivity::class.java).apply {
                putExtra("PatientName", appt.getPatientName())
                putExtra("UhidNumber", appt.getUHID())
                putExtra("AdmissionType", "OP")
                putExtra("AppointmentId", appt.getAppointmentId())
                putExtra("IsHIS", appt.getIsHIS())
                putExtra("IsOnlineApp", appt.getIsOnlineAppointment())
                putExtra("EncounterId", appt.getEncounterId())
                // Age is sent preformatted, e.g. age 34 and gender Male give "34 Years/Male".
                putExtra("Age", "${appt.getAge()} Years/${appt.getGender()}")
            }
            ctx.startActivity(intent)
        } else {
            Toast.makeText(adapter.context,
                "You cannot refer a patient with an older date appointment to another doctor",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /** Saved card click: Sodexo cards fetch their balance first when it is not loaded yet. */
    private fun handleSodexoCardClick(adapter: com.payu.ui.model.adapters.g, holder: com.payu.ui.model.adapters.g.b, pos: Int) {
        // Only SODEXO options get the fetched-status check; every other type goes straight to
        // e_3.f with its first option detail.
        if (adapter.g_3[pos].type == PaymentType.SODEXO) {
            if (adapter.d_3 != null) {
                // Logging is skipped when d_3 is null; the page name is "L2" followed by the
                // string form of PaymentType.CARD.
                logCtaEvent(adapter.d_3,
                    adapter.g_3[pos].isOfferAvailable,
                    "Saved Sodexo Card", "L2" + PaymentType.CARD)
            }

            val sodexo = adapter.g_3[pos].optionDetail?.get(0) as SodexoCardOption
            // Any status other than 1 shows view D and the fetching text, then asks the api layer
            // for the balance with e_3, which is skipped if getApiLayer returns null; status 1
            // proceeds like any other option.
            if (sodexo.fetchedStatus != 1) {
                holder.D.setVisibility(View.VISIBLE)
                val msg = adapter.d_3?.getString(com.payu.ui.h.payu_fetching_card_number_and_balance)
                holder.x.setText(msg)
                SdkUiInitializer.getApiLayer()?.getBalanceFromSodexo(adapter.e_3)
            } else {
                val opt = adapter.g_3[pos].optionDetail?.get(0)
                adapter.e_3.f(adapter.g_3[pos].type, opt)
            }
        } else {
            if (adapter.d_3 != null) {
                logCtaEvent(adapter.d_3,
                    adapter.g_3[pos].isOfferAvailable,
                    "Saved Card", "L2" + PaymentType.CARD)
            }
            val opt = adapter.g_3[pos].optionDetail?.get(0)
            adapter.e_3.f(adapter.g_3[pos].type, opt)
        }
    }

    /**
     * Builds the GetIssueProcedureAdvice request and enqueues it, so the reply arrives later in
     * SavedIssueProcedureResponseCallback wrapping an IssueProcedureCallback for this adapter and
     * patient.
     */
    private fun fetchAndStoreIssueProcedure(adapter: TrackPatientAdapter, patient: SpecialData) {
        val ctx = adapter.activity
        AppUtils.showProgress(ctx)

        val appointmentId = patient.getAppointmentId().toString()
        val isHIS = patient.getIsHIS()
        val isOnline = patient.getIsOnlineAppointment()
        val encounterId = patient.getEncounterId()

        val callback = IssueProcedureCallback(adapter, patient)

        try {
            val inputJson = JSONObject().apply {
                put("Type", "GetIssueProcedureAdvice")
                // Offline appointments (IsOnlineAppointment 0) are identified by EncounterId, all
                // others by AppointmentId, which is sent as a string; e.g. isOnline 1 sends
                // AppointmentId only.
                if (isOnline == 0) put("EncounterId", encounterId)
                else put("AppointmentId", appointmentId)
                put("IsOnlineAppointment", isOnline)
                put("IsHIS", isHIS)
                put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
            }

            val body = RequestBody().apply {
                setModule(14)
                setAction(1)
                setDevice(1)
                try {
                    // The JSON text is AES-encrypted and trimmed of leading and trailing
                    // characters at or below space; if encryption throws, the request is still
                    // built and sent without input JSON.
                    setInputJson(AesCipher.encrypt(inputJson.toString()).trim { it <= ' ' })
                } catch (e: Exception) {
                    e.message
                }
            }

            val request = BaseRequest().apply { setRequestBody(body) }

            // Only exceptions thrown while building or enqueuing the call are caught here;
            // response errors go to the callback.
            ApiClient.buildRetrofit().create(PatientApi::class.java)
                .executeCall2(request)
                .enqueue(SavedIssueProcedureResponseCallback(callback, ctx))
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Adds a "Time" entry built from the current time and a_4, then resets a_4 to the current time
     * after sending, so the next call works from this click; a null context logs nothing and
     * leaves a_4 unchanged.
     */
    private fun logCtaEvent(context: Context?, offerAvailable: Boolean, ctaName: String, ctaPage: String) {
        context?.let {
            val map = HashMap<String, Any>()
            androidx.appcompat.widget.InflateJsonHelpers.putElapsedTime(System.currentTimeMillis(), com.payu.ui.model.utils.a.a_4,
                TimeUnit.MILLISECONDS, map, "Time", 1000, "Time milliseconds")
            map["CTA name"] = ctaName
            map["CTA page"] = ctaPage
            map["CTA type"] = "Action"
            map["Offer applied"] = offerAvailable
            com.payu.olamoney.utils.a.e(it, "L2 Proceed clicked", map)
            com.payu.ui.model.utils.a.a_4 = System.currentTimeMillis()
        }
    }
}
