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
        val b1 = this.activity
        val e1 = this.host
        val i1 = DrDischargesPlannedActivity.DEFAULT_VALUE
        // An empty date sends nothing and only shows a toast.
        if (this.dateView.text.toString() != "") {
            AppUtils.showProgressDialog(b1)
            val s = this.dateView.text.toString()
            val locale = Locale.US
            // The displayed day-month-year text is sent as year-month-day; Locale.US keeps digits
            // and parsing independent of the device locale.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            val format1: DateFormat = SimpleDateFormat("dd-MM-yyyy", locale)
            try {
                DischargeApi.updateEstimatedDischargeDate(
                    b1,
                    format.format(format1.parse(s)),
                    PreferenceUtils.getPreference(0, "DoctorId"),
                    this.pageNumber,
                    this.pageSize, DischargeSaveResultCallback(e1, b1)
                )
            } catch (b2: org.json.JSONException) {
                // The result callback will not run after this failure, so the progress dialog is
                // hidden and an error shown here.
                b2.printStackTrace()
                AppUtils.hideProgressDialog()
                b1.showMessage(b1.getString(R.string.error_response))
            }
        } else {
            Toast.makeText(b1, "Please select To Date.", Toast.LENGTH_SHORT).show()
        }
    }
}
