/*
 * Validates text typed into a payment input field and publishes the outcome as observable flags on
 * the fragment's view model. Each edit first clears the reset, phone-valid and submit flags and
 * sets enable to true. It then chooses checks by payment type: wallets test the mobile pattern,
 * and UPI either accepts any non-blank text when payUSIParams is present or branches on the
 * payment flow state. Other payment types keep only those first values, and nothing runs when the
 * fragment has no view model.
 */
package com.payu.ui.view.fragments

import android.text.Editable
import android.text.TextWatcher
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import java.util.regex.Pattern

/**
 * matches() must cover the whole input, so only ten digits starting with 6 to 9 pass: "9876543210"
 * matches, but "5876543210" and "98765" do not.
 */
private const val INDIA_PHONE_REGEX = "[6789][0-9]{9}?"

class PaymentInputWatcher(val fragment: InputFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel ?: return
        val inputText = s.toString()
        // Every keystroke starts from these values so a result from earlier text never carries
        // over, and the branches below only turn flags on.
        viewModel.resetFlag.value = false
        viewModel.enableFlag.value = true
        viewModel.phoneValid.value = false
        viewModel.submitEnabled.value = false

        val inputValid = viewModel.inputValid

        when (viewModel.paymentType) {
            PaymentType.WALLET -> {
                // If otherParams is not a HashMap the safe cast gives null, so the wallet takes
                // the else branch. A TWID bank code reports the pattern match through phoneValid,
                // not inputValid.
                if ((viewModel.selectedOption?.otherParams as? HashMap<String, String>)?.get("bankCode") == "TWID") {
                    viewModel.phoneValid.value = Pattern.compile(INDIA_PHONE_REGEX).matcher(inputText).matches()
                } else {
                    inputValid.value = Pattern.compile(INDIA_PHONE_REGEX).matcher(inputText).matches()
                }
            }
            PaymentType.UPI -> {
                // With payUSIParams present, submit is enabled for any input, and only blankness
                // decides inputValid.
                if (SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams != null) {
                    inputValid.value = inputText.trim().isNotEmpty()
                    viewModel.helperText.value = viewModel.context.getString(R.string.payu_vpa_supported_text)
                    viewModel.submitEnabled.value = true
                    viewModel.helperColor.value = R.color.payu_color_0065ff
                } else {
                    when (viewModel.paymentFlowState?.paymentState) {
                        PaymentState.VPA -> {
                            inputValid.value = inputText.trim().isNotEmpty()
                        }
                        PaymentState.VPA_OR_MOBILE -> {
                            // Accepts either a VPA (containing '@') or a numeric mobile number
                            val inputRequired = viewModel.inputRequired
                            viewModel.enableFlag.value = false
                            if (inputText.trim().isNotEmpty()) {
                                viewModel.textValue.value = ""
                                // The '@' alone decides enableFlag and inputValid here. The format
                                // after it is not checked.
                                viewModel.enableFlag.value = inputText.contains('@')
                                inputValid.value = inputText.contains('@')
                                // Digit-only text marks the input as a mobile number: "98765" sets
                                // inputRequired but leaves phoneValid false until ten digits
                                // match.
                                inputRequired.value = !inputText.contains('@') && androidx.core.os.InlineHelpers.matches("[0-9]+", inputText)
                                if (Pattern.compile(INDIA_PHONE_REGEX).matcher(inputText).matches()) {
                                    viewModel.phoneValid.value = true
                                }
                            } else {
                                inputRequired.value = false
                            }
                        }
                        else -> {
                            val inputRequired = viewModel.inputRequired
                            viewModel.enableFlag.value = false
                            // In any other state only digit-only text counts, so "ab@upi" clears
                            // inputRequired.
                            if (inputText.trim().isNotEmpty() && androidx.core.os.InlineHelpers.matches("[0-9]+", inputText)) {
                                inputRequired.value = true
                                if (Pattern.compile(INDIA_PHONE_REGEX).matcher(inputText).matches()) {
                                    viewModel.phoneValid.value = true
                                }
                            } else {
                                inputRequired.value = false
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
