/*
 * One click listener serves several unrelated screens, with actionType choosing how target and
 * payload are cast and what runs. Cases 0 and 1 act on a TrackPatientAdapter, and cases 2 and 3 on
 * patient payment and appointment activities. Case 4, case 5 and the default act on payment SDK
 * views. Each case casts target and payload without checking, so callers must pair actionType with
 * matching types.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class TargetAndPayloadActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select a case; any other value goes to the default case, which casts target to
     * z and payload to a.
     */
    public final int actionType;
    public final Object target;
    public final Object payload;

    public TargetAndPayloadActionClickListener(int type, Object target, Object payload) {
        this.actionType = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: { // TrackPatientAdapter — clears the selected procedures and closes the dialog
                final TrackPatientAdapter adapterHost = (TrackPatientAdapter) target;
                final AlertDialog adviceDialog = (AlertDialog) payload;
                // The selection is cleared before the dialog closes, so the next procedure advice
                // starts with none selected.
                adapterHost.selectedProcedures = new ArrayList<>();
                com.lorvivio.qrgmitr.utils.AppUtils.hideProgress();
                adviceDialog.dismiss();
                break;
            }
            case 1: { // TrackPatientAdapter
                final TrackPatientAdapter adapterHost = (TrackPatientAdapter) target;
                final String message = (String) payload;
                com.lorvivio.qrgmitr.utils.AppUtils.showMessage(adapterHost.activity, message);
                break;
            }
            case 2: { // PaymentSummaryActivity
                final com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryActivity paymentHost = (com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryActivity) target;
                final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
                // For a positive amount, the sheet is closed and the confirm, direct-apply and
                // voucher controls are disabled before the network check. They therefore stay
                // disabled when the no-internet dialog or the invalid-action toast follows.
                if (paymentHost.payableAmount > 0) {
                    bottomSheetDialog.dismiss();
                    paymentHost.confirmButton.setEnabled(false);
                    paymentHost.directApplyButton.setEnabled(false);
                    paymentHost.voucherInput.setEnabled(false);
                    if (com.lorvivio.qrgmitr.utils.AppUtils.isNetworkAvailable(paymentHost)) {
                        // A missing module_type extra reads as 0 and reaches the Invalid Action
                        // toast; 1103 does nothing after the controls were disabled.
                        int moduleType = paymentHost.getIntent().getIntExtra("module_type", 0);
                        switch (moduleType) {
                            case 1100:
                                // 1100 first puts the old appointment id back into the booking
                                // request, while 1102 starts the payment with the id as it stands.
                                paymentHost.bookingRequest.setAppointmentId(paymentHost.bookingRequest.getOldAppointmentId());
                                paymentHost.startPayuPayment();
                                break;
                            case 1101:
                                com.lorvivio.qrgmitr.utils.AppUtils.showProgress(paymentHost);
                                paymentHost.bookAnAppointment(false);
                                break;
                            case 1102:
                                paymentHost.startPayuPayment();
                                break;
                            case 1103:
                                break;
                            default:
                                Toast.makeText(paymentHost, "Invalid Action", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } else {
                        paymentHost.showNoInternetDialog();
                    }
                } else {
                    // For an amount of zero or less, 1101 books directly. Every other module type,
                    // a missing extra included, copies the old appointment id into the request and
                    // pays through the wallet.
                    int moduleType = paymentHost.getIntent().getIntExtra("module_type", 0);
                    if (moduleType == 1101) {
                        com.lorvivio.qrgmitr.utils.AppUtils.showProgress(paymentHost);
                        // The flag passed to bookAnAppointment is true here and false on the
                        // positive-amount path, which is the only difference between the two.
                        paymentHost.bookAnAppointment(true);
                    } else {
                        paymentHost.bookingRequest.setAppointmentId(paymentHost.bookingRequest.getOldAppointmentId());
                        paymentHost.submitWalletPayment();
                    }
                }
                break;
            }
            case 3: { // PreventAppointmentDetails
                final com.lorvivio.qrgmitr.ui.patient.activities.PreventAppointmentDetails appointmentHost =
                        (com.lorvivio.qrgmitr.ui.patient.activities.PreventAppointmentDetails) target;
                final AlertDialog confirmDialog = (AlertDialog) payload;
                // The booking runs with the activity's selected UHID before the confirm dialog is
                // dismissed.
                appointmentHost.bookAppointment(appointmentHost.selectedUhid);
                confirmDialog.dismiss();
                break;
            }
            case 4: { // payment mode click, ignored within one second of the previous one
                final com.payu.ui.model.adapters.e.a holder =
                        (com.payu.ui.model.adapters.e.a) target;
                final com.payu.ui.model.adapters.e adapterHost =
                        (com.payu.ui.model.adapters.e) payload;
                int minClickInterval = com.payu.ui.model.adapters.e.a.C;
                // The gap is measured from the last accepted tap. For example, with B at 5000 ms,
                // a tap at 5600 ms gives 600 and is dropped. A tap at 6100 ms passes and sets B to
                // 6100.
                if (SystemClock.elapsedRealtime() - holder.B >= 1000L) {
                    holder.B = SystemClock.elapsedRealtime();
                    int position = holder.c();
                    com.payu.base.models.PaymentMode mode = adapterHost.e_3.get(position);
                    adapterHost.d_3.l(mode);
                }
                break;
            }
            case 5: { // CheckoutActivity
                final com.payu.ui.view.activities.CheckoutActivity checkoutHost = (com.payu.ui.view.activities.CheckoutActivity) target;
                final com.payu.base.models.SavedCardOption savedCard = (com.payu.base.models.SavedCardOption) payload;
                com.payu.ui.viewmodel.i amountVm = checkoutHost.v;
                // Nothing happens while the activity's field v is null.
                if (amountVm != null) {
                    com.payu.base.models.CardBinInfo cardBinInfo = savedCard.getCardBinInfo();
                    // A saved card without bin info yields a null scheme and so gets the standard
                    // CVV help.
                    com.payu.base.models.CardScheme cardScheme =
                            cardBinInfo == null ? null : cardBinInfo.getCardScheme();
                    amountVm.F.setValue(Boolean.TRUE);
                    MutableLiveData<com.payu.ui.model.models.e> cvvLiveData = amountVm.E;
                    android.content.Context ctx = amountVm.V;
                    // Only the AMEX scheme gets the CSC image and texts; every other scheme, or
                    // none, gets the CVV image and texts.
                    cvvLiveData.setValue((cardScheme == com.payu.base.models.CardScheme.AMEX)
                            ? new com.payu.ui.model.models.e(
                                    com.lorvivio.qrgmitr.R.drawable.payu_tt_amex_cvv,
                                    ctx.getString(com.lorvivio.qrgmitr.R.string.payu_what_is_csc),
                                    ctx.getString(com.lorvivio.qrgmitr.R.string.payu_the_card_security_code))
                            : new com.payu.ui.model.models.e(
                                    com.lorvivio.qrgmitr.R.drawable.payu_tt_cvv,
                                    ctx.getString(com.lorvivio.qrgmitr.R.string.payu_what_is_cvv),
                                    ctx.getString(com.lorvivio.qrgmitr.R.string.payu_the_card_verification_value)));
                }
                break;
            }
            default: { // deletes the pending saved card, or reports the missing connection
                final com.payu.ui.view.fragments.z cardsFragment =
                        (com.payu.ui.view.fragments.z) target;
                final com.payu.ui.model.widgets.a bottomDialog =
                        (com.payu.ui.model.widgets.a) payload;
                int defaultIndex = com.payu.ui.view.fragments.z.I0;
                // Nothing runs when the fragment has no activity or its activity is finishing.
                if (cardsFragment.getActivity() != null && !cardsFragment.getActivity().isFinishing()) {
                    if (com.payu.upisdk.util.FilePathAndTokenHelpers.p(cardsFragment.getContext())) {
                        com.payu.upisdk.util.FilePathAndTokenHelpers.g();
                        // When the check on the fragment's context passes, the saved option in
                        // vm.s is deleted through the SDK's api layer, with vm as the callback. A
                        // null view model, card or api layer skips the deletion.
                        com.payu.ui.viewmodel.n vm = cardsFragment.a0;
                        if (vm != null) {
                            // h_3 is set to true before the deletion request, and also when no
                            // card is pending.
                            vm.h_3.setValue(Boolean.TRUE);
                            com.payu.base.models.SavedCardOption pendingCard = vm.s;
                            if (pendingCard != null) {
                                com.payu.base.models.BaseApiLayer api = com.payu.ui.SdkUiInitializer.INSTANCE.getApiLayer();
                                if (api != null) {
                                    api.deleteSavedOption(pendingCard, vm);
                                }
                            }
                        }
                    } else {
                        bottomDialog.K();
                        // The receiver is registered on the application context, so it outlives
                        // this fragment until something unregisters it. Storing it in the static
                        // a_4 replaces any earlier reference held there.
                        android.content.Context appCtx = cardsFragment.getContext().getApplicationContext();
                        com.payu.ui.model.managers.a.a_2 connReceiver =
                                new com.payu.ui.model.managers.a.a_2();
                        com.payu.ui.model.managers.a.a_4 = connReceiver;
                        if (appCtx != null) {
                            appCtx.registerReceiver(connReceiver,
                                    new android.content.IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                        }
                        // After the receiver is set up, the no-internet text and image are passed
                        // to o along with the fragment's activity.
                        com.payu.upisdk.util.FilePathAndTokenHelpers.o(
                                cardsFragment.getResources().getString(com.lorvivio.qrgmitr.R.string.payu_no_internet_connection),
                                com.lorvivio.qrgmitr.R.drawable.payu_no_internet,
                                cardsFragment.getActivity());
                    }
                }
                break;
            }
        }
    }
}
