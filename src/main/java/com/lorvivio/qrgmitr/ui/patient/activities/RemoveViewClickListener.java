/*
 * Removes one attachment when its remove control is tapped. The index comes from textView's text.
 * The same index is removed from the container's views and from selectedFiles,
 * AppConstants.attachedFiles, selectedPaths and selectedTypes, so all five must stay aligned.
 * Example: text "1" removes the second view and each collection's second entry.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.TextView;

import com.lorvivio.qrgmitr.utils.AppConstants;

public final class RemoveViewClickListener implements View.OnClickListener {
    public final TextView textView;
    public final MyAppointmentDetailActivity activity;
    public RemoveViewClickListener(MyAppointmentDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public final void onClick(View v) {

        try {
            activity.attachmentContainer.removeViewAt(Integer.parseInt(textView.getText().toString().trim()));
            activity.selectedFiles.remove(Integer.parseInt(textView.getText().toString()));
            AppConstants.attachedFiles.remove(Integer.parseInt(textView.getText().toString()));
            activity.selectedPaths.remove(Integer.parseInt(textView.getText().toString()));
            activity.selectedTypes.remove(Integer.parseInt(textView.getText().toString()));
            activity.showAttachments(activity.selectedFiles);
        } catch (NullPointerException npe) {
            activity.attachmentContainer.removeAllViews();
        } catch (ArrayIndexOutOfBoundsException exe) {
            activity.attachmentContainer.removeAllViews();
        } catch (IndexOutOfBoundsException e) {
            activity.attachmentContainer.removeAllViews();
        }


    }
}
