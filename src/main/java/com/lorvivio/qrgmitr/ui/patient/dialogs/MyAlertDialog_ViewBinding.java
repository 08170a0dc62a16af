/*
 * Binds MyAlertDialog's title hint, title and single submit button for ButterKnife. Clicks on the
 * submit button and the cross icon go to onSubmitClick and onCrossImageClick. Both clickable views
 * are kept here so unbind can detach their listeners before clearing the dialog's fields.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class MyAlertDialog_ViewBinding implements Unbinder {
    public MyAlertDialog target;
    public View viewBtnSingleSubmit;
    public View viewImgCross;

    public MyAlertDialog_ViewBinding(final MyAlertDialog myAlertDialog, View view) {
        this.target = myAlertDialog;
        // findRequiredViewAsType throws if either text id is absent from the layout or its view is
        // not a TextView.
        myAlertDialog.tv_title_hint = Utils.findRequiredViewAsType(view, R.id.tv_title_hint, "field 'tv_title_hint'", TextView.class);
        myAlertDialog.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The submit view is looked up once and serves both as the field, after the cast to
        // Button, and as the click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_single_submit, "field 'btn_single_submit' and method 'onSubmitClick'");
        myAlertDialog.btn_single_submit = Utils.castView(findRequiredView, R.id.btn_single_submit, "field 'btn_single_submit'", Button.class);
        this.viewBtnSingleSubmit = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                myAlertDialog.onSubmitClick();
            }
        });
        // The cross icon has no field on the dialog, only a click method, so only this binding
        // keeps a reference to it.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.img_cross, "method 'onCrossImageClick'");
        this.viewImgCross = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                myAlertDialog.onCrossImageClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        MyAlertDialog myAlertDialog = this.target;
        if (myAlertDialog != null) {
            this.target = null;
            myAlertDialog.tv_title_hint = null;
            myAlertDialog.tv_title = null;
            myAlertDialog.btn_single_submit = null;
            this.viewBtnSingleSubmit.setOnClickListener(null);
            this.viewBtnSingleSubmit = null;
            this.viewImgCross.setOnClickListener(null);
            this.viewImgCross = null;
            return;
        }
        // Reached when target is already null, so a second unbind fails instead of passing
        // silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
