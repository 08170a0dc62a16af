// Stand-in for the payment SDK's payment option helpers (the SDK is not served). An option is
// named by the "bankCode" in its other parameters.
package com.payu.ui.model.utils;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;
import java.util.Map;

public class PaymentUtils {

    public static Object getValue(String key, Map<?, ?> params) {
        return params == null ? null : params.get(key);
    }

    public static PaymentOption firstOption(ArrayList<PaymentOption> options) {
        return options == null || options.isEmpty() ? null : options.get(0);
    }

    public static boolean hasPaymentOption(String bankCode, ArrayList<PaymentOption> options) {
        if (options != null) {
            for (PaymentOption option : options) {
                Object params = option.getOtherParams();
                if (params instanceof Map && bankCode.equals(((Map<?, ?>) params).get("bankCode"))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsOption(String bankCode, ArrayList<PaymentOption> options) {
        return hasPaymentOption(bankCode, options);
    }

    public static boolean hasPaymentType(PaymentType type, ArrayList<PaymentOption> options) {
        if (options != null) {
            for (PaymentOption option : options) {
                if (option.getPaymentType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The options the screen lists; the stand-in filters none out. */
    public static ArrayList<PaymentOption> filterPaymentOptions(ArrayList<PaymentOption> options) {
        return options;
    }

    /** The amount with two decimals, or the text itself when it is not a number. */
    public static String formatAmount(String amount) {
        try {
            return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(amount));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /** The stand-in offers no payment modes, so none is enabled. */
    public static boolean isUpiEnabled() {
        return false;
    }

    public static boolean isPaymentModeEnabled(PaymentType type, String bankCode) {
        return false;
    }

    public static boolean isBankCheckEnabled() {
        return false;
    }

    public static boolean isBankSupported(PaymentType type, String bankCode) {
        return false;
    }
}
