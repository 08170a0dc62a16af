/*
 * Handles three clicks on ReferToActivity, with `actionId` picking the branch. Value 0 validates
 * the referral form and sends it, 1 opens NotificationActivity for a result, and any other value
 * opens the phone dialer with the doctor's number. All state is read from the activity at click
 * time.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.lorvivio.qrgmitr.backend.doctor.ReferralApi
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils

/**
 * Merged View.OnClickListener for [ReferToActivity]; [actionId] selects which handler runs.
 */
class ReferClickListener(
    val activity: ReferToActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val b1 = activity
                // The checks run in order, and the first failing one shows its toast and stops, so
                // the user sees one message per click. A `selectedIndex` of -1 means no referral
                // type is chosen.
                if ((b1.selectedIndex != -1)) {
                    // The refer-from doctor is valid only when the spinner's selected text differs
                    // from this exact placeholder text.
                    if ((b1.doctorSpinner?.getSelectedItem().toString() != "Select Refer From Doctor")) {
                        if (!b1.specialisationText?.getText().toString().equals("", true)) {
                            if (!b1.referDoctorPicker?.getText().toString().equals("", true)) {
                                // Trimming rejects a reason made only of spaces. The untrimmed
                                // text is what gets sent.
                                if (b1.referReasonInput?.getText().toString().trim() != "") {
                                    AppUtils.showProgress(b1)
                                    try {
                                        // Specialisation and refer-to doctor are sent from the
                                        // views' hints, while their texts only feed the emptiness
                                        // checks above. Numeric fields are sent as strings.
                                        ReferralApi.updateReferralDetails(
                                            b1,
                                            b1.specialisationText?.getHint().toString(),
                                            b1.referDoctorPicker?.getHint().toString(),
                                            PreferenceUtils.getInt(0, "DoctorId"),
                                            b1.referReasonInput?.getText().toString(),
                                            b1.selectedIndex.toString(),
                                            b1.admissionType.toString(),
                                            b1.appointmentId.toString(),
                                            0,
                                            b1.isHis,
                                            b1.isOnlineApp,
                                            b1.encounterId,
                                            ReferToSaveCallback(b1)
                                        )
                                    } catch (e: Exception) {
                                        // A thrown exception hides the progress indicator and
                                        // shows a message here. Responses go to
                                        // ReferToSaveCallback.
                                        AppUtils.hideProgress()
                                        // A thrown exception hides the progress indicator and
                                        // shows a generic toast, so the message captured here is
                                        // not shown.
                                        val err = e.message
                                        Toast.makeText(
                                            b1,
                                            "Unable to save referral. Please try again.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        b1,
                                        "Please enter the reason for referral.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(b1, "Please select Refer to doctor", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            Toast.makeText(b1, "Please select Specialisation", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(b1, "Please select Refer from doctor", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(b1, "Please select Type of referral", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val b1 = activity
                val beneficiaryIntent = Intent(b1, NotificationActivity::class.java)
                // The result comes back to the activity's `onActivityResult` with request code 13.
                b1.startActivityForResult(beneficiaryIntent, 13)
            }
            else -> {
                val b1 = activity
                var phone = b1.doctorMobileText?.getText().toString()
                // A missing `facility_id` extra reads as 0.
                if (b1.intent.getIntExtra("facility_id", 0) != 3) phone =
                    b1.doctorMobileText?.getText().toString()

                // ACTION_DIAL opens the dialer with the "tel:" number filled in but does not place
                // the call, so no call permission is needed.
                val i = Intent(Intent.ACTION_DIAL)
                i.data = Uri.parse("tel:$phone")
                b1.startActivity(i)
            }
        }
    }
}
