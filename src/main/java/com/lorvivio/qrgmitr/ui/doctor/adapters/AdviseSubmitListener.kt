/*
 * Checks an admission-advice form and, once it passes, sends the advice to
 * DoctorAppointmentApi.saveAdmissionAdvise. The click reads the admission and from-date fields,
 * the booking type spinner and the surgery choice held on the owning TrackPatientAdapter, and the
 * appointment identifiers in the SpecialData record. Dates are reordered into the request format,
 * and the result goes to a ReferralSaveCallback built with the dialog and the adapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi
import com.lorvivio.qrgmitr.models.patient.response.SpecialData
import com.lorvivio.qrgmitr.utils.AppUtils

/**
 * The constructor values are fixed when the dialog is built, but the adapter fields it reads
 * (spinner, booking type, surgery, isBusy) are read fresh on each click.
 */
class AdviseSubmitListener(
    val secondary: TextView,
    val owner: TrackPatientAdapter,
    val tertiary: Int,
    quaternary: Boolean,
    val senary: TextView,
    val septenary: SpecialData,
    val octonary: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val selectedPosition = tertiary
        val dialog = octonary
        val aDate  = secondary
        val context = owner.activity
        // Checks run in a fixed order: admission date, then the booking type placeholder, then
        // isBusy. Each failure shows one toast and sends nothing.
        if (aDate.text.toString() == "") {
            Toast.makeText(context, "Please Select Admission date.", Toast.LENGTH_SHORT).show()
        } else if (owner.bookingTypeSpinner!!.selectedItem != "Select Booking type") {
            // The save goes ahead only when isBusy is false; otherwise the user is
            // asked to pick a surgery type.
            if (owner.isBusy == false) {
                AppUtils.showProgress(context)
                // Both dates are reordered from day-month-year into year-month-day before sending,
                // so text in dd-MM-yyyy form becomes yyyy-MM-dd.
                val fromDateSubmit = AppUtils.convertDateFormat(
                    senary.text.toString(),
                    "dd-MM-yyyy",
                    "yyyy-MM-dd"
                )
                val admDateSubmit = AppUtils.convertDateFormat(
                    aDate.text.toString(),
                    "dd-MM-yyyy",
                    "yyyy-MM-dd"
                )
                val data = septenary
                val uhidd = data.uhidNo
                val appointmentId = data.appointmentId
                val docId = data.doctorId

                try {
                    // tertiary is passed as the selected position, and the surgery name falls back
                    // to an empty string when none was chosen.
                    DoctorAppointmentApi.saveAdmissionAdvise(
                        owner.activity,
                        selectedPosition,
                        fromDateSubmit,
                        docId,
                        admDateSubmit,
                        owner.bookingTypeId,
                        owner.bookingTypeValue,
                        owner.selectedSurgeryId,
                        uhidd,
                        appointmentId,
                        owner.selectedSurgeryName ?: "",
                        data.isHIS,
                        data.isOnlineAppointment,
                        data.encounterId,
                        ReferralSaveCallback(dialog, owner)
                    )
                } catch (e: Exception) {
                    // If the call throws, the progress is hidden and a message is shown.
                    AppUtils.hideProgress()
                    Toast.makeText(context, "Unable to save. Please try again.", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Please Select Surgery Type.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Please Select Booking Type.", Toast.LENGTH_SHORT).show()
        }
    }
}
