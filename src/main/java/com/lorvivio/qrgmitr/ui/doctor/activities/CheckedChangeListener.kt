/*
 * Handles radio-group changes in one of two modes chosen by kind. With kind 0, target is a doctor
 * appointments screen: picking appointments or referrals loads that cached list into the shared
 * adapter, sets the total-count text and toggles the list against the no-record view. Any other
 * kind treats target as a mutable reference and writes a priority code into it. The constructor
 * arguments must match: a kind whose target is of the wrong type fails with ClassCastException on
 * the first change.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.view.View
import android.widget.RadioGroup
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData
import kotlin.jvm.internal.Ref

class CheckedChangeListener(
    val kind: Int,
    val target: Any
) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                val activity = target as DrViewAppointmentsActivity
                if (checkedId == R.id.rb_appointments) {
                    // Emptiness is judged from activity.appointments, but the list handed to the
                    // adapter and counted is cachedAppointments.
                    if (activity.appointments.size > 0) {
                        activity.noRecordText.visibility = View.GONE
                        activity.appointmentsRecycler.visibility = View.VISIBLE
                        val historyAdapter = activity.appointmentsAdapter
                        @Suppress("UNCHECKED_CAST")
                        val list = activity.cachedAppointments as ArrayList<DrAppointmentHistoryData>
                        // The adapter is told which list it holds by a tag: "Ap" here, "Rf" in the
                        // referrals branch.
                        historyAdapter.updateAppointments("Ap", list)
                        activity.totalCountText.text =
                            "Total count : " + list.size
                    } else {
                        // In the empty case the adapter is not updated, so it keeps its previous
                        // rows while hidden behind the no-record view.
                        activity.totalCountText.text = "Total count : 0"
                        activity.noRecordText.visibility = View.VISIBLE
                        activity.appointmentsRecycler.visibility = View.GONE
                    }
                } else if (checkedId == R.id.rb_referrals) {
                    @Suppress("UNCHECKED_CAST")
                    val list = activity.cachedReferrals as ArrayList<DrAppointmentHistoryData>
                    // Unlike the appointments branch, this branch tests the size of the same
                    // cached list it shows.
                    if (list.size > 0) {
                        activity.noRecordText.visibility = View.GONE
                        activity.appointmentsRecycler.visibility = View.VISIBLE
                        activity.appointmentsAdapter.updateAppointments(
                            "Rf",
                            list
                        )
                        activity.totalCountText.text =
                            "Total count : " + list.size
                    } else {
                        activity.totalCountText.text = "Total count : 0"
                        activity.noRecordText.visibility = View.VISIBLE
                        activity.appointmentsRecycler.visibility = View.GONE
                    }
                } else {
                    val initialIndex = DrViewAppointmentsActivity.INITIAL_INDEX
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val priorityRef = target as Ref.ObjectRef<Int?>

                // Codes are routine 0, urgent 1 and stat 2. Any other checked id leaves the stored
                // value unchanged.
                when (checkedId) {
                    R.id.rb_routine -> priorityRef.element = 0
                    R.id.rb_stat -> priorityRef.element = 2
                    R.id.rb_urgent -> priorityRef.element = 1
                }
            }
        }
    }
}
