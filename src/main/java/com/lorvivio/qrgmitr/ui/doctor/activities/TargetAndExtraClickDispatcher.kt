/*
 * One click listener serves several screens. caseIndex picks the action, and target and extra
 * carry the objects that action needs. The cases cover the following: a discharge date picker
 * limited to the next sixty days; row and dialog actions for the patient-tracking list, including
 * a searchable surgery dialog and its close button; booking from an appointment confirmation;
 * removing a coupon; a WhatsApp popup update; OTP verification; and selecting a payment mode. Case
 * 3 creates a listener with case 4 for its own close button, and both share state held on the
 * tracking adapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests
import com.lorvivio.qrgmitr.ui.doctor.adapters.DialogSelectionCallback
import com.lorvivio.qrgmitr.ui.doctor.adapters.SurgerySearchTextWatcher
import com.lorvivio.qrgmitr.ui.doctor.adapters.SurgeryAdapter
import com.lorvivio.qrgmitr.ui.doctor.adapters.TrackPatientAdapter
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity
import com.lorvivio.qrgmitr.ui.patient.fragments.DashBoardFragment
import com.lorvivio.qrgmitr.ui.patient.fragments.GuestOTPFragment
import com.lorvivio.qrgmitr.ui.patient.fragments.WhatsAppResultCallback
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.ui.SdkUiInitializer
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Calendar

// Shared click listener; caseIndex selects which screen's action runs.
class TargetAndExtraClickDispatcher(val caseIndex: Int, val target: Any, val extra: Any?) :
    View.OnClickListener {
    /**
     * Each case casts target and extra to its own expected types, so building a listener with a
     * mismatched pair throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val dischargesActivity = target as DrDischargesPlannedActivity
                val dateText = extra as TextView
                val defaultValue = DrDischargesPlannedActivity.DEFAULT_VALUE
                try {
                    // The reference is shared with DatePickerListener, which writes the picked
                    // date into its element.
                    val selectedDate = Ref.ObjectRef<Calendar?>()
                    val instance = Calendar.getInstance()
                    selectedDate.element = Calendar.getInstance()
                    val maxDay = Calendar.getInstance()
                    // The upper bound is sixty days from now, and the picker opens on today's
                    // date.
                    maxDay.add(Calendar.DATE, 60)
                    val dateListener = DatePickerListener(selectedDate, dateText, dischargesActivity)
                    val pickerDialog = CustomDatePickerDialog(
                        dischargesActivity, dateListener,
                        selectedDate.element!![Calendar.YEAR], selectedDate.element!![Calendar.MONTH],
                        selectedDate.element!![Calendar.DAY_OF_MONTH]
                    )
                    // minDate is taken from a separate instance, so past days stay blocked even
                    // after selectedDate is changed by a pick.
                    pickerDialog.datePicker.minDate = instance.timeInMillis
                    pickerDialog.datePicker.maxDate = maxDay.timeInMillis
                    pickerDialog.show()
                } catch (e: Exception) {
                    e.message
                }
            }

            1 -> {
                val v = target as TrackPatientAdapter
                val patientHolder = extra as TrackPatientAdapter.PatientViewHolder
                // selectedPosition is set before onAction runs, while selectedHolder is assigned
                // only after it returns.
                v.selectedPosition = patientHolder.absoluteAdapterPosition
                v.refreshListener.onAction("Documents")
                v.selectedHolder = patientHolder
            }

            2 -> {
                val v = target as TrackPatientAdapter
                val dialog = extra as AlertDialog
                // A fresh list drops procedures selected so far before the dialog closes.
                v.selectedProcedures = ArrayList()
                AppUtils.hideProgressDialog()
                dialog.dismiss()
            }

            3 -> {
                val v = target as TrackPatientAdapter
                @Suppress("UNCHECKED_CAST")
                val list = extra as List<Nothing>
                val hostActivity = v.activity
                val dialog = Dialog(hostActivity)
                dialog.setContentView(R.layout.dialog_searchable_spinner)
                val metrics = DisplayMetrics()
                val systemService = hostActivity.getSystemService(Context.WINDOW_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
                (systemService as WindowManager).defaultDisplay.getMetrics(metrics)
                // The dialog is sized to 95% of the screen in each direction, e.g. 1080x2340
                // pixels gives 1026x2223.
                val dialogWidth = metrics.widthPixels * 0.95
                val dialogHeight = metrics.heightPixels * 0.95
                val params = WindowManager.LayoutParams()
                params.copyFrom(dialog.window!!.attributes)
                params.width = dialogWidth.toInt()
                params.height = dialogHeight.toInt()
                dialog.window!!.attributes = params
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                // Back presses and outside touches do not close the dialog. The cross button below
                // is wired to case 4.
                dialog.setCancelable(false)
                dialog.show()
                val searchInput = dialog.findViewById<EditText>(R.id.et_surgery_search)
                val surgeryList = dialog.findViewById<RecyclerView>(R.id.rv_surgery_list)
                // The adapter is kept on v so the search watcher and case 4 can reach the same
                // instance.
                v.uploadHelper = SurgeryAdapter(list, DialogSelectionCallback(v, dialog))
                surgeryList!!.setHasFixedSize(true)
                surgeryList!!.layoutManager = LinearLayoutManager(hostActivity)
                surgeryList!!.adapter = v.uploadHelper
                searchInput!!.addTextChangedListener(SurgerySearchTextWatcher(v))
                val crossButton = dialog.findViewById<ImageView>(R.id.img_s_cross)
                crossButton!!.setOnClickListener(TargetAndExtraClickDispatcher(4, v, dialog))
            }

            4 -> {
                val v = target as TrackPatientAdapter
                val dialog = extra as Dialog
                // uploadHelper is asserted non-null, so case 4 only works after case 3 has built
                // the dialog.
                v.isBusy = false
                // Filtering with an empty query restores the full surgery list for the next time
                // the dialog opens.
                v.uploadHelper!!.filter.filter("")
                dialog.dismiss()
            }

            5 -> {
                val detailActivity = target as AppointmentDetailActivity
                val dialog = extra as AlertDialog
                val screenVisible = AppointmentDetailActivity.isScreenVisible
                // The progress dialog is shown before the booking request starts, and the
                // confirmation dialog is closed right after the request is issued.
                AppUtils.showProgressDialog(detailActivity)
                detailActivity.bookAppointmentRequest()
                dialog.dismiss()
            }

            6 -> {
                val summaryActivity = target as PhcPaymentSummaryActivity
                val noValue = PhcPaymentSummaryActivity.NO_VALUE
                // The coupon amount is reset to zero after the coupon entry is shown again.
                summaryActivity.showGoToCoupon()
                summaryActivity.couponAmount = 0.0f
            }

            7 -> {
                val fragment = target as DashBoardFragment
                val dialog = extra as AlertDialog
                val dashboardIndex = DashBoardFragment.defaultIndex
                try {
                    PatientDashboardRequests.updateWhatsAppPopup(
                        fragment.context,
                        WhatsAppResultCallback(fragment, dialog)
                    )
                    return
                } catch (jsonException: org.json.JSONException) {
                    // A JSON failure while building the request is rethrown unchecked, which ends
                    // the click with a crash rather than a message.
                    throw RuntimeException(jsonException)
                }
            }

            8 -> GuestOTPFragment.verifyOtp(target as GuestOTPFragment, extra as View)
            else -> {
                val paymentAdapter = target as com.payu.ui.model.adapters.f
                val modeHolder = extra as com.payu.ui.model.adapters.f.a
                val i5 = com.payu.ui.model.adapters.f.a.C
                val modeIndex = modeHolder.c()
                val paymentModes = paymentAdapter.f_3
                // The mode is looked up from the holder's index into paymentAdapter.f_3. Only
                // SODEXO mode types get the balance check below, and every other type is passed to
                // q directly.
                val type = paymentModes[modeIndex].type
                val sodexoType = PaymentType.SODEXO
                val viewModel = paymentAdapter.e_3
                if (type == sodexoType) {
                    val optionDetail = paymentModes[modeHolder.c()].optionDetail
                    // The first option detail must exist and be a SodexoCardOption. Otherwise a
                    // NullPointerException or ClassCastException is thrown.
                    val option = optionDetail?.get(0)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.SodexoCardOption")
                    val sodexoOption = option as SodexoCardOption
                    // A card whose fetchedStatus is not 1 is not passed to q, whatever its
                    // balance.
                    if (sodexoOption.fetchedStatus == 1) {
                        val apiLayer = SdkUiInitializer.apiLayer
                        var paymentAmount: Double? = null
                        val params = apiLayer?.payUPaymentParams
                        if (params != null) {
                            val amount = params.amount
                            if (amount != null) {
                                paymentAmount = amount.toDouble()
                            }
                        }
                        // Payment params with an amount must exist here or paymentAmount!! throws; amount 500
                        // with balance 450 is not selected.
                        if (paymentAmount!! <= sodexoOption.balance.toDouble()) {
                            viewModel.q(paymentModes[modeHolder.c()])
                        }
                    }
                } else {
                    viewModel.q(paymentModes[modeHolder.c()])
                }
                // h is called after every payment-mode click, whether or not q ran.
                paymentAdapter.h(modeHolder.w, modeHolder.x, modeHolder.c())
            }
        }
    }
}
