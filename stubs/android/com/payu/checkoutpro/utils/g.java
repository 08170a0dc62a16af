// Stand-in for the payment SDK's checkout helper under its shrunk name (the SDK is not served):
// the bank page it shows, if any.
package com.payu.checkoutpro.utils;

import com.payu.custombrowser.Bank;

public class g {

    public Bank a_4;
}
