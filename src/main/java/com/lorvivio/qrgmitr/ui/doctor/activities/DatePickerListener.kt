/*
 * Writes a date picked in a dialog into a calendar and shows it in a text view, formatted by
 * whichever screen owns that calendar. Each constructor fixes kind and the meaning of first and
 * second. kind 0 keeps a reference to a calendar plus the discharge screen that formats it. kind 1
 * keeps a history adapter plus a calendar, and the adapter formats the date.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import com.lorvivio.qrgmitr.ui.doctor.adapters.AppointmentHistoryAdapter
import kotlin.jvm.internal.Ref
import java.util.Calendar

class DatePickerListener : DatePickerDialog.OnDateSetListener {
    val kind: Int
    val first: Any
    val second: Any
    val dateView: TextView

    /**
     * Passing a plain Calendar lets the pick be written into the caller's own instance, so the
     * caller sees the new date later.
     */
    constructor(adapter: AppointmentHistoryAdapter, calendar: Calendar, dateView: TextView) {
        kind = 1
        first = adapter
        second = calendar
        this.dateView = dateView
    }

    /**
     * The reference is shared with the dialog opener, so its element is the same calendar the
     * picker was seeded from.
     */
    constructor(calendarRef: Ref.ObjectRef<Calendar?>, dateView: TextView, activity: DrDischargesPlannedActivity) {
        kind = 0
        first = calendarRef
        this.dateView = dateView
        second = activity
    }

    /**
     * month arrives zero-based, the same as Calendar.MONTH, so it is stored without adjustment.
     * Fields other than year, month and day keep their earlier values.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pickedCalendarRef = first as Ref.ObjectRef<Calendar?>
                val activity = second as DrDischargesPlannedActivity
                val defaultValue = DrDischargesPlannedActivity.DEFAULT_VALUE
                // pickedCalendarRef.element must be non-null; it is the calendar the picker opened with, so the
                // pick persists there.
                pickedCalendarRef.element!![Calendar.YEAR] = year
                pickedCalendarRef.element!![Calendar.MONTH] = month
                pickedCalendarRef.element!![Calendar.DAY_OF_MONTH] = dayOfMonth
                dateView.text = activity.formatDate(pickedCalendarRef.element!!)
            }
            else -> {
                val historyAdapter = first as AppointmentHistoryAdapter
                val calendar = second as Calendar
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                dateView.text = historyAdapter.formatDate(calendar)
            }
        }
    }
}
