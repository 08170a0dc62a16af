/*
 * Connects DrTeleConsultationActivity to its layout. The constructor looks up each required view
 * under source, stores it in the activity's fields and wires debounced clicks to the activity's
 * handlers. The clickable views are also kept here so that unbind can detach their listeners.
 * Construction must come before any use of the bound fields, and unbind may run only once, since a
 * second call throws.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrTeleConsultationActivity_ViewBinding implements Unbinder {
    public DrTeleConsultationActivity target;

    public View viewFrameAttachments;

    public View viewToolbarBack;

    public View viewUploadPrescription;

    public DrTeleConsultationActivity_ViewBinding(final DrTeleConsultationActivity target, View source) {
        this.target = target;

        View view;
        // The description string becomes part of the exception message ButterKnife throws when the
        // id is missing under source or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.frameAttachments, "field 'frameAttachments' and method 'onAttachmentClick'");
        target.frameAttachments = Utils.castView(view, R.id.frameAttachments, "field 'frameAttachments'", FrameLayout.class);
        viewFrameAttachments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttachmentClick();
            }
        });
        // The attachment count label and the reschedule button are bound as fields only, with no
        // click handler, so unbind nulls them but has no listener to detach.
        target.txtAttachmentCount = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachmentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_upload_prescription, "field 'btn_upload_prescription' and method 'on_upload_prescriptionClick'");
        target.btn_upload_prescription = Utils.castView(view, R.id.btn_upload_prescription, "field 'btn_upload_prescription'", Button.class);
        viewUploadPrescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on_upload_prescriptionClick();
            }
        });
        target.btn_reschedule = Utils.findRequiredViewAsType(source, R.id.btn_reschedule, "field 'btn_reschedule'", Button.class);
        // The back image has a handler but no activity field, so only this binding holds a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackImgClick'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackImgClick();
            }
        });
    }

    @Override
    public void unbind() {
        DrTeleConsultationActivity target = this.target;
        // Clearing target first makes this guard fire on any repeat call before any view is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameAttachments = null;
        target.txtAttachmentCount = null;
        target.btn_upload_prescription = null;
        target.btn_reschedule = null;

        viewFrameAttachments.setOnClickListener(null);
        viewFrameAttachments = null;
        viewUploadPrescription.setOnClickListener(null);
        viewUploadPrescription = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
