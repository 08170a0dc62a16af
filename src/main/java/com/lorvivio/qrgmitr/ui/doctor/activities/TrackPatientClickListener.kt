/*
 * Handles the two clicks of the patient tracking screen, chosen by caseId. Case 0 searches
 * patients by the typed UHID or mobile number, and any other id opens a date picker seeded from
 * the to-date field. Both paths read views held by DrTrackPatientActivity, and the picker passes
 * the chosen date to TrackDateSetListener together with the calendar it opened on.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.view.View
import android.widget.Toast
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Click listener for the track patient screen: case 0 runs the search, any other case opens the date picker.
 */
class TrackPatientClickListener(
    val activity: DrTrackPatientActivity,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                if (activity.searchInput?.text.toString() != "") {
                    AppUtils.showProgressDialog(activity)
                    // The search term is stored in AppConstants.selectedItem before the fetch starts.
                    AppConstants.selectedItem = (activity.searchInput?.text.toString())
                    activity.fetchPatients(activity.searchInput?.text.toString())
                } else {
                    // An empty search clears the shown results by removing the list's adapter,
                    // then asks for input.
                    activity.patientsList!!.adapter = null
                    Toast.makeText(activity, "Please enter UHID or Mobile number", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val TAG = DrTrackPatientActivity.defaultIndex
                val calendarFrom = Calendar.getInstance()
                val calendarToday = Calendar.getInstance()
                val calendarTo = Calendar.getInstance()
                // Selectable dates run from today to seven days ahead. Today gives minDate and
                // calendarTo, moved 7 days on, gives maxDate.
                calendarTo.add(Calendar.DATE, 7)
                activity.toDateText!!.isFocusable = false
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                try {
                    // calendarFrom is replaced by the date in the to-date field, parsed as
                    // dd-MM-yyyy, so the picker opens there. Text in another format makes the
                    // click end in a RuntimeException.
                    calendarFrom.time = sdf.parse(activity.toDateText!!.text.toString())
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
                val trackFromDateSetListener = TrackDateSetListener(calendarFrom, activity)
                val datePickerDialog = CustomDatePickerDialog(
                    activity,
                    trackFromDateSetListener,
                    calendarFrom[Calendar.YEAR],
                    calendarFrom[Calendar.MONTH],
                    calendarFrom[Calendar.DAY_OF_MONTH]
                )
                datePickerDialog.datePicker.minDate = calendarToday.timeInMillis
                datePickerDialog.datePicker.maxDate = calendarTo.timeInMillis
                datePickerDialog.show()
            }
        }
    }

}
