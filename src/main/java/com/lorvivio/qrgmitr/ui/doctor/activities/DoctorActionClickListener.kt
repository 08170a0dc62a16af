/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, where the
 * constructor's actionId picks the behaviour and target is cast to the type that branch expects.
 * Each branch reads the host's current fields at click time. It then starts an activity, closes
 * the host, opens a dialog, or calls back into host methods and network requests that report
 * through callback objects. The listener keeps no state beyond its two constructor values, so the
 * same instance can be clicked repeatedly. A wrong target type for an id throws ClassCastException
 * only when the view is clicked.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.CallCenterNumberApi
import com.lorvivio.qrgmitr.backend.patient.OtpApi
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests
import com.lorvivio.qrgmitr.baseclasses.BaseActivity
import com.lorvivio.qrgmitr.ui.doctor.adapters.DialogCloseClickListener
import com.lorvivio.qrgmitr.ui.doctor.adapters.ReferralDialogCallback
import com.lorvivio.qrgmitr.ui.doctor.adapters.SearchTextWatcher
import com.lorvivio.qrgmitr.ui.doctor.adapters.SpecializationAdapter
import com.lorvivio.qrgmitr.ui.doctor.adapters.TrackPatientAdapter
import com.lorvivio.qrgmitr.ui.doctor.fragments.DrLoginFragment
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PhcAppointmentActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCallCenterCallback
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity
import com.lorvivio.qrgmitr.ui.patient.activities.WalletActivity
import com.lorvivio.qrgmitr.ui.patient.fragments.DashBoardFragment
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpFragment
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.DashboardFragment
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.ProfileOtpCallback
import com.lorvivio.qrgmitr.ui.patient.fragments.DashBoardRefreshCallback
import com.lorvivio.qrgmitr.ui.patient.fragments.UserTypeSelectionFragment
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import com.payu.custombrowser.Bank
import com.payu.ui.model.widgets.d
import androidx.core.view.GravityCompat

/**
 * actionId and target are fixed at construction and must match. For example, actionId 3 needs a
 * DrLandingActivity, while actionId 9 accepts any Dialog.
 */
class DoctorActionClickListener(
    private val actionId: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ids 0 to 21 each have their own branch. Every other value, including negative ones,
        // falls through to the final else.
        when (actionId) {
            // Ids 0 to 2 open a notifications screen from a doctor detail screen. Id 0 goes to
            // ReferralNotificationsActivity, and ids 1 and 2 go to NotificationActivity.
            0 -> {
                val activity = target as DrAdmittedPatientsDetailActivity
                val intent = Intent(activity, ReferralNotificationsActivity::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                val activity = target as DrDischargeSummaryActivity
                val intent = Intent(activity, NotificationActivity::class.java)
                activity.startActivity(intent)
            }
            2 -> {
                val activity = target as DrDischargesPlannedActivity
                val intent = Intent(activity, NotificationActivity::class.java)
                activity.startActivity(intent)
            }
            3 -> {
                val activity = target as DrLandingActivity
                // Opens the landing screen's drawerLayout2 from the start edge, which is the left
                // in left-to-right layouts.
                activity.drawerLayout2.openDrawer(GravityCompat.START)
            }
            4 -> {
                val activity = target as DrTrackPatientActivity
                val intent = Intent(activity, NotificationActivity::class.java)
                // Unlike ids 0 to 2, this uses request code 13, so DrTrackPatientActivity gets an
                // onActivityResult callback when NotificationActivity returns.
                activity.startActivityForResult(intent, 13)
            }
            5 -> {
                val activity = target as HTMLViewActivity
                // The unsaved-changes dialog appears only when summaryEdit equals the string "1"
                // and changesSaved is false at the same time. Any other combination closes the
                // screen at once.
                if (activity.summaryEdit == "1" && activity.changesSaved == false) {
                    activity.showUnsavedChangesDialog()
                } else {
                    activity.finish()
                }
            }
            6 -> {
                val activity = target as ReferToActivity
                activity.finish()
            }
            7 -> {
                val activity = target as ReferralNotificationsActivity
                activity.finish()
            }
            8 -> {
                // The TrackPatientAdapter itself is the target. Its specializations list and
                // activity supply the dialog data and context.
                val adapter = target as TrackPatientAdapter
                val specialityList = adapter.specializations
                val context = adapter.activity
                try {
                    // When the specialization list is empty, no dialog is built and the click does
                    // nothing visible.
                    if (!specialityList.isEmpty()) {
                        val builder = AlertDialog.Builder(context)
                        builder.setCancelable(false)
                        val dialogView = LayoutInflater.from(context)
                            .inflate(R.layout.speciality_list_view, null)
                        val recyclerView = dialogView.findViewById<View>(R.id.rv_sp_list) as RecyclerView
                        val etSearch = dialogView.findViewById<View>(R.id.et_sp_search) as EditText
                        etSearch.hint = "Search by Specialisation"
                        // Search text goes to a SearchTextWatcher bound to the outer
                        // TrackPatientAdapter, not to the new SpecializationAdapter.
                        etSearch.addTextChangedListener(SearchTextWatcher(adapter))
                        builder.setView(dialogView)
                        val alertDialog = builder.create()
                        // Clears the window background so only the inflated layout's own drawing
                        // shows. It must run after create(), because the window is reached through
                        // the created dialog.
                        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialogView.findViewById<View>(R.id.img_cross)!!
                            .setOnClickListener(DialogCloseClickListener(alertDialog, 0))
                        // A new SpecializationAdapter is stored on the outer adapter each time the
                        // dialog opens, replacing the previous one. Its callback holds both the
                        // dialog and the outer adapter.
                        adapter.specializationAdapter = SpecializationAdapter(
                            specialityList,
                            ReferralDialogCallback(alertDialog, adapter)
                        )
                        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                        // Fixed size tells RecyclerView that item changes never resize the list
                        // itself, so it skips relayout of the RecyclerView on those changes.
                        recyclerView.setHasFixedSize(true)
                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = adapter.specializationAdapter
                        alertDialog.show()
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
            9 -> {
                // Dismisses whichever Dialog was passed as target. This lets the same listener
                // close any dialog.
                val dialog = target as Dialog
                dialog.dismiss()
            }
            10 -> {
                val fragment = target as DrLoginFragment
                DrLoginFragment.togglePasswordVisibility(fragment)
            }
            11 -> {
                val activity = target as LandingActivity
                activity.onCallImgClick()
            }
            12 -> {
                val activity = target as PhcAppointmentActivity
                // When the facility_id extra is absent the id defaults to 0, and 0 is then passed
                // to the call-center lookup unchanged.
                val facilityId = activity.intent.getIntExtra("facility_id", 0)
                try {
                    CallCenterNumberApi.fetchCallCenterNumber(activity, facilityId, PhcCallCenterCallback(activity))
                } catch (e: Exception) {
                    // If the lookup throws synchronously, the loader is hidden only while the
                    // activity still reports itself visible.
                    if (activity.activityVisible) {
                        AppUtils.hideLoader()
                    }
                }
            }
            13 -> {
                val activity = target as ReadOnlyProfileActivity
                ReadOnlyProfileActivity.openPasswordTab(activity)
            }
            14 -> {
                val activity = target as WalletActivity
                try {
                    activity.openAddAmount()
                } catch (e: Exception) {
                    e.message
                }
            }
            15 -> {
                val fragment = target as DashBoardFragment
                // The loader is shown before the request. If insertEventClick throws, the catch
                // hides the loader again. Otherwise the loader is left for
                // DashBoardRefreshCallback to handle.
                AppUtils.showLoader(fragment.context)
                try {
                    PatientDashboardRequests.insertEventClick(
                        fragment.context,
                        2,
                        0,
                        PreferenceUtils.getInt(0, "facility_id"),
                        DashBoardRefreshCallback(fragment)
                    )
                } catch (e: Exception) {
                    AppUtils.hideLoader()
                    e.message
                }
            }
            16 -> {
                val fragment = target as DashboardFragment
                // The OTP is read and trimmed once, before the UHID is chosen, and is used only by
                // the manual-entry path.
                val enteredOtp = androidx.core.os.InlineHelpers.trimmedText(fragment.otpInput)
                // With a UHID list, index 0 of selectedUhidHolder becomes the selected UHID, so
                // the holder must not be empty here. Without a list, the trimmed typed UHID is
                // used.
                if (fragment.hasUhidList) {
                    fragment.selectedUhid = fragment.selectedUhidHolder[0]
                } else {
                    fragment.selectedUhid = androidx.core.os.InlineHelpers.trimmedText(fragment.uhidInput)
                }
                // Manual entry checks report type, then UHID, then that an OTP exists, then its
                // length, and shows a snackbar for the first failure. For example, "123" passes
                // the first three checks and gets enter_valid_otp.
                if (fragment.manualUhidEntry) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(fragment.selectedReportType)) {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(fragment.selectedUhid)) {
                            if (!org.apache.commons.lang3.StringUtils.isEmpty(enteredOtp)) {
                                if (enteredOtp.length == 4) {
                                    AppUtils.showLoader(fragment.activity)
                                    try {
                                        // The fixed first argument 104 and the empty fifth
                                        // argument are passed unchanged. The OTPRequired
                                        // preference flag is forwarded as the last argument.
                                        OtpApi.verifyOtp(
                                            104,
                                            fragment.activity,
                                            ProfileOtpCallback(fragment),
                                            enteredOtp,
                                            "",
                                            fragment.selectedUhid,
                                            PreferenceUtils.getBoolean("OTPRequired")
                                        )
                                    } catch (e: Exception) {
                                        // The error handling runs only while the fragment is still
                                        // attached, because getString and the dialog need a live
                                        // fragment.
                                        if (fragment.isAttached) {
                                            AppUtils.hideLoader()
                                            fragment.showErrorDialog(fragment.getString(R.string.error_request_failed))
                                        }
                                    }
                                } else {
                                    Snackbar.make(fragment.parentLayout, fragment.getString(R.string.enter_valid_otp), Snackbar.LENGTH_LONG).show()
                                }
                            } else {
                                Snackbar.make(fragment.parentLayout, fragment.getString(R.string.enter_otp), Snackbar.LENGTH_LONG).show()
                            }
                        } else if (fragment.hasUhidList) {
                            Snackbar.make(fragment.parentLayout, fragment.getString(R.string.select_uhid), Snackbar.LENGTH_LONG).show()
                        } else {
                            Snackbar.make(fragment.parentLayout, fragment.getString(R.string.enter_uhid), Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(fragment.parentLayout, fragment.getString(R.string.enter_report_type), Snackbar.LENGTH_LONG).show()
                    }
                } else if (AppUtils.isNetworkAvailable(fragment.activity)) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(fragment.selectedReportType)) {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(fragment.selectedUhid)) {
                            AppUtils.showLoader(fragment.activity)
                            // Both dates are taken from the text inputs, trimmed and converted
                            // with convertToIsoDate before loadReports is called. The loader was
                            // already shown on the previous line.
                            fragment.loadReports(
                                fragment.convertToIsoDate(fragment.fromDateInput.text.toString().trim()),
                                fragment.convertToIsoDate(fragment.toDateInput.text.toString().trim()),
                                fragment.selectedUhid
                            )
                        } else if (fragment.hasUhidList) {
                            Snackbar.make(fragment.parentLayout, fragment.getString(R.string.select_uhid), Snackbar.LENGTH_LONG).show()
                        } else {
                            Snackbar.make(fragment.parentLayout, fragment.getString(R.string.enter_uhid), Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(fragment.parentLayout, fragment.getString(R.string.enter_report_type), Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    fragment.showNoInternetDialog()
                }
            }
            17 -> {
                val fragment = target as UserTypeSelectionFragment
                // With no connection only the internet error is shown. Otherwise the host
                // activity's loader is shown before fetchHospitals runs with "2".
                if (!BaseActivity.isInternetConnected(fragment.context)) {
                    fragment.showInternetError()
                } else {
                    fragment.activity.showLoader()
                    fragment.fetchHospitals("2")
                }
            }
            18 -> {
                val fragment = target as SignUpFragment
                SignUpFragment.showPasswordTab(fragment)
            }
            19 -> {
                val bank = target as Bank
                // Passes the Bank target and the clicked view to the static Bank.O.
                Bank.O(bank, view)
            }
            20 -> {
                val adapter = target as com.payu.ui.model.adapters.a
                // i_2 is copied and reset to -1 before a_4.c receives the old value. The field is
                // therefore already cleared even if that call throws.
                val position = adapter.i_2
                adapter.i_2 = -1
                adapter.a_4.c(position)
            }
            21 -> {
                val dialogWidget = target as d
                // c() is called only while l is true. Otherwise the click has no effect.
                if (dialogWidget.l) {
                    dialogWidget.c()
                }
            }
            else -> {
                val viewModel = (target as com.payu.ui.view.fragments.o).k0
                // If k0 is null nothing changes. Otherwise five values are assigned in this fixed
                // order, with h_3 set to -1.
                if (viewModel != null) {
                    viewModel.d_3.value = false
                    viewModel.f.value = false
                    viewModel.g.value = true
                    viewModel.h_3.value = -1
                    viewModel.i.value = true
                }
            }
        }
    }
}
