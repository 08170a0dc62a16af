/*
 * Routes taps on doctor screens to the next screen or dialog. Kind picks which host holds the
 * data, and pos picks the row or dashboard tile. Kind 0 is the dashboard. With a network
 * connection it opens an activity for tile pos, and some tiles depend on the IS_SPECIAL_EMPLOYEE
 * preference; without a connection it shows an alert. Kind 1 asks before editing a planned
 * discharge date, kind 2 forwards the row to the referral history listener, kind 3 opens a
 * discharge summary, and other kinds open uploaded documents for an appointment. A host that
 * doesn't match the kind throws ClassCastException.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActivityStarter
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogDismissListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DismissClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.DrDischargesPlannedActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.DrNReferToPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewAppointmentsActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewUploadDocActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils

/**
 * For kind 0, pos is a dashboard tile index; for the other kinds it indexes the host's item list,
 * so an out-of-range pos throws IndexOutOfBoundsException on tap.
 */
class DashboardClickListener(
    val pos: Int,
    val kind: Int,
    val host: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = (host as DrDashBoardAdapter.ViewHolder).adapter
                // Only kind 0 checks connectivity; the other kinds open screens or dialogs without
                // it.
                if (AppUtils.isNetworkAvailable(adapter.landingActivity)) {
                    val activity = adapter.landingActivity
                    when (pos) {
                        0 -> if (activity != null) {
                            // A stored IS_SPECIAL_EMPLOYEE of 0 opens reports. Any other value
                            // opens patient tracking and finishes the dashboard, which removes it
                            // from the back stack.
                            if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                                ActivityStarter.startActivity(activity, DrMyReportsActivity::class.java)
                            } else {
                                activity.startActivity(Intent(activity, DrTrackPatientActivity::class.java))
                                activity.finish()
                            }
                        }
                        1 -> if (activity != null) {
                            // For value 0 tile 1 opens the same screen as tile 5, and otherwise
                            // the same screen as tile 6.
                            if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                                ActivityStarter.startActivity(activity, DrViewAppointmentsActivity::class.java)
                            } else {
                                ActivityStarter.startActivity(activity, DrViewUploadDocActivity::class.java)
                            }
                        }
                        2 -> if (activity != null) {
                            ActivityStarter.startActivity(activity, DrAdmittedPatientActivity::class.java)
                        }
                        3 -> if (activity != null) {
                            ActivityStarter.startActivity(activity, DrDischargesPlannedActivity::class.java)
                        }
                        4 -> if (activity != null) {
                            ActivityStarter.startActivity(activity, DrNReferToPatientActivity::class.java)
                        }
                        5 -> if (activity != null) {
                            ActivityStarter.startActivity(activity, DrViewAppointmentsActivity::class.java)
                        }
                        6 -> if (activity != null) {
                            ActivityStarter.startActivity(activity, DrViewUploadDocActivity::class.java)
                        }
                        // Tile 7 skips the preference and null checks; the !! throws
                        // NullPointerException if activity is null.
                        7 -> {
                            activity!!.startActivity(Intent(activity, DrTrackPatientActivity::class.java))
                            activity.finish()
                        }
                        // Tile 11 acts only when facility_id is 3. Positions 8 to 10 and any other
                        // unlisted pos match no branch, so the tap does nothing.
                        11 -> if (PreferenceUtils.getInt(0, "facility_id") == 3 &&
                            activity != null
                        ) {
                            activity.shareApp()
                        }
                    }
                } else {
                    // The alert is shown through the landing activity's fragment manager, with
                    // LoginFragment's class name as its tag, and AlertDialogCallback receives this
                    // same dialog instance.
                    val alertDialog = MyAlertDialog()
                    alertDialog.message = adapter.landingActivity.getString(R.string.error_internet_connection)
                    alertDialog.buttonText = adapter.landingActivity.getString(R.string.ok)
                    alertDialog.showDialog(
                        adapter.landingActivity.supportFragmentManager,
                        LoginFragment::class.java.name,
                        AlertDialogCallback(alertDialog)
                    )
                }
            }

            1 -> {
                val holder = host as PlannedDischargeAdapter
                // Only the string "0" allows editing; any other value, null included, shows the
                // toast instead.
                if (holder.items[pos].isReferralCase == "0") {
                    val builder = AlertDialog.Builder(holder.context)
                    val inflater = LayoutInflater.from(holder.context)
                    // Inflating with a null parent drops the root's layout params. The transparent
                    // window background lets the inflated layout's own background show at its
                    // edges.
                    val layout = inflater.inflate(R.layout.custom_dialogbox, null)
                    builder.setView(layout)
                    val dialog = builder.create()
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // With cancelling off, back presses and outside taps don't close the dialog,
                    // so it closes only through its own controls.
                    dialog.setCancelable(false)

                    // Each !! turns a missing view id in custom_dialogbox into a
                    // NullPointerException when the row is tapped.
                    val hint = layout.findViewById<TextView>(R.id.tv_title_hint)!!
                    hint.text = "Do you want to Edit the Estimated Discharge Date?"
                    val yesBtn = layout.findViewById<Button>(R.id.btn_yes)!!
                    val noBtn = layout.findViewById<Button>(R.id.btn_no)!!
                    val closeBtn = layout.findViewById<ImageView>(R.id.img_cross)!!

                    closeBtn.setOnClickListener(DialogDismissListener(dialog, 1))
                    noBtn.setOnClickListener(DismissClickListener(dialog, 1))
                    yesBtn.setOnClickListener(DischargeDateClickListener(dialog, holder, v, pos))

                    dialog.show()
                } else {
                    Toast.makeText(
                        holder.context,
                        "Referred to Doctor will not have access to update the Estimated Discharge Date.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                val reportHolder = host as ReferralHistoryAdapter
                // Kind 2 only forwards the row index; what opens is decided by the adapter's
                // listener.
                reportHolder.listener.onItemClick(pos)
            }

            3 -> {
                val discharge = host as DrDischargesPlannedAdapter
                val i = Intent(discharge.context, HTMLViewActivity::class.java)
                // summaryEdit is sent as the string "0", not a boolean, together with the row's
                // summaryID.
                i.putExtra("summaryId", discharge.items[pos].summaryID)
                i.putExtra("summaryEdit", "0")
                discharge.context.startActivity(i)
            }

            else -> {
                val referral = host as AppointmentHistoryAdapter
                val i = Intent(referral.context, DrViewUploadDocActivity::class.java)
                // Extra keys are matched by exact string, so their spellings, such as isReferal,
                // must stay as they are.
                i.putExtra("FormatDate", referral.appointments[pos].appointmentDate)
                i.putExtra("Appointment_UHID", referral.appointments[pos].uhid)
                i.putExtra("dateFlag", true)
                i.putExtra("isReferal", false)
                i.putExtra("IsFromViewDocuments", false)
                referral.context.startActivity(i)
            }
        }
    }
}
