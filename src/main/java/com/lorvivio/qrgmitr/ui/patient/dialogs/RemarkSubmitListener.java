/*
 * Click handler that sends the trimmed remark text from the OTPAlert to
 * reasonListener.onReasonChosen, passing empty text on unchanged.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

public final class RemarkSubmitListener implements View.OnClickListener {
    public final OTPAlert alert;

    public RemarkSubmitListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        this.alert.reasonListener.onReasonChosen(this.alert.et_main_remark.getText().toString().trim());
    }
}
