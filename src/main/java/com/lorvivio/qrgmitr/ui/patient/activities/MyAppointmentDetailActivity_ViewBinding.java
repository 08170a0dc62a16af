/*
 * ButterKnife binding for MyAppointmentDetailActivity: it finds three clickable views and the
 * attachment count text, writes the typed views into the activity's fields, and installs debounced
 * listeners that call back into the activity. unbind may run only once; it nulls those fields and
 * detaches each listener so the views stop referring to the activity.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class MyAppointmentDetailActivity_ViewBinding implements Unbinder {
  public MyAppointmentDetailActivity target;

  public View viewFrameAttachments;

  public View viewUploadPrescription;

  public View viewImgToolbarBack;

  public MyAppointmentDetailActivity_ViewBinding(final MyAppointmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frameAttachments, "field 'frameAttachments' and method 'onAttachmentClick'");
    target.frameAttachments = Utils.castView(view, R.id.frameAttachments, "field 'frameAttachments'", FrameLayout.class);
    viewFrameAttachments = view;
    view.setOnClickListener(new AttachmentClickListener(target));
    // The count text is only stored in a field; it gets no listener, so unbind nulls it but has
    // nothing to detach.
    target.txtAttachmentCount = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachmentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_prescription, "field 'btn_upload_prescription' and method 'on_upload_prescriptionClick'");
    target.btn_upload_prescription = Utils.castView(view, R.id.btn_upload_prescription, "field 'btn_upload_prescription'", Button.class);
    viewUploadPrescription = view;
    view.setOnClickListener(new PrescriptionUploadClickListener(target));
    // The back image is bound for its click only, so it is kept in viewImgToolbarBack but never
    // written into the activity.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackImgClick'");
    viewImgToolbarBack = view;
    view.setOnClickListener(new BackImgClickListener(target));
  }

  @Override
  public final void unbind() {
    MyAppointmentDetailActivity target = this.target;
    // A null target means unbind already ran; it throws rather than detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameAttachments = null;
    target.txtAttachmentCount = null;
    target.btn_upload_prescription = null;

    viewFrameAttachments.setOnClickListener(null);
    viewFrameAttachments = null;
    viewUploadPrescription.setOnClickListener(null);
    viewUploadPrescription = null;
    viewImgToolbarBack.setOnClickListener(null);
    viewImgToolbarBack = null;
  }
}
