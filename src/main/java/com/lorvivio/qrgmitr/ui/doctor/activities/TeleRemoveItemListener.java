/*
 * Removes one attachment from the tele-consultation screen when its remove control is tapped. The
 * position is read from a text view, and the same position is removed from the view container and
 * from four parallel collections. The attachments are then redrawn with showAttachments.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.TextView;

import com.lorvivio.qrgmitr.utils.AppConstants;

public final class TeleRemoveItemListener implements View.OnClickListener {
    /**
     * Text view whose text is the attachment's position, parsed as a decimal int.
     */
    public final TextView positionView;
    public final DrTeleConsultationActivity activity;

    public TeleRemoveItemListener(DrTeleConsultationActivity drTeleConsultationActivity, TextView textView) {
        this.activity = drTeleConsultationActivity;
        this.positionView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The view's text holds the position of the item to remove.
        TextView textView = this.positionView;
        DrTeleConsultationActivity drTeleConsultationActivity = this.activity;
        try {
            // For text "1", the second child view is removed here and the second entry from each
            // collection below, so the container and all four collections must stay in the same
            // order.
            drTeleConsultationActivity.attachmentsContainer.removeViewAt(Integer.parseInt(textView.getText().toString().trim()));
            drTeleConsultationActivity.attachedFiles.remove(Integer.parseInt(textView.getText().toString()));
            AppConstants.attachedFiles.remove(Integer.parseInt(textView.getText().toString()));
            drTeleConsultationActivity.attachedUris.remove(Integer.parseInt(textView.getText().toString()));
            drTeleConsultationActivity.attachmentTypes.remove(Integer.parseInt(textView.getText().toString()));
            // Redrawing from attachedFiles rebuilds the remaining views.
            drTeleConsultationActivity.showAttachments(drTeleConsultationActivity.attachedFiles);
        } catch (NullPointerException e) {
            drTeleConsultationActivity.attachmentsContainer.removeAllViews();
        } catch (ArrayIndexOutOfBoundsException e) {
            drTeleConsultationActivity.attachmentsContainer.removeAllViews();
        } catch (IndexOutOfBoundsException e) {
            drTeleConsultationActivity.attachmentsContainer.removeAllViews();
        }
    }
}
