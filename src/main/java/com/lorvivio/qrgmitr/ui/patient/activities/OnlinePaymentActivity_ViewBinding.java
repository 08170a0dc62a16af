/*
 * Connects the online payment layout to an OnlinePaymentActivity and undoes that link later. The
 * constructor looks up five required views by id and stores two of them, the back image and the
 * submit button, in fields on the activity. It attaches a debouncing listener to each of the five
 * views, and each listener calls one handler method on the activity. unbind nulls the target and
 * both activity fields, then detaches and drops all five views, so it can run only once per
 * binding.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class OnlinePaymentActivity_ViewBinding implements Unbinder {

    public OnlinePaymentActivity target;
    /**
     * Each view is kept here only so that unbind can remove its listener afterwards.
     */
    public View viewImgToolbarBack,
            viewBtnSubmit,
            viewPolicyLink,
            viewFabPayments,
            viewGo;

    public OnlinePaymentActivity_ViewBinding(final OnlinePaymentActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and the text names the field
        // and method in that error, so a layout change fails at bind time.
        View imgToolbarBackView= Utils.findRequiredView(source, R.id.imgToolbarBack,"field 'imgToolbarBack' and method 'onBackButtonClick'");
        target.imgToolbarBack = Utils.castView(imgToolbarBackView, R.id.imgToolbarBack,"field 'imgToolbarBack'", ImageView.class);
        viewImgToolbarBack = imgToolbarBackView;
        viewImgToolbarBack.setOnClickListener(new OnlinePaymentBackClickListener(target));

        View btnSubmitView= Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
        target.btn_submit = Utils.castView(btnSubmitView,R.id.btn_submit,  "field 'btn_submit'", Button.class);
        viewBtnSubmit = btnSubmitView;
        viewBtnSubmit.setOnClickListener(new OnlinePaymentSubmitClickListener(this.target));

        // This view only gets a click handler and is not stored on the activity, so the text names
        // just the method.
        this.viewPolicyLink = Utils.findRequiredView(source, R.id.tv_policy_link, "method 'onTermsClick'");
        this.viewPolicyLink.setOnClickListener(new OnlinePaymentTermsClickListener(this.target));

        this.viewFabPayments = Utils.findRequiredView(source, R.id.fab_payments, "method 'onFabButtonClick'");
        this.viewFabPayments.setOnClickListener(new OnlinePaymentFabClickListener(this.target));

        this.viewGo = Utils.findRequiredView(source, R.id.ll_go, "method 'goButtonClick'");
        this.viewGo.setOnClickListener(new OnlinePaymentGoClickListener(this.target));
    }

    @Override
    public final void unbind() {
        // The target is copied to a local first so this.target can be cleared before the field
        // resets that use it.
        OnlinePaymentActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one nulled this.target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgToolbarBack = null;
            target.btn_submit = null;
            viewImgToolbarBack.setOnClickListener(null);
            viewImgToolbarBack = null;
            viewBtnSubmit.setOnClickListener(null);
            viewBtnSubmit = null;
            viewPolicyLink.setOnClickListener(null);
            viewPolicyLink = null;
            viewFabPayments.setOnClickListener(null);
            viewFabPayments = null;
            viewGo.setOnClickListener(null);
            viewGo = null;
        }
    }


}
