/*
 * Runs when a specialisation is picked: it shows the choice, stores the list position in the hint,
 * and dismisses the dialog. It loads suggested doctors for that position only while no referral
 * doctor has been chosen.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.AlertDialog
import com.lorvivio.qrgmitr.ui.doctor.adapters.SpecializationAdapter

class ReferSpecializationSelectListener(
    val activity: ReferToActivity,
    val dialog: AlertDialog
) : SpecializationAdapter.SpecializationSelectListener {
    override fun onSpecializationSelected(position: Int, item: String?) {
        activity.specialisationText?.text = item
        activity.specialisationText?.hint = position.toString()
        // Once a doctor name is set, picking a new specialisation no longer reloads suggestions,
        // so the chosen doctor stays.
        if (activity.referDoctorPicker.text == "") {
            ReferToActivity.loadSuggestedDoctors(activity, position, activity.selectedId)
        }
        activity.callIcon?.visibility
        dialog.dismiss()
    }
}
