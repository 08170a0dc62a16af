/*
 * Binds the views of a preventive appointment details screen onto a PreventAppointmentDetails
 * instance and wires five clickable views to its handler methods. The constructor looks up each
 * view by id in the source view, stores it in the target's fields, and keeps the clickable views
 * so their listeners can be removed later. unbind() must be called at most once: it clears the
 * target's fields and the listeners, and a second call throws.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Holds the target and the five clickable views between construction and unbind(), so unbind can
 * detach exactly the listeners it attached.
 */
public class PreventAppointmentDetails_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null value marks the bindings as already cleared.
     */
    public PreventAppointmentDetails target;
    /**
     * Kept only to remove its click listener in unbind(). The back, registration and terms views
     * below are kept for the same reason and have no matching target field.
     */
    public View confirmButtonView;
    public View frameAttachmentsView;
    public View backButtonView;
    public View registrationView;
    public View termsView;
    /**
     * Each required lookup throws if the id is missing from the source hierarchy. The quoted
     * description, such as "field 'et_name'", only appears in that error message. The order of
     * field assignments does not matter because no lookup depends on another.
     */
    public PreventAppointmentDetails_ViewBinding(PreventAppointmentDetails target, View source) {
        this.target = target;
        target.txtToolbarText = Utils.findRequiredViewAsType(source, R.id.txtToolbarText, "field 'txtToolbarText'", TextView.class);
        target.notification_count_text = Utils.findRequiredViewAsType(source, R.id.notification_count_text, "field 'notification_count_text'", TextView.class);
        target.ll_uhid = Utils.findRequiredViewAsType(source, R.id.ll_uhid, "field 'll_uhid'", LinearLayout.class);
        target.spinner_uhid = Utils.findRequiredViewAsType(source, R.id.spinner_uhid, "field 'spinner_uhid'", Spinner.class);
        target.ll_spinner_uhid = Utils.findRequiredViewAsType(source, R.id.ll_spinner_uhid, "field 'll_spinner_uhid'", LinearLayout.class);
        target.et_uhid = Utils.findRequiredViewAsType(source, R.id.et_uhid, "field 'et_uhid'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
        target.rr_parent = Utils.findRequiredViewAsType(source, R.id.rr_parent, "field 'rr_parent'", RelativeLayout.class);
        target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", CircularRoundImage.class);
        target.imgToolbarNotification = Utils.findRequiredViewAsType(source, R.id.imgToolbarNotification, "field 'imgToolbarNotification'", FrameLayout.class);
        // One lookup serves both the btn_confirm field and the click handler, so the same View
        // gets cast to Button and also receives the listener.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onConfirmButtonClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        this.confirmButtonView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap on confirm
        // calls onConfirmButtonClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view) {
                target.onConfirmButtonClick();
            }
        });
        target.attachment_section = Utils.findRequiredViewAsType(source, R.id.attachment_section, "field 'attachment_section'", LinearLayout.class);
        target.ll_attachment_text = Utils.findRequiredViewAsType(source, R.id.ll_attachment_text, "field 'll_attachment_text'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frameAttachments, "field 'frameAttachments' and method 'onAttachmentClick'");
        target.frameAttachments = Utils.castView(view, R.id.frameAttachments, "field 'frameAttachments'", FrameLayout.class);
        this.frameAttachmentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view) {
                target.onAttachmentClick();
            }
        });
        // The layout id txtAttachment is stored in the differently named field txtAttachmentCount.
        target.txtAttachmentCount = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachmentCount'", TextView.class);
        target.ll_helpsupportinflate = Utils.findRequiredViewAsType(source, R.id.ll_helpsupportinflate, "field 'll_helpsupportinflate'", LinearLayout.class);
        target.chInstractions = Utils.findRequiredViewAsType(source, R.id.chInstractions, "field 'chInstractions'", CheckBox.class);
        target.txtInstructions = Utils.findRequiredViewAsType(source, R.id.txtInstructions, "field 'txtInstructions'", TextView.class);
        // The toolbar back view is bound only for its click handler and is never cast or assigned
        // to a target field. Registration and terms below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackButtonClick'");
        this.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view) {
                target.onBackButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_registration, "method 'onRegistrationClick'");
        this.registrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view) {
                target.onRegistrationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onTermsClick'");
        this.termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View view) {
                target.onTermsClick();
            }
        });
    }

    /**
     * Order matters: this.target is cleared before any other step, so a repeated call hits the
     * null check and throws instead of running against the views a second time.
     */
    @Override
    public void unbind() {
        PreventAppointmentDetails target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtToolbarText = null;
        target.notification_count_text = null;
        target.ll_uhid = null;
        target.spinner_uhid = null;
        target.ll_spinner_uhid = null;
        target.et_uhid = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_email = null;
        target.tv_doctor = null;
        target.tv_appointment_time = null;
        target.rr_parent = null;
        target.iv_round = null;
        target.imgToolbarNotification = null;
        target.btn_confirm = null;
        target.attachment_section = null;
        target.ll_attachment_text = null;
        target.frameAttachments = null;
        target.txtAttachmentCount = null;
        target.ll_helpsupportinflate = null;
        target.chInstractions = null;
        target.txtInstructions = null;
        // Removing each listener drops the anonymous listener's reference to the target, and
        // nulling the stored view lets the hierarchy be released. Each of the five views must be
        // non-null here, which holds after a completed constructor.
        this.confirmButtonView.setOnClickListener(null);
        this.confirmButtonView = null;
        this.frameAttachmentsView.setOnClickListener(null);
        this.frameAttachmentsView = null;
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
        this.registrationView.setOnClickListener(null);
        this.registrationView = null;
        this.termsView.setOnClickListener(null);
        this.termsView = null;
    }
}
