/*
 * Handles one of two click actions, chosen by the `type` passed at construction. For type 0, it
 * closes a dialog and asks a TrackPatientAdapter to open the refer-to-doctor dialog for the given
 * SpecialData. For any other type, it handles leaving a checkout screen. If the config does not
 * ask for exit confirmation, it finishes the host activity and reports a cancelled payment to the
 * transaction listener. Otherwise it calls showBackButtonDialog. The three object fields are typed
 * per action, so the caller must supply matching types.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.custombrowser.Bank;

public final class ReferralHistoryAddClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Together with `owner` and `payload`, it is cast in onClick to the type the selected case
     * expects. A mismatched object throws ClassCastException on click, not at construction.
     */
    public final Object target;
    public final Object owner;
    public final Object payload;

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                AlertDialog $dialog = (AlertDialog) target;
                TrackPatientAdapter this$0 = (TrackPatientAdapter) owner;
                SpecialData $specData = (SpecialData) payload;
                // The dialog is dismissed before the next dialog is shown, so the two never
                // overlap on screen.
                $dialog.dismiss();
                this$0.showReferToDoctorDialog($specData);
                break;
            }

            default: {
                PayUCheckoutProConfig $config = (PayUCheckoutProConfig) target;
                com.payu.checkoutpro.utils.g this$0 = (com.payu.checkoutpro.utils.g) owner;
                BaseTransactionListener $paymentRelatedDetailsListener = (BaseTransactionListener) payload;
                // When exit confirmation is turned off, the screen closes right away. The progress
                // indicator is hidden before the cancellation is reported, and each listener call
                // is skipped if the listener is null.
                if (!$config.getShowExitConfirmationOnPaymentScreen()) {
                    if (this$0.a_4 != null) {
                        androidx.fragment.app.Fragment fragment = this$0.a_4;
                        if (fragment != null) {
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                    if ($paymentRelatedDetailsListener != null) {
                        $paymentRelatedDetailsListener.showProgressDialog(false);
                    }
                    if ($paymentRelatedDetailsListener != null) {
                        $paymentRelatedDetailsListener.onPaymentCancel();
                    }
                    return;
                }
                // When exit confirmation is on, the confirmation dialog is shown and nothing is
                // finished or cancelled here.
                if (this$0.a_4 != null) {
                    Bank bank = this$0.a_4;
                    if (bank != null) {
                        bank.showBackButtonDialog();
                        return;
                    }
                    return;
                }
                break;
            }
        }

    }

    public ReferralHistoryAddClickListener(Object target, Object owner, Object payload, int type) {
        super();
        this.type = type;
        this.target = target;
        this.owner = owner;
        this.payload = payload;
    }
}
