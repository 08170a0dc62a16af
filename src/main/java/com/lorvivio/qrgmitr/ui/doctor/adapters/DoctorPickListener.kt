/*
 * Applies a doctor choice to a TrackPatientAdapter. The name and id go to doctorText, appointment
 * details are loaded for the stored facility, the doctor's mobile is looked up, and the dialog
 * closes.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.app.AlertDialog
import android.view.View

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData
import com.lorvivio.qrgmitr.utils.PreferenceUtils

class DoctorPickListener(
    val secondary: TrackPatientAdapter,
    val tesrt: List<DoctorListData>,
    val tertiary: AlertDialog
) : DoctorListAdapter.DoctorSelectListener {
    override fun onItemSelected(doctorId: Int, designation: String) {
        secondary.doctorText?.text = designation
        // The hint holds the id as text, and ReferralSubmitListener later sends it as the refer-to
        // doctor id.
        secondary.doctorText?.hint = doctorId.toString() + ""
        secondary.loadAppointmentDetails(
            PreferenceUtils.getPreference(0, "facility_id"), doctorId
        )
        val siz = tesrt.size
        var mobile = ""
        // Mobile number of the first doctor with the selected name
        for (h in 0 until siz) {
            // Matching is by the name passed as designation, so if two doctors share that name the
            // first one's mobile is used. No match leaves the mobile blank.
            if (tesrt[h].doctorName == designation) {
                mobile = tesrt[h].mobilenumber ?: ""
                break
            }
        }
        secondary.selectedMobile = mobile
        // A blank mobile shows N/A and hides the call button.
        if (mobile.isBlank()) {
            secondary.phoneText?.text = "N/A"
            secondary.callIcon!!.visibility = View.GONE
        } else {
            secondary.phoneText?.text = secondary.selectedMobile
            secondary.callIcon!!.visibility = View.VISIBLE
            secondary.callIcon!!.setOnClickListener(
                DoctorActionClickListener(
                    secondary,
                    1
                )
            )
        }
        tertiary.dismiss()
    }
}
