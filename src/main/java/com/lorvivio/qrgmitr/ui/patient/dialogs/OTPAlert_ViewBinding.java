/*
 * Connects OTPAlert's view fields to views inside its inflated layout, and disconnects them again.
 * ButterKnife.bind in OTPAlert.onCreateView locates this class by the target class name plus
 * _ViewBinding and calls its constructor with the fragment and rootView. OTPAlert.onDestroyView
 * later calls unbind through the stored Unbinder. The constructor writes each field directly,
 * which is why OTPAlert's bound fields are not private. unbind nulls the same 35 fields, so the
 * fragment keeps no references to a destroyed view tree.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

/**
 * One instance serves a single bind; after unbind its target is gone and it cannot bind again.
 */
public class OTPAlert_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and relies on that to detect a second call.
     */
    public OTPAlert target;

    /**
     * Lookups run in order and stop at the first failure, so a missing id leaves the fields before
     * it assigned and the fields after it untouched.
     */
    public OTPAlert_ViewBinding(OTPAlert target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when no view has the id or the view
        // cannot be cast to the class. The quoted name only labels the field in that message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_otp_block = Utils.findRequiredViewAsType(source, R.id.ll_otp_block, "field 'll_otp_block'",
                LinearLayout.class);
        target.ll_guest_block = Utils.findRequiredViewAsType(source, R.id.ll_guest_block,
                "field 'll_guest_block'", LinearLayout.class);
        target.ll_forget_psw_block = Utils.findRequiredViewAsType(source, R.id.ll_forget_psw_block,
                "field 'll_forget_psw_block'", LinearLayout.class);
        target.ll_outer = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'll_outer'", LinearLayout.class);
        target.img_cross = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'img_cross'", ImageView.class);
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
        target.btn_guest_submit = Utils.findRequiredViewAsType(source, R.id.btn_guest_submit, "field 'btn_guest_submit'",
                Button.class);
        target.et_guest_name = Utils.findRequiredViewAsType(source, R.id.et_guest_name, "field 'et_guest_name'",
                EditText.class);
        target.et_guest_phone = Utils.findRequiredViewAsType(source, R.id.et_guest_phone, "field 'et_guest_phone'",
                EditText.class);
        // The pin view is bound as a plain EditText, so any EditText subclass in the layout
        // satisfies the cast.
        target.pv_pinview = Utils.findRequiredViewAsType(source, R.id.pv_pinview, "field 'pv_pinview'",
                EditText.class);
        target.tv_title_hint_otp_block = Utils.findRequiredViewAsType(source, R.id.tv_title_hint_otp_block,
                "field 'tv_title_hint_otp_block'", TextView.class);
        target.btn_forget_psw_submit = Utils.findRequiredViewAsType(source, R.id.btn_forget_psw_submit,
                "field 'btn_forget_psw_submit'", Button.class);
        target.et_forget_psw_phone = Utils.findRequiredViewAsType(source, R.id.et_forget_psw_phone,
                "field 'et_forget_psw_phone'", EditText.class);
        target.ll_enter_psw_block = Utils.findRequiredViewAsType(source, R.id.ll_enter_psw_block,
                "field 'll_enter_psw_block'", LinearLayout.class);
        target.et_enter_psw = Utils.findRequiredViewAsType(source, R.id.et_enter_psw, "field 'et_enter_psw'",
                EditText.class);
        target.et_confirm_psw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'et_confirm_psw'",
                EditText.class);
        target.btn_psw_submit_d = Utils.findRequiredViewAsType(source, R.id.btn_psw_submit_d, "field 'btn_psw_submit_d'",
                Button.class);
        target.ll_success_block = Utils.findRequiredViewAsType(source, R.id.ll_success_block, "field 'll_success_block'",
                LinearLayout.class);
        target.tv_success_msg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tv_success_msg'",
                TextView.class);
        // Cast to TextView to match the field type in OTPAlert; a Button would also pass, since
        // Button extends TextView.
        target.btn_success_submit = Utils.findRequiredViewAsType(source, R.id.btn_success_submit, "field 'btn_success_submit'",
                TextView.class);
        target.ll_ok_cancel_block = Utils.findRequiredViewAsType(source, R.id.ll_ok_cancel_block, "field 'll_ok_cancel_block'",
                LinearLayout.class);
        target.et_main_remark = Utils.findRequiredViewAsType(source, R.id.et_main_remark, "field 'et_main_remark'",
                EditText.class);
        target.btn_left_ok_cancel_dialog = Utils.findRequiredViewAsType(source, R.id.btn_left_ok_cancel_dialog,
                "field 'btn_left_ok_cancel_dialog'", Button.class);
        target.btn_right_ok_cancel_dialog = Utils.findRequiredViewAsType(source, R.id.btn_right_ok_cancel_dialog,
                "field 'btn_right_ok_cancel_dialog'", Button.class);
        target.ll_ping_guest_user_block = Utils.findRequiredViewAsType(source, R.id.ll_ping_guest_user_block,
                "field 'll_ping_guest_user_block'", LinearLayout.class);
        target.ll_payment_success_block = Utils.findRequiredViewAsType(source, R.id.ll_payment_success_block,
                "field 'll_payment_success_block'", LinearLayout.class);
        target.tv_title_hint_ping = Utils.findRequiredViewAsType(source, R.id.tv_title_hint_ping,
                "field 'tv_title_hint_ping'", TextView.class);
        target.tv_invoice_link = Utils.findRequiredViewAsType(source, R.id.tv_invoice_link, "field 'tv_invoice_link'",
                TextView.class);
        target.btn_left_ping = Utils.findRequiredViewAsType(source, R.id.btn_left_ping, "field 'btn_left_ping'",
                Button.class);
        target.tv_payment_success_msg = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_msg,
                "field 'tv_payment_success_msg'", TextView.class);
        target.btn_payment_success_submit = Utils.findRequiredViewAsType(source, R.id.btn_payment_success_submit,
                "field 'btn_payment_success_submit'", Button.class);
        target.btn_right_ping = Utils.findRequiredViewAsType(source, R.id.btn_right_ping, "field 'btn_right_ping'",
                Button.class);
        // The spinner is looked up for every mode, though only the ok/cancel block fills it.
        target.sp_reason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'sp_reason'", Spinner.class);
    }

    /**
     * Releases the view references taken by the constructor; it can succeed only once per
     * instance.
     */
    @Override
    public final void unbind() {
        // The local copy lets the field be cleared first while the old target stays reachable for
        // nulling its views.
        OTPAlert target = this.target;
        // A second unbind, for example from a repeated onDestroyView, fails here before touching
        // any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here in the same order; a view added to one
        // list must also be added to the other.
        target.tv_title = null;
        target.ll_otp_block = null;
        target.ll_guest_block = null;
        target.ll_forget_psw_block = null;
        target.ll_outer = null;
        target.img_cross = null;
        target.btn_left = null;
        target.btn_right = null;
        target.btn_guest_submit = null;
        target.et_guest_name = null;
        target.et_guest_phone = null;
        target.pv_pinview = null;
        target.tv_title_hint_otp_block = null;
        target.btn_forget_psw_submit = null;
        target.et_forget_psw_phone = null;
        target.ll_enter_psw_block = null;
        target.et_enter_psw = null;
        target.et_confirm_psw = null;
        target.btn_psw_submit_d = null;
        target.ll_success_block = null;
        target.tv_success_msg = null;
        target.btn_success_submit = null;
        target.ll_ok_cancel_block = null;
        target.et_main_remark = null;
        target.btn_left_ok_cancel_dialog = null;
        target.btn_right_ok_cancel_dialog = null;
        target.ll_ping_guest_user_block = null;
        target.ll_payment_success_block = null;
        target.tv_title_hint_ping = null;
        target.tv_invoice_link = null;
        target.btn_left_ping = null;
        target.tv_payment_success_msg = null;
        target.btn_payment_success_submit = null;
        target.btn_right_ping = null;
        target.sp_reason = null;
    }
}
