/*
 * Handles three unrelated clicks chosen by kind, and casts its three constructor values to
 * different types in each branch. Kind 0 deletes one attachment from a TrackPatientAdapter. Kind 1
 * reopens the advise dialog of an AppointmentHistoryAdapter and closes the current dialog. Any
 * other kind hides two offer layouts and resets the checkout offer state.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData
import com.lorvivio.qrgmitr.utils.AppConstants
import com.payu.base.models.InternalConfig
import com.payu.ui.view.activities.CheckoutActivity

/**
 * The caller must pass values whose runtime types match the branch for kind, or the casts in
 * onClick throw ClassCastException.
 */
class AttachmentDeleteListener(
    val owner: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Removes the attachment whose index is shown in the label
                val adapter = owner as TrackPatientAdapter?
                val attachment = secondary as TextView?
                val attachments = tertiary as MutableList<Any?>?
                try {
                    // The label text is the attachment's index. That index is removed from the
                    // container and from four parallel lists so they stay aligned: with label 2,
                    // the third view and the third entry of each list are removed.
                    val linearContainer = adapter!!.selectedHolder!!.attachmentContainer
                    if (linearContainer != null) linearContainer.removeViewAt(attachment!!.text.trim { it <= ' ' }
                        .toString().toInt())


                    attachments!!.removeAt(attachment!!.text.toString().toInt())
                    AppConstants.attachedFiles.removeAt(attachment!!.text.toString().toInt())
                    if (adapter.attachmentUrls != null) adapter.attachmentUrls!!
                        .removeAt(attachment!!.text.toString().toInt())
                    if (adapter.attachmentViews != null) adapter.attachmentViews!!
                        .removeAt(attachment!!.text.toString().toInt())
                } catch (e: NullPointerException) {
                    // If a null is reached along the way, only the container views are cleared and
                    // the lists keep their entries.
                    adapter!!.selectedHolder!!
                        .attachmentContainer.removeAllViews()
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // An out-of-range index can throw after some lists were already shortened, so
                    // the container and every list are emptied to keep them the same length.
                    adapter!!.selectedHolder!!
                        .attachmentContainer.removeAllViews()
                    attachments?.clear()
                    AppConstants.attachedFiles.clear()
                    adapter.attachmentUrls?.clear()
                    adapter.attachmentViews?.clear()
                } catch (e: IndexOutOfBoundsException) {
                    adapter!!.selectedHolder!!
                        .attachmentContainer.removeAllViews()
                    attachments?.clear()
                    AppConstants.attachedFiles.clear()
                    adapter.attachmentUrls?.clear()
                    adapter.attachmentViews?.clear()
                }
            }
            1 -> {
                val adapter1 = owner as AppointmentHistoryAdapter
                // Opens the dialog for the given record with two empty text fields, the Add label
                // and 0, then dismisses the dialog that held this button.
                adapter1.showAdviseDialog(
                    secondary as DrAppointmentHistoryData?,
                    "",
                    "",
                    "Add",
                    0
                )
                (tertiary as AlertDialog).dismiss()
            }
            else -> {
                // Hides the offer views and clears the applied offer
                val lineardd = owner as LinearLayout?
                val linearddd = secondary as LinearLayout?
                val mActivity = tertiary as CheckoutActivity
                lineardd?.setVisibility(View.GONE)
                linearddd?.setVisibility(View.GONE)
                val viewModel = mActivity.v
                // The offer fields are reset only when the activity's v is non-null, while the two
                // layouts are hidden in either case.
                if (viewModel != null) {
                    InternalConfig.offerInfo = null
                    viewModel.U = -1
                    viewModel.r(false)
                }
            }
        }
    }
}
