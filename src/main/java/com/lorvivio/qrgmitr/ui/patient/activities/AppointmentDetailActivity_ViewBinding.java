/*
 * Looks up every required view in the source layout by id, checks it against the expected widget
 * type and stores it in the activity's fields, then wires five clickable views to the activity's
 * handler methods. Those five views are also kept in this object so unbind can detach their
 * listeners later. The constructor must run once per bind, and unbind at most once afterwards,
 * since unbind clears the target that marks a live binding.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

/**
 * Binds AppointmentDetailActivity's views and click handlers from its layout, and releases them in
 * unbind.
 */
public class AppointmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public AppointmentDetailActivity target;
    /**
     * Kept only so unbind can remove their listeners. Unlike the views above, they are not
     * assigned to activity fields.
     */
    public View payView, termsView, backView, attachView, registrationView;

    /**
     * Each lookup fails at once, with the quoted description in ButterKnife's error, when the id
     * is absent from the layout or the view is not of the requested type. No field is left
     * half-bound silently.
     */
    public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
        this.target = target;
        target.imgToolbarNotification = Utils.findRequiredViewAsType(source, R.id.imgToolbarNotification, "field 'imgToolbarNotification'", FrameLayout.class);
        target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", CircularRoundImage.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
        target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
        target.et_uhid = Utils.findRequiredViewAsType(source, R.id.et_uhid, "field 'et_uhid'", EditText.class);
        target.txtToolbarText = Utils.findRequiredViewAsType(source, R.id.txtToolbarText, "field 'txtToolbarText'", TextView.class);
        target.rr_parent = Utils.findRequiredViewAsType(source, R.id.rr_parent, "field 'rr_parent'", RelativeLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.notification_count_text = Utils.findRequiredViewAsType(source, R.id.notification_count_text, "field 'notification_count_text'", TextView.class);
        target.spinner_uhid = Utils.findRequiredViewAsType(source, R.id.spinner_uhid, "field 'spinner_uhid'", Spinner.class);
        target.ll_spinner_uhid = Utils.findRequiredViewAsType(source, R.id.ll_spinner_uhid, "field 'll_spinner_uhid'", LinearLayout.class);
        target.ll_uhid = Utils.findRequiredViewAsType(source, R.id.ll_uhid, "field 'll_uhid'", LinearLayout.class);
        target.attachment_section = Utils.findRequiredViewAsType(source, R.id.attachment_section, "field 'attachment_section'", LinearLayout.class);
        target.ll_attachment_text = Utils.findRequiredViewAsType(source, R.id.ll_attachment_text, "field 'll_attachment_text'", LinearLayout.class);
        // The field name and the layout id differ here (txtAttachmentCount versus txtAttachment),
        // so renaming one does not rename the other.
        target.txtAttachmentCount = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachmentCount'", TextView.class);
        target.ll_helpsupportinflate = Utils.findRequiredViewAsType(source, R.id.ll_helpsupportinflate, "field 'll_helpsupportinflate'", LinearLayout.class);
        target.frameAttachments = Utils.findRequiredViewAsType(source, R.id.frameAttachments, "field 'frameAttachments'", FrameLayout.class);
        // The pay click goes to onConfirmButtonClick, while btn_confirm above is a different view
        // that is only stored and gets no listener here.
        payView = Utils.findRequiredView(source, R.id.btn_pay, "method 'onConfirmButtonClick'");
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread re-enables them, so a fast double tap runs the handler once.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmButtonClick();
            }
        });
        // The checkbox's new checked state is not passed along; onTermsClick has to read it itself
        // if it needs it.
        termsView = Utils.findRequiredView(source, R.id.cb_tnc, "method 'onTermsClick'");
        termsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTermsClick();
            }
        });
        backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackButtonClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClick();
            }
        });
        // Tapping the attachment image calls onAttachmentClick with no arguments, the same way as
        // the other handlers.
        attachView = Utils.findRequiredView(source, R.id.att_img, "method 'onAttachmentClick'");
        attachView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttachmentClick();
            }
        });
        registrationView = Utils.findRequiredView(source, R.id.ll_registration, "method 'onRegistrationClick'");
        registrationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegistrationClick();
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set the
        // target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even if a later step throws, the binding counts as
        // released.
        this.target = null;
        target.imgToolbarNotification = null;
        target.iv_round = null;
        target.tv_appointment_time = null;
        target.tv_doctor = null;
        target.et_uhid = null;
        target.txtToolbarText = null;
        target.rr_parent = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_email = null;
        target.btn_confirm = null;
        target.notification_count_text = null;
        target.spinner_uhid = null;
        target.ll_spinner_uhid = null;
        target.ll_uhid = null;
        target.attachment_section = null;
        target.ll_attachment_text = null;
        target.txtAttachmentCount = null;
        target.ll_helpsupportinflate = null;
        target.frameAttachments = null;
        // The anonymous listeners capture the activity, so removing them from the views stops the
        // views from keeping the activity reachable through this binding.
        payView.setOnClickListener(null);
        payView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        backView.setOnClickListener(null);
        backView = null;
        attachView.setOnClickListener(null);
        attachView = null;
        registrationView.setOnClickListener(null);
        // After this, every reference this object held is null, and the object cannot be bound
        // again.
        registrationView = null;
    }
}
