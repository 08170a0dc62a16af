/*
 * Applies observed values to an OptionAdapter's payment form, with a fixed constructor index
 * choosing one of seven handlers in onChanged. Beyond plain view toggles, one handler launches the
 * phone number hint picker through the Google credentials API and records on the shared
 * PaymentFormViewModel that it was shown. Another derives the adapter's bankCode from the selected
 * payment option and uses PaymentUtils to decide whether the bank info view appears. Each handler
 * casts the value to the type it expects, so the index must match the observed source. Indices
 * outside 0 to 5 fall to the input icon handler.
 */
package com.payu.ui.view.fragments;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.utils.PaymentUtils;
import com.payu.ui.viewmodel.PaymentFormViewModel;

import java.util.HashMap;

public final class HintObserver implements Observer {
    public final int index;
    public final OptionAdapter fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                // A true value asks for the hint picker; false does nothing.
                Boolean bool = (Boolean) obj;
                int i3 = OptionAdapter.initMarker;
                if (bool.booleanValue()) {
                    PaymentFormViewModel paymentFormViewModel = this.fragment.viewModel;
                    // Nothing is launched when the view model is missing or already marks the
                    // picker as shown; a null context also skips the launch.
                    if (paymentFormViewModel != null && !paymentFormViewModel.hintPickerShown) {
                        Context context = this.fragment.getContext();
                        if (context != null) {
                            // Launches the phone number hint picker once
                            HintRequest hintRequest = new HintRequest.Builder()
                                    .setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build())
                                    .setPhoneNumberIdentifierSupported(true)
                                    .build();
                            // These options go to Credentials.getClient, the client that produces
                            // the picker intent below.
                            CredentialsOptions credentialsOptions = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
                            // The picker intent is built by the credentials client (request code
                            // 2000). The picker result returns to the fragment under
                            // hintRequestCode.
                            PendingIntent pendingIntent = Credentials.getClient(context, credentialsOptions).getHintPickerIntent(hintRequest);
                            try {
                                // Only the intent sender is used; the null fill-in intent, zero
                                // flags and null options send it unchanged.
                                this.fragment.startIntentSenderForResult(pendingIntent.getIntentSender(), this.fragment.hintRequestCode, null, 0, 0, 0, null);
                                PaymentFormViewModel paymentFormViewModel2 = this.fragment.viewModel;
                                if (paymentFormViewModel2 != null) {
                                    // Set only after the launch returns without an exception, so a
                                    // SendIntentException leaves the flag false and the next true
                                    // value tries again.
                                    paymentFormViewModel2.hintPickerShown = true;
                                }
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return;
            case 1:
                // Shows or hides the error text.
                Boolean isVisible = (Boolean) obj;
                int i4 = OptionAdapter.initMarker;
                if (isVisible.booleanValue()) {
                    View view = this.fragment.errorTextView;
                    if (view == null) {
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                View view2 = this.fragment.errorTextView;
                if (view2 == null) {
                    return;
                }
                view2.setVisibility(View.GONE);
                return;
            case 2:
                String it = (String) obj;
                TextView textView = this.fragment.messageTextView;
                if (textView == null) {
                    return;
                }
                textView.setText(it);
                return;
            case 3:
                String it2 = (String) obj;
                int i5 = OptionAdapter.initMarker;
                // Only non-empty text shows the info layout and sets its text; null or empty text
                // leaves the layout and its text as they were, because this handler never hides
                // it.
                if (it2 != null && it2.length() > 0) {
                    View view3 = this.fragment.infoLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    TextView textView2 = this.fragment.infoTextView;
                    if (textView2 != null) {
                        textView2.setText(it2);
                    }
                }
                return;
            case 4:
                Boolean bool2 = (Boolean) obj;
                int i6 = OptionAdapter.initMarker;
                if (bool2.booleanValue()) {
                    // Each step of the payment model, option and otherParams chain may be null;
                    // otherParams reaches getValue only when it is a HashMap, otherwise null is
                    // passed.
                    PaymentModel paymentModel = this.fragment.paymentModel;
                    PaymentOption paymentOption = paymentModel == null ? null : paymentModel.getPaymentOption();
                    Object otherParams = paymentOption == null ? null : paymentOption.getOtherParams();
                    OptionAdapter optionAdapter = this.fragment;
                    Object bankCodeValue = PaymentUtils.getValue("bankCode", otherParams instanceof HashMap ? (HashMap) otherParams : null);
                    // String.valueOf turns a null lookup into the four-letter string "null", so
                    // bankCode is never a Java null after this line.
                    optionAdapter.bankCode = String.valueOf(bankCodeValue);
                    // The bank info view is shown only when bank checking is enabled, a payment
                    // type is present and PaymentUtils supports that type with this bank code;
                    // every other path falls through to hiding it.
                    if (PaymentUtils.isBankCheckEnabled()) {
                        boolean isSupported = false;
                        PaymentModel paymentModel2 = this.fragment.paymentModel;
                        if (paymentModel2 != null) {
                            PaymentOption paymentOption2 = paymentModel2.getPaymentOption();
                            PaymentType paymentType = paymentOption2 == null ? null : paymentOption2.getPaymentType();
                            OptionAdapter optionAdapter2 = this.fragment;
                            isSupported = paymentType != null && PaymentUtils.isBankSupported(paymentType, optionAdapter2.bankCode);
                        }
                        if (isSupported) {
                            View view4 = this.fragment.bankInfoView;
                            if (view4 == null) {
                                return;
                            }
                            view4.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    View view5 = this.fragment.bankInfoView;
                    if (view5 == null) {
                        return;
                    }
                    view5.setVisibility(View.GONE);
                    return;
                }
                // A false value hides the bank info view without touching bankCode.
                View view6 = this.fragment.bankInfoView;
                if (view6 == null) {
                    return;
                }
                view6.setVisibility(View.GONE);
                return;
            case 5:
                // The integer is applied directly as the EditText input type, so it is read as an
                // InputType flag combination.
                Integer it3 = (Integer) obj;
                EditText editText = this.fragment.inputEditText;
                if (editText == null) {
                    return;
                }
                editText.setInputType(it3.intValue());
                return;
            default:
                // Shows or hides the icon next to the input.
                Boolean bool3 = (Boolean) obj;
                int i7 = OptionAdapter.initMarker;
                if (bool3.booleanValue()) {
                    ImageView imageView = this.fragment.inputIconView;
                    if (imageView == null) {
                        return;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    return;
                }
                ImageView imageView2 = this.fragment.inputIconView;
                if (imageView2 == null) {
                    return;
                }
                imageView2.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Fixes which handler onChanged runs for the life of this observer.
     */
    public HintObserver(OptionAdapter optionAdapter, int i) {
        this.index = i;
        this.fragment = optionAdapter;
    }
}
