/*
 * Checks the refer-to form and sends the referral through ReferralApi.updateReferralDetails, with
 * a ReferralDialogCallback for the dialog and the adapter. The referral type and the reason field
 * come through Ref.ObjectRef holders, so the values read are those current at click time rather
 * than at construction.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.lorvivio.qrgmitr.backend.doctor.ReferralApi
import com.lorvivio.qrgmitr.models.patient.response.SpecialData
import com.lorvivio.qrgmitr.utils.AppUtils

import kotlin.jvm.internal.Ref

class ReferralSubmitListener(
    val secondary: Ref.ObjectRef<Int>,
    val owner: TrackPatientAdapter,
    val tertiary: Ref.ObjectRef<EditText>,
    val quaternary: SpecialData,
    val quinary: AlertDialog
) : View.OnClickListener { override fun onClick(view: View?) {
    val dd = quaternary
    val ded = quinary
    val dedd = secondary
    val activity = owner.activity
    // -1 in the type holder means no type has been chosen yet. The checks then go through the
    // doctor spinner placeholder, specialisation, refer-to doctor and reason, and the first
    // failure shows one toast.
    if (dedd.element == -1) {
        Toast.makeText(activity, "Please select Type of referral", Toast.LENGTH_SHORT).show()
    } else if (owner.doctorSpinner?.selectedItem.toString() == "Select Refer From Doctor") {
        Toast.makeText(activity, "Please select Refer from doctor", Toast.LENGTH_SHORT).show()
    } else if (owner.specialisationText?.text.toString().equals("", ignoreCase = true)) {
        Toast.makeText(activity, "Please select Specialisation", Toast.LENGTH_SHORT).show()
    } else if (owner.doctorText?.text.toString().equals("", ignoreCase = true)) {
        Toast.makeText(activity, "Please select Refer to doctor", Toast.LENGTH_SHORT).show()
    } else if (tertiary.element?.text.toString().trim() != "") {
        AppUtils.showProgress(activity)
        val reason = tertiary.element?.text.toString()
        val selectedType: Int = dedd.element

        try {
            // The specialisation and doctor ids are taken from the text views' hints, where
            // DoctorPickListener stores the doctor id. The appointment is sent as OP, with 0 as
            // the fixed numeric argument.
            ReferralApi.updateReferralDetails(
                owner.activity,
                owner.specialisationText?.hint.toString(),
                owner.doctorText?.hint.toString(),
                owner.selectedDoctorId,
                reason,
                selectedType.toString(),
                "OP",
                dd.appointmentId.toString(),
                0,
                dd.isHIS,
                dd.isOnlineAppointment,
                dd.encounterId,
                ReferralDialogCallback(ded, owner)
            )
        } catch (e: Exception) {
            // A request that cannot be built hides the progress and tells the user.
            AppUtils.hideProgress()
            Toast.makeText(activity, "Unable to update referral. Please try again.", Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(activity, "Please enter the reason for referral.", Toast.LENGTH_SHORT).show()
    }
}
}
