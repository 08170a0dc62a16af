/*
 * Runs when a doctor is chosen from the referral picker's list. It shows the chosen name, reloads
 * the doctor list for the stored facility, and looks up that doctor's mobile number. It then
 * either shows the number with a call action or shows N/A. The dialog is always dismissed at the
 * end.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.AlertDialog
import android.view.View
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData
import com.lorvivio.qrgmitr.ui.doctor.adapters.DoctorListAdapter
import com.lorvivio.qrgmitr.utils.PreferenceUtils

class DoctorSelectListener(
    val activity: ReferToActivity,
    val doctors: List<DoctorListData>,
    val dialog: AlertDialog
) : DoctorListAdapter.DoctorSelectListener {
    override fun onItemSelected(position: Int, item: String) {
        activity.referDoctorPicker?.text = item
        // The hint field is used to keep the picked list position, not as visible placeholder
        // text.
        activity.referDoctorPicker?.hint = position.toString()
        ReferToActivity.loadDoctorList(activity, PreferenceUtils.getPreference(0, "facility_id"), position)
        // Matching is by exact name. If several doctors share a name the first one wins, and no
        // match yields an empty string.
        activity.selectedName = doctors.firstOrNull { it.doctorName == item }?.mobilenumber ?: ""
        // A blank number, including an empty string from no match, shows N/A and hides the call
        // icon.
        if (activity.selectedName.isBlank()) {
            activity.doctorMobileText?.text = "N/A"
            // callIcon is asserted non-null here, so a screen without it throws
            // NullPointerException.
            activity.callIcon!!.visibility = View.GONE
        } else {
            activity.doctorMobileText?.text = activity.selectedName
            activity.callIcon!!.visibility = View.VISIBLE
            activity.callIcon.setOnClickListener(ReferClickListener(activity, 2))
        }
        dialog.dismiss()
    }
}
