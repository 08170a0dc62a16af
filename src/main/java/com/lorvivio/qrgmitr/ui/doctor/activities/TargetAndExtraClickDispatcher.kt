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
     * caseIndex decides what target and extra must be; pairing an index with other types throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val b1 = target as DrDischargesPlannedActivity
                val view1 = extra as TextView
                val i1 = DrDischargesPlannedActivity.DEFAULT_VALUE
                try {
                    // The calendar sits in a Ref so DatePickerListener writes the picked date into
                    // the same object the dialog opened with.
                    val z1 = Ref.ObjectRef<Calendar?>()
                    val instance = Calendar.getInstance()
                    z1.element = Calendar.getInstance()
                    val instance1 = Calendar.getInstance()
                    // Selectable range is today through 60 days ahead: opened on day D, the last
                    // pickable day is D + 60.
                    instance1.add(Calendar.DATE, 60)
                    val f1 = DatePickerListener(z1, view1, b1)
                    val i2 = CustomDatePickerDialog(
                        b1, f1,
                        z1.element!![Calendar.YEAR], z1.element!![Calendar.MONTH],
                        z1.element!![Calendar.DAY_OF_MONTH]
                    )
                    // minDate is taken from a separate instance, so past days stay blocked even
                    // after z1 is changed by a pick.
                    i2.datePicker.minDate = instance.timeInMillis
                    i2.datePicker.maxDate = instance1.timeInMillis
                    i2.show()
                } catch (e: Exception) {
                    // Any failure while building or showing the picker ends the click with no
                    // dialog.
                    e.message
                }
            }

            1 -> {
                val v = target as TrackPatientAdapter
                val b2 = extra as TrackPatientAdapter.PatientViewHolder
                // The position is stored before onAction runs, so it is already set when the
                // "Documents" action fires.
                v.selectedPosition = b2.absoluteAdapterPosition
                v.refreshListener.onAction("Documents")
                v.selectedHolder = b2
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
                val d1 = v.activity
                val dialog = Dialog(d1)
                dialog.setContentView(R.layout.dialog_searchable_spinner)
                val metrics = DisplayMetrics()
                val systemService = d1.getSystemService(Context.WINDOW_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
                (systemService as WindowManager).defaultDisplay.getMetrics(metrics)
                // The dialog fills 95% of the screen each way: a 1080 x 2400 display gives 1026 x
                // 2280.
                val d2 = metrics.widthPixels * 0.95
                val d3 = metrics.heightPixels * 0.95
                val params = WindowManager.LayoutParams()
                // copyFrom keeps the window's other attributes; only width and height are
                // replaced.
                params.copyFrom(dialog.window!!.attributes)
                params.width = d2.toInt()
                params.height = d3.toInt()
                dialog.window!!.attributes = params
                // Colour 0 is fully transparent, so only the layout's own background shows.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                // Back and outside taps are ignored; the cross (case 4) or a list selection closes
                // it.
                dialog.setCancelable(false)
                dialog.show()
                val view1 = dialog.findViewById<EditText>(R.id.et_surgery_search)
                val view2 = dialog.findViewById<RecyclerView>(R.id.rv_surgery_list)
                v.uploadHelper = SurgeryAdapter(list, DialogSelectionCallback(v, dialog))
                view2!!.setHasFixedSize(true)
                view2!!.layoutManager = LinearLayoutManager(d1)
                view2!!.adapter = v.uploadHelper
                view1!!.addTextChangedListener(SurgerySearchTextWatcher(v))
                val view3 = dialog.findViewById<ImageView>(R.id.img_s_cross)
                // The cross reuses this dispatcher as case 4 with the same adapter and dialog.
                view3!!.setOnClickListener(TargetAndExtraClickDispatcher(4, v, dialog))
            }

            4 -> {
                val v = target as TrackPatientAdapter
                val dialog = extra as Dialog
                v.isBusy = false
                // An empty filter restores the full surgery list for the next time the dialog
                // opens.
                v.uploadHelper!!.filter.filter("")
                dialog.dismiss()
            }

            5 -> {
                val b2 = target as AppointmentDetailActivity
                val dialog = extra as AlertDialog
                val a0 = AppointmentDetailActivity.isScreenVisible
                // The progress dialog is shown before the request starts; the confirmation dialog
                // closes right after.
                AppUtils.showProgressDialog(b2)
                b2.bookAppointmentRequest()
                dialog.dismiss()
            }

            6 -> {
                val b2 = target as PhcPaymentSummaryActivity
                val i2 = PhcPaymentSummaryActivity.NO_VALUE
                b2.showGoToCoupon()
                // Going back to the coupon entry clears any applied discount to zero.
                b2.couponAmount = 0.0f
            }

            7 -> {
                val fragment = target as DashBoardFragment
                val dialog = extra as AlertDialog
                val i4 = DashBoardFragment.defaultIndex
                try {
                    PatientDashboardRequests.updateWhatsAppPopup(
                        fragment.context,
                        WhatsAppResultCallback(fragment, dialog)
                    )
                    // Returning here ends the click once the request is sent.
                    return
                } catch (e2: org.json.JSONException) {
                    // The JSON exception is rethrown unchecked, so it is not swallowed here.
                    throw RuntimeException(e2)
                }
            }

            8 -> GuestOTPFragment.verifyOtp(target as GuestOTPFragment, extra as View)
            else -> {
                val f1 = target as com.payu.ui.model.adapters.f
                val a1 = extra as com.payu.ui.model.adapters.f.a
                val i5 = com.payu.ui.model.adapters.f.a.C
                val c2 = a1.c()
                val paymentModes = f1.f_3
                val type = paymentModes[c2].type
                val type1 = PaymentType.SODEXO
                val viewModel = f1.e_3
                // Sodexo cards are selected only after their balance is fetched and covers the
                // amount; other modes are always selected.
                if (type == type1) {
                    val optionDetail = paymentModes[a1.c()].optionDetail
                    // optionDetail must be non-null with at least one entry, or this throws.
                    val option = optionDetail?.get(0)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.SodexoCardOption")
                    val option1 = option as SodexoCardOption
                    // Only fetchedStatus 1 allows selection; any other status leaves the mode
                    // unselected.
                    if (option1.fetchedStatus == 1) {
                        val apiLayer = SdkUiInitializer.apiLayer
                        var f3: Double? = null
                        val params = apiLayer?.payUPaymentParams
                        if (params != null) {
                            val amount = params.amount
                            if (amount != null) {
                                f3 = amount.toDouble()
                            }
                        }
                        // Payment params with an amount must exist here or f3!! throws; amount 500
                        // with balance 450 is not selected.
                        if (f3!! <= option1.balance.toDouble()) {
                            viewModel.q(paymentModes[a1.c()])
                        }
                    }
                } else {
                    viewModel.q(paymentModes[a1.c()])
                }
                // Runs for every payment mode, whether or not it was selected above.
                f1.h(a1.w, a1.x, a1.c())
            }
        }
    }
}
