// Stand-in for the payment SDK's payment modes adapter (the SDK is not served): the modes as lines
// of text.
package com.payu.ui.model.adapters;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class PaymentListAdapter extends TextRowsAdapter {

    public PaymentListAdapter(ArrayList<PaymentMode> allModes, ArrayList<PaymentMode> modes) {
        super(modes);
    }
}
