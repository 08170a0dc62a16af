/*
 * Handles taps on two kinds of controls, chosen by kind. Kind 0 removes an attachment from a
 * TrackPatientAdapter's selected row. It reads one index from the text view and applies it to the
 * row's attachment container, the passed list, the shared AppConstants.attachedFiles list and the
 * adapter's URL and view lists, so these must line up by index. Any other kind leaves edit mode on
 * an AppointmentHistoryAdapter, resets a SurgeryAdapter filter and closes a dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvivio.qrgmitr.utils.AppConstants

/**
 * The meaning of target, content and extra depends on kind. Kind 0 expects TrackPatientAdapter,
 * TextView and ArrayList, and any other kind expects AppointmentHistoryAdapter, SurgeryAdapter and
 * Dialog. A mismatch throws ClassCastException.
 */
class ClickHandler(
    val target: RecyclerView.Adapter<*>,
    val content: Any,
    val extra: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Removes the attachment whose index is shown in the text view, then drops all pending attachments
                val adapter = target as TrackPatientAdapter
                val textView = content as TextView
                val list = extra as ArrayList<*>

                // The text is parsed to an Int at each use, and no catch below handles the
                // NumberFormatException that non-numeric text throws.
                try {
                    val container = adapter.selectedHolder!!.attachmentContainer
                    if (container != null) {
                        // Only this parse trims the text; for example, text "2" removes the third
                        // child view.
                        container.removeViewAt(textView.text.toString().trim { it <= ' ' }.toInt())
                    }
                    list.removeAt(textView.text.toString().toInt())
                    AppConstants.attachedFiles.removeAt(textView.text.toString().toInt())

                    adapter.attachmentUrls.removeAt(textView.text.toString().toInt())
                    adapter.attachmentViews?.removeAt(textView.text.toString().toInt())

                    AppConstants.attachedFiles.clear()
                    adapter.attachmentUrls.clear()
                    // If attachmentViews is null, the !! throws here after attachedFiles and
                    // attachmentUrls are cleared but before list is, and the NullPointerException
                    // branch then only empties the container.
                    adapter.attachmentViews!!.clear()
                    list.clear()

                } catch (e: NullPointerException) {
                    adapter.selectedHolder?.attachmentContainer?.removeAllViews()
                } catch (e: ArrayIndexOutOfBoundsException) {
                    adapter.selectedHolder?.attachmentContainer?.removeAllViews()
                    AppConstants.attachedFiles.clear()
                    adapter.attachmentUrls.clear()
                    adapter.attachmentViews?.clear()
                    list.clear()
                } catch (e: IndexOutOfBoundsException) {
                    adapter.selectedHolder?.attachmentContainer?.removeAllViews()
                    AppConstants.attachedFiles.clear()
                    adapter.attachmentUrls.clear()
                    adapter.attachmentViews?.clear()
                    list.clear()
                }
                // Runs after the try completes or a listed exception is caught, so the selected
                // row's container always ends up empty on those paths.
                adapter.selectedHolder?.attachmentContainer?.removeAllViews()
            }

            else -> {
                val adapter = target as AppointmentHistoryAdapter
                val spec = content as SurgeryAdapter
                val dialog = extra as Dialog

                adapter.isEditMode = false
                spec.filter.filter("")
                dialog.dismiss()
            }
        }
    }
}
