/*
 * Handles clicks for many screens in one listener: `actionId` picks the branch, and `target` and
 * `payload` are cast to the types that branch expects. A wrong pairing throws ClassCastException,
 * and no branch guards against that. Branches 0 to 7 drive app screens: unlocking a discharge
 * summary, opening a file, picking a follow-up date, a searchable surgery list, toggling a
 * procedure advice checkbox, the WhatsApp popup update and coupon removal. Branches 8 to 10 and
 * the fallback branch operate on payment checkout objects, including EMI tenure selection and
 * paying with a saved card. Each branch is independent, and no state is kept between clicks.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.doctor.DischargeApi
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests
import com.lorvivio.qrgmitr.ui.doctor.adapters.AppointmentHistoryAdapter
import com.lorvivio.qrgmitr.ui.doctor.adapters.DateSetCallback
import com.lorvivio.qrgmitr.ui.doctor.adapters.FilterTextWatcher
import com.lorvivio.qrgmitr.ui.doctor.adapters.OptionPickHandler
import com.lorvivio.qrgmitr.ui.doctor.adapters.ProcedureAdviceAdapter
import com.lorvivio.qrgmitr.ui.doctor.adapters.ClickHandler
import com.lorvivio.qrgmitr.ui.doctor.adapters.SurgeryAdapter
import com.lorvivio.qrgmitr.ui.doctor.adapters.TrackPatientAdapter
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryPojo
import com.lorvivio.qrgmitr.ui.doctor.fragments.ProfileVerificationCallback
import com.lorvivio.qrgmitr.ui.doctor.fragments.DrDashBoardFragment
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog
import com.lorvivio.qrgmitr.utils.AppUtils
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Merged View.OnClickListener; [actionId] selects which handler runs.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Values 0 through 10 each have their own branch, and any other value, negative ones
        // included, falls into the last branch, which expects a CheckoutActivity and a
        // SavedCardOption.
        when (actionId) {
            0 -> {
                val dialog: Dialog = target as androidx.appcompat.app.AlertDialog
                val ctx = payload as HTMLViewActivity
                // The dialog is cancelled before the progress indicator is shown and the unlock
                // request is sent. The result goes to DischargeSaveCallback, which holds the
                // activity.
                dialog.cancel()
                AppUtils.showProgress(ctx)
                // `summaryId` is nullable. If it is null, `id!!` throws inside the try, the
                // exception is swallowed, and no unlock request is sent.
                val id = ctx.summaryId
                try {
                    DischargeApi.unlockPatientSummary(ctx, id!!, DischargeSaveCallback(ctx))
                } catch (e: Exception) {
                    e.message
                }
            }
            1 -> {
                val holder = target as TrackPatientAdapter
                val path = payload as String
                val mediaIntent = Intent(Intent.ACTION_VIEW)
                // The extension comes from the path text, so "files/report.pdf" gives "pdf", and
                // MimeTypeMap maps that to "application/pdf".
                val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                val mimeType: String? =
                    if (extension != null) {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    } else {
                        null
                    }
                val mime = mimeType ?: "image/*"
                mediaIntent.setDataAndType(Uri.parse(path), mime)
                try {
                    // If no installed app handles the URI and type, the exception is caught and
                    // the user gets a toast instead of a crash.
                    holder.activity.startActivity(mediaIntent)
                } catch (e: android.content.ActivityNotFoundException) {
                    Toast.makeText(holder.activity, "No app found to open this file", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val holder = target as TrackPatientAdapter
                val dialog = payload as AlertDialog
                // The selection is reset to a fresh empty list before the progress indicator is
                // hidden and the dialog is dismissed. Earlier picks are therefore dropped on
                // close.
                holder.selectedProcedures = ArrayList()
                AppUtils.hideProgress()
                dialog.dismiss()
            }
            3 -> {
                val holder = target as TrackPatientAdapter
                val edit_date = payload as TextView
                try {
                    // The picker is limited to a window from today (adding 0 days) to 90 days
                    // ahead. Opened on the first of January in a non-leap year, the last
                    // selectable day is the first of April.
                    val start_date: Calendar? = Calendar.getInstance()
                    start_date!!.add(Calendar.DAY_OF_MONTH, 0)

                    val end_date: Calendar? = Calendar.getInstance()
                    end_date!!.add(Calendar.DAY_OF_MONTH, 90)
                    val current_date: Calendar? = Calendar.getInstance()

                    // The field text must read day-month-year with dashes, for example "15-08-"
                    // followed by the year. Any other text raises ParseException, which is
                    // rethrown, caught by the outer catch and dropped, so no picker opens.
                    val formatter: DateFormat = SimpleDateFormat("dd-MM-yyyy")


                    try {
                        val enteredDate = edit_date.text.toString()
                        // The picker opens on the date already in the field. Calendar months are
                        // zero-based, which is what the picker constructor expects.
                        current_date!!.setTime(formatter.parse(enteredDate))
                    } catch (e: ParseException) {
                        throw RuntimeException(e)
                    }

                    var myDate: DateSetCallback? =
                        DateSetCallback(
                            current_date,
                            edit_date,
                            holder,
                            1
                        )

                    var pick_date: CustomDatePickerDialog? = CustomDatePickerDialog(
                        holder.activity,
                        myDate,
                        current_date!!.get(Calendar.YEAR),
                        current_date.get(Calendar.MONTH),
                        current_date.get(Calendar.DAY_OF_MONTH)
                    )
                    // Both bounds are set before `show()`, so dates outside the window cannot be
                    // picked from the start.
                    pick_date!!.getDatePicker()
                        .setMinDate(start_date!!.getTimeInMillis())
                    pick_date!!.getDatePicker()
                        .setMaxDate(end_date!!.getTimeInMillis())

                    pick_date!!.show()
                } catch (ex: Exception) {
                    ex.message
                }
            }
            4 -> {
                val holder = target as AppointmentHistoryAdapter
                val surgery_List = payload as List<*>
                val ctx: Context?
                ctx = holder.context
                val dialog = Dialog(ctx!!)
                dialog.setContentView(R.layout.dialog_searchable_spinner)
                val displaymetrics = DisplayMetrics()

                val windowManager = ctx!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                windowManager.defaultDisplay.getMetrics(displaymetrics)
                // The dialog covers 95% of the screen in each direction. For example, a 1080 by
                // 2340 pixel display gives 1026 by 2223.
                val width = (displaymetrics.widthPixels * 0.95f).toInt()
                val height = (displaymetrics.heightPixels * 0.95f).toInt()

                val lp = WindowManager.LayoutParams()
                // Copying the existing attributes first keeps every other window setting, so only
                // width and height are overridden.
                lp.copyFrom(dialog.window!!.attributes)
                lp.width = width
                lp.height = height
                dialog.window!!.attributes = lp

                // A transparent window background keeps the default dialog frame from showing
                // behind the layout.
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )

                // Back presses and outside touches do not close this dialog. It closes through the
                // cross image or through OptionPickHandler, which receives the dialog.
                dialog!!.setCancelable(false)
                dialog!!.show()

                // These views only exist after `setContentView`. They are looked up after
                // `show()`, and a missing id makes the `!!` below throw.
                val et_search = dialog.findViewById<EditText>(R.id.et_surgery_search)
                val rv_listview = dialog.findViewById<RecyclerView>(R.id.rv_surgery_list)
                rv_listview!!.setHasFixedSize(true)

                val linearLayoutManager = LinearLayoutManager(ctx)

                // The unchecked cast means each list element must be a DrSurgeryPojo, or the
                // adapter fails when it reads one. OptionPickHandler gets the appointment adapter
                // and the dialog.
                val adapter =
                    SurgeryAdapter(surgery_List as List<DrSurgeryPojo>, OptionPickHandler(holder, dialog))
                rv_listview.setLayoutManager(linearLayoutManager)
                rv_listview.setAdapter(adapter)
                // Typing filters through FilterTextWatcher, which is bound to the same adapter the
                // list displays.
                et_search!!.addTextChangedListener(FilterTextWatcher(adapter))

                // The cross image is wired to ClickHandler with the appointment adapter, the
                // surgery adapter, the dialog and the value 1.
                val imgView = dialog.findViewById<View>(R.id.img_s_cross)
                imgView!!.setOnClickListener(
                    ClickHandler(holder, adapter, dialog, 1)
                )
            }
            5 -> {
                val holder = target as ProcedureAdviceAdapter
                val list = holder.adviceList
                val holder_1 = payload as ProcedureAdviceAdapter.ViewHolder
                try {
                    // The checkbox tag must hold an Int index into `adviceList`. A missing tag, a
                    // non-Int tag or an out-of-range index is caught by the outer catch and shown
                    // as a toast with the exception text.
                    val tag = holder_1.checkBox.tag as Int
                    val clickData = list[tag].isChkd
                    try {
                        val dataList = holder.dataList
                        val clickListener: ProcedureAdviceAdapter.ProcedureListener = holder.clickListener


                        // The flag is flipped in `adviceList`, and the listener gets the element
                        // at the same index of `dataList`. Both lists must therefore stay aligned
                        // index by index.
                        if (clickData) {
                            list[tag].isChkd = false
                            clickListener.onProcedureSelected(dataList[tag])

                        } else {
                            list[tag].isChkd = true
                            clickListener.onProcedureDeselected(dataList[tag])

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(holder.context, e.toString(), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(holder.context, e.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                val holder = target as DrDashBoardFragment
                val whatsAppDialog = payload as AlertDialog
                try {
                    // Both the fragment and the open dialog are handed to ProfileVerificationCallback.
                    PatientDashboardRequests.updateWhatsAppPopup(holder.context, ProfileVerificationCallback(holder, whatsAppDialog))
                } catch (jsonError: org.json.JSONException) {
                    // A JSONException from building the request is rethrown unchecked, so it is
                    // not handled on this click path.
                    throw RuntimeException(jsonError)
                }
            }
            7 -> {
                val holder = target as PhcPaymentSummaryActivity
                // The coupon view is shown first, and then the stored coupon amount is cleared to
                // 0.
                holder.showGoToCoupon()
                holder.couponAmount=0f
            }
            8 -> {
                val adapter = target as com.payu.ui.model.adapters.b
                val viewHolder = payload as com.payu.ui.model.adapters.b.a
                // The value of `viewHolder.c()` is stored in the adapter's `g` and later indexes
                // `e_3`. That element must be an EMIOption, or the cast throws.
                adapter.g = viewHolder.c()
                viewHolder.w.setImageResource(com.payu.ui.d.payu_circle_selected)
                // The block runs only when `f_3` is non-null. Inside it, unqualified names resolve
                // to members of `f_3` first.
                adapter.f_3?.apply {
                    val option = adapter.e_3[viewHolder.c()] as EMIOption
                    // The tenure label is read from the text of `viewHolder.u` and stored
                    // unchanged in `L0`.
                    val tenure = viewHolder.u.text.toString()
                    T = true
                    f.value = option.additionalCharge
                    h_3.value = option.gst
                    r()
                    I0 = option
                    L0.value = tenure
                    K0.value = true
                    O0.value = true
                    N0.value = true
                    // The interest amount goes into the string resource through
                    // `interestCharged.toString()`, with no other formatting applied.
                    M0.value = V.getString(
                        com.payu.ui.h.applicable_interest_rupees,
                        option.interestCharged.toString()
                    )
                    val otherParams = option.otherParams
                    // `bankCode` is looked up only when `otherParams` is a HashMap; otherwise null
                    // is passed. `H` and `G` change only when a code is found.
                    val bankCode = com.payu.ui.model.utils.c.b(
                        "bankCode",
                        otherParams as? HashMap<*, *>
                    ) as String?
                    if (bankCode != null) {
                        H.value = bankCode
                        G.value = com.payu.ui.model.utils.c.f(PaymentType.EMI, bankCode)
                    }
                    // When `i0` and `j()` both hold, `h0` gets the applied or not-applied text
                    // depending on `G`. Otherwise `h0` keeps its earlier value, which is still
                    // pushed into `k_3`.
                    if (G.value == true && j() && i0) {
                        h0 = V.getString(com.payu.ui.h.payu_offer_applied)
                    } else if (i0 && j()) {
                        h0 = V.getString(com.payu.ui.h.payu_offer_not_applied)
                    }
                    k_3.value = h0
                    val paymentType = option.paymentType
                    val eventParams = HashMap<String, Any>()
                    // The event map is built from a timing entry, produced by `putElapsedTime`
                    // from the current time, plus three CTA fields.
                    androidx.appcompat.widget.InflateJsonHelpers.putElapsedTime(
                        System.currentTimeMillis(),
                        com.payu.ui.model.utils.a.a_4,
                        TimeUnit.MILLISECONDS,
                        eventParams,
                        "Time",
                        1000,
                        "Time milliseconds"
                    )
                    eventParams["CTA type"] = "View"
                    // The page name embeds the option's payment type as text, for example "L4 EMI"
                    // for the EMI enum value, or "L4 null" if it is absent.
                    eventParams["CTA page"] = "L4 $paymentType"
                    eventParams["CTA name"] = "EMI Tenure Selection"
                    com.payu.olamoney.utils.a.e(V, "Tenure EMI", eventParams)
                }
            }
            9 -> {
                val adapter = target as com.payu.ui.model.adapters.f
                val holder = payload as com.payu.ui.model.adapters.f.a

                // The call receives the holder's `w` and `x` members and the value of
                // `holder.c()`, in that order.
                adapter.h(
                    holder.w, holder.x, holder.c()
                )
            }
            10 -> {
                val adapter = target as com.payu.ui.model.adapters.g
                val holder = payload as com.payu.ui.model.adapters.g.b
                // The value of `holder.c()` indexes `g_3`, so it must be within that list's range.
                // The resulting mode is passed to `e_3.q`.
                val mode: PaymentMode = adapter.g_3[holder.c()]
                adapter.e_3.q(mode)
            }
            else -> {
                val activity = target as CheckoutActivity
                val savedCardOption = payload as SavedCardOption
                // When this check fails, the offline branch below runs instead of the payment
                // steps.
                if (com.payu.upisdk.util.FilePathAndTokenHelpers.p(activity.applicationContext)) {
                    // A missing or empty CVV field ends the click with no effect. Here a null
                    // field yields null, which is not equal to false.
                    if (activity.K?.text?.isEmpty() == false) {
                        savedCardOption.cvv = activity.K?.text.toString()
                        // The keyboard is hidden only while the activity is alive. The steps after
                        // it run either way.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(v?.windowToken, 0)
                        }
                        val cardType = savedCardOption.cardBinInfo?.cardType?.name
                        // card type code to the payment type name used for offer validation
                        val offerKey = when (cardType) {
                            "CC" -> "CREDITCARD"
                            "DC" -> "DEBITCARD"
                            "NB" -> "NETBANKING"
                            "UPI", "Wallet".uppercase(Locale.ROOT), "EMI", "BNPL" -> cardType
                            else -> null
                        }
                        // A null key, which comes from a missing card type or one not listed
                        // above, skips offer validation. Note that `"Wallet".uppercase` matches
                        // "WALLET".
                        offerKey?.let {
                            SdkUiInitializer.apiLayer?.validateOfferDetails(
                                it,
                                null,
                                null,
                                savedCardOption.cardToken,
                                activity
                            )
                        }
                        com.payu.ui.model.utils.a.b(activity.applicationContext, savedCardOption, null, "Save Card")
                        // If `v` or `cardBinInfo` is null, neither the lookup nor `e` runs.
                        activity.v?.let { viewModel ->
                            savedCardOption.cardBinInfo?.let { cardBinInfo ->
                                if (!cardBinInfo.isDomestic) {
                                    // For non-domestic cards these flags are set before the lookup
                                    // call, which gets a callback built from the view model and
                                    // the card.
                                    viewModel.T = true
                                    viewModel.s.value = true
                                    viewModel.t.value = true
                                    viewModel.i_2.value = true

                                    SdkUiInitializer.apiLayer?.callLookupApi(
                                        savedCardOption,
                                        com.payu.ui.viewmodel.j(viewModel, savedCardOption)
                                    )
                                } else {
                                    viewModel.e(savedCardOption)
                                }
                            }
                        }
                    }
                } else {
                    // Offline path: after `J()`, a new receiver is registered for the
                    // CONNECTIVITY_CHANGE broadcast action and also kept in the static `a_4`
                    // field. The no-internet string and drawable are then shown.
                    activity.J()
                    val context = activity.applicationContext
                    val receiver = com.payu.ui.model.managers.a.a_2()
                    com.payu.ui.model.managers.a.a_4 = receiver
                    context?.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
                    com.payu.upisdk.util.FilePathAndTokenHelpers.o(
                        activity.applicationContext.getString(com.payu.ui.h.payu_no_internet_connection),
                        com.payu.ui.d.payu_no_internet,
                        activity
                    )
                }
            }
        }
    }
}
