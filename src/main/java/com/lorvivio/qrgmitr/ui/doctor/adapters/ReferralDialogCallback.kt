/*
 * Serves a referral dialog for a TrackPatientAdapter in two roles. As the specialization picker's
 * listener, it writes the chosen name and id into the adapter's specialisation field, may load
 * facility slots, and closes the dialog. As the refer-details callback, it hides the loader and
 * shows the result; on success it asks the adapter's refresh listener to reload and closes the
 * dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.app.AlertDialog
import android.widget.Toast
import com.lorvivio.qrgmitr.backend.doctor.ReferralApi
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo
import com.lorvivio.qrgmitr.utils.AppUtils

class ReferralDialogCallback(
    val dialog: AlertDialog,
    val adapter: TrackPatientAdapter
) : SpecializationAdapter.SpecializationSelectListener, ReferralApi.ReferDetailsCallback {

    override fun onSpecializationSelected(id: Int, name: String) {
        adapter.specialisationText?.text = name
        // The id is kept as the hint text; for example, id 7 becomes hint "7".
        adapter.specialisationText?.hint = "" + id
        // Suggested doctors are loaded only while doctorText shows empty text.
        if (adapter.doctorText?.text.toString() == "") {
            adapter.loadFacilitySlots(id, adapter.selectedDoctorId)
        }
        adapter.callIcon?.visibility
        dialog.dismiss()
    }

    override fun onError(errorMessage: String) {
        AppUtils.hideLoader()
        Toast.makeText(adapter.activity, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(result: ReferToPojo) {
        AppUtils.hideLoader()
        // An unsuccessful result only hides the loader, leaving the dialog open with no message
        // shown.
        if (result.successful) {
            Toast.makeText(
                adapter.activity,
                "Referral advice has been saved successfully.",
                Toast.LENGTH_SHORT
            ).show()
            adapter.refreshListener.onAction("Refresh")
            dialog.dismiss()
        }
    }
}
