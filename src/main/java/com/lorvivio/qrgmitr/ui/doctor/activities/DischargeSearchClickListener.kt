/*
 * Click handler for the discharge-date dialog's submit button. If a date is shown, it displays a
 * progress dialog and sends the estimated discharge date to the backend. The request carries the
 * stored doctor id and the given page number and size. The outcome is handled by a callback that
 * holds the dialog and the activity. If no date has been chosen, it only shows a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.doctor.DischargeApi
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DischargeSearchClickListener(
    val dateView: TextView,
    val activity: DrDischargesPlannedActivity,
    val pageNumber: Int,
    val pageSize: Int,
    val host: androidx.appcompat.app.AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dischargesActivity = this.activity
        val searchDialog = this.host
        val defaultValue = DrDischargesPlannedActivity.DEFAULT_VALUE
        // An empty label means nothing was picked, so no request is sent and no progress dialog
        // appears.
        if (this.dateView.text.toString() != "") {
            AppUtils.showProgressDialog(dischargesActivity)
            val displayedDate = this.dateView.text.toString()
            val locale = Locale.US
            // The label is shown as day-month-year. It is parsed with displayFormat and re-emitted
            // with format as year-month-day, the form sent to the API.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            val displayFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", locale)
            try {
                DischargeApi.updateEstimatedDischargeDate(
                    dischargesActivity,
                    format.format(displayFormat.parse(displayedDate)),
                    PreferenceUtils.getPreference(0, "DoctorId"),
                    this.pageNumber,
                    this.pageSize, DischargeSaveResultCallback(searchDialog, dischargesActivity)
                )
            } catch (jsonError: org.json.JSONException) {
                jsonError.printStackTrace()
                // Only a JSONException raised while sending is caught here. The progress dialog is
                // hidden and a generic error message is shown.
                AppUtils.hideProgressDialog()
                dischargesActivity.showMessage(dischargesActivity.getString(R.string.error_response))
            }
        } else {
            Toast.makeText(dischargesActivity, "Please select To Date.", Toast.LENGTH_SHORT).show()
        }
    }
}
